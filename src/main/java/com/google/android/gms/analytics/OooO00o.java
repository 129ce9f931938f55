/*
 * Adapts application-wide activity lifecycle events to one of two targets chosen at construction.
 * In mode 0 the target is a GoogleAnalytics instance, and only start and stop are forwarded; the
 * other events return at once. In any other mode the target is a zzdq, and each event is wrapped
 * in a task object and handed to zzdq.zza. Save-instance-state is the one event that reads a
 * result back.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.o00000O0_2;
import com.google.android.gms.internal.measurement.o0000O00_2;
import com.google.android.gms.internal.measurement.zzdc;
import com.google.android.gms.internal.measurement.zzdq;

// Mode 0 forwards start/stop to GoogleAnalytics; any other mode forwards every event to the measurement client.
public final class OooO00o implements Application.ActivityLifecycleCallbacks {
    /**
     * Mode selector; it decides both the cast applied to OooO0o and which events do anything.
     */
    public final int OooO0o0;
    /**
     * Target object, either GoogleAnalytics (mode 0) or zzdq (other modes); a mismatched mode and
     * type fails with ClassCastException at the first event that uses it.
     */
    public final Object OooO0o;

    public OooO00o(Object obj, int i) {
        this.OooO0o0 = i;
        this.OooO0o = obj;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle data) {
        switch (this.OooO0o0) {
            case 0:
                return;
            default:
                // Creation carries the saved Bundle, so it uses o00000O0_2 rather than the
                // activity-plus-code task used by the other events.
                zzdq.zza((zzdq) this.OooO0o, new o00000O0_2(this, data, activity));
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        switch (this.OooO0o0) {
            case 0:
                return;
            default:
                // The trailing int tells o0000O00_2 which event it wraps: resumed 0, started 1,
                // stopped 2, paused 3, destroyed 4.
                zzdq.zza((zzdq) this.OooO0o, new o0000O00_2(this, activity, 4));
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.OooO0o0) {
            case 0:
                return;
            default:
                zzdq.zza((zzdq) this.OooO0o, new o0000O00_2(this, activity, 3));
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        switch (this.OooO0o0) {
            case 0:
                return;
            default:
                zzdq.zza((zzdq) this.OooO0o, new o0000O00_2(this, activity, 0));
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (this.OooO0o0) {
            case 0:
                return;
            default:
                // The receiver lets the queued task hand a Bundle back to this callback.
                zzdc receiver = new zzdc();
                zzdq.zza((zzdq) this.OooO0o, new o00000O0_2(this, activity, receiver));
                // zza(50L) asks the receiver for its Bundle; a null result leaves outState
                // untouched, and a non-null one has all its entries merged into it.
                Bundle savedState = receiver.zza(50L);
                if (savedState != null) {
                    outState.putAll(savedState);
                    return;
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        int i = this.OooO0o0;
        Object obj = this.OooO0o;
        switch (i) {
            case 0:
                ((GoogleAnalytics) obj).zzh(activity);
                return;
            default:
                zzdq.zza((zzdq) obj, new o0000O00_2(this, activity, 1));
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        int i = this.OooO0o0;
        Object obj = this.OooO0o;
        switch (i) {
            case 0:
                ((GoogleAnalytics) obj).zzi(activity);
                return;
            default:
                zzdq.zza((zzdq) obj, new o0000O00_2(this, activity, 2));
                return;
        }
    }
}
