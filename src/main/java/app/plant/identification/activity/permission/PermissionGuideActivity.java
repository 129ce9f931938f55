/*
 * Guides the user through the camera, storage and location permissions, each shown with a Lottie
 * animation. initView reads Intent flags that choose the title text and which permissions apply.
 * It marks each permission that is already held or not needed as granted and ready, and queues the
 * rest in pendingPermissions. After one second it posts message 1 to permissionHandler if anything
 * is pending, or message 2 if nothing is. onRequestPermissionsResult plays the animation for each
 * newly granted permission, marks a denied single request as ready and posts message 2 once all
 * three are ready.
 */
package app.plant.identification.activity.permission;

import fav.callbacks.FavClickListener;

import app.plant.callback.AnimationEventListener;
import app.plant.callback.ActivityHandler;

import prefs.AppPrefs;

import app.ui.dialog.UriModelLoaderFactory;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.common.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public class PermissionGuideActivity extends BaseActivity<AppPrefs> {

    public static final int INITIAL_STATE = 0;

    public LottieAnimationView cameraAnim;
    public LottieAnimationView storageAnim;
    public LottieAnimationView locationAnim;
    public View cameraLayout;
    public View locationLayout;
    public TextView titleText;
    public TextView contentText;
    /**
     * Set once a permission is held or not needed here; onRequestPermissionsResult only plays an
     * animation while its flag is still false, so an earlier grant is not animated again.
     */
    public boolean cameraGranted;
    public boolean storageGranted;
    public boolean locationGranted;
    /**
     * Set when a permission is granted, skipped for this flow, or denied in a single-permission
     * result; all three being true makes onRequestPermissionsResult post message 2.
     */
    public boolean cameraReady;
    public boolean storageReady;
    public boolean locationReady;
    /**
     * Intent flags read in initView; they are tested in the order calorie, post, header, postShow,
     * so the first true one decides the layout.
     */
    public boolean fromPost;
    public boolean fromCalorie;
    public boolean fromHeader;
    public boolean fromPostShow;

    public final AnimationEventListener animatorListener = new AnimationEventListener(PermissionGuideActivity.this,2);
    /**
     * Raw list of permission names still to be requested; whether it is empty chooses between
     * messages 1 and 2 in initView, and between 2 and 3 after a denial.
     */
    public final ArrayList pendingPermissions = new ArrayList();
    /**
     * Built on the main looper, so its delayed messages run on the UI thread, where the views and
     * these flags are used.
     */
    public final ActivityHandler permissionHandler = new ActivityHandler(PermissionGuideActivity.this,Looper.getMainLooper(),4);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permission_guide;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this,7);
    }

    @Override
    public final void initView() {
        findViewById(R.id.btnBack).setOnClickListener(new FavClickListener(PermissionGuideActivity.this,8));
        // Missing extras default to false, so an Intent without any flag takes the general branch
        // below, which also asks for location.
        if(getIntent() != null) {
            fromCalorie = getIntent().getBooleanExtra("key_calorie",false);
            fromPost = getIntent().getBooleanExtra("key_post",false);
            fromHeader = getIntent().getBooleanExtra("key_header",false);
            fromPostShow = getIntent().getBooleanExtra("key_postshow",false);
        }
        cameraLayout = findViewById(R.id.cameraLayout);
        final View storageLayout = findViewById(R.id.storageLayout);
        // From API 33 on, the storage row is hidden, matching the grant treatment below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storageLayout.setVisibility(View.GONE);
        }
        locationLayout = findViewById(R.id.locationLayout);
        titleText = findViewById(R.id.tvTitle);
        contentText = findViewById(R.id.tvContent);
        cameraAnim = findViewById(R.id.lottieCamera);
        storageAnim = findViewById(R.id.lottieStorage);
        locationAnim = findViewById(R.id.lottieLocation);
        cameraAnim.addAnimatorListener(animatorListener);
        storageAnim.addAnimatorListener(animatorListener);
        locationAnim.addAnimatorListener(animatorListener);
        // Clearing first means the list holds only what this pass finds missing.
        pendingPermissions.clear();
        // A held permission shows its animation at the final frame and
        // counts as settled.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            cameraAnim.setProgress(1.0f);
            cameraGranted = true;
            cameraReady = true;
        } else {
            cameraAnim.setProgress(0.0f);
            pendingPermissions.add("android.permission.CAMERA");
        }
        boolean hasPermission = ContextCompat.checkSelfPermission(App.instance, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        ArrayList storagePermissions = new ArrayList();
        // From API 33 on, the storage permission is treated as granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = true;
        } else {
            // Only below API 33 is the storage name added, so on newer devices nothing for storage
            // can reach the pending list.
            storagePermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (hasPermission) {
            // The animation is touched only where the storage row is visible.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                storageAnim.setProgress(1.0f);
            }
            storageGranted = true;
            storageReady = true;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                storageAnim.setProgress(0.0f);
            }
            pendingPermissions.addAll(storagePermissions);
        }
        // The calorie and post flows do not use location, so its row is hidden and location is
        // settled up front without asking.
        if (fromCalorie) {
            titleText.setText(R.string.in_order_to_identify_foods);
            contentText.setText(R.string.plant_lens_permission_request_message2);
            locationLayout.setVisibility(View.GONE);
            locationGranted = true;
            locationReady = true;
        } else {
            if (fromPost) {
                titleText.setText(R.string.in_order_to_post_plant);
                locationLayout.setVisibility(View.GONE);
                locationGranted = true;
                locationReady = true;
            } else if (fromHeader) {
                titleText.setText("Select Icon");
                cameraLayout.setVisibility(View.GONE);
                pendingPermissions.remove("android.permission.CAMERA");
                cameraGranted = true;
                cameraReady = true;
                locationLayout.setVisibility(View.GONE);
                locationGranted = true;
                locationReady = true;
            } else if (fromPostShow) {
                titleText.setText(R.string.in_order_to_identify_plants);
                cameraLayout.setVisibility(View.GONE);
                pendingPermissions.remove("android.permission.CAMERA");
                cameraGranted = true;
                cameraReady = true;
                locationLayout.setVisibility(View.GONE);
                locationGranted = true;
                locationReady = true;
            } else {
                // Only this general flow checks location and may queue it.
                titleText.setText(R.string.in_order_to_identify_plants);
                contentText.setText(R.string.plant_lens_permission_request_message);
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    locationAnim.setProgress(1.0f);
                    locationGranted = true;
                    locationReady = true;
                } else {
                    locationAnim.setProgress(0.0f);
                    pendingPermissions.add("android.permission.ACCESS_FINE_LOCATION");
                }
            }
        }
        // Example: in the general flow with camera and storage held but location missing, one
        // entry is pending, so message 1 is posted after 1000 ms.
        if (pendingPermissions.isEmpty()) {
            permissionHandler.sendEmptyMessageDelayed(2, 1000L);
        } else {
            permissionHandler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    @Override
    public final void finish() {
        // Every close, from any caller, is followed by the fade-in and fade-out transition.
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission is checked again directly rather than read from grantResults, so a grant
        // is noticed whichever permissions this request covered.
        if (!cameraGranted && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            cameraGranted = true;
            cameraReady = true;
            cameraAnim.playAnimation();
        }
        boolean hasPermission = false;
        // From API 33 on, storage always counts as held, as in initView.
        if (ContextCompat.checkSelfPermission(App.instance, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = true;
        }
        if (!storageGranted && hasPermission) {
            storageGranted = true;
            storageReady = true;
            // The storage row is hidden from API 33 on, so its animation only plays below that
            // level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                storageAnim.playAnimation();
            }
        }
        if (!locationGranted && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            locationGranted = true;
            locationReady = true;
            locationAnim.playAnimation();
        }
        // A denied single-permission request marks that permission ready.
        // It then sends message 2 when nothing is pending, otherwise message 3.
        if (permissions.length == 1 && permissions[0].equals("android.permission.CAMERA") && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            cameraReady = true;
            if (pendingPermissions.isEmpty()) {
                permissionHandler.sendEmptyMessageDelayed(2, 1000L);
            } else {
                permissionHandler.sendEmptyMessageDelayed(3, 1000L);
            }
        } else if (permissions.length == 1 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            storageReady = true;
            if (pendingPermissions.isEmpty()) {
                permissionHandler.sendEmptyMessageDelayed(2, 1000L);
            } else {
                permissionHandler.sendEmptyMessageDelayed(3, 1000L);
            }
        } else if (permissions.length == 1 && permissions[0].equals("android.permission.ACCESS_FINE_LOCATION") && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            locationReady = true;
            if (pendingPermissions.isEmpty()) {
                permissionHandler.sendEmptyMessageDelayed(2, 1000L);
            } else {
                permissionHandler.sendEmptyMessageDelayed(3, 1000L);
            }
        }
        // Example: with location pending and denied alone, its branch posts message 3 because the
        // list is not empty, and if camera and storage are already ready this check also posts
        // message 2, so both messages are queued.
        if (cameraReady && storageReady && locationReady) {
            permissionHandler.sendEmptyMessageDelayed(2, 1000L);
        }
    }
}
