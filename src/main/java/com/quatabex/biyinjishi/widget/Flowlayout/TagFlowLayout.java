package com.quatabex.biyinjishi.widget.Flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags from a TagAdapter, one of them selected at a time: a tapped tag becomes
 * the selected one (its view is setSelected) and is reported to the listener.
 */
public class TagFlowLayout extends FlowLayout implements View.OnClickListener {
    private TagAdapter<?> adapter;
    private OnTagSelectListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i);
            tag.setOnClickListener(this);
            addView(tag);
        }
        showSelection();
    }

    public void setOnTagClickListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(adapter.selected.contains(i));
        }
    }

    @Override
    public void onClick(View view) {
        int position = indexOfChild(view);
        adapter.setSelectedList(position);
        if (listener != null) {
            listener.onTagSelect(view, position, this);
        }
    }
}
