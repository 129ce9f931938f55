/*
 * Registers a ScreenStatusReceiver with a context, at most once per registrar, guarded by an
 * AtomicBoolean flag and a null check on the receiver field.
 */
package app.startup;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.plant.identification.BroadcastRegisterCenter.ScreenStatusReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import StringTable.StringDecoder;

public final class ScreenReceiverRegistrar {
    public ScreenStatusReceiver screenReceiver;
    public final AtomicBoolean registered = new AtomicBoolean(false);

    static {
        StringDecoder.decode(-6996452910802L);
        StringDecoder.decode(-7035107616466L);
    }

    public ScreenReceiverRegistrar() {
        new AtomicBoolean(false);
    }

    public final void register(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(-6790294480594L));
        AtomicBoolean atomicBoolean = this.registered;
        // Once the flag is set, later calls return at once; StartupThread calls register twice and
        // relies on this.
        if (atomicBoolean.get()) {
            return;
        }
        // A receiver is created and registered only while the field is null, so a registrar never
        // registers a second receiver.
        if (this.screenReceiver == null) {
            this.screenReceiver = new ScreenStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(-6824654218962L));
            // RECEIVER_EXPORTED lets broadcasts sent from outside the app reach the receiver.
            ContextCompat.registerReceiver(context, this.screenReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
        }
        System.currentTimeMillis();
        // The flag is set even on the branch that skips registration.
        atomicBoolean.set(true);
    }
}
