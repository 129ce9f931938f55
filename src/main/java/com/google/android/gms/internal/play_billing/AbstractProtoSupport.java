/*
 * Abstract class without members, usable only through a subclass.
 */
package com.google.android.gms.internal.play_billing;

public abstract class AbstractProtoSupport {}
