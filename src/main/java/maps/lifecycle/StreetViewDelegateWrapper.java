/*
 * Adapts a fragment's lifecycle to a remote Street View panorama delegate. Each lifecycle call is
 * forwarded to the delegate, and any RemoteException is rethrown as the unchecked
 * RuntimeRemoteException, so callers need no checked handling. Calls that carry state build a
 * fresh Bundle, run zzca.zzb from the caller's Bundle into it, hand only the fresh one to the
 * delegate, then run zzca.zzb back the other way. The inflater, parent view and activity cross to
 * the delegate inside ObjectWrapper, and the created view comes back the same way.
 */
package maps.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class StreetViewDelegateWrapper implements StreetViewLifecycleDelegate {
    /**
     * Remote side that does the real work; the constructor rejects null, so later calls use it
     * without a null test.
     */
    public final IStreetViewPanoramaFragmentDelegate delegate;
    /**
     * Host fragment, read only in onCreate for its arguments; also rejected if null.
     */
    public final Fragment fragment;

    public StreetViewDelegateWrapper(Fragment fragment, IStreetViewPanoramaFragmentDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        try {
            // The caller's callback reaches the delegate only inside a ReadyCallbackWrapper built
            // with the value 2.
            this.delegate.getStreetViewPanoramaAsync(new ReadyCallbackWrapper(onStreetViewPanoramaReadyCallback, 2));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate;
        try {
            Bundle bundle = new Bundle();
            zzca.zzb(savedInstanceState, bundle);
            // Pass the fragment's panorama options on to the remote delegate.
            Bundle arguments = this.fragment.getArguments();
            // Options are added only when the fragment has arguments holding that key; with no
            // arguments or no key the delegate gets just what came from savedInstanceState.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                zzca.zzc(bundle, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            iStreetViewPanoramaFragmentDelegate = this.delegate;
            iStreetViewPanoramaFragmentDelegate.onCreate(bundle);
            // zzca.zzb runs in the reverse direction after the remote call, mirroring the step
            // before it; onCreateView, onInflate and onSaveInstanceState use the same
            // before-and-after pairing.
            zzca.zzb(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzca.zzb(bundle, bundle2);
            // The inflater and the parent are wrapped so they can be passed to the delegate, and
            // the view it creates comes back wrapped.
            IObjectWrapper wrapper = this.delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle2);
            zzca.zzb(bundle2, bundle);
            // The cast expects the returned wrapper to hold a View; anything else throws
            // ClassCastException.
            return (View) ObjectWrapper.unwrap(wrapper);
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
    public final void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            zzca.zzb(savedInstanceState, bundle);
            // Only the activity and the fresh state bundle are sent; the second slot is passed as
            // null.
            this.delegate.onInflate(ObjectWrapper.wrap(activity), null, bundle);
            zzca.zzb(bundle, savedInstanceState);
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
    public final void onSaveInstanceState(Bundle outState) {
        try {
            Bundle bundle = new Bundle();
            zzca.zzb(outState, bundle);
            // outState gets the same fresh-bundle pairing as onCreate, with zzca.zzb running from
            // outState before the call and back into it after.
            this.delegate.onSaveInstanceState(bundle);
            zzca.zzb(bundle, outState);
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
