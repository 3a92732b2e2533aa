package com.quatabex.pulltorefreshandload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one content view (a list, a grid or a page). Pulled down while the content is at its top,
 * it shows a header and, released past the header's height, asks its listener to refresh; pulled
 * up at the content's bottom, it shows a footer and, released past it, asks to load more. Each
 * release asks once, and the header or footer stays until a finish call.
 */
public class PullToRefreshLayout extends FrameLayout {
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnPullRefreshListener listener;
    private View content;
    private TextView header;
    private TextView footer;
    private int state = INIT;
    /**
     * -1 turns pulling off, 2 allows only the pull down; any other value allows both.
     */
    private int mode;
    /**
     * How far the content is pulled: down above 0, up below 0.
     */
    private float pullY;
    private float lastY;
    private boolean pulled;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header = addIndicator();
        footer = addIndicator();
        showState();
    }

    private TextView addIndicator() {
        TextView view = new TextView(getContext());
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOnRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Shows the header and asks the listener to refresh, as a released pull does.
     */
    public void autoRefresh() {
        pullY = 0;
        state = REFRESHING;
        showState();
        requestLayout();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * Ends a refresh or a load more, whichever runs: the pages call either finish for both.
     */
    public void finishRefresh() {
        pullY = 0;
        state = INIT;
        showState();
        requestLayout();
    }

    public void finishLoading() {
        finishRefresh();
    }

    public void refreshFinish() {
        finishRefresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The content moves half as far as the finger.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (state == INIT && (pullY < 0 || pullY == 0 && dy < 0 && mode != -1 && mode != 2
                        && !content.canScrollVertically(1))) {
                    pullY = Math.min(0, pullY + dy);
                } else if (state != REFRESHING && (pullY > 0 || dy > 0 && mode != -1
                        && !content.canScrollVertically(-1))) {
                    // A pull down also drops a load more that shows its footer.
                    state = INIT;
                    pullY = Math.max(0, pullY + dy);
                } else {
                    break;
                }
                showState();
                requestLayout();
                if (!pulled) {
                    // The content loses this touch, so it neither scrolls nor clicks.
                    pulled = true;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled) {
                    pulled = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (pastHeader()) {
            autoRefresh();
            return;
        }
        boolean load = pastFooter();
        pullY = 0;
        if (load) {
            state = LOADING;
        }
        showState();
        requestLayout();
        if (load && listener != null) {
            listener.onLoadMore(this);
        }
    }

    private boolean pastHeader() {
        return pullY > 0 && pullY >= header.getHeight();
    }

    private boolean pastFooter() {
        return pullY < 0 && -pullY >= footer.getHeight();
    }

    private void showState() {
        header.setText(state == REFRESHING ? "正在刷新..." : pastHeader() ? "释放立即刷新" : "下拉刷新");
        footer.setText(state == LOADING ? "正在加载..." : pastFooter() ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        int offset = state == REFRESHING ? header.getMeasuredHeight()
                : state == LOADING ? -footer.getMeasuredHeight() : (int) pullY;
        header.layout(0, offset - header.getMeasuredHeight(), right - left, offset);
        content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
        footer.layout(0, offset + height, right - left, offset + height + footer.getMeasuredHeight());
    }
}
