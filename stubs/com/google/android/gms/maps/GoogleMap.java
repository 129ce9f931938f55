// Stand-in for the Maps SDK's GoogleMap (see SupportMapFragment in this folder). Nothing is drawn:
// the map keeps the markers added, the last camera move, and the settings it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** The markers added so far, in order. */
    public final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** Where the last camera move went, or null before the first. */
    public CameraPosition cameraPosition;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private float minZoom = 2f;
    private float maxZoom = 21f;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void setMinZoomPreference(float zoom) {
        this.minZoom = zoom;
    }

    public void setMaxZoomPreference(float zoom) {
        this.maxZoom = zoom;
    }

    /** The camera moves at once to the position, with its zoom held between the preferences. */
    public void animateCamera(CameraUpdate update) {
        CameraPosition position = update.position;
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        this.cameraPosition = new CameraPosition(position.target, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
