/*
 * Two swipe modes, PullOut and LayDown, with no behavior of their own.
 */
package com.quatabex.biyinjishi.widget;

/**
 * 拉动模式
 */
public enum SwipeMode {
    PullOut,

    LayDown
}
