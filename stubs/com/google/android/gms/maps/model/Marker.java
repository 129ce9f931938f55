// Stand-in for the Maps SDK's Marker (see maps/SupportMapFragment in this stubs folder): it keeps
// the options it was added with and a tag.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
