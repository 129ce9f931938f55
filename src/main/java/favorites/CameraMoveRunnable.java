/*
 * Animates the map camera to the device's last known location at zoom 15. It reaches the map
 * through two owner hops: the held ScreenCallback's owner is itself a ScreenCallback, and that
 * one's owner is the MapFragment.
 */
package favorites;

import android.support.v4.media.session.ScreenCallback;

import app.plant.identification.Fragments.MapFragment;
import app.plant.identification.activitys.MainActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraMoveRunnable implements Runnable {
    public final ScreenCallback favsLoader;

    public CameraMoveRunnable(ScreenCallback holder) {
        this.favsLoader = holder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // When no location has been recorded yet, the runnable does nothing and the camera stays
        // where it is.
        if (MainActivity.instance.location != null) {
            ((MapFragment) ((ScreenCallback) this.favsLoader.owner).owner).googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(MainActivity.instance.location.getLatitude(), MainActivity.instance.location.getLongitude())).zoom(15.0f).build()));
        }
    }
}
