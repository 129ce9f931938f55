/*
 * Static helpers for registering platform back callbacks and for reading a Messenger extra from an
 * intent.
 */
package compat;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback)callback;
    }

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback backCallback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, which places this callback ahead of
        // callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }

    public static Object getCallbackMessenger(Intent intent) {
        // Returns null when the intent has no Messenger extra under this key.
        return  intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
