/*
 * Lazily builds a Street View panorama delegate for a platform android.app.Fragment once both
 * activity and listener are set. It hands the listener a StreetViewFragmentDelegateWrapper around
 * what zzcb's zzh returns for the activity. createDelegate stores the listener and tries creation,
 * and createDelegateIfReady does nothing while either is null or a delegate exists. Queued
 * OnStreetViewPanoramaReadyCallback objects are then replayed onto the new wrapper in insertion
 * order and cleared.
 */
package maps.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class StreetViewFragmentHelper extends DeferredLifecycleHelper {
    public Activity activity;
    public final Fragment fragment;
    public OnDelegateCreatedListener listener;
    public final ArrayList pendingCallbacks = new ArrayList();

    public StreetViewFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void createDelegateIfReady() {
        if (this.activity == null) {
        } else if (this.listener == null) {
        } else if (getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                // Creation, wrapping and the listener call form one expression, so a
                // RemoteException from zzh leaves no delegate and no listener call. The listener
                // sees the wrapper before any queued callback is replayed.
                this.listener.onDelegateCreated(new StreetViewFragmentDelegateWrapper(this.fragment, zzcb.zza(this.activity, null).zzh(ObjectWrapper.wrap(this.activity))));
                ArrayList arrayList = this.pendingCallbacks;
                int size = arrayList.size();
                int i = 0;
                // Replay reads getDelegate() after the listener call and casts it to the wrapper
                // type, relying on the listener having stored it.
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    ((StreetViewFragmentDelegateWrapper) getDelegate()).getStreetViewPanoramaAsync((OnStreetViewPanoramaReadyCallback) obj);
                }
                // A RuntimeRemoteException from a replayed call skips this clear, keeping the
                // queue.
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e2) {
                // Without Play services no delegate is created.
            }
        }
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener onDelegateCreatedListener) {
        this.listener = onDelegateCreatedListener;
        createDelegateIfReady();
    }
}
