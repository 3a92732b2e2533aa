/*
 * Two constants naming the direction of a count change: ADD and LESS.
 */
package com.quatabex.biyinjishi.widget;

public enum CountAction {
    ADD, LESS
}
