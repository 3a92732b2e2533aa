/*
 * Shows a list of strings using a fixed item layout and gives every row the same click action.
 * getItemView reads neither the position nor the string, so the layout's own content is what each
 * row shows.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;

import java.util.List;

public class StringItemAdapter extends SimpleBaseAdapter<String> {

    public StringItemAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getItemResource() {
        return R.layout.cmp_string_item;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The listener holds only the adapter, so every row opens the same screen.
        convertView.setOnClickListener(new StringItemClickListener(this));
        return convertView;
    }
}
