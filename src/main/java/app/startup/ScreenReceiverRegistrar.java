package app.startup;

import helper.AppExecutorHub;

import android.content.Context;
import android.content.IntentFilter;

import app.plant.identification.BroadcastRegisterCenter$ScreenStatusReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.OooOo00_2;

import strings.StringTable;

/**
 * Registers the screen status receiver at most once per instance.
 */
public final class ScreenReceiverRegistrar {
    public BroadcastRegisterCenter$ScreenStatusReceiver screenReceiver;
    public final AtomicBoolean registered = new AtomicBoolean(false);

    static {
        StringTable.decode(-6996452910802L);
        StringTable.decode(-7035107616466L);
    }

    public ScreenReceiverRegistrar() {
        new AtomicBoolean(false);
    }

    public final void register(Context context) {
        OooOo00_2.OooOO0(context, StringTable.decode(-6790294480594L));
        AtomicBoolean atomicBoolean = this.registered;
        // Later calls return here once the flag is set.
        if (atomicBoolean.get()) {
            return;
        }
        // The receiver is built and registered only once, so it is never registered twice.
        if (this.screenReceiver == null) {
            this.screenReceiver = new BroadcastRegisterCenter$ScreenStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringTable.decode(-6824654218962L));
            AppExecutorHub.registerReceiverCompat(context, this.screenReceiver, intentFilter);
        }
        System.currentTimeMillis();
        atomicBoolean.set(true);
    }
}
