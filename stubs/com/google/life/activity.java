package com.google.life;

import android.app.Activity;

/**
 * Stand-in for an outside hook that no registry serves: MainActivity calls {@code activity.api(this)}
 * before its super.onCreate. Nothing in the project reads a result from it, so the stand-in does
 * nothing and lets MainActivity start.
 */
public final class activity {
    private activity() {
    }

    public static void api(Activity host) {
    }
}
