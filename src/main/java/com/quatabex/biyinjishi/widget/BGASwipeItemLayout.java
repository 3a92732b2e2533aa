package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

/**
 * A list row whose top view (the second child) slides aside to show the bottom view (the first
 * child, e.g. a delete button) beneath it. While closed, a tap or long press on the row counts as
 * one on its list item.
 */
public class BGASwipeItemLayout extends RelativeLayout {
    /**
     * Drags the top view.
     */
    ViewDragHelper e;
    /**
     * The top view.
     */
    View f;
    /**
     * The bottom view.
     */
    View g_3;
    /**
     * How far the top view may be dragged past open.
     */
    int h_3;
    /**
     * How far the top view moves to open: the bottom view's width.
     */
    int i_3;
    SwipeDirection j = SwipeDirection.Left;
    /**
     * Opened or Closed: the state the row rests in, or rested in before the drag.
     */
    SwipeStatus m = SwipeStatus.Closed;
    /**
     * The top view's left.
     */
    int n;
    MarginLayoutParams o;
    /**
     * How far open the row is, from 0 to 1.
     */
    float q;
    Runnable w = new PressResetTask(this);
    private SwipeStatus reported = SwipeStatus.Closed;
    private SwipeStateListener delegate;
    private final GestureDetectorCompat gestures;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = ViewDragHelper.create(this, new SwipeDragCallback(this));
        gestures = new GestureDetectorCompat(context, new SwipeGestureListener(this));
        setOnClickListener(new SwipeItemClickListener(this));
        setOnLongClickListener(new SwipeItemLongClickListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        g_3 = getChildAt(0);
        f = getChildAt(1);
        o = (MarginLayoutParams) f.getLayoutParams();
        n = getPaddingLeft() + o.leftMargin;
    }

    public void setDelegate(SwipeStateListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Slides the row closed.
     */
    public void b() {
        if (e.smoothSlideViewTo(f, getPaddingLeft() + o.leftMargin, getPaddingTop() + o.topMargin)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    boolean f() {
        return m == SwipeStatus.Closed;
    }

    /**
     * Clicks the row's list item.
     */
    void h() {
        if (getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) getParent();
            int position = list.getPositionForView(this);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(this, position, list.getItemIdAtPosition(position));
            }
        }
    }

    /**
     * Long-clicks the row's list item.
     */
    void i() {
        if (getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) getParent();
            int position = list.getPositionForView(this);
            AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
            if (listener != null && position != AdapterView.INVALID_POSITION) {
                listener.onItemLongClick(list, this, position, list.getItemIdAtPosition(position));
            }
        }
    }

    /**
     * Keeps the list from taking a sideways drag as its own scroll.
     */
    void k() {
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Tells the delegate when the row opens, closes or starts to move.
     */
    void l() {
        int offset = Math.abs(n - getPaddingLeft() - o.leftMargin);
        SwipeStatus status = offset == 0 ? SwipeStatus.Closed
                : offset == i_3 ? SwipeStatus.Opened : SwipeStatus.Moving;
        if (status != SwipeStatus.Moving) {
            m = status;
        }
        if (status == reported) {
            return;
        }
        reported = status;
        if (delegate == null) {
            return;
        }
        if (status == SwipeStatus.Opened) {
            delegate.onOpened(this);
        } else if (status == SwipeStatus.Closed) {
            delegate.onClosed(this);
        } else {
            delegate.onMoving(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return e.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        e.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (e.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        i_3 = g_3.getWidth();
        // The top view keeps its dragged place when the row is laid out again.
        f.offsetLeftAndRight(n - f.getLeft());
    }
}
