/*
 * Defers creating the Street View delegate until both an activity and a listener are set, then
 * hands a new StreetViewDelegateWrapper to the listener. createDelegate stores the listener and
 * tries at once, and tryCreateDelegate can be run again later, for example after activity is set.
 * Callbacks in pendingCallbacks are replayed onto the new delegate and then dropped.
 */
package maps.lifecycle;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class StreetViewFragmentHelper2 extends DeferredLifecycleHelper {
    public OnDelegateCreatedListener listener;
    public Activity activity;
    /**
     * Holds OnStreetViewPanoramaReadyCallback objects; the replay loop casts each one, so any
     * other type throws ClassCastException.
     */
    public final ArrayList pendingCallbacks = new ArrayList<>();
    public final Fragment fragment;

    public StreetViewFragmentHelper2(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void tryCreateDelegate() {
        // Each condition is needed: without an activity or listener there is nothing to build with
        // or report to, and an existing delegate makes a repeat call do nothing.
        if (this.activity != null && this.listener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                // MapsInitializer runs before the delegate is requested from zzcb; the loop below
                // reads the delegate back through getDelegate(), so it relies on the listener
                // having stored it.
                this.listener.onDelegateCreated(new StreetViewDelegateWrapper(this.fragment, zzcb.zza(this.activity, null).zzh(ObjectWrapper.wrap(this.activity))));
                // Deliver callbacks requested before the delegate existed.
                for (Object callback : this.pendingCallbacks) {
                    ((StreetViewDelegateWrapper) getDelegate()).getStreetViewPanoramaAsync((OnStreetViewPanoramaReadyCallback) callback);
                }
                // If forwarding throws partway, this clear is skipped and every callback stays
                // queued.
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e2) {
                // Play services unavailable: the delegate stays uncreated.
            }
        }
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener onDelegateCreatedListener) {
        // Replaces any earlier listener before the attempt.
        this.listener = onDelegateCreatedListener;
        tryCreateDelegate();
    }
}
