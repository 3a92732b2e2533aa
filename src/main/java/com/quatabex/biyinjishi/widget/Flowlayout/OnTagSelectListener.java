package com.quatabex.biyinjishi.widget.Flowlayout;

import android.view.View;

/**
 * Told when a tag of a TagFlowLayout is tapped, after the tag became the selected one.
 */
public interface OnTagSelectListener {

    boolean onTagSelect(View view, int position, FlowLayout parent);
}
