/*
 * Holds seven constant int arrays of 2 to 37 values, with no code acting on them; each array lists
 * its values in ascending order.
 */
package com.scwang.smartrefresh.layout;

/**
 * Abstract, so the class itself can't be created with new; every member is static.
 */
@SuppressWarnings("unused")
public abstract class OooO00o
{
    /**
     * OooO00o and OooO0O0 each hold three values and share none of them.
     */
    public static final int[] OooO00o = {
            2130904194,     2130904195,     2130904242
    };
    public static final int[] OooO0O0 = {
            2130904193,     2130904212,     2130904243
    };
    /**
     * Holds 18 values, all but one of which also appear in OooO0Oo, which holds 22.
     */
    public static final int[] OooO0OO = {
            2130904193,     2130904195,     2130904199,     2130904200,     2130904201,     2130904202,     2130904203,
            2130904204,     2130904226,     2130904243,     2130904246,     2130904247,     2130904248,     2130904249,
            2130904250,     2130904251,     2130904252,     2130904255
    };
    public static final int[] OooO0Oo = {
            2130904193,     2130904195,     2130904199,     2130904200,     2130904201,     2130904202,     2130904203,
            2130904204,     2130904213,     2130904226,     2130904243,     2130904246,     2130904247,     2130904248,
            2130904250,     2130904251,     2130904252,     2130904253,     2130904254,     2130904255,     2130904256,
            2130904257
    };
    /**
     * Holds 37 values and is the only array whose first two entries are far smaller than the rest.
     */
    public static final int[] OooO0o0 = {
            16842986,       16842987,       2130904193,     2130904196,     2130904197,     2130904198,     2130904205,
            2130904206,     2130904207,     2130904208,     2130904209,     2130904210,     2130904211,     2130904214,
            2130904215,     2130904216,     2130904217,     2130904218,     2130904219,     2130904221,     2130904222,
            2130904223,     2130904224,     2130904227,     2130904228,     2130904231,     2130904232,     2130904233,
            2130904234,     2130904235,     2130904236,     2130904237,     2130904238,     2130904239,     2130904240,
            2130904243,     2130904244
    };
    /**
     * Holds two values, the shortest of the arrays.
     */
    public static final int[] OooO0o = {
            2130903814,     2130903815
    };
    /**
     * Holds six values, none of which appear in any other array.
     */
    public static final int[] OooO0oO = {
            2130904220,     2130904225,     2130904229,     2130904230,     2130904241,     2130904245
    };
}
