/*
 * Turns a list of saved plant favourites, emitted by an RxJava stream, into map markers. Each
 * favourite with non-zero latitude and longitude gets a marker, and the favourite is stored as
 * that marker's tag. The marker icon is a bitmap rendered from the custom_maker layout, showing
 * the plant's photo. The map is reached through the held ScreenCallback's owner, which must be a
 * MapFragment. Completion, errors and subscription events are ignored.
 */
package favorites;

import android.support.v4.media.session.ScreenCallback;

import helper.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.plant.identification.Fragments.MapFragment;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.PlantFav;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public final class PlantMarkerObserver implements Observer {
    public final ScreenCallback locationListener;

    public PlantMarkerObserver(ScreenCallback holder) {
        this.locationListener = holder;
    }

    @Override
    public void onNext(Object obj) {
        List<PlantFav> list = (List) obj;
        // Nothing is drawn while MainActivity is absent or finishing, because that activity
        // supplies the layout inflater used for each marker.
        if (MainActivity.instance != null) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            if (MainActivity.instance.isFinishing()) {
                return;
            }
            Iterator<PlantFav> iterator = list.iterator();
            while (iterator.hasNext()) {
                PlantFav plantFav = iterator.next();
                // A favourite with either coordinate exactly 0.0 is treated as having no location
                // and gets no marker.
                if (plantFav.getLat() != 0.0d && plantFav.getLon() != 0.0d) {
                    LatLng latLng = new LatLng(plantFav.getLat(), plantFav.getLon());
                    builder.include(latLng);
                    MapFragment mapFragment = (MapFragment) this.locationListener.owner;
                    // The stored photo is decoded into the bitmap shown in the marker's header
                    // image.
                    Bitmap photo = ImageUtils.decodeBitmap(plantFav.getPhoto());
                    int i = MapFragment.PERMISSION_REQUEST_CODE;
                    mapFragment.getClass();
                    View inflate = ((LayoutInflater) MainActivity.instance.getSystemService("layout_inflater")).inflate(R.layout.custom_maker, null);
                    ((ImageView) inflate.findViewById(R.id.header_img)).setImageBitmap(photo);
                    // Passing 0 for both specs means UNSPECIFIED, so the layout takes its natural
                    // size. Layout then places it at the origin. A view that was never attached
                    // needs both steps before it can be drawn into a bitmap.
                    inflate.measure(0, 0);
                    inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                    inflate.buildDrawingCache();
                    // The icon bitmap matches the measured size of the inflated layout. ARGB_8888
                    // keeps any transparent areas of the layout.
                    Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawColor(-1, PorterDuff.Mode.SRC_IN);
                    Drawable background = inflate.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    }
                    // The view draws over whatever background was painted first, and the finished
                    // bitmap becomes the marker icon.
                    inflate.draw(canvas);
                    ((MapFragment) this.locationListener.owner).googleMap.addMarker(new MarkerOptions().position(latLng).title(plantFav.getResultName()).icon(BitmapDescriptorFactory.fromBitmap(createBitmap))).setTag(plantFav);
                    // move the camera to the last marker
                    if (!iterator.hasNext()) {
                        ((MapFragment) this.locationListener.owner).googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(15.0f).build()));
                    }
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
