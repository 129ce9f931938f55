/*
 * Runs the plant photo screen: live camera preview, gallery picking, cropping and the free-use
 * counter. onCreate binds views to listener objects, then branches on the key_page extra: page 0,
 * or no extras, logs the display and runs checkStartupRoute, which routes to the guide, the
 * permission guide or a location request; other pages note network state and open the gallery at
 * once unless free uses are exhausted. Choosing an image leads to showCroppedImage, which cancels
 * pending requests, stops capture and releases the camera before showing the crop view. onResume
 * registers the connectivity receiver and refreshes the tip and counter, onPause undoes the
 * camera, receiver and timer setup, and onActivityResult dispatches on request codes 32, 997,
 * 4097, 256 and 4098.
 */
package app.plant.identification.activity;

import app.plant.callback.CameraZoomSeekListener;
import app.plant.callback.SnapResultCallback;
import app.plant.callback.SnapHandler;
import app.plant.callback.SnapGalleryClickListener;
import app.plant.callback.SnapShutterClickListener;
import app.plant.callback.AnimationEventListener;
import app.plant.callback.SnapClickListener;
import app.plant.callback.BackPressedCallback;
import app.plant.callback.ConnectivityReceiver;

import app.ui.submit.ResetCallback;

import helper.PermissionRequester;
import helper.AppExecutorHub;
import helper.PressScaleTouchListener;
import helper.PrefsHelper;

import app.logdata.LogDataStore;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.ScreenCallback;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.guide.GuideActivity;
import app.plant.identification.activity.permission.PermissionGuideActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.camera.cameraview.CameraPreview;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.VerticalSeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import imaging.BitmapEffects;

import appinfo.AppInfo;

public class SnapActivity extends AppCompatActivity implements ResetCallback {
    public static String cachedPhotoPath = "";
    public static String cachedResultPath = "";
    public final String identificationUrl = "https://api.host.example/computer/identification";
    public final String checkUrl = "https://api.host.example/computer/check";

    /**
     * This refreshTimer is static, so it is shared by all instances; every holder cancels it and sets it
     * to null, so repeated cleanup does nothing.
     */
    public static Timer refreshTimer;
    public LottieAnimationView takePhotoButton, finishButton;
    public ImageView galleryButton, flashButton, rotateButton, sendImageView, noNetImage;
    public TextView timesText;
    public LinearLayout freeTimeLayout;
    public FrameLayout cameraPreviewContainer;
    public CameraPreview preview;

    /**
     * mainHandler is bound to the main looper; onResume sends it message 1 after 50 ms on page 0.
     */
    public final SnapHandler snapHandler = new SnapHandler(this);
    /**
     * Taken from the key_page extra; it stays 0 when the activity starts without extras, and 0 and
     * 1 are the values compared against.
     */
    public int pageType; //页面类型
    /**
     * Written by updateFreeTimesText; while true, the automatic gallery opening on page 1 is
     * skipped.
     */
    public boolean noFreeTimes = false;
    public ViewGroup cropLayout;
    public CropImageView cropImageView;
    public Intent intent;
    public Camera camera;
    public boolean permissionPromptPending = true;
    /**
     * Registered in every onResume and unregistered in every onPause, so registrations stay paired
     * across pause and resume.
     */
    public final ConnectivityReceiver mReceiver = new ConnectivityReceiver(this, 1);
    public boolean isRegisteredOnActivity = false;
    public final SnapHandler mainHandler = new SnapHandler(this, Looper.getMainLooper());

    public View cameraTipView;
    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;

    public SnapActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册照片选择器
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                new SnapResultCallback(this));

        AppInfo.init(this);
        setContentView(R.layout.activity_snap);
        //设置返回键的监听
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));

        //处理窗口边距
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.snap_root_container),
                new androidx.constraintlayout.core.state.StatelessCallback(14));

        freeTimeLayout = findViewById(R.id.freeTimeLayout);
        timesText = findViewById(R.id.tvTimes);
        freeTimeLayout.setOnTouchListener(new PressScaleTouchListener());
        freeTimeLayout.setOnClickListener(new SnapShutterClickListener(SnapActivity.this, 0));
        // Premium users never see the free-use counter; the same check repeats in onResume and
        // onActivityResult so it also hides after a purchase made elsewhere.
        if (SubStateConfig.INSTANCE.isPremium()) {
            freeTimeLayout.setVisibility(View.GONE);
        }


        cropImageView = this.findViewById(R.id.cropImageView);
        cropLayout = this.findViewById(R.id.crop_layout);

        rotateButton = this.findViewById(R.id.rotateBtn);
        rotateButton.setOnClickListener(new SnapClickListener(this, 3));

        sendImageView = this.findViewById(R.id.sendImage);
        sendImageView.setOnClickListener(new SnapClickListener(this, 4));

        finishButton = findViewById(R.id.finishBtn);
        findViewById(R.id.btnBack).setOnClickListener(new SnapClickListener(this, 2));
        finishButton.addAnimatorListener(new AnimationEventListener(this, 1));

        cameraTipView = findViewById(R.id.cameraTip);

        cropImageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
        // Crops are forced square, and CENTER_INSIDE keeps the whole image visible inside the crop
        // view.
        cropImageView.setAspectRatio(1, 1);
        cropImageView.setOnCropImageCompleteListener(new ScreenCallback(this, 7));

        finishButton.setOnTouchListener(new PressScaleTouchListener());
        finishButton.setOnClickListener(new SnapClickListener(this, 5));

        // startCamera reads this bar's progress and null-checks it.
        zoomSeekBar = findViewById(R.id.seekbar_zoom);
        zoomSeekBar.setOnSeekBarChangeListener(new CameraZoomSeekListener(this, 1));


        galleryButton = this.findViewById(R.id.galleryBtn);
        flashButton = this.findViewById(R.id.flashBtn);
        findViewById(R.id.helpBtn).setOnClickListener(new SnapClickListener(this, 0));

        galleryButton.setOnClickListener(new SnapGalleryClickListener(this));
        flashButton.setOnClickListener(new SnapClickListener(this, 1));

        takePhotoButton = findViewById(R.id.takePhotoButton);
        takePhotoButton.setOnTouchListener(new PressScaleTouchListener());
        takePhotoButton.setOnClickListener(new SnapShutterClickListener(this, 1));

        noNetImage = findViewById(R.id.no_net_img);
        noNetImage.setOnClickListener(new SnapShutterClickListener(this, 2));

        cameraPreviewContainer = findViewById(R.id.camera_preview);

        // With no extras the screen behaves as page 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int page = bundle.getInt("key_page", 0);
            pageType = page;

            if (page == 0) {
                LogDataStore.saveLogs("normal_page", "plant_snap", "page", "interaction", "display");
                checkStartupRoute();
            } else {

                // Only page 1 shows the free-use counter; other nonzero pages skip it and keep
                // noFreeTimes false.
                if (page == 1) {
                    updateFreeTimesText();
                }

                // networkConnected is only ever set to true here; with no active network it keeps its
                // default of false.
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo net_info = manager.getActiveNetworkInfo();
                if (net_info != null) {
                    boolean netWorkState = net_info.isConnected();
                    if (netWorkState) {
                        networkConnected = true;
                    }
                }

                //直接跳转到相册获取照片
                if (!noFreeTimes) {
                    galleryButton.performClick();
                }
            }
        } else {
            LogDataStore.saveLogs("normal_page", "plant_snap", "page", "interaction", "display");
            //判断权限或引导.
            checkStartupRoute();
        }
    }

    public boolean networkConnected;


    /**
     * Before API 33 the storage permission is also required, so on such a device with camera
     * granted but storage denied the tip is shown; from API 33 only the camera permission counts.
     */
    public final void updateCameraTipVisibility() {
        boolean hasCameraPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        boolean hasStoragePermission = (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        boolean allPermissionsGranted = true;
        List<String> permissions = new ArrayList<>();
        boolean granted = hasCameraPermission; // 摄像头权限已授予
        permissions.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            granted = granted && hasStoragePermission; // 同时检查存储权限
            if (!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        allPermissionsGranted = granted;

        if (!allPermissionsGranted) {
            cameraTipView.setVisibility(View.VISIBLE);
        }else{
            cameraTipView.setVisibility(View.GONE);
        }
    }


    /**
     * Routing runs in a fixed order: first the guide if it has not been seen, then the permission
     * guide if permissions are missing, and only with both settled a fine location request. Both
     * screens use request code 256, so onActivityResult closes this screen if the camera
     * permissions are still missing when either returns.
     */
    public final void checkStartupRoute() {
        //检查引导和摄像机权限
        boolean hasCameraPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        boolean hasStoragePermission = (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        boolean allPermissionsGranted = true;
        List<String> permissions = new ArrayList<>();
        boolean granted = hasCameraPermission; // 摄像头权限已授予
        permissions.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            granted = granted && hasStoragePermission;
            if (!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        allPermissionsGranted = granted;


        PrefsHelper.getInstance().getClass();
        if (!PrefsHelper.getBoolean("KEY_ENTER_GUIDE_ACTIVITY", false)) {
            //引导页面
            startActivityForResult(new Intent(this, GuideActivity.class), 256);

        } else {
            if (!allPermissionsGranted) {
                //请求摄像机权限
                startActivityForResult(new Intent(this, PermissionGuideActivity.class), 256);
            } else {
                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    PermissionRequester.requestPermissions(this, null, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                    });
                }
            }
        }
    }


    public boolean cropping;
    public boolean pendingFlag;

    /**
     * 展示剪切图片界面
     *
     * @param imagePath 本地地址
     */
    public final void showCroppedImage(String imagePath) {

        cropping = true;

        //断网
        disposables.clear();


        // Capture teardown runs only once onCreate has bound the shutter view.
        if (takePhotoButton != null) {
            //停止动画
            resetCapture();

            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            releaseCamera();
        }


        // Clearing running animations first keeps an earlier hide animation from covering the crop
        // view that is about to be shown.
        cropLayout.clearAnimation();
        cropImageView.clearAnimation();

        cropLayout.setVisibility(View.VISIBLE);
        finishButton.cancelAnimation();
        finishButton.setFrame(0);

        cropImageView.setVisibility(View.VISIBLE);

        //图片获取成功, 进入截图页面
        LogDataStore.saveLogs("normal_page", "cut_page", "page", "interaction", "display");


        // The local path becomes a file Uri, and CropImageView loads it off the main thread.
        Uri uri = Uri.fromFile(new File(imagePath));
        cropImageView.setImageUriAsync(uri);

    }

    /***
     *  开启相机预览
     */
    public final void startCamera() {

        try {

            // When openCamera returns null nothing is attached and the container keeps its
            // previous content; any exception is printed and swallowed.
            camera = BitmapEffects.openCamera();

            if (camera != null) {
                preview = new CameraPreview(this, camera);
                // Removing old children first prevents a second preview stacking on top when the
                // camera restarts after onResume.
                cameraPreviewContainer.removeAllViews(); // 确保没有其他视图
                cameraPreviewContainer.addView(preview);

                if (zoomSeekBar != null) {
                    Camera.Parameters cParams = camera.getParameters();
                    // Zoom is applied only when supported and the bar's progress lies within 0 to
                    // getMaxZoom; for example progress 40 with a maximum of 30 is skipped and the
                    // camera keeps its current zoom.
                    if (cParams.isZoomSupported()) {
                        int zoomValue = zoomSeekBar.getProgress();
                        if (zoomValue >= 0 && zoomValue <= cParams.getMaxZoom()) {
                            cParams.setZoom(zoomValue);
                            camera.setParameters(cParams);
                        }
                    }
                }

                cameraPreviewContainer.postDelayed(new androidx.constraintlayout.helper.widget.UiActionRunnable(this, 5), 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //rx java 用于停止网络请求
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stops the shutter animation and rewinds it to the first frame.
     */
    public final void resetCapture() {
        takePhotoButton.cancelAnimation();
        takePhotoButton.setFrame(0);
    }

    /**
     * The ResetCallback entry point only rewinds the shutter animation.
     */
    @Override
    public final void run() {
        resetCapture();
    }

    /**
     * The preview callback is cleared and the preview stopped before the holder callback is
     * removed and the camera released; setting camera to null makes later calls, such as onDestroy
     * after onPause, do nothing.
     */
    public final void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.lock();
                preview.getHolder().removeCallback(preview);
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the free-times dialog when its flag is unset, the retry limit is 0 and at least one
     * cached use exists. Otherwise cached uses count only if the flag is set and its stored time
     * is today. The counter shows max(retryLimit, cached): with retry limit 0, flag set today and
     * 2 cached it shows 2 and clears noFreeTimes; with the stored time from yesterday it shows 0
     * and sets noFreeTimes.
     */
    public final void updateFreeTimesText() {
        int freeCodeDTmp = 0;
        PrefsHelper.getInstance().getClass();
        if (!PrefsHelper.getBoolean("key_show_toast_free_times", false) && App.instance.getRetryLimit() == 0 && App.instance.getCachedCodeD() >= 1) {
            //弹出领取免费次数
            Intent intent = new Intent(this, ReceiveFreeTimesDialogActivity.class);
            intent.putExtra("KEY_WHAT_PAGE", 2);
            startActivityForResult(intent, 4097);
            freeCodeDTmp = 0;
        } else {
            PrefsHelper.getInstance().getClass();
            if (PrefsHelper.getBoolean("key_show_toast_free_times", false)) {
                PrefsHelper.getInstance().getClass();
                if (DateUtils.isToday(PrefsHelper.getLong("key_show_toast_free_times_millis", 0))) {
                    freeCodeDTmp = App.instance.getCachedCodeD();
                } else {
                    freeCodeDTmp = 0;
                }
            }
        }

        int count = Math.max(App.instance.getRetryLimit(), freeCodeDTmp);

        if (count > 0) {
            // One colour marks a positive count and another marks zero; noFreeTimes follows the
            // same split.
            timesText.setTextColor(Color.parseColor("#5AC998"));
            noFreeTimes = false;
        } else {
            timesText.setTextColor(Color.parseColor("#F98787"));
            noFreeTimes = true;
        }


        timesText.setText(String.valueOf(count));
    }

    @Override
    public final void finish() {
        // Every close, including those from onActivityResult, plays the no_slide and bottom_out
        // transition.
        super.finish();
        overridePendingTransition(R.anim.no_slide, R.anim.bottom_out);
    }

    public VerticalSeekBar zoomSeekBar;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results of the location request, and any other request made from here, refresh the
        // camera tip.
        updateCameraTipVisibility();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppExecutorHub.registerReceiverCompat(this, mReceiver, filter);

        // Only the camera page uses the delayed handler message and refreshes the counter on each
        // resume.
        if (pageType == 0) {
            mainHandler.sendEmptyMessageDelayed(1, 50);
            updateFreeTimesText();
        }

        if (SubStateConfig.INSTANCE.isPremium()) {
            freeTimeLayout.setVisibility(View.GONE);
        }

        updateCameraTipVisibility();

        // MainActivity.instance is static and may be null if that screen does not exist, hence the
        // check.
        MainActivity mainActivity = MainActivity.instance;
        if (mainActivity != null){
            mainActivity.requestLocation();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing on pause frees the camera while the screen is hidden.
        releaseCamera();

        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }


        // The timer is static, so cancelling it here also stops one started from another instance.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        releaseCamera();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 32 && resultCode == 48) {
            if (SubStateConfig.INSTANCE.isPremium()) {
                freeTimeLayout.setVisibility(View.GONE);
            }
        }

        // Permission state is recomputed here with the same API 33 rule as checkStartupRoute, for
        // the code 256 branch below.
        boolean hasCameraPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        boolean hasStoragePermission = (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        List<String> permissions = new ArrayList<>();
        boolean granted = hasCameraPermission; // 摄像头权限已授予
        permissions.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            granted = granted && hasStoragePermission;
            if (!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        // On page 1 the screen exists only to pick an image, so cancelling request 997 closes it.
        if (resultCode == RESULT_CANCELED && requestCode == 997 && pageType == 1) {
            //取消页面, 直接退出
            finish();
        } else if (requestCode == 4097) {
            // After the free-times dialog the counter is recomputed, and page 1 opens the gallery
            // if uses are now available.
            updateFreeTimesText();

            if (pageType == 1 && !noFreeTimes) {
                galleryButton.performClick();
            }
        } else if (requestCode == 256) {
            // Code 256 comes from both the guide and the permission guide, so returning from the
            // guide without camera permissions also closes the screen.
            if (!granted) {
                finish();
            }
        } else if (requestCode == 4098) {
            // Result 2 for a premium user starts the saved intent with cropImageView as the shared
            // element named shared_image_, then closes this screen; result 256 just closes it.
            if (resultCode == 2 && SubStateConfig.INSTANCE.isPremium()) {
                if (isDestroyed() || intent == null) return;
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SnapActivity.this, new Pair<View, String>(cropImageView, "shared_image_"));
                SnapActivity.this.startActivity(intent, options.toBundle());
                finish();
            } else if (resultCode == 256) {
                finish();
            }
        }
    }
}
