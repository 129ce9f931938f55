/*
 * Holds a fixed two-element array of OooOO0O_2 taken from OooOo00_2 constants.
 */
package com.google.android.gms.common;

public abstract class OooOOOO {

    public static final OooOO0O_2[] OooO00o = {OooOo00_2.OooO0OO, OooOo00_2.OooO0Oo};
}
