/*
 * Keeps a replaceable listener holder and a registered flag for a zzda client, and hands the
 * listener's key to a notifier when run as a RemoteCall. All three methods read or change the
 * holder and the flag under the lock on this. accept and zzb release that lock before they call
 * out. accept snapshots the key and the flag, clears the holder, and then either completes the
 * task with false or forwards to the notifier. zzb clears the flag and unregisters the key with
 * code 2441.
 */
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class o0OoOo0 implements RemoteCall, zzcs {
    public final zzbp OooO0oo;
    public ListenerHolder OooO0o;
    public final o000oOoO_2 OooO0o0;
    public boolean OooO0oO;

    public o0OoOo0(zzbp api, ListenerHolder listenerHolder, o000oOoO_2 notifier) {
        this.OooO0oo = api;
        // Starts true, and only zzb sets it false; accept passes whichever value is current when
        // it takes its snapshot.
        this.OooO0oO = true;
        this.OooO0o = listenerHolder;
        this.OooO0o0 = notifier;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ListenerHolder.ListenerKey listenerKey;
        boolean registered;
        zzda client = (zzda) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        synchronized (this) {
            listenerKey = this.OooO0o.getListenerKey();
            registered = this.OooO0oO;
            this.OooO0o.clear();
        }
        if (listenerKey == null) {
            taskCompletionSource.setResult(Boolean.FALSE);
        } else {
            // Runs outside the lock, so the notifier never executes while this object is held.
            this.OooO0o0.zza(client, listenerKey, registered, taskCompletionSource);
        }
    }

    @Override // com.google.android.gms.internal.location.zzcs
    public final synchronized ListenerHolder zza() {
        return this.OooO0o;
    }

    @Override // com.google.android.gms.internal.location.zzcs
    public final void zzb() {
        ListenerHolder.ListenerKey listenerKey;
        synchronized (this) {
            this.OooO0oO = false;
            listenerKey = this.OooO0o.getListenerKey();
        }
        if (listenerKey != null) {
            this.OooO0oo.doUnregisterEventListener(listenerKey, 2441);
        }
    }

    @Override // com.google.android.gms.internal.location.zzcs
    public final synchronized void zzc(ListenerHolder listenerHolder) {
        ListenerHolder current = this.OooO0o;
        // Passing the current holder again changes nothing, so re-setting it does not clear the
        // listener it holds.
        if (current != listenerHolder) {
            current.clear();
            this.OooO0o = listenerHolder;
        }
    }
}
