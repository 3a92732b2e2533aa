/*
 * Single-choice list of strings for ProductFragment's filter. The checked list holds one Boolean
 * per item, at the same index. Colours mark the checked row, and SingleChoiceClickListener changes
 * the flags and redraws.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quatabex.biyinjishi.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAdapter extends ArrayAdapter {
    final ProductFragment host;

    public List<Boolean> checked = new ArrayList<Boolean>();
    private int itemLayout;
    private List<String> items;

    public SingleChoiceAdapter(ProductFragment host_, Context context, int resource, List objects) {
        // The objects are not passed to ArrayAdapter, so getCount and getItem are overridden to
        // read items instead.
        super(context, resource);
        host = host_;
        this.itemLayout = resource;
        this.items = objects;
        // Each element is typed as String, so a list holding other types throws ClassCastException
        // here.
        for (String item : items) {
            checked.add(false);
        }
    }

    public String getItemText(int pos) {
        return items.get(pos);
    }

    /**
     * The list is rebuilt rather than reset in place so that its size again matches items.
     */
    public void clearChecked() {
        checked.clear();

        for (String item : items) {
            checked.add(false);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused.
        View view = host.context.getLayoutInflater().inflate(itemLayout, null);
        TextView single = (TextView) view.findViewById(android.R.id.text1);
        single.setText(getItemText(position));

        single.setOnClickListener(new SingleChoiceClickListener(this, position));

        if (checked.get(position)) {
            single.setTextColor(host.getResources().getColor(R.color.cl_theme));
        } else {
            single.setTextColor(host.getResources().getColor(R.color.cl_text));
        }
        return view;
    }
}
