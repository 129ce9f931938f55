/*
 * Abstract class declaring no fields or methods, so it cannot be instantiated directly.
 */
package com.google.android.gms.internal.play_billing;

public abstract class AbstractExtensionLite {}
