/*
 * Supplies the tag views of a TagFlowLayout from an array and holds the selected positions, which
 * the layout reads to mark its child views as selected.
 */
package com.quatabex.biyinjishi.widget.Flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Makes the tag views of a TagFlowLayout from an array and keeps which of them are selected.
 */
public abstract class TagAdapter<T> {
    private final T[] data;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(T[] data) {
        this.data = data;
    }

    int getCount() {
        return data.length;
    }

    View getView(FlowLayout parent, int position) {
        return createTagView(parent, position, data[position]);
    }

    public abstract View createTagView(FlowLayout parent, int position, T t);

    /**
     * Replaces the whole selection: a repeated position counts once, and a call with no arguments
     * clears it. Before the adapter is attached, layout is null, and setAdapter shows the
     * selection later.
     */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        if (layout != null) {
            layout.showSelection();
        }
    }
}
