/*
 * Camera screen for taking or picking a photo to post, built on BaseActivity, whose initView binds
 * the back, gallery, flash, shutter, zoom and no-network controls to listener objects that receive
 * this activity. Permission state is recomputed in three places with one rule: camera access, plus
 * write storage below Android 13. If it is missing at setup, PermissionGuideActivity is started,
 * and a still-missing state on return closes the screen. onResume registers a connectivity
 * receiver, queues message 1 on the main-looper handler and refreshes the camera tip. onPause
 * undoes this by releasing the camera, unregistering the receiver and cancelling the shared timer.
 */
package app.plant.identification.activity.post_plant;

import app.plant.callback.CameraZoomSeekListener;
import app.plant.callback.ConnectivityReceiver;
import app.plant.callback.ActivityHandler;

import prefs.AppPrefs;

import melvadex.MomentPostClickListener;

import app.ui.dialog.UriModelLoaderFactory;

import helper.AppExecutorHub;
import helper.PressScaleTouchListener;

import app.logdata.LogDataStore;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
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
import java.util.List;
import java.util.Timer;

import melvadex.MomentPostResultHandler;

public class MomentPostActivity extends BaseActivity<AppPrefs> {
    public boolean cameraReady;
    public Camera camera;
    public ImageView flashButton;
    public ImageView galleryButton;
    public CameraPreview cameraPreview;
    public FrameLayout cameraPreviewLayout;
    public ActivityResultLauncher pickMediaLauncher;
    public View cameraTipView;

    public boolean shouldRestart = true;

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onResume and unregistered in onPause; the pairing must stay symmetric, since
     * unregistering a receiver that is not registered throws.
     */
    public final ConnectivityReceiver networkReceiver = new ConnectivityReceiver(this, 4);
    /**
     * Static, so the path and the timer are shared by every instance of this activity and outlive
     * any one of them; nulling pollTimer anywhere affects all.
     */
    public static String cachedPath = "";
    public static Timer pollTimer;

    public boolean isRecording = false;

    public ImageView noNetImage;

    public LottieAnimationView takePhotoButton;

    /**
     * Bound to the main looper, so its messages are handled on the UI thread whichever thread
     * sends them.
     */
    public final ActivityHandler mainHandler = new ActivityHandler(this, Looper.getMainLooper(), 5);

    @Override
    public final UriModelLoaderFactory createPresenter() {
        // Supplies an AppPrefs built with this activity and 3 as the presenter, typed as
        // UriModelLoaderFactory.
        return new AppPrefs(this, 3);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_post_plants;
    }

    @Override
    public final void initView() {
        // Activity-result launchers must be registered before the activity is started, so this
        // call has to stay in setup that runs before onStart; picked media goes to
        // MomentPostResultHandler.
        pickMediaLauncher =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new MomentPostResultHandler(this));

        findViewById(R.id.btnBack).setOnClickListener(new MomentPostClickListener(this, 0));


        cameraTipView = findViewById(R.id.cameraTip);

        VerticalSeekBar seekBar = findViewById(R.id.seekbar_zoom);
        seekBar.setOnSeekBarChangeListener(new CameraZoomSeekListener(this,3));

        galleryButton = findViewById(R.id.galleryBtn);
        flashButton = findViewById(R.id.flashBtn);

        galleryButton.setOnClickListener(new MomentPostClickListener(this,1));
        flashButton.setOnClickListener(new MomentPostClickListener(this,2));

        takePhotoButton = findViewById(R.id.takePhotoButton);
        takePhotoButton.setOnTouchListener(new PressScaleTouchListener());
        takePhotoButton.setOnClickListener(new MomentPostClickListener(this,3));

        noNetImage = findViewById(R.id.no_net_img);
        noNetImage.setOnClickListener(new MomentPostClickListener(this,4));

        cameraPreviewLayout = findViewById(R.id.camera_preview);

            // Worked case: on Android 12 (API 31) with camera granted but storage denied,
            // hasPermission ends false and the guide opens; on Android 13 or later only the camera
            // grant counts.
            boolean hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED;
            boolean hasWriteStorage =
                    ContextCompat.checkSelfPermission(App.instance,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            List<String> permissions = new ArrayList<>();
            if (!permissions.contains(Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            }
            boolean hasPermission = hasCamera;
            // Additional permission handling for pre-Android 13
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                hasPermission = hasCamera && hasWriteStorage;
                if (!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            if (!hasPermission) {
                // Started for request code 256 with key_post set; onActivityResult checks that
                // code to decide whether to close the screen.
                Intent intent = new Intent(this, PermissionGuideActivity.class);
                intent.putExtra("key_post", true);
                startActivityForResult(intent, 256);
            }

        LogDataStore.saveLogs("normal_page", "moment_post", "camera", "interaction", "display");
    }

    /**
     * Shows the camera tip while the permission rule is unmet and hides it otherwise; runs on
     * every resume and after each permission dialog.
     */
    public final void updateCameraTip() {
        boolean hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
        boolean hasWriteStorage =
                ContextCompat.checkSelfPermission(App.instance,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        List<String> permissions = new ArrayList<>();
        if (!permissions.contains(Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        boolean hasPermission = hasCamera;
        // Additional permission handling for pre-Android 13
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            hasPermission = hasCamera && hasWriteStorage;
            if (!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (!hasPermission) {
            cameraTipView.setVisibility(View.VISIBLE);
        }else {
            cameraTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the preview callback is cleared and the preview stopped before the holder
     * callback is removed and the camera released, and camera is nulled last so a second call does
     * nothing. Any exception is printed and swallowed; if it comes before release, camera stays
     * set.
     */
    public final void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.lock();
                cameraPreview.getHolder().removeCallback(cameraPreview);
                // Reached only when a camera was open; onPause cancels the timer again for the
                // case without one.
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish so every exit, including the one from onActivityResult, uses the
        // no_slide and bottom_out animations.
        overridePendingTransition(R.anim.no_slide, R.anim.bottom_out);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
        boolean hasWriteStorage =
                ContextCompat.checkSelfPermission(App.instance,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        List<String> permissions = new ArrayList<>();
        if (!permissions.contains(Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        boolean hasPermission = hasCamera;
        // Additional permission handling for pre-Android 13
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            hasPermission = hasCamera && hasWriteStorage;
            if (!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // Only the guide's request code can close the screen, and only when the rule is still
        // unmet after returning; results for other codes are ignored.
        if (requestCode == 256) {
            if (!hasPermission) {
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onPause has normally released the camera already, and then the null check inside makes
        // this call a no-op.
        releaseCamera();
    }

    @Override
    public final void onPause() {
        super.onPause();
        releaseCamera();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // Cancelled here as well because releaseCamera skips the timer when no camera was open.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code, since the tip depends only on the current grant state.
        updateCameraTip(); // ✅ 权限授权后立即更新
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on each resume and removed on each pause, so the receiver is active only
        // while the screen is in the foreground.
        AppExecutorHub.registerReceiverCompat(this, networkReceiver, intentFilter);

        // Queues message 1 on the main-looper handler 50 ms later instead of handling it inside
        // onResume.
        mainHandler.sendEmptyMessageDelayed(1, 50);
        updateCameraTip(); // ✅ 每次进入页面时更新
    }
}
