/*
 * Builds a map view's delegate from the context and GoogleMapOptions given at construction, and
 * hands the listener a MapViewDelegateWrapper bound to the container. Creation happens inside
 * createDelegate itself and needs no activity. It is skipped when the listener is null or a
 * delegate already exists; in those cases the call only replaces the stored listener. Queued
 * OnMapReadyCallback objects are then replayed onto the new wrapper in insertion order and
 * cleared.
 */
package maps.lifecycle;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class MapViewHelper extends DeferredLifecycleHelper {
    public final Context context;
    public final ViewGroup container;
    public final GoogleMapOptions options;
    public OnDelegateCreatedListener listener;
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapViewHelper(ViewGroup container, Context context, GoogleMapOptions options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener listener) {
        this.listener = listener;
        // A null listener is still stored, and a later call with a non-null listener will create
        // the delegate.
        if (listener == null) {
            } else if (getDelegate() == null) {
                try {
                    MapsInitializer.initialize(this.context);
                    IMapViewDelegate delegate = zzcb.zza(this.context, null).zzg(ObjectWrapper.wrap(this.context), this.options);
                    // A null result from zzg is ignored: the listener is not called and pending
                    // callbacks stay queued.
                    if (delegate == null) {
                    } else {
                        this.listener.onDelegateCreated(new MapViewDelegateWrapper(this.container, delegate));
                        ArrayList arrayList = this.pendingCallbacks;
                        int size = arrayList.size();
                        int i = 0;
                        // Replay reads getDelegate() after the listener call, so it relies on the
                        // listener having stored the new wrapper.
                        while (i < size) {
                            Object obj = arrayList.get(i);
                            i++;
                            ((MapViewDelegateWrapper) getDelegate()).getMapAsync((OnMapReadyCallback) obj);
                        }
                        this.pendingCallbacks.clear();
                    }
                } catch (RemoteException e) {
                    // Remote failures reach the createDelegate caller as RuntimeRemoteException,
                    // while missing Play services is swallowed silently below.
                    throw new RuntimeRemoteException(e);
                } catch (GooglePlayServicesNotAvailableException e2) {
                    // Without Play services no delegate is created.
                }
            }
    }
}
