/*
 * One mutable static int starting at 1, shared across the process.
 */
package com.quatabex.biyinjishi.common;

public class StateFlags {
    public static int defaultState = 1;
}
