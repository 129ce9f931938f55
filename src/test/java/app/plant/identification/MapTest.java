/*
 * Opens the collection's map and checks its markers and camera. The nested FusedLocation shadow
 * replaces LocationServices, so location calls are answered from Robolectric's LocationManager.
 * The test grants location permission and sets a current location there. It then stores three
 * plants, two of them with coordinates, opens the collection, clicks the map button and builds
 * MapActivity from the started intent. Last, it polls until the fragment's map has two markers and
 * a camera position, because these arrive through posted callbacks.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.plant.identification.Fragments.MapFragment;
import app.plant.identification.activity.MapActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.PlantFav;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.Tasks;
import helper.AppExecutorHub;
import helper.PlantFavQueries;
import helper.PrefsHelper;
import java.lang.reflect.Proxy;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The collection's map: with the device's place known, each saved plant that has a place gets one
 * marker, and the camera goes to the newest of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapTest.FusedLocation.class)
public class MapTest {
    /**
     * The phone's fused location service (Play services are not on this device): it answers from the
     * platform LocationManager, whose fix Robolectric's ShadowLocationManager holds.
     */
    @Implements(LocationServices.class)
    public static class FusedLocation {
        /**
         * The Activity overload forwards to the Context one, so both ways of getting the client
         * answer from the same LocationManager.
         */
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return getFusedLocationProviderClient((Context) activity);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // The LocationManager is fetched once per client, but the location is read on every
            // call. So a location simulated after the client was made is still seen.
            LocationManager lm = context.getSystemService(LocationManager.class);
            // A dynamic proxy implements the client interface, so every method called on it goes
            // through the handler below.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(MapTest.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // For requestLocationUpdates(request, listener, looper) with a
                        // LocationListener, the update is posted to the given looper. It is
                        // therefore delivered only when that looper is idled.
                        if (method.getName().equals("requestLocationUpdates") && args[1] instanceof LocationListener) {
                            new android.os.Handler((Looper) args[2]).post(() -> ((LocationListener) args[1]).onLocationChanged(fix));
                        }
                        // Every call returns an already completed Task. Only getCurrentLocation
                        // carries the location; every other method completes with null.
                        return Tasks.forResult(method.getName().equals("getCurrentLocation") ? fix : null);
                    });
        }
    }

    @Before
    public void freshProcess() {
        AppExecutorHub.instance = null;
        PrefsHelper.instance = null;
    }

    /**
     * A plant from CollectionTest.fav with coordinates added; items from fav alone have none.
     */
    static PlantFav placed(String name, long time, double lat, double lon) {
        PlantFav fav = CollectionTest.fav(name, time);
        fav.setLat(lat);
        fav.setLon(lon);
        return fav;
    }

    @Test
    public void mapShowsOneMarkerPerPlacedPlantAndMovesTheCameraToTheNewest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user grants location. MainActivity.requestLocation checks a permission named by a hidden
        // string (StringDecoder id -15586387502802), so that name is granted too.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, "-15586387502802");
        // The device's location is 52.37, 4.89, stamped now so it counts as recent.
        // simulateLocation makes it the last known GPS location the proxy returns.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.37);
        here.setLongitude(4.89);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        long now = System.currentTimeMillis();
        PlantFavQueries.saveFav(CollectionTest.fav("Ivy", now - 3000)); // saved with no place
        PlantFavQueries.saveFav(placed("Rose", now - 2000, 48.85, 2.35));
        PlantFavQueries.saveFav(placed("Fern", now - 1000, 51.50, -0.12));

        MainActivity main = CollectionTest.openCollection();
        CollectionTest.waitForText(main, "Fern");
        main.findViewById(R.id.get_map_btn).performClick();
        // The map button starts MapActivity, so its intent is read from the application's shadow.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), open.getComponent().getClassName());
        MapActivity mapScreen = Robolectric.buildActivity(MapActivity.class, open).setup().visible().get();

        Fragment page = mapScreen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        GoogleMap map = null;
        // Up to 80 rounds of 100 ms of looper time plus 25 ms of sleep, ending once the fragment's
        // map exists, holds at least two markers and has a camera position.
        for (int i = 0; i < 80 && (map == null || map.markers.size() < 2 || map.cameraPosition == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
            map = ((MapFragment) page).googleMap;
        }
        assertNotNull("the map is not ready", map);
        assertNotNull("the device's place is not known", main.location);
        // Ivy has no place, so only Rose and Fern get markers.
        assertEquals(2, map.markers.size());
        // Markers follow the save order, oldest first, and each is tagged with its PlantFav, so
        // the tag's result name identifies it.
        assertEquals("Rose", ((PlantFav) map.markers.get(0).getTag()).getResultName());
        assertEquals("Fern", ((PlantFav) map.markers.get(1).getTag()).getResultName());
        assertNotNull("the camera did not move", map.cameraPosition);
        // The camera targets Fern, the newest placed plant at now minus 1000 ms, rather than the
        // device's own location, at zoom 15.
        assertEquals(51.50, map.cameraPosition.target.latitude, 1e-9);
        assertEquals(-0.12, map.cameraPosition.target.longitude, 1e-9);
        assertEquals(15f, map.cameraPosition.zoom, 0f);
    }
}
