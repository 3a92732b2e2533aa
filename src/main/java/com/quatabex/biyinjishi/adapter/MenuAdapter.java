/*
 * Adapter over a list of strings that inflates item_content_more_menu for every entry. getItemView
 * sets no text, and every row's click opens the store complaints screen through MenuClickListener,
 * whatever its position.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;

import java.util.List;

public class MenuAdapter extends SimpleBaseAdapter<String> {

    public MenuAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_content_more_menu;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        convertView.setOnClickListener(new MenuClickListener(this));

        return convertView;
    }
}
