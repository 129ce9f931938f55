/*
 * Shares one Handler bound to the main looper for posting UI-thread work.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
