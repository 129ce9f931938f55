/*
 * Dispatches clicks on the MomentPostActivity screen, with one listener instance per button chosen
 * by mode. Mode 0 closes the screen and mode 1 opens the image picker. Mode 2 toggles the camera
 * flash and mode 3 checks permissions and then takes a picture. Any other mode opens
 * NetworkDialogActivity. Every branch reads and writes the activity's public fields directly,
 * including camera, isRecording, shouldRestart and takePhotoButton.
 */
package melvadex;

import app.plant.callback.PictureCaptureCallback;

import app.logdata.LogDataStore;

import app.ui.dialog.AlertDialogBuilder;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.NetworkDialogActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;

import java.util.ArrayList;

public final class MomentPostClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and selects the branch in onClick.
     */
    public final int mode;
    public final MomentPostActivity activity;

    public MomentPostClickListener(MomentPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        String tag = MomentPostActivity.cachedPath;
        int i = mode;
        MomentPostActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            case 1:
                // If cameraReady is false, tapping opens NetworkDialogActivity instead of the
                // picker. Otherwise the click is logged and the picker is launched with images
                // only, and the result is delivered to whatever callback pickMediaLauncher was
                // registered with.
                if (!activity.cameraReady) {
                    intent = new Intent(activity, NetworkDialogActivity.class);
                    activity.startActivity(intent);
                    return;
                } else {
                    LogDataStore.saveLogs("normal_page", "moment_post","take_button", "interaction", "click");
                    PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
                    ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                    PickVisualMediaRequest request = builder.setMediaType(mediaType).build();
                    activity.pickMediaLauncher.launch(request);
                    return;
                }
            case 2:
                // Without a camera the tap does nothing. isRecording is the flash state: false
                // turns the torch on and true turns it off.
                if (activity.camera != null) {
                    if (!activity.isRecording) {
                        try {
                            // State and icon change only when the device reports a flash and
                            // setParameters succeeds. Without a flash the tap changes nothing and
                            // gives no message.
                            if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                                Camera.Parameters parameters = activity.camera.getParameters();
                                parameters.setFlashMode("torch");
                                activity.camera.setParameters(parameters);
                                activity.isRecording = true;
                                activity.flashButton.setImageResource(R.mipmap.camera_flashoff);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Can't open flash", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else {
                        try {
                            if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                                Camera.Parameters parameters = activity.camera.getParameters();
                                parameters.setFlashMode("off");
                                activity.camera.setParameters(parameters);
                                activity.isRecording = false;
                                activity.flashButton.setImageResource(R.mipmap.camera_flash);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Can't open flash", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                } else {
                    return;
                }
            case 3:
                LogDataStore.saveLogs("normal_page", "moment_post","take_button", "interaction", "click");
                ArrayList<String> list = new ArrayList<>();
                // A result of 0 is PERMISSION_GRANTED. Camera permission is always required.
                boolean checkCamera = (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0);
                boolean checkStorage = (ContextCompat.checkSelfPermission(App.instance, "android.permission.WRITE_EXTERNAL_STORAGE") == 0);
                list.add("android.permission.CAMERA");
                boolean hasPermission = checkCamera;
                // Below API 33, storage write permission is also required and is added to the
                // request list. For example, on API 30 with camera granted and storage denied,
                // hasPermission is false.
                if (Build.VERSION.SDK_INT < 33) {
                    hasPermission = checkCamera && checkStorage;
                    if (!list.contains("android.permission.WRITE_EXTERNAL_STORAGE"))
                        list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // The permission dialog is shown at most once while shouldRestart stays false,
                // because it is cleared before the dialog is built. Later taps with missing
                // permission fall through to the camera checks below. OK runs ArgumentCallback
                // with the permission list, and CANCEL runs MomentPostResultHandler.onValue, which
                // shows a follow-up notice.
                if (!hasPermission && activity.shouldRestart) {
                    try {
                        activity.shouldRestart = false;
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        builder.message = "Please grant permission.";
                        androidx.privacysandbox.ads.adservices.java.internal.ArgumentCallback callback = new androidx.privacysandbox.ads.adservices.java.internal.ArgumentCallback(6, activity, list);
                        builder.positiveText = "OK";
                        builder.positiveListener = callback;
                        MomentPostResultHandler handler = new MomentPostResultHandler(activity);
                        builder.negativeText = "CANCEL";
                        builder.negativeListener = handler;
                        builder.build().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The capture button animation is reset to its first frame on every path that
                    // does not take a picture.
                    activity.takePhotoButton.cancelAnimation();          //停止march的动画
                    activity.takePhotoButton.setFrame(0);
                    return;
                } else if (activity.camera == null) {
                    activity.takePhotoButton.cancelAnimation();          //停止march的动画
                    activity.takePhotoButton.setFrame(0);
                    return;
                } else {
                    // The animation starts before capture. The result goes to
                    // PictureCaptureCallback, and a throwing takePicture resets the animation.
                    activity.takePhotoButton.playAnimation();         //march 动画开始这个动画
                    try {
                        // The shutter and raw callbacks are null, so only the JPEG data reaches
                        // PictureCaptureCallback, built with mode 3.
                        activity.camera.takePicture(null, null, new PictureCaptureCallback(activity,3));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.takePhotoButton.cancelAnimation();
                        activity.takePhotoButton.setFrame(0);
                    }
                    return;
                }

            default:
                // Every mode other than 0 to 3 opens NetworkDialogActivity.
                activity.startActivity(new Intent(activity, NetworkDialogActivity.class));
                return;
        }
    }

}
