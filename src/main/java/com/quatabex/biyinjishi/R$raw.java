/*
 * Holds fixed integer identifiers for three raw resources, each referenced by constant name.
 */
package com.quatabex.biyinjishi;

public final class R$raw {
    public static final int aliwx_itemmatch = 0x7f060000;
    public static final int aliwx_play_completed = 0x7f060001;
    public static final int aliwx_sent = 0x7f060002;
}
