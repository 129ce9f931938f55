package com.google.common.reflect;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * An app helper under this name: OooOo0o logs one analytics event by name. An instance is either
 * the event posted on the bus after a purchase (kind 1) or the logger handed to the location
 * client (target null, which logs nothing).
 */
public final class o000000_2 {
    public final int kind;
    public final Object target;

    public o000000_2(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public o000000_2(Object target) {
        this.kind = 0;
        this.target = target;
    }

    public static void OooOo0o(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }
}
