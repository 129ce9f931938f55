/*
 * Declares a final subclass of OooO_2 that adds no members.
 */
package com.google.common.reflect;

public final class o0000_2 extends OooO_2 {
}
