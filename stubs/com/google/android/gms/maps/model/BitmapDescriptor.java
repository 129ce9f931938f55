// Stand-in for the Maps SDK's BitmapDescriptor (see maps/SupportMapFragment in this stubs folder):
// it holds the marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
