package com.quatabex.biyinjishi.widget;

/**
 * 拉动方向
 */
public enum SwipeDirection {
    /**
     * Left lets the child move only left of its rest position, Right only right.
     */
    Left,

    Right
}
