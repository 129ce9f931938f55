/*
 * Shows a Google map inside a view-pager page and, when fine location permission is granted, turns
 * on the user's location layer and fetches one current-location fix. lazyInit finds the views,
 * embeds a SupportMapFragment whose async callback onMapReady sets up the map, and asks for
 * location permission if fine location is missing. onLazyLoad updates the no-position notice, then
 * either refreshes location through enableMyLocation or asks the host activity for a location.
 * enableMyLocation does nothing until both initialisation and onMapReady have happened. Marker
 * taps open plant details and set markerClicked, and permission results either request a location
 * or show one of two dialogs.
 */
package app.plant.identification.Fragments;

import favorites.ClickDispatcher;

import favorites.DialogClickListener;

import favorites.LocationPermissionListener;

import identify.IdentifyConverter;

import helper.ImageUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.session.ScreenCallback;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.common.MainViewPagerFragment;
import app.plant.identification.greendao.PlantFav;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;


public class MapFragment extends MainViewPagerFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    /**
     * Created in onCreate and used by enableMyLocation for a single current-location request.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Null until onMapReady hands over the map; enableMyLocation returns without doing anything
     * while it is null.
     */
    public GoogleMap googleMap = null;
    // Set after a marker click so the next lazy load skips the location refresh
    public boolean markerClicked;
    public Button settingButton;
    /**
     * Notice for the missing-permission state; null before lazyInit finds it, hence the null
     * checks in onLazyLoad.
     */
    public View noPositionView;
    /**
     * Set in lazyInit only when MainActivity.instance is non-null; onLazyLoad reads its location
     * field.
     */
    public MainActivity mainActivity;

    /**
     * Passed to ImageUtils.requestPermissions in lazyInit when fine location is not granted.
     */
    public final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final int PERMISSION_REQUEST_CODE = 0;

    @Override
    public final void onLazyLoad() {
        // Only the fine-location permission decides whether the notice is hidden; coarse
        // permission alone leaves it visible.
        try {
            if (MainActivity.instance != null) {
                if (ContextCompat.checkSelfPermission(MainActivity.instance, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if (noPositionView != null) {
                        noPositionView.setVisibility(View.GONE);
                    }
                } else {
                    if (noPositionView != null) {
                        noPositionView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is consumed here, so only the first lazy load after a tap is skipped.
        if (markerClicked) {
            markerClicked = false;
            return;
        }

        // With a known location the map fetches a fresh fix itself; otherwise the host activity is
        // asked to obtain one. If lazyInit found no activity, nothing happens.
        if (mainActivity != null) {
            if (mainActivity.location != null) {
                enableMyLocation();
            } else {
                mainActivity.requestLocation();
            }
        }
    }

    @Override
    public final void lazyInit() {
        MainActivity activity = MainActivity.instance;
        // instanceof is false for null, so mainActivity stays null when no activity instance
        // exists yet.
        if (activity instanceof MainActivity) {
            mainActivity = activity;
        }

        noPositionView = rootView.findViewById(R.id.no_position);

        settingButton = rootView.findViewById(R.id.btn_setting);
        settingButton.setAllCaps(false);
        settingButton.setOnClickListener(new ClickDispatcher(this,0));

        // The map is added as a child fragment into the R.id.map container, and
        // commitAllowingStateLoss lets the add go through even after state is saved. getMapAsync
        // delivers the map to onMapReady later, so googleMap is still null when lazyInit returns.
        final SupportMapFragment mapFragment = new SupportMapFragment();
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        fm.add(R.id.map, mapFragment).commitAllowingStateLoss();
        mapFragment.getMapAsync(this);

        // Permission is requested only when fine location is missing, and any exception from the
        // request helper is ignored.
        if (mainActivity != null && getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            try {
                ImageUtils.requestPermissions(MapFragment.this, locationPermissions);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_map;
    }

    public final void enableMyLocation() {
        // Needs the base-class isInitialized flag, a ready map and an attached context. If any is
        // missing the call does nothing, and onMapReady calls it again once the map exists if
        // permission and an activity location are present.
        if (isInitialized) {
            if (googleMap != null) {
                if (getContext() == null) {

                    return;

                }
                // The location layer is gated on fine permission because setMyLocationEnabled
                // throws a SecurityException without a location permission.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
                try {
                    Context context = getContext();
                    // One fix goes to the listener. Without permission the request throws, and the
                    // catch only logs it, so no markers are placed.
                    ScreenCallback listener = new ScreenCallback(this, 2);
                    // The null cancellation token means the request cannot be cancelled, and a
                    // null location, which the client returns when no fix is available, is
                    // dropped.
                    fusedLocationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null).addOnSuccessListener(location -> {
                        if (location != null) {
                            listener.onLocationChanged(location);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getContext is available and the client exists
        // before any map callback uses it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // A detached fragment ignores the map entirely, leaving googleMap null.
        if (getContext() == null) {

            return;

        }
        googleMap = map;

        if (googleMap != null) {
            // Zoom is limited to levels 3 through 15.
            googleMap.setMinZoomPreference(3);
            googleMap.setMaxZoomPreference(15);

            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(true);

            /* 设置是否显示缩放按钮 */
            uiSettings.setZoomControlsEnabled(true);

            try {
                // Padding of 30dp at the top and 60dp at the bottom moves the map's own controls
                // and camera centre inward; if the dp conversion throws, no padding is applied.
                int left = 0;

                int top = ImageUtils.dpToPx(getContext(), 30);
                int bottom = ImageUtils.dpToPx(getContext(), 60);

                googleMap.setPadding(left, top, 0, bottom);
            } catch (Exception e) {

            }

            googleMap.setOnMarkerClickListener(this);

            // Calling enableMyLocation after googleMap is assigned covers the case where
            // onLazyLoad ran before the map was ready and its call returned early.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                googleMap.setMyLocationEnabled(true);

                if (MainActivity.instance != null && MainActivity.instance.location != null) {
                    enableMyLocation();
                }
            }
        }
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // The tag is expected to be a PlantFav or null; a marker without a tag opens nothing but
        // still sets markerClicked.
        PlantFav plantFav = (PlantFav) marker.getTag();
        if (plantFav != null) {
            // PlantInfoActivityB takes a list, so the single converted entry is wrapped in one;
            // the third argument is passed as null.
            final ArrayList identifyInfoList = new ArrayList<>();
            identifyInfoList.add(IdentifyConverter.toIdentifyInfo(plantFav));
            PlantInfoActivityB.startWithFilePath(getActivity(), identifyInfoList, null);
        }
        markerClicked = true;
        // Returning true consumes the tap, so the map skips its default camera move and info
        // window.
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getActivity() == null) {

            return;

        }

        // requestCode and grantResults are ignored; the current permission state is read directly
        // instead.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            MainActivity.instance.requestLocation();
        } else {
            try {
                // The rationale check is true after a plain denial and false when the user chose
                // not to be asked again, so the second dialog offers a "Go To Setting" button
                // instead of a retry.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("Please grant location permission.")
                            .setPositiveButton("OK", new DialogClickListener(this,0))
                            .setNegativeButton("Cancel", new LocationPermissionListener(this))
                            .create();
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("Not grant location permission will can't snap plant.")
                            .setPositiveButton("OK", new DialogClickListener(this,2))
                            .setNegativeButton("Go To Setting", new DialogClickListener(this,1))
                            .create();
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
