/*
 * Hosts the app's main screen: a four-page ViewPager (home, moment, favourites, settings) driven
 * by a bottom RadioGroup, plus a camera button. onCreate builds the fragments in a fixed list
 * whose order sets the page indexes. It then may set up billing, caches screen metrics, refreshes
 * App data, registers with EventBus and walks the permission flow. Location updates are requested
 * in onResume and removed in onPause and onDestroy, sharing the locationProvider and
 * locationCallback fields. The checked tab decides which fragment receives permission results, and
 * the static instance field exposes the live activity to other classes.
 */
package app.plant.identification.activitys;

import helper.AppConstants;
import helper.FeedbackRecords;
import helper.GifFileEncoder;
import helper.PrefsHelper;
import helper.PressScaleTouchListener;
import helper.ImageUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.plant.identification.App;
import app.plant.identification.Fragments.HomeFragment;
import app.plant.identification.Fragments.MomentFragment;
import app.plant.identification.Fragments.SettingsFragment;
import app.plant.identification.Fragments.v2.FavFragmentV2;
import app.plant.identification.R;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.event.MainChangeEvent;
import app.plant.identification.permission.PermissionRequestTestActivity;
import app.plant.identification.utils.billing.BillingManagerUtil;
import app.plant.identification.view.UpgradeDialog;

import org.greenrobot.eventbus.EventBus;
import fav.callbacks.FavClickListener;
import app.flag.BooleanFlag;
import appinfo.AppInfo;
import app.plant.callback.BackPressedCallback;
import app.logdata.LogDataStore;
import StringTable.StringDecoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.gson.Gson;
import com.google.life.activity;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    public BillingManagerUtil billingManager = null;
    /**
     * Pages in ViewPager order: home 0, moment 1, favourites 2, settings 3; onCheckedChanged and
     * the result forwarding depend on this order.
     */
    public ArrayList fragmentList;
    /**
     * Set from AddressResultReceiver: the bundle value on result code 0, otherwise null.
     */
    public String address;
    public AddressResultReceiver addressReceiver;
    public RadioButton homeRadio;
    public RadioButton collectionRadio;
    public RadioButton foundRadio;
    public RadioButton settingRadio;
    public View cameraButton;
    public View collectionRedPoint;
    /**
     * While non-null, requestLocation asks for no new updates.
     */
    public Location location;
    public FusedLocationProviderClient locationProvider;
    /**
     * The callback currently registered with locationProvider, or null when none is;
     * removeLocationUpdates relies on it.
     */
    private MainActivityCallback locationCallback;
    /** Held while billing sets up; SplashRunnable kind 0 releases it once setup has finished. */
    public PowerManager.WakeLock wakeLock;
    /**
     * Points at the live MainActivity; onCreate and onResume set it and onDestroy clears it, so
     * readers must handle null.
     */
    public static MainActivity instance;
    public HomeFragment homeFragment;
    public MomentFragment momentFragment;
    public FavFragmentV2 favFragment;
    public ViewPager viewPager;
    /**
     * Read by ActivityClickListener: while true, tapping the found tab scrolls the moment list
     * back to the top.
     */
    public boolean refreshMode = false;
    public SettingsFragment settingsFragment;
    public View cameraTipView;
    /**
     * Registered during field initialisation because result launchers must be registered before
     * the activity reaches STARTED; MainActivityCallback receives the grant result.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainActivityCallback(this));
    /**
     * Set when onCreate sends the user to PermissionRequestTestActivity; onResume clears it and
     * runs ImageUtils.handlePermissionResult once on return.
     */
    public boolean pendingPermissionRedirect = false;

    static {
        StringDecoder.decode(-16565640046290L);
        instance = null;
    }

    /**
     * Swaps the found tab between a refresh icon labelled with R.string.top when enabled and its
     * normal icon labelled with R.string.moment otherwise. The new drawable takes the bounds of
     * the current top drawable (index 1), so its size stays the same, and it is then placed in the
     * top slot.
     */
    public void setRefreshMode(boolean enabled) {
        this.refreshMode = enabled;
        if (enabled) {
            Drawable[] compoundDrawables = foundRadio.getCompoundDrawables();
            compoundDrawables[0] = getResources().getDrawable(R.drawable.main_nav_refresh);
            compoundDrawables[0].setBounds(compoundDrawables[1].getBounds());
            foundRadio.setCompoundDrawables(null, compoundDrawables[0], null, null);
            foundRadio.setText(getString(R.string.top));
        } else {
            Drawable[] compoundDrawables = foundRadio.getCompoundDrawables();
            compoundDrawables[0] = getResources().getDrawable(R.drawable.main_nav_found);
            compoundDrawables[0].setBounds(compoundDrawables[1].getBounds());
            foundRadio.setCompoundDrawables(null, compoundDrawables[0], null, null);
            foundRadio.setText(getString(R.string.moment));
        }
    }

    /**
     * The null check covers calls made before onCreate has built the fragments.
     */
    public void refreshHomeFragment() {
        if (this.homeFragment != null) {
            this.homeFragment.updateUserTypeLabel();
        }
    }

    public void test(View view) {
    }

    /**
     * Offers the event to the window's views first and falls back to onTouchEvent; unlike
     * Activity's default, onUserInteraction is not called on ACTION_DOWN.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (getWindow().superDispatchTouchEvent(motionEvent)) {
            return true;
        }
        return onTouchEvent(motionEvent);
    }

    /**
     * Shows the collection tab's red dot when the posted flag is true and hides it otherwise,
     * always on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCollectionRedPoint(BooleanFlag booleanFlag) {
        if (this.collectionRedPoint != null) {
            this.collectionRedPoint.setVisibility(booleanFlag.value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every fragment gets the result, whichever tab is showing; request codes 4677 and 101
        // also rerun ImageUtils.handlePermissionResult.
        if (this.fragmentList != null) {
            Iterator it = this.fragmentList.iterator();
            while (it.hasNext()) {
                ((Fragment) it.next()).onActivityResult(requestCode, resultCode, intent);
            }
        }
        if (requestCode == 4677 || requestCode == 101) {
            ImageUtils.handlePermissionResult(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate, ahead of all other setup.
        activity.api(this);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        AppInfo.init(this);
        setContentView(R.layout.activity_main);
        // Added with this activity as owner, so BackPressedCallback kind 18 is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 18));
        View rootView = findViewById(R.id.activity_with_view_pager);
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new androidx.constraintlayout.core.state.StatelessCallback(19));
        }
        instance = this;
        this.fragmentList = new ArrayList<>(4);
        this.homeFragment = new HomeFragment();
        Bundle homeArgs = new Bundle();
        homeArgs.putString(StringDecoder.decode(-14310782215890L), getString(R.string.home));
        this.homeFragment.setArguments(homeArgs);
        this.momentFragment = new MomentFragment();
        Bundle momentArgs = new Bundle();
        momentArgs.putString(StringDecoder.decode(-14336552019666L), getString(R.string.backup));
        this.momentFragment.setArguments(momentArgs);
        this.favFragment = new FavFragmentV2();
        Bundle favArgs = new Bundle();
        favArgs.putString(StringDecoder.decode(-14362321823442L), getString(R.string.music));
        this.favFragment.setArguments(favArgs);
        this.settingsFragment = new SettingsFragment();
        Bundle settingsArgs = new Bundle();
        settingsArgs.putString(StringDecoder.decode(-14388091627218L), getString(R.string.visibility));
        this.settingsFragment.setArguments(settingsArgs);
        this.fragmentList.add(this.homeFragment);
        this.fragmentList.add(this.momentFragment);
        this.fragmentList.add(this.favFragment);
        this.fragmentList.add(this.settingsFragment);
        PrefsHelper.getInstance().putBoolean(StringDecoder.decode(-14413861430994L), true);
        ((RadioGroup) findViewById(R.id.navContainer)).setOnCheckedChangeListener(this);
        this.homeRadio = (RadioButton) findViewById(R.id.navHome);
        this.collectionRadio = (RadioButton) findViewById(R.id.navCollection);
        this.foundRadio = (RadioButton) findViewById(R.id.navFound);
        this.settingRadio = (RadioButton) findViewById(R.id.navSetting);
        this.viewPager = (ViewPager) findViewById(R.id.vp);
        this.cameraButton = findViewById(R.id.bottomCamera);
        this.collectionRedPoint = findViewById(R.id.collectionRedPoint);
        this.cameraTipView = findViewById(R.id.cameraTip);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments = this.fragmentList;
        this.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 exceeds the three off-screen pages, so all pages stay attached once
        // created.
        this.viewPager.setOffscreenPageLimit(4);
        this.cameraButton.setOnTouchListener(new PressScaleTouchListener());
        this.cameraButton.setOnClickListener(new FavClickListener(this, 10));
        // The found tab also gets ActivityClickListener type 1, so a tap while in refresh mode
        // scrolls the moment list to the top.
        this.foundRadio.setOnClickListener(new ActivityClickListener(this, 1));
        // Reads the last billing setup time, defaulting to 0, so a fresh install always passes the
        // 24-hour check below.
        long lastBillingCheck = PrefsHelper.getInstance().getLong(StringDecoder.decode(-14473990973138L), 0L);
        // Set up billing at most once every 24 hours
        if (System.currentTimeMillis() - lastBillingCheck > 86400000) {
            try {
                // The lock is not reference counted, so a single release frees it however often it
                // was acquired, and the 60000 ms timeout frees it after one minute if no release
                // comes.
                this.wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "plant:billing");
                this.wakeLock.setReferenceCounted(false);
                this.wakeLock.acquire(60000L);
                this.billingManager = new BillingManagerUtil(this, new MainActivityCallback(this));
            } catch (Exception e) {
                // A failure is swallowed and the time below is still saved, so setup is not
                // retried for another 24 hours.
                int i = AppConstants.DEFAULT_VALUE;
            }
            PrefsHelper.getInstance().putLong(System.currentTimeMillis(), StringDecoder.decode(-14568480253650L));
        }
        this.viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // new Handler() binds to the main looper here, so address results arrive on the main
        // thread.
        this.addressReceiver = new AddressResultReceiver(new Handler());
        // A value of -1 means the metrics were never measured; they are then measured once and
        // kept on App.
        if (App.instance.screenWidth == -1 || App.instance.screenHeight == -1 || App.instance.screenDensity == -1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            App.instance.screenWidth = displayMetrics.widthPixels;
            App.instance.screenHeight = displayMetrics.heightPixels;
            App.instance.screenDensity = displayMetrics.densityDpi;
        }
        if (App.instance.cachedTimeD == -1) {
            // With the default 0, the check below sees a difference equal to the current time, far
            // over 30 minutes, so startWithCallbacks runs.
            App.instance.cachedTimeD = PrefsHelper.getInstance().getLong(StringDecoder.decode(-28591548475090L), 0L);
        }
        // Refresh when the stored time is more than 30 minutes away or no value is cached
        if (Math.abs(App.instance.cachedTimeD - System.currentTimeMillis()) > 1800000 || TextUtils.isEmpty(App.instance.getPrimaryValue())) {
            App.instance.startWithCallbacks(null, null);
        }
        // Registering before the intent's MainChangeEvent is posted below lets this activity
        // receive it; operator code 1 then opens SnapActivity.
        EventBus.getDefault().register(this);
        if (App.instance.getLaunchMode() > 0) {
            this.collectionRedPoint.setVisibility(View.VISIBLE);
        }
        PrefsHelper.getInstance().putBoolean(StringDecoder.decode(-14164753327826L), true);
        if (getIntent() != null) {
            MainChangeEvent serializableExtra = (MainChangeEvent) getIntent().getSerializableExtra(StringDecoder.decode(-14242062739154L));
            if (serializableExtra != null) {
                EventBus.getDefault().post(serializableExtra);
            }
        }
        // The permission state comes from a first key, then a second one, and is -1 when neither
        // is set.
        int permissionState = PrefsHelper.getInstance().getInt(StringDecoder.decode(-13537688102610L), -1);
        if (permissionState == -1) {
            permissionState = PrefsHelper.getInstance().getInt(StringDecoder.decode(-13662242154194L), -1);
        }
        // Any state other than 0, together with GifFileEncoder.canPostNotifications() returning
        // false and split item 1 enabled, sends the user to the permission screen; the flag makes
        // onResume finish the work on return.
        if (permissionState != 0 && !GifFileEncoder.canPostNotifications() && App.checkSplitItem(1)) {
            this.pendingPermissionRedirect = true;
            PermissionRequestTestActivity.start(this, false);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(-13786796205778L)) == PackageManager.PERMISSION_GRANTED) {
                ImageUtils.handlePermissionResult(this);
            } else {
                permissionLauncher.launch(StringDecoder.decode(-13950004963026L));
                LogDataStore.flushLogs(StringDecoder.decode(-14113213720274L));
            }
        } else {
            ImageUtils.handlePermissionResult(this);
        }
    }

    @Override
    public void onDestroy() {
        // Stops events and location updates before the superclass teardown; the feedback records
        // are saved last, after instance is cleared.
        EventBus.getDefault().unregister(this);
        removeLocationUpdates();
        super.onDestroy();
        instance = null;
        saveFeedBackRecords();
    }

    private void saveFeedBackRecords() {
        // Serializes the whole FeedbackRecords list with Gson and stores it under
        // feed_back_records_json.
        String json = new Gson().toJson(FeedbackRecords.getInstance().records);
        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        prefsHelper.getClass();
        PrefsHelper.putString("feed_back_records_json", json);
    }

    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int i, Bundle bundle) {
            // Result code 0 reads the address string from the bundle; any other code sets address
            // to null.
            if (i == 0) {
                MainActivity.this.address = bundle.getString(StringDecoder.decode(-13361594443474L));
            } else {
                MainActivity.this.address = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainChangeEventListener(MainChangeEvent mainChangeEvent) {
        // Only operator code 1 is handled, opening SnapActivity with a bottom slide-in; other
        // codes are ignored.
        if (mainChangeEvent.getOperatorCode() == 1) {
            startActivity(new Intent(this, SnapActivity.class));
            overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with requestLocation in onResume, so updates run only while the activity is in
        // the foreground.
        removeLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // Unlike onActivityResult, only the fragment behind the checked tab gets the result; the
        // collection tab maps to favFragment and the found tab to momentFragment.
        if (this.fragmentList != null) {
            Iterator it = this.fragmentList.iterator();
            while (it.hasNext()) {
                Fragment fragment = (Fragment) it.next();
                if (this.homeRadio.isChecked() && fragment == this.homeFragment) {
                    fragment.onRequestPermissionsResult(i, permissions, grantResults);
                } else if (this.collectionRadio.isChecked() && fragment == this.favFragment) {
                    fragment.onRequestPermissionsResult(i, permissions, grantResults);
                } else if (this.foundRadio.isChecked() && fragment == this.momentFragment) {
                    fragment.onRequestPermissionsResult(i, permissions, grantResults);
                } else if (this.settingRadio.isChecked() && fragment == this.settingsFragment) {
                    fragment.onRequestPermissionsResult(i, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigned here so instance points at this activity again after another MainActivity's
        // onDestroy has cleared it.
        instance = this;
        try {
            int i = UpgradeDialog.DEFAULT_VALUE;
            if (this.pendingPermissionRedirect) {
                this.pendingPermissionRedirect = false;
                ImageUtils.handlePermissionResult(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestLocation();
    }

    /** Stops the location updates that requestLocation asked for, if any. */
    private void removeLocationUpdates() {
        // Clearing the callback makes later calls no-ops, so onPause followed by onDestroy removes
        // it only once.
        if (this.locationProvider != null && this.locationCallback != null) {
            this.locationProvider.removeLocationUpdates(this.locationCallback);
            this.locationCallback = null;
        }
    }

    public void requestLocation() {
        try {
            // Only connect the location provider once permission is granted and no location is known yet
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(-15586387502802L)) == PackageManager.PERMISSION_GRANTED && this.location == null) {
                if (this.locationProvider == null) {
                    this.locationProvider = LocationServices.getFusedLocationProviderClient(this);
                }
                // Any earlier callback is removed first, so at most one stays registered.
                removeLocationUpdates();
                MainActivityCallback callback = new MainActivityCallback(this);
                this.locationCallback = callback;
                // Asks for balanced-power updates every 10000 ms (10 s), delivered on the main
                // looper to a fresh MainActivityCallback.
                this.locationProvider.requestLocationUpdates(new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10000L).build(), callback, Looper.getMainLooper());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.navHome) {
            LogDataStore.saveLogs(StringDecoder.decode(-14662969534162L), StringDecoder.decode(-14714509141714L), StringDecoder.decode(-14761753781970L), StringDecoder.decode(-14804703454930L), StringDecoder.decode(-14856243062482L));
            this.viewPager.setCurrentItem(this.fragmentList.indexOf(this.homeFragment), true);
        } else if (id == R.id.navCollection) {
            LogDataStore.saveLogs(StringDecoder.decode(-14882012866258L), StringDecoder.decode(-14933552473810L), StringDecoder.decode(-14980797114066L), StringDecoder.decode(-15049516590802L), StringDecoder.decode(-15101056198354L));
            this.viewPager.setCurrentItem(this.fragmentList.indexOf(this.favFragment), true);
        } else if (id == R.id.navFound) {
            LogDataStore.saveLogs(StringDecoder.decode(-15126826002130L), StringDecoder.decode(-15178365609682L), StringDecoder.decode(-15225610249938L), StringDecoder.decode(-15277149857490L), StringDecoder.decode(-15328689465042L));
            this.viewPager.setCurrentItem(this.fragmentList.indexOf(this.momentFragment), true);
        } else if (id == R.id.navSetting) {
            LogDataStore.saveLogs(StringDecoder.decode(-15354459268818L), StringDecoder.decode(-15405998876370L), StringDecoder.decode(-15453243516626L), StringDecoder.decode(-15509078091474L), StringDecoder.decode(-15560617699026L));
            this.viewPager.setCurrentItem(this.fragmentList.indexOf(this.settingsFragment), true);
        }
    }
}
