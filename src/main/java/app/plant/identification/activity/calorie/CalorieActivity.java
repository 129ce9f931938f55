/*
 * Camera screen for photographing food. initView wires the controls and the gallery picker and
 * checks permissions. Without permission it opens PermissionGuideActivity with request 256, and it
 * closes in onActivityResult if permission is still missing. onResume registers the connectivity
 * receiver, posts message 1 to the main-looper handler after 50 ms and refreshes the tip. onPause
 * releases the camera, unregisters the receiver and cancels the timer. navigateToResult sends the
 * static capturedImagePath to CalorieResultActivity.
 */
package app.plant.identification.activity.calorie;

import app.plant.callback.CameraZoomSeekListener;
import app.plant.callback.ConnectivityReceiver;
import app.plant.callback.ActivityHandler;

import prefs.AppPrefs;

import calorie.ui.CalorieCallback;
import calorie.ui.CalorieClickListener;

import app.ui.dialog.UriModelLoaderFactory;

import helper.AppExecutorHub;
import helper.PressScaleTouchListener;

import app.logdata.LogDataStore;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.permission.PermissionGuideActivity;
import app.plant.identification.camera.cameraview.CameraPreview;
import app.plant.identification.common.BaseActivity;
import app.plant.identification.view.VerticalSeekBar;

import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Timer;

public class CalorieActivity extends BaseActivity<AppPrefs> {
    /**
     * Static, so it is shared by every instance; navigateToResult passes it as "image_path", and
     * CalorieResultActivity closes itself when that value is empty.
     */
    public static String capturedImagePath = "";
    /**
     * Static timer, cancelled and nulled both in releaseCamera and in onPause, so a second cancel
     * is skipped.
     */
    public static Timer timer;
    public boolean captureInProgress = false;
    public Intent resultIntent;
    public boolean cameraOpened;
    public boolean permissionChecked = true;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onResume and unregistered in onPause. These calls must stay paired, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public final ConnectivityReceiver networkReceiver = new ConnectivityReceiver(this, 3);
    public FrameLayout cameraPreviewContainer;
    public LottieAnimationView takePhotoButton;
    public ImageView flashBtn;
    public ImageView galleryBtn;
    public Camera camera;
    public CameraPreview previewView;
    public ActivityResultLauncher<PickVisualMediaRequest> galleryLauncher;
    /**
     * Bound to the main looper so its messages run on the UI thread; onResume posts message 1 to
     * it.
     */
    public final ActivityHandler mainHandler = new ActivityHandler(this, Looper.getMainLooper(), 3);
    public ImageView noNetImage;
    public View cameraTip;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calorie;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 3);
    }

    @Override
    public final void initView() {
        // Activity result launchers must be registered before the activity reaches STARTED, so
        // registration happens during setup rather than on click.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new CalorieCallback(this));
        View btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new CalorieClickListener(this, 0));
        cameraTip = findViewById(R.id.cameraTip);
        VerticalSeekBar zoomSeekBar = findViewById(R.id.seekbar_zoom);
        zoomSeekBar.setOnSeekBarChangeListener(new CameraZoomSeekListener(this, 2));
        galleryBtn = findViewById(R.id.galleryBtn);
        flashBtn = findViewById(R.id.flashBtn);
        galleryBtn.setOnClickListener(new CalorieClickListener(this, 1));
        flashBtn.setOnClickListener(new CalorieClickListener(this, 2));
        takePhotoButton = findViewById(R.id.takePhotoButton);
        takePhotoButton.setOnTouchListener(new PressScaleTouchListener());
        takePhotoButton.setOnClickListener(new CalorieClickListener(this, 3));
        noNetImage = findViewById(R.id.no_net_img);
        noNetImage.setOnClickListener(new CalorieClickListener(this, 4));
        cameraPreviewContainer = findViewById(R.id.camera_preview);
        // The guide screen gets "key_calorie" set to true; its result comes back to
        // onActivityResult under request code 256.
        boolean hasCameraPermission = checkCameraAndStoragePermissions();
        if (!hasCameraPermission) {
            Intent intent = new Intent(this, PermissionGuideActivity.class);
            intent.putExtra("key_calorie", true);
            startActivityForResult(intent, 256);
        }
        LogDataStore.saveLogs("normal_page", "food_snap", "page", "interaction", "display");
    }

    /**
     * The tip is hidden when every required permission is granted and shown otherwise; onResume
     * and onRequestPermissionsResult both rerun it.
     */
    public final void refreshCameraTip() {
        boolean cameraTipVisible = checkCameraAndStoragePermissions();
        if (cameraTipVisible) {
            cameraTip.setVisibility(View.GONE);
        } else {
            cameraTip.setVisibility(View.VISIBLE);
        }
    }

    // Storage permission is only required below API 33
    private boolean checkCameraAndStoragePermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<String> requiredPermissions = new ArrayList<>();
        requiredPermissions.add(Manifest.permission.CAMERA);
        boolean hasPermissions = cameraPermission == PackageManager.PERMISSION_GRANTED;
        // From API 33 (TIRAMISU) on, only the camera permission counts. For example, on API 34
        // with the camera granted, the result is true even if storage is denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            hasPermissions = hasPermissions && storagePermission == PackageManager.PERMISSION_GRANTED;
            if (!requiredPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        return hasPermissions;
    }

    /**
     * The null check makes repeated calls harmless, such as onPause followed by onDestroy.
     */
    public final void releaseCamera() {
        if (camera != null) {
            try {
                // Teardown order: detach the frame callback, stop the preview, lock, remove the
                // surface callback, cancel the timer, then release. If any step throws, the
                // exception is printed and camera stays non-null.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.lock();
                previewView.getHolder().removeCallback(previewView);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                camera.release();
                // Nulling marks the camera as released, so later calls skip the teardown.
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void navigateToResult() {
        // clear cancels pending Rx work but leaves the container usable for new subscriptions.
        disposables.clear();
        resultIntent = new Intent(this, CalorieResultActivity.class);
        resultIntent.putExtra("image_path", capturedImagePath);
        startActivity(resultIntent);
        // Stops the shutter animation and rewinds it to frame 0, ready for the next capture.
        takePhotoButton.cancelAnimation();
        takePhotoButton.setFrame(0);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_slide, R.anim.bottom_out);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean hasPermission = checkCameraAndStoragePermissions();

        // Only a return from the permission guide (request 256) can close the screen, and only
        // when permission is still missing.
        if (requestCode == 256 && !hasPermission) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; releaseCamera does nothing if onPause already released the
        // camera.
        releaseCamera();
    }

    @Override
    public final void onPause() {
        super.onPause();
        releaseCamera();
        if (networkReceiver != null) {
            // networkReceiver is final and set when the object is built, so this check always
            // passes.
            unregisterReceiver(networkReceiver);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        refreshCameraTip();
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppExecutorHub.registerReceiverCompat(this, networkReceiver, filter);
        // Message 1 is posted 50 ms later on the main looper; onPause does not remove it.
        mainHandler.sendEmptyMessageDelayed(1, 50L);
        refreshCameraTip();
    }
}
