/*
 * Runs one deferred UI action chosen by an integer kind: the constructor stores a target and a
 * kind, and run switches on the kind and casts the target to the type that case needs. Depending
 * on the kind, it refreshes an adapter, shows a toast, turns on the camera torch and starts a
 * repeating timer, shows the album's labeling results, reveals result views, or hands off to
 * purchase or billing code. Several cases use static state on other classes, such as
 * MainActivity.instance, App.instance and the two activity timers, so that state must be ready
 * before run is called.
 */
package androidx.constraintlayout.helper.widget;

import app.plant.callback.ActivityTimerTask;

import labeling.ImageLabelThread;
import labeling.LabelTask;

import boot.BootDataLoader;

import helper.FirebaseAnalyticsHelper;

import app.logdata.LogDataStore;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;


import app.plant.identification.App;
import app.plant.identification.Fragments.FavFragment;
import app.plant.identification.Fragments.SettingsFragment;
import app.plant.identification.R;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.album.AlbumActivity;
import app.plant.identification.activity.boot.BootLoadingActivity;
import app.plant.identification.activitys.DiagnosisResultActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.permission.PermissionRequestTestActivity;
import app.plant.identification.utils.billing.BillingManagerUtil;
import app.plant.identification.utils.billing.SubStateConfig;

import com.google.common.reflect.AppEvent;
import com.google.firebase.analytics.FirebaseAnalytics;


import java.util.ArrayList;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import StringTable.StringDecoder;

/**
 * Runs one of the app's actions (kinds 2 to 12) chosen by kind against target. Kind 13 was the
 * load-more library's own lambda, which BRVAH runs itself and which ends in
 * FragmentHolder.onLoadMore. The target is held as Object and
 * cast only inside the chosen case, so a caller must pair each kind with a target of exactly that
 * case's type, or run throws ClassCastException.
 */
public final class UiActionRunnable implements Runnable {
    /**
     * Selects the switch case in run; a value with no matching case makes run do nothing.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, which is the reverse of ArgumentRunnable's
     * constructor.
     */
    public UiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // There is no default branch, so an unknown kind passes through silently rather than
        // throwing.
        switch (kind) {
            case 2:
                ((FavFragment) target).sectionAdapter.notifyDataSetChanged();
                break;
            case 3:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                String message;
                // The premium branch also reaches the main screen through its static instance, so
                // that instance must be set whenever this runs.
                if (SubStateConfig.INSTANCE.isPremium()) {
                    message = settingsFragment.getResources().getString(R.string.trial_have_buy);
                    Toast.makeText(settingsFragment.getActivity(), message, Toast.LENGTH_LONG).show();
                    // The fixed codes 32 and 48 are passed with a null Intent, so whatever handles
                    // that pair on the main screen must not read the data argument.
                    MainActivity.instance.onActivityResult(32, 48, null);
                } else {
                    message = settingsFragment.getResources().getString(R.string.trial_not_have_buy);
                    Toast.makeText(settingsFragment.getActivity(), message, Toast.LENGTH_LONG).show();
                }
                break;
            case 4:
                DiagnosisActivity diagnosisActivity = (DiagnosisActivity) target;

                try {
                    if (diagnosisActivity.camera != null) {
                        // The torch is turned on only when pendingFlag is set and the device
                        // reports a flash; in every other case only the timer step below runs.
                        if (diagnosisActivity.pendingFlag && diagnosisActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            Camera.Parameters diagnosisParameters = diagnosisActivity.camera.getParameters();
                            diagnosisParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            diagnosisActivity.camera.setParameters(diagnosisParameters);
                        }

                        // The timer is static, so the null check lets only one schedule exist
                        // across runs and instances; the task first fires after 100 ms and then
                        // every 1000 ms.
                        if (DiagnosisActivity.timer == null) {
                            DiagnosisActivity.timer = new Timer();
                            DiagnosisActivity.timer.schedule(new ActivityTimerTask(diagnosisActivity, 0), 100L, 1000L);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                SnapActivity snapActivity = (SnapActivity) target;

                try {
                    if (snapActivity.camera != null) {
                        if (snapActivity.pendingFlag && snapActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            Camera.Parameters snapParameters = snapActivity.camera.getParameters();
                            snapParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            snapActivity.camera.setParameters(snapParameters);
                        }

                        // Same single-timer guard as the diagnosis case, but the task is created
                        // with kind 1 instead of 0.
                        if (SnapActivity.refreshTimer == null) {
                            SnapActivity.refreshTimer = new Timer();
                            SnapActivity.refreshTimer.schedule(new ActivityTimerTask(snapActivity, 1), 100L, 1000L);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                // The task's own results list is passed by reference rather than copied, so a
                // later ArgumentRunnable kind 4 that clears that list also empties what the album
                // was given.
                LabelTask labelTask = ((ImageLabelThread) target).labelTask;
                // The task's context must be an AlbumActivity, or this cast throws
                // ClassCastException.
                AlbumActivity labelCallback = (AlbumActivity) labelTask.context;
                ArrayList results = labelTask.results;
                labelCallback.showPlantImages(results);
                // The finished flag is set only after the results have been handed to the album.
                labelTask.finished = true;
                break;
            case 7:
                BootDataLoader bootDataLoader = (BootDataLoader) target;
                BootLoadingActivity bootActivity = bootDataLoader.activity;
                bootActivity.tryFinishLoading();
                break;
            case 8:
                DiagnosisResultActivity resultActivity = (DiagnosisResultActivity) target;
                // Views are touched only while the activity is alive.
                if (!resultActivity.isDestroyed()) {
                    resultActivity.animationView.setVisibility(View.GONE);
                    // Saves one log entry built from five values decoded at run time, between
                    // hiding the animation and showing the result layers.
                    LogDataStore.saveLogs(StringDecoder.decode(-11158276220626L), StringDecoder.decode(-11209815828178L),
                            StringDecoder.decode(-11252765501138L), StringDecoder.decode(-11274240337618L),
                            StringDecoder.decode(-11325779945170L));
                    // The blur layer is made visible before the result layout that sits with it.
                    resultActivity.blurLayout.setVisibility(View.VISIBLE);
                    resultActivity.resultLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                String text = (String) target;
                // A null message throws NullPointerException here, before any toast is made.
                Intrinsics.checkNotNullParameter(text, "$message");
                // The application context lets the toast show without depending on an activity
                // that may already be gone.
                Context toastContext = App.instance.getApplicationContext();
                Toast.makeText(toastContext, text, Toast.LENGTH_LONG).show();
                break;
            case 10:
                BasePurchaseActivity purchaseActivity = (BasePurchaseActivity) target;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");

                try {
                    // If onPurchaseSuccess throws, the analytics event and the EventBus post are
                    // both skipped and the exception is only printed.
                    purchaseActivity.onPurchaseSuccess();
                    FirebaseAnalytics analytics = FirebaseAnalyticsHelper.analytics;
                    Context applicationContext = App.instance.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getContext()");
                    // Logs the purchase_ok event and then posts AppEvent(1) on the default
                    // EventBus so that subscribers learn of the purchase.
                    AppEvent.logAnalyticsEvent(applicationContext, "purchase_ok");
                    EventBus.getDefault().post(new AppEvent(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                PermissionRequestTestActivity permissionActivity = (PermissionRequestTestActivity) target;
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // A destroyed activity is skipped; otherwise the activity is reset to step 0 with
                // false as the second argument.
                if (!permissionActivity.isDestroyed()) {
                    permissionActivity.showStep(0, false);
                }
                break;
            case 12:
                // Hands the target to the static dispatchRetryConnection, which does all of this
                // kind's work.
                BillingManagerUtil.dispatchRetryConnection((BillingManagerUtil) target);
                break;
        }

    }
}
