package app.plant.identification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receivers that the app registers at run time.
 */
public final class BroadcastRegisterCenter {

    private BroadcastRegisterCenter() {
    }

    /**
     * Registered once at startup by app.startup.ScreenReceiverRegistrar. No screen of the app
     * reads the screen state, so a broadcast has nothing to update.
     */
    public static final class ScreenStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
