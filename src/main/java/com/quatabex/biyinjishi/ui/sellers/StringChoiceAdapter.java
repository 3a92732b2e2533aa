/*
 * Single-choice list adapter over strings for the seller-type filter, with one flag per item in
 * selected. getView inflates a new row on every call, shows the text in the theme color when its
 * flag is set and in black otherwise, and attaches a StringChoiceClickListener that moves the
 * selection.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quatabex.biyinjishi.R;

import java.util.ArrayList;
import java.util.List;

public class StringChoiceAdapter extends ArrayAdapter {
    private List<String> items;
    private int layoutRes;
    final SellersFragment activity;

    public StringChoiceAdapter(SellersFragment activity, Context context, int textViewResourceId, List items) {
        // The superclass receives no objects; count, items and rows all come from the items list
        // through the overrides.
        super(context, textViewResourceId);
        this.activity = activity;
        this.layoutRes = textViewResourceId;
        this.items = items;
        for (String cc : this.items) {
            selected.add(false);
        }
    }

    public String getText(int position) {
        return items.get(position);
    }

    /**
     * Rebuilds the flags from items, one false per entry, so a changed item count is picked up
     * too.
     */
    public void resetSelection() {
        this.selected.clear();
        for (String cc : items) {
            selected.add(false);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the string itself, because the superclass's own storage holds no objects.
        return getText(i);
    }

    public List<Boolean> selected = new ArrayList<Boolean>();

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        View row = activity.context.getLayoutInflater().inflate(layoutRes, null);

        TextView tv = (TextView) row.findViewById(android.R.id.text1);

        tv.setText(getText(position));

        tv.setOnClickListener(new StringChoiceClickListener(this, position));
        // A flag must exist for every position shown; selected is sized by items at construction
        // and in resetSelection.
        if (selected.get(position)) {
            tv.setTextColor(activity.getResources().getColor(R.color.theme));
        } else {

            tv.setTextColor(activity.getResources().getColor(R.color.black_dark));
        }

        return row;
    }
}
