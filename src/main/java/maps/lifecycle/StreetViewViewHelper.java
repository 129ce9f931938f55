/*
 * Builds a Street View panorama delegate for a view from the context and StreetViewPanoramaOptions
 * given at construction. It hands the listener a StreetViewViewDelegateWrapper bound to the
 * container. createDelegate stores the listener and creates the delegate at once, unless the
 * listener is null or a delegate already exists. Queued OnStreetViewPanoramaReadyCallback objects
 * are then replayed onto the new wrapper in insertion order and cleared.
 */
package maps.lifecycle;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class StreetViewViewHelper extends DeferredLifecycleHelper {
    public final Context context;
    public final ViewGroup container;
    public final StreetViewPanoramaOptions options;
    public OnDelegateCreatedListener listener;
    public final ArrayList pendingCallbacks = new ArrayList();

    public StreetViewViewHelper(ViewGroup container, Context context, StreetViewPanoramaOptions options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener listener) {
        this.listener = listener;
        // With a null listener nothing is built, but a later call with a real listener still
        // creates the delegate.
        if (listener == null) {
            } else if (getDelegate() == null) {
                try {
                    MapsInitializer.initialize(this.context);
                    // Creation, wrapping and the listener call form one expression, so a
                    // RemoteException from zzi leaves no delegate and no listener call.
                    this.listener.onDelegateCreated(new StreetViewViewDelegateWrapper(this.container, zzcb.zza(this.context, null).zzi(ObjectWrapper.wrap(this.context), this.options)));
                    ArrayList arrayList = this.pendingCallbacks;
                    int size = arrayList.size();
                    int i = 0;
                    // Replay relies on getDelegate() returning the wrapper the listener just
                    // received; size is fixed before the first pass.
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        ((StreetViewViewDelegateWrapper) getDelegate()).getStreetViewPanoramaAsync((OnStreetViewPanoramaReadyCallback) obj);
                    }
                    // This clear runs only after every replay succeeds; a thrown
                    // RuntimeRemoteException leaves the queue as it was.
                    this.pendingCallbacks.clear();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                } catch (GooglePlayServicesNotAvailableException e2) {
                    // Without Play services no delegate is created.
                }
            }
    }
}
