/*
 * Adapts fragment lifecycle calls onto an IMapFragmentDelegate, so each method calls the delegate
 * method of the same name and rethrows any RemoteException as the unchecked
 * RuntimeRemoteException. The caller's bundle is never handed to the delegate. Instead, a fresh
 * Bundle is built, zzca.zzb is called with the caller's bundle first, the delegate is called, and
 * zzca.zzb is called again with the arguments swapped. onCreate also forwards a "MapOptions"
 * fragment argument, and onCreateView relaxes StrictMode around the view call.
 */
package maps.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapFragmentDelegate implements MapLifecycleDelegate {
    public final IMapFragmentDelegate delegate;
    public final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, IMapFragmentDelegate iMapFragmentDelegate) {
        // checkNotNull rejects null inputs here, so later methods use delegate and fragment
        // without null tests. The parameters come in the opposite order to the field assignments.
        this.delegate = (IMapFragmentDelegate) Preconditions.checkNotNull(iMapFragmentDelegate);
        this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            // The callback crosses the interface inside a MapReadyCallbackWrapper built with the
            // value 2. The map arrives later through that wrapper, not as a result of this call.
            this.delegate.getMapAsync(new MapReadyCallbackWrapper(onMapReadyCallback, 2));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzca.zzb(bundle, bundle2);
            Bundle arguments = this.fragment.getArguments();
            // Only the "MapOptions" entry of the fragment arguments is forwarded, under the same
            // key onInflate reads. Null arguments or a missing key leave bundle2 as zzca.zzb left
            // it.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                zzca.zzc(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(bundle2);
            // This swapped call runs only when the delegate returned normally; a RemoteException
            // skips it.
            zzca.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper iObjectWrapper;
        try {
            Bundle bundle2 = new Bundle();
            zzca.zzb(bundle, bundle2);
            // View creation runs under a permit-all policy derived from the current one. The saved
            // policy is restored on both the normal and the Throwable path, so the thread is never
            // left with the relaxed settings.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                iObjectWrapper = this.delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle2);
                StrictMode.setThreadPolicy(threadPolicy);
                zzca.zzb(bundle2, bundle);
                // The delegate returns the view wrapped in an IObjectWrapper, and unwrap plus the
                // cast recover it as this method's View result.
                return (View) ObjectWrapper.unwrap(iObjectWrapper);
            } catch (Throwable th) {
                StrictMode.setThreadPolicy(threadPolicy);
                throw th;
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // This read happens before the try. A null bundle throws NullPointerException, a missing
        // key passes null options on, and a value of another type fails the cast with
        // ClassCastException; none of these is converted to RuntimeRemoteException.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            zzca.zzb(bundle2, bundle3);
            this.delegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, bundle3);
            zzca.zzb(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzca.zzb(bundle, bundle2);
            // The delegate only sees bundle2, so whatever it saves can reach the caller's bundle
            // only through the swapped zzca.zzb call after it.
            this.delegate.onSaveInstanceState(bundle2);
            zzca.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
