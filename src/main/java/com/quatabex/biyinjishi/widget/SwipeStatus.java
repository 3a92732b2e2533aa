/*
 * Three swipe states. SwipeDragCallback checks Opened and Closed to pick its release thresholds.
 */
package com.quatabex.biyinjishi.widget;

/**
 * 拉动状态
 */
public enum SwipeStatus {

    Opened,

    Closed,

    Moving
}
