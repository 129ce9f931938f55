package geo;

import android.location.Location;

/**
 * Receives the location fixes of the app's location provider (MainActivity, MapFragment).
 */
public interface OnLocationListener {
    void onLocationChanged(Location location);
}
