/*
 * Screen where the user captures or picks plant photos, optionally crops one, and sends them on to
 * the diagnosis result screen. onCreate binds each view to a listener object chosen by a small
 * integer variant. It then reads the "key_page" extra: the camera page runs the guide and
 * permission flow, and the gallery page opens the picker at once. onResume registers a
 * connectivity receiver and, on the camera page, posts a delayed handler message and refreshes the
 * free-use counter. onPause and onDestroy release the camera and cancel the static timer, and
 * onActivityResult uses request codes 256, 4096, 4097 and 4098 to close the screen, refresh the
 * counter, show the crop view or resubmit.
 */
package app.plant.identification.activity;

import app.plant.callback.CameraZoomSeekListener;
import app.plant.callback.AnimationEventListener;
import app.plant.callback.BackPressedCallback;
import app.plant.callback.DiagnosisImageRemoveListener;
import app.plant.callback.ConnectivityReceiver;
import app.plant.callback.ImagePickClickListener;
import app.plant.callback.ActivityHandler;
import app.plant.callback.DiagnosisClickListener;
import app.plant.callback.DiagnosisClickListener2;
import app.plant.callback.DiagnosisImageCallback;

import app.ui.submit.ResetCallback;

import helper.ImageUtils;
import helper.PermissionRequester;
import helper.AppExecutorHub;
import helper.PressScaleTouchListener;
import helper.PrefsHelper;

import app.network.MessageLogger;

import app.logdata.LogDataStore;


import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.ScreenCallback;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.guide.GuideActivity;
import app.plant.identification.activity.permission.PermissionGuideActivity;
import app.plant.identification.activity.subscribe.TakeOverActivity;
import app.plant.identification.activitys.DiagnosisResultActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.camera.cameraview.CameraPreview;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.VerticalSeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import imaging.BitmapEffects;

import appinfo.AppInfo;

import okhttp3.OkHttpClient;

import com.bumptech.glide.request.RequestOptions;

import okhttp3.logging.HttpLoggingInterceptor;

// 拍照页面，可以用相机拍照和从相册获取
public class DiagnosisActivity extends AppCompatActivity implements ResetCallback {

    /**
     * Surface view built in startCamera around the open camera; releaseCamera detaches it as its
     * holder's callback.
     */
    public CameraPreview cameraPreview;
    /**
     * Camera opened in startCamera and set back to null by releaseCamera, so null means no device
     * is held.
     */
    public Camera camera;
    public boolean readyFlag = true;

    /**
     * Cleared in showCropImage so async work started earlier does not carry into the crop step.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Static, so it keeps the last resolved crop path across instances; it is sent as the
     * "image_path" extra on submit.
     */
    public static String imagePath = "";
    /**
     * Set to true when showCropImage switches the screen into crop mode.
     */
    public boolean cropping;
    public ViewGroup cropLayout;
    public LottieAnimationView takePhotoButton;
    public CropImageView cropImageView;
    public ImageView rotateButton;
    public ImageView sendImage;
    public LottieAnimationView finishButton;
    public LinearLayout freeTimeLayout;
    public VerticalSeekBar zoomSeekBar;
    public ImageView galleryButton;
    public View flashButton;
    public ImageView flashImage;
    public FrameLayout cameraPreviewContainer;
    public View cameraTip;
    public ImageView noNetImage;
    /**
     * Registered in each onResume and unregistered in each onPause; these calls must stay paired.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this, 0);

    /**
     * Set only on the gallery page in onCreate from the active network at that moment, and never
     * cleared here.
     */
    public boolean networkConnected;
    public TextView timesText;
    /**
     * Read from the "key_page" extra and defaults to 0, the camera page, when the extra or the
     * whole bundle is missing.
     */
    public int pageType;//0 拍照页 ，1 相册页
    /**
     * Static and shared; onPause, releaseCamera and showCropImage each cancel it and set it to
     * null.
     */
    public static Timer timer;
    public boolean pendingFlag = false;

    /**
     * Raw list of image strings, passed whole as the "SELECTED_IMAGES" extra in submitDiagnosis.
     */
    public final ArrayList selectedImages = new ArrayList<String>();
    /**
     * Its size before each add picks the next preview slot, so bitmaps fill slots 0, 1, 2 in
     * order.
     */
    public final ArrayList capturedBitmaps = new ArrayList<Bitmap>();
    /**
     * Parallel to previewDeleteButtons: slot i holds a thumbnail and its delete button, three
     * slots in all.
     */
    public final ImageView[] previewImages = new ImageView[3];
    public final View[] previewDeleteButtons = new View[3];
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    public ActivityResultLauncher mediaPicker;
    public TextView doneButton;

    /**
     * Bound to the main looper so its messages, such as the delayed message 1 from onResume, run
     * on the UI thread.
     */
    public final ActivityHandler handler;

    /**
     * Builds a Gson and an OkHttpClient with body-level logging and fixed timeouts, then creates
     * the main-thread handler.
     */
    public DiagnosisActivity() {
        new Gson();
        MessageLogger messageLogger = new MessageLogger(0);
        HttpLoggingInterceptor loggingInterceptor2 = new HttpLoggingInterceptor(messageLogger);
        // BODY level logs the headers and bodies of each request and response through
        // messageLogger.
        loggingInterceptor2.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(loggingInterceptor2);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Timeouts are 60 seconds to connect, 120 seconds to write and 60 seconds to read.
        httpClientBuilder.connectTimeout(60L, timeUnit);
        httpClientBuilder.writeTimeout(120L, timeUnit);
        httpClientBuilder.readTimeout(60L, timeUnit);
        httpClientBuilder.build();
        handler = new ActivityHandler(this, Looper.getMainLooper(),1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppInfo is initialised before the layout is inflated and before any listener can run.
        AppInfo.init(this);
        setContentView(R.layout.activity_diagnosis);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,1));
        View root = findViewById(R.id.diagnosis_root_container);
        // Window insets for the root container are handled by the stateless callback variant 11.
        ViewCompat.setOnApplyWindowInsetsListener(root, new androidx.constraintlayout.core.state.StatelessCallback(11));
        freeTimeLayout = findViewById(R.id.freeTimeLayout);
        timesText = findViewById(R.id.tvTimes);
        freeTimeLayout.setOnTouchListener(new PressScaleTouchListener());
        freeTimeLayout.setOnClickListener(new DiagnosisClickListener(this, 0));
        // Premium users never see the free-use counter; onResume checks again because the state
        // can change while the screen is away.
        if (SubStateConfig.INSTANCE.isPremium()) {
            freeTimeLayout.setVisibility(View.GONE);
        }
        cropImageView = findViewById(R.id.cropImageView);
        cropLayout = findViewById(R.id.crop_layout);
        rotateButton =  findViewById(R.id.rotateBtn);
        sendImage =  findViewById(R.id.sendImage);
        finishButton =  findViewById(R.id.finishBtn);
        findViewById(R.id.btnBack).setOnClickListener(new DiagnosisClickListener2(this,2));
        finishButton.addAnimatorListener(new AnimationEventListener(this, 0));
        cameraTip = findViewById(R.id.cameraTip);
        cropImageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE); // 缩放模式为居中
        cropImageView.setAspectRatio(1,1); //指定显示剪虚框的宽高比
        // A finished crop is delivered to ScreenCallback variant 5, which receives this activity.
        cropImageView.setOnCropImageCompleteListener(new ScreenCallback(this, 5));
        rotateButton.setOnClickListener(new DiagnosisClickListener2(this, 3));
        sendImage.setOnClickListener(new DiagnosisClickListener2(this, 4));
        finishButton.setOnTouchListener(new PressScaleTouchListener());
        finishButton.setOnClickListener(new DiagnosisClickListener2(this, 5));
        zoomSeekBar =  findViewById(R.id.seekbar_zoom);
        zoomSeekBar.setOnSeekBarChangeListener(new CameraZoomSeekListener(this, 0));
        galleryButton = findViewById(R.id.galleryBtn);
        flashButton = findViewById(R.id.flashBtn);
        flashImage = findViewById(R.id.flashImage);
        findViewById(R.id.helpBtn).setOnClickListener(new DiagnosisClickListener2(this, 0));
        galleryButton.setOnClickListener(new ImagePickClickListener(this));
        flashButton.setOnClickListener(new DiagnosisClickListener2(this, 1));
        takePhotoButton = findViewById(R.id.takePhotoButton);
        takePhotoButton.setOnTouchListener(new PressScaleTouchListener());
        takePhotoButton.setOnClickListener(new DiagnosisClickListener(this, 1));
        noNetImage = findViewById(R.id.no_net_img);
        noNetImage.setOnClickListener(new DiagnosisClickListener(this, 2));
        cameraPreviewContainer = findViewById(R.id.camera_preview);
        // Picked media come back to DiagnosisImageCallback rather than to onActivityResult.
        mediaPicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new DiagnosisImageCallback(this ));
        // With no extras the screen behaves as the camera page, with the same log event and
        // permission flow as pageType 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("key_page", 0);
            if (pageType == 0) {
                LogDataStore.saveLogs("normal_page", "diagnosis_plant_diagnosis", "page", "interaction", "display");
                requestStartupPermissions();
            } else {
                // On the gallery page, connectivity is checked once here; the camera page relies
                // on the registered receiver instead.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    networkConnected = true;
                }
                // A programmatic click runs ImagePickClickListener, so the gallery page opens the
                // picker without a tap.
                galleryButton.performClick();
            }
        } else {
            LogDataStore.saveLogs("normal_page", "diagnosis_plant_diagnosis", "page", "interaction", "display");
            requestStartupPermissions();
        }
        previewImages[0] =  findViewById(R.id.iv_preview_1);
        previewImages[1] = findViewById(R.id.iv_preview_2);
        previewImages[2] = findViewById(R.id.iv_preview_3);
        previewDeleteButtons[0] =  findViewById(R.id.btn_delete_1);
        previewDeleteButtons[1] = findViewById(R.id.btn_delete_2);
        previewDeleteButtons[2] = findViewById(R.id.btn_delete_3);
        doneButton =  findViewById(R.id.btnDone);
        // Each delete button gets a listener carrying its slot index 0 to 2.
        for (int i =0;i<3 ;i++){
            previewDeleteButtons[i].setOnClickListener(new DiagnosisImageRemoveListener(this, i));
        }
        doneButton.setOnClickListener(new DiagnosisClickListener(this,3));
    }

    @Override
    public final void finish() {
        super.finish();
        // Every finish, including those from onActivityResult and submitDiagnosis, uses the
        // bottom_out exit animation.
        overridePendingTransition(R.anim.no_slide, R.anim.bottom_out);
    }

    public final void submitDiagnosis() {
        // Paywall rule: a non-premium user with retry limit and cached CodeD both at or below 0
        // goes to TakeOverActivity under 4098. For example, retry 0, CodeD 1 still proceeds, while
        // retry 0, CodeD 0 opens the paywall.
        if (App.instance.getRetryLimit() <= 0 && App.instance.getCachedCodeD() <= 0 && !SubStateConfig.INSTANCE.isPremium()) {
            TakeOverActivity.startForResult(this, 4098);
        } else {
            takePhotoButton.playAnimation();
            // The done button is disabled before the next screen starts, so a second tap cannot
            // launch it again.
            doneButton.setEnabled(false);
            Intent intent = new Intent(this, DiagnosisResultActivity.class);
            intent.putStringArrayListExtra("SELECTED_IMAGES", selectedImages);
            intent.putExtra("image_path", imagePath);
            startActivity(intent);
            // Finishing here means back from the result screen skips this screen.
            finish();
        }
    }

    /**
     * Static helper that stores a bitmap and shows it in the next free slot. At most three bitmaps
     * may be added, since the slot index equals the count before adding and a fourth would run
     * past the three-element arrays.
     */
    public static void addPreviewImage(DiagnosisActivity activity, Bitmap bitmap) {
        int currentIndex = activity.capturedBitmaps.size();
        activity.capturedBitmaps.add(bitmap);
        ImageView targetImageView = activity.previewImages[currentIndex];
        RequestBuilder<Drawable> fadeTransition = Glide.with(activity).load(bitmap);


        RequestBuilder<Drawable> finalRequest = fadeTransition.apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        // Converts 12 dp to pixels; at a density of 3.0 this gives a radius of 36 px.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        CenterCrop centerCrop = new CenterCrop();
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        // Center-crop runs first, so the rounded corners are cut on the already cropped image.
        MultiTransformation transformation = new MultiTransformation(centerCrop, roundedCorners);
        finalRequest = finalRequest.transform(transformation);
        finalRequest.into(targetImageView);
        // The slot's delete button becomes visible at the same time as its thumbnail.
        activity.previewDeleteButtons[currentIndex].setVisibility(View.VISIBLE);
        // The thumbnail starts at scale 0 and grows to full size over 400 ms with an overshoot.
        targetImageView.setScaleX(0f);
        targetImageView.setScaleY(0f);
        targetImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(400) // 动画持续时间
                .setInterpolator(new OvershootInterpolator()) // "Q弹"的感觉
                .start();
        // After an add the list holds at least one bitmap, so this line always enables the done
        // button.
        activity.doneButton.setEnabled(activity.capturedBitmaps.size() > 0);
    }

    @Override
    public final void run() {
        // Stops the shutter animation and returns it to frame 0, the same reset that showCropImage
        // performs.
        takePhotoButton.cancelAnimation();
        takePhotoButton.setFrame(0);
    }

    /**
     * Camera readiness means camera permission, plus write-storage permission below API 33. The
     * tip is hidden only when that holds; for example, on API 30 with camera granted and storage
     * denied, the tip is shown.
     */
    public final void updateCameraTip() {
        // Check if the Camera permission is already available.
        int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // 检查是否有android.permission.WRITE_EXTERNAL_STORAGE权限
        int writeStoragePermission = ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList();
        boolean checkCallPhonePermission1 = false;
        listPermissionsNeeded.add(Manifest.permission.CAMERA);
        if (checkCallPhonePermission2 == PackageManager.PERMISSION_GRANTED) {
            checkCallPhonePermission1 = true;

        }

        // Android 12 or lower which requires the Storage permission.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            // Below API 33, missing write-storage permission clears the flag even when the camera
            // is granted.
            if(!(checkCallPhonePermission1 && writeStoragePermission ==PackageManager.PERMISSION_GRANTED)) {
                checkCallPhonePermission1 = false;
            }
            if (!listPermissionsNeeded.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        }
        // Check if the app is ready to use the camera.
        if (checkCallPhonePermission1) {

            cameraTip.setVisibility(View.GONE);
        }else {
            cameraTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Any permission result, including the location request, refreshes the camera tip.
        updateCameraTip();
    }
    //申请权限
    public final void requestStartupPermissions() {
        // Uses the same readiness check as updateCameraTip, then picks one of three steps.
        int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // 检查是否有android.permission.WRITE_EXTERNAL_STORAGE权限
        int writeStoragePermission = ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList();
        boolean checkCallPhonePermission1 = false;
        listPermissionsNeeded.add(Manifest.permission.CAMERA);
        if (checkCallPhonePermission2 == PackageManager.PERMISSION_GRANTED) {
            checkCallPhonePermission1 = true;

        }

        // Android 12 or lower which requires the Storage permission.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            if(!(checkCallPhonePermission1 && writeStoragePermission ==PackageManager.PERMISSION_GRANTED)) {
                checkCallPhonePermission1 = false;
            }
            if (!listPermissionsNeeded.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        }

        // The guide flag defaults to false, so the first visit shows GuideActivity under request
        // 256. Once the guide has been seen, missing permissions open PermissionGuideActivity
        // under the same code, and onActivityResult closes the screen if they are still missing.
        if (!PrefsHelper.getBoolean("KEY_ENTER_GUIDE_ACTIVITY", false)) {
            Intent intent2 = new Intent(this,GuideActivity.class);
            startActivityForResult(intent2,256);
        }else if (!checkCallPhonePermission1) {
            Intent intent2 = new Intent(DiagnosisActivity.this,PermissionGuideActivity.class);
            startActivityForResult(intent2,256);
        }else{
            // With the guide done and camera access ready, fine location is requested only when it
            // is not yet granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                String[] permissionArr = {Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionRequester.requestPermissions(this, null, permissionArr);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        AppExecutorHub.registerReceiverCompat(this, connectivityReceiver, intentFilter);
        if (pageType == 0) {
            // On the camera page, handler message 1 is posted 50 ms after each resume.
            handler.sendEmptyMessageDelayed(1, 50);
            updateFreeTimesText();
        }
        if (SubStateConfig.INSTANCE.isPremium()) {
            freeTimeLayout.setVisibility(View.GONE);
        }
        updateCameraTip();

        // MainActivity.instance may be null, in which case no location request is made.
        MainActivity mainActivity = MainActivity.instance;
        if (mainActivity != null) {
            mainActivity.requestLocation();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera is released on every pause, so the device is not held while the screen is in
        // the background.
        releaseCamera();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        // The static timer is cancelled and set to null here as well as in releaseCamera.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calling releaseCamera again is harmless, because it does nothing once camera is null.
        releaseCamera();
    }

    /**
     * Shows the larger of the retry limit and the cached CodeD. CodeD counts only when the toast
     * flag is set and its stored time falls today.
     */
    public final void updateFreeTimesText() {
        boolean showToastFlag = PrefsHelper.getBoolean("key_show_toast_free_times", false);
        int freeTime = 0;
        // When the toast flag is unset, the retry limit is exactly 0 and CodeD is at least 1, the
        // free-times dialog opens under 4097. Its result calls this method again. Example: retry
        // 0, CodeD 2 first shows 0 in red; once the flag is set today, it shows 2 in green.
        if (!showToastFlag && App.instance.getRetryLimit() == 0 && App.instance.getCachedCodeD() >= 1) {
            Intent intent5 = new Intent(DiagnosisActivity.this, ReceiveFreeTimesDialogActivity.class);
            intent5.putExtra("KEY_WHAT_PAGE", 2);
            startActivityForResult(intent5, 4097);
        } else {
            boolean showToastFlag1 = PrefsHelper.getBoolean("key_show_toast_free_times", false);
            // The stored time defaults to 0, which is never today, so a missing timestamp leaves
            // the CodeD count out.
            if (showToastFlag1 && DateUtils.isToday(PrefsHelper.getLong("key_show_toast_free_times_millis", 0))) {
                freeTime = App.instance.getCachedCodeD();

            }
        }
        int times = App.instance.getRetryLimit();
        freeTime = Math.max(times, freeTime);
        // Green marks a positive count and red marks zero or below.
        if (freeTime > 0) {
            timesText.setTextColor(Color.parseColor("#5AC998"));
        } else {
            timesText.setTextColor(Color.parseColor("#F98787"));
        }
        timesText.setText(String.valueOf(freeTime));
    }



    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 32 with result 48 only rechecks premium state to hide the counter.
        if (i == 32 && i2 == 48) {
            App app = App.instance;
            if (SubStateConfig.INSTANCE.isPremium()) {
                freeTimeLayout.setVisibility(View.GONE);
            }
        }

        if (i2 == RESULT_OK) {
            // A returned path is resolved through ImageUtils.resolvePath; an empty raw or resolved
            // path leaves imagePath unchanged and shows no crop view.
            if (i == 4096 && intent != null) {
                String filePath = intent.getStringExtra("key_path");
                if (!TextUtils.isEmpty(filePath)) {
                    String fileRealPath = ImageUtils.resolvePath(filePath);
                    if (!TextUtils.isEmpty(fileRealPath)) {
                        imagePath = fileRealPath;
                        showCropImage(fileRealPath);
                    }
                }
            }
        } else if (997 == i || 4096 == i) {
            // A cancelled result (0) for 997 or 4096 on the gallery page closes the screen, since
            // that page never starts the camera.
            if (i2 == 0 && pageType == 1) {
                finish();
                return;
            }
        }

        // The free-times dialog result only refreshes the counter and returns before the
        // permission check.
        if (i == 4097) {
            updateFreeTimesText();
            return;
        }

        int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // 检查是否有android.permission.WRITE_EXTERNAL_STORAGE权限
        int writeStoragePermission = ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList();
        boolean checkCallPhonePermission1 = false;
        listPermissionsNeeded.add(Manifest.permission.CAMERA);
        if (checkCallPhonePermission2 == PackageManager.PERMISSION_GRANTED) {
            checkCallPhonePermission1 = true;

        }

        // Android 12 or lower which requires the Storage permission.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            if(!(checkCallPhonePermission1 && writeStoragePermission ==PackageManager.PERMISSION_GRANTED)) {
                checkCallPhonePermission1 = false;
            }
            if (!listPermissionsNeeded.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        }
        // If the guide or permission screen under 256 returns while camera readiness is still
        // missing, the screen closes.
        if (i == 256 && !checkCallPhonePermission1) {
            finish();
            return;
        }
        if (i == 4098) {
            // A 4098 result of 2 from a user who is now premium retries the submit, but not when
            // the activity is already destroyed; a result of 256 closes the screen.
            if (i2 == 2 && SubStateConfig.INSTANCE.isPremium()) {
                if (!isDestroyed()) submitDiagnosis();
            } else if (i2 == 256) {
                finish();
            }
        }
    }

    public final void startCamera() {
        try {
            camera = BitmapEffects.openCamera();
            if (camera != null) {
                cameraPreview = new CameraPreview(this, camera);
                // Old children are removed first, so the container never holds more than one
                // preview.
                cameraPreviewContainer.removeAllViews();
                cameraPreviewContainer.addView(cameraPreview);

                if (zoomSeekBar != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    if (parameters.isZoomSupported()) {
                        int savedProgress = zoomSeekBar.getProgress();
                        int maxZoom = parameters.getMaxZoom();

                        // The seek bar's progress becomes the zoom only when it lies within 0 to
                        // maxZoom; for example, progress 5 with maxZoom 30 sets zoom 5, while 40
                        // is skipped.
                        if (savedProgress >= 0 && savedProgress <= maxZoom) {
                            parameters.setZoom(savedProgress);
                            camera.setParameters(parameters);
                        }
                    }
                }

                // Runnable variant 4 is posted 300 ms after the preview is attached.
                cameraPreviewContainer.postDelayed(new androidx.constraintlayout.helper.widget.UiActionRunnable(this,4),300L);
            }
        } catch (Exception e) {
            // Any failure is only printed, so camera and the preview may be left as far as they
            // got.
            e.printStackTrace();
        }
    }

    public final void releaseCamera() {
        if (camera != null) {
            try {
                // The preview callback is cleared and the preview stopped before release, so no
                // frames arrive during teardown.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.lock();
                // The preview is removed from its surface holder's callbacks, so later surface
                // events no longer reach a released camera.
                cameraPreview.getHolder().removeCallback(cameraPreview);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                camera.release();
                // Nulling after release lets the other callers of releaseCamera skip a second
                // release; a thrown step leaves the reference in place.
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showCropImage(String filePath) {
        // Crop mode is set first, and pending disposables are dropped before the views switch.
        cropping = true;
        disposables.clear();
        // The shutter reset, timer cancel and camera release happen only when takePhotoButton is
        // bound, which is after onCreate has run.
        if (takePhotoButton != null) {
            takePhotoButton.cancelAnimation();
            takePhotoButton.setFrame(0);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            releaseCamera();
        }

        // Leftover animations are cleared so the crop layout and image show at once.
        cropLayout.clearAnimation();
        cropImageView.clearAnimation();
        cropLayout.setVisibility(View.VISIBLE);
        finishButton.cancelAnimation();
        finishButton.setFrame(0);
        cropImageView.setVisibility(View.VISIBLE);
        LogDataStore.saveLogs("normal_page", "diagnosis_cut_page", "page", "interaction", "display");

        Uri uri = Uri.fromFile(new File(filePath));
        // The file is passed as a file Uri and loaded asynchronously by CropImageView.
        cropImageView.setImageUriAsync(uri);
    }


}
