/*
 * Builds the map fragment's delegate lazily and hands the listener a MapFragmentDelegate that
 * pairs the fragment with the IMapFragmentDelegate zzcb returns for the activity. createDelegate
 * stores the listener and tries creation. createDelegateIfReady does nothing while activity or
 * listener is null, or once getDelegate() returns a delegate, so it can be called repeatedly.
 * Queued OnMapReadyCallback objects are then replayed onto the new delegate and cleared.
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
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class MapFragmentHelper extends DeferredLifecycleHelper {
    public Activity activity;
    public final Fragment fragment;
    public OnDelegateCreatedListener listener;
    /**
     * Raw list whose entries are cast to OnMapReadyCallback on replay, so anything else stored
     * here fails with ClassCastException at that point.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void createDelegateIfReady() {
        if (this.activity == null) {
        } else if (this.listener == null) {
        } else if (getDelegate() == null) {
            try {
                // If Play services are unavailable, the exception is swallowed below, no delegate
                // exists and queued callbacks stay queued. A null result from zzf is skipped the
                // same way.
                MapsInitializer.initialize(this.activity);
                IMapFragmentDelegate delegate = zzcb.zza(this.activity, null).zzf(ObjectWrapper.wrap(this.activity));
                if (delegate == null) {
                } else {
                    this.listener.onDelegateCreated(new MapFragmentDelegate(this.fragment, delegate));
                    ArrayList arrayList = this.pendingCallbacks;
                    int size = arrayList.size();
                    int i = 0;
                    // The loop reads getDelegate() after the listener call, so replay relies on
                    // the listener having stored the new delegate; callbacks run in insertion
                    // order.
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        ((MapFragmentDelegate) getDelegate()).getMapAsync((OnMapReadyCallback) obj);
                    }
                    // If a replayed getMapAsync throws RuntimeRemoteException, this clear is
                    // skipped and the whole queue remains.
                    this.pendingCallbacks.clear();
                }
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
