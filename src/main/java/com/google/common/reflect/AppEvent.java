package com.google.common.reflect;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * An app helper: logAnalyticsEvent logs one analytics event by name. An instance is either
 * the event posted on the bus after a purchase (kind 1) or the logger handed to the location
 * client (target null, which logs nothing).
 */
public final class AppEvent {
    public final int kind;
    public final Object target;

    public AppEvent(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public AppEvent(Object target) {
        this.kind = 0;
        this.target = target;
    }

    public static void logAnalyticsEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }
}
