package com.quatabex.pulltorefreshandload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView for a PullToRefreshLayout, which pulls once the grid can scroll no further.
 */
public class PullableGridView extends GridView {

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
