/*
 * Dispatches taps on the calorie camera screen by action value: close, pick from the gallery,
 * toggle the torch and take a photo, while any other value opens NetworkDialogActivity. The photo
 * path checks the camera permission, plus storage below API 33. It shows a one-time prompt when
 * something is missing; otherwise it starts the shutter animation and hands the capture to
 * PictureCaptureCallback. State is read from and written to CalorieActivity fields such as camera,
 * captureInProgress and permissionChecked.
 */
package calorie.ui;

import app.plant.callback.PictureCaptureCallback;

import app.ui.dialog.AlertDialogBuilder;

import app.logdata.LogDataStore;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import app.plant.identification.activity.calorie.CalorieActivity;

import java.util.ArrayList;

public final class CalorieClickListener implements View.OnClickListener {
    public final int action;
    public final CalorieActivity activity;

    public CalorieClickListener(CalorieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Camera.Parameters parameters;
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // Without an opened camera the gallery is not offered; the network dialog opens
                // instead, as in the default case.
                if (!activity.cameraOpened) {
                    activity.startActivity(new Intent(activity, NetworkDialogActivity.class));
                } else {
                    activity.galleryLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                }
                break;
            }
            // Here captureInProgress serves as the torch state: false switches the torch on, true
            // switches it off, and the button icon follows.
            case 2: {
                if (activity.camera != null) {
                    if (!activity.captureInProgress) {
                        try {
                            // On a device without a flash feature, neither branch changes anything
                            // and no toast appears.
                            if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                                parameters = activity.camera.getParameters();
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                activity.camera.setParameters(parameters);
                                activity.captureInProgress = true;
                                activity.flashBtn.setImageResource(R.mipmap.camera_flashoff);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Both branches show this same toast on failure, even when turning the
                            // torch off.
                            Toast.makeText(activity, "Can't open flash", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    } else {
                        try {
                            if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                                parameters = activity.camera.getParameters();
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                activity.camera.setParameters(parameters);
                                activity.captureInProgress = false;
                                activity.flashBtn.setImageResource(R.mipmap.camera_flash);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Can't open flash", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 3: {
                LogDataStore.saveLogs(
                        "normal_page",
                        "food_snap",
                        "button",
                        "interaction",
                        "click"
                );

                // The camera permission is checked against the activity, and storage against the
                // App instance.
                boolean cameraGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                boolean storageGranted = ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                ArrayList<String> permissionsToRequest = new ArrayList<>();
                // Camera is always put in the request list, whatever its current grant state.
                permissionsToRequest.add(Manifest.permission.CAMERA);

                boolean allPermissionsGranted = cameraGranted;

                // Storage permission is only requested below API 33
                if (Build.VERSION.SDK_INT < 33) {
                    // Example: on API 30 with camera granted and storage denied, the result is
                    // false; on API 34 only the camera grant counts.
                    allPermissionsGranted = allPermissionsGranted && storageGranted;
                    if (!permissionsToRequest.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }

                // The prompt appears only while permissionChecked is true, and it clears that flag
                // first. Later taps without permission therefore skip the dialog and fall to the
                // checks below.
                if (!allPermissionsGranted && activity.permissionChecked) {
                    try {
                        activity.permissionChecked = false;
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.message = "Please grant permission.";
                        alertDialogBuilder.positiveText = "OK";
                        // OK gets a listener built with the activity and the permission list;
                        // CANCEL goes to CalorieCallback.onValue.
                        alertDialogBuilder.positiveListener = new androidx.privacysandbox.ads.adservices.java.internal.ArgumentCallback(5, activity, permissionsToRequest);
                        alertDialogBuilder.negativeText = "CANCEL";
                        alertDialogBuilder.negativeListener = new CalorieCallback(activity);
                        alertDialogBuilder.build().show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Resets the shutter animation to its first frame.
                    activity.takePhotoButton.cancelAnimation();
                    activity.takePhotoButton.setFrame(0);
                } else if (activity.camera == null) {
                    activity.takePhotoButton.cancelAnimation();
                    activity.takePhotoButton.setFrame(0);
                } else {
                    // The animation starts before takePicture; a failed capture resets it.
                    activity.takePhotoButton.playAnimation();
                    try {
                        // takePicture runs with no shutter or raw callback, so only the JPEG
                        // callback, PictureCaptureCallback, receives the image.
                        activity.camera.takePicture(null, null, new PictureCaptureCallback(activity, 2));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        activity.takePhotoButton.cancelAnimation();
                        activity.takePhotoButton.setFrame(0);
                    }
                }
                break;
            }
            // Any action value other than 0 to 3 opens the network dialog.
            default: {
                activity.startActivity(new Intent(activity, NetworkDialogActivity.class));
                break;
            }
        }
    }
}
