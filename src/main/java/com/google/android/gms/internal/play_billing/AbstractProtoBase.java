/*
 * Empty abstract class with no fields or methods, and no instances of its own.
 */
package com.google.android.gms.internal.play_billing;

public abstract class AbstractProtoBase {}
