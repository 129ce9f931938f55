/*
 * Routes three kinds of events back into the MainActivity it holds: a location fix, the result of
 * a permission request, and billing callbacks. A location fix is stored on the activity, further
 * updates are stopped, and FetchAddressIntentService is started with the activity's address
 * receiver and that location. A permission result either goes on to
 * ImageUtils.handlePermissionResult or, when the request was refused and no rationale is due,
 * raises a dialog whose buttons are handled by PermissionDialogListener. When billing setup
 * finishes, subscriptions are queried if the manager is ready, and a SplashRunnable is then posted
 * to the main handler.
 */
package app.plant.identification.activitys;

import helper.AppConstants;
import helper.ImageUtils;

import StringTable.StringDecoder;

import geo.OnLocationListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationListener;

import app.plant.identification.App;
import app.plant.identification.services.FetchAddressIntentService;
import app.plant.identification.utils.billing.BillingManagerUtil;
import app.plant.identification.utils.billing.listener.IPurchaseListener;

import app.logdata.LogDataStore;

import java.util.List;

public final class MainActivityCallback implements ActivityResultCallback, OnLocationListener, LocationListener, IPurchaseListener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onLocationChanged(Location location) {
        MainActivity mainActivity = this.activity;
        mainActivity.location = location;
        // Unregistering straight after the first fix makes this a one-shot listener, so each
        // registration starts the address service only once.
        mainActivity.locationProvider.removeLocationUpdates(this);
        mainActivity.getClass();
        try {
            // Any failure to build or start the service is printed and swallowed, and the stored
            // location stays on the activity.
            Intent intent = new Intent(mainActivity, FetchAddressIntentService.class);
            intent.putExtra(StringDecoder.decode(-15758186194642L), mainActivity.addressReceiver);
            intent.putExtra(StringDecoder.decode(-15904215082706L), mainActivity.location);
            mainActivity.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result object must be a Boolean grant flag; any other type would throw a
        // ClassCastException here.
        boolean granted = ((Boolean) obj).booleanValue();
        MainActivity mainActivity = this.activity;
        if (granted) {
            LogDataStore.flushLogs(StringDecoder.decode(-12661514774226L));
            mainActivity.getClass();
            ImageUtils.handlePermissionResult(mainActivity);
            return;
        }
        // When the request was refused but a rationale should still be shown, the same handler
        // runs as on a grant, so ImageUtils decides what follows.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, StringDecoder.decode(-12704464447186L))) {
            mainActivity.getClass();
            ImageUtils.handlePermissionResult(mainActivity);
            return;
        }
        if (granted) {
            return;
        }
        // Reached only when the request was refused and no rationale is due; the two buttons share
        // one listener class and are told apart by the index passed in, 0 for the positive button
        // and 1 for the negative one.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle(StringDecoder.decode(-12867673204434L));
        builder.setMessage(StringDecoder.decode(-12897737975506L));
        builder.setCancelable(true);
        builder.setPositiveButton(StringDecoder.decode(-13258515228370L), new PermissionDialogListener(this, 0));
        builder.setNegativeButton(StringDecoder.decode(-13271400130258L), new PermissionDialogListener(this, 1));
        try {
            builder.create();
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingError(int i, Throwable th) {
    }

    @Override
    public void onBillingSetupFinished() {
        MainActivity mainActivity = this.activity;
        try {
            BillingManagerUtil billingManagerUtil = mainActivity.billingManager;
            // The query runs only on a non-null, ready manager, and any exception is caught so
            // that the splash step below still runs.
            if (billingManagerUtil != null && billingManagerUtil.isReady()) {
                mainActivity.billingManager.querySubscribe(new app.billing.SubQueryListener(null));
            }
        } catch (Exception e) {
            int ignored = AppConstants.DEFAULT_VALUE;
        }
        // Posted whether the subscription query ran, was skipped or failed.
        SplashRunnable splashRunnable = new SplashRunnable(this, 0);
        App.mainHandler.post(splashRunnable);
    }

    @Override
    public void onProductPending() {
    }

    @Override
    public void onProductPurchased(List list) {
    }
}
