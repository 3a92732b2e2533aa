/*
 * Touch listener that sets canDragBottom when the touched view is scrolled to its top while the
 * container shows page 1. It passes WebView touches to the container's gestureDetector when one
 * exists, and never consumes the event.
 */
package com.quatabex.biyinjishi.widget;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class WebViewTouchListener implements View.OnTouchListener {
    final ScrollViewContainer container;

    WebViewTouchListener(ScrollViewContainer c) {
        super();

        this.container = c;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        container.canDragBottom = ((v.getScrollY() == 0) && (container.state == 1));
        if (v instanceof WebView && container.gestureDetector != null) {
            container.gestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
