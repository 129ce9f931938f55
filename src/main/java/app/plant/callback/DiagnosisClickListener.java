/*
 * Handles clicks for several controls on the diagnosis screen, with clickAction choosing the
 * behaviour. Action 0 opens the subscription screen for a result, 2 opens the network dialog, and
 * any other value above 1 submits the diagnosis. Action 1 logs the click and checks camera
 * permission, plus write-storage permission below API 33. It then either shows a permission
 * dialog, resets the shutter button, or plays the button animation and takes a picture. The
 * activity's readyFlag, camera and takePhotoButton are the shared state these steps read and
 * change.
 */
package app.plant.callback;

import app.logdata.LogDataStore;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.privacysandbox.ads.adservices.java.internal.ArgumentCallback;

import app.plant.identification.App;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.NetworkDialogActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.ui.dialog.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosisClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0, 1 and 2 have their own cases, and every other value,
     * negative ones included, submits the diagnosis.
     */
    public final int clickAction;
    public final DiagnosisActivity activity;

    public DiagnosisClickListener(DiagnosisActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                // The result comes back to the activity's onActivityResult with request code 32.
                activity.startActivityForResult(new Intent(activity, SubscribeVideoActivity.class), 32);
                break;

            case 1:
                LogDataStore.saveLogs("normal_page", "diagnosis_plant_diagnosis", "button", "interaction", "click");

                // Kiểm tra quyền camera và quyền bộ nhớ
                int cameraPermission = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
                // Permission grants are per app, so checking against App.instance gives the same
                // answer as checking against the activity.
                int storagePermission = ContextCompat.checkSelfPermission(App.instance, "android.permission.WRITE_EXTERNAL_STORAGE");
                List<String> requiredPermissions = new ArrayList<>();
                // Camera is always requested; storage is added only below TIRAMISU, so the list
                // holds one or two entries.
                requiredPermissions.add("android.permission.CAMERA");

                boolean hasCameraPermission = (cameraPermission == PackageManager.PERMISSION_GRANTED);
                // Starts true so that on API 33 and above only the camera permission decides the
                // outcome.
                boolean hasStoragePermission = true;

                // Nếu SDK < 33 thì cần quyền ghi bộ nhớ ngoài
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                    hasStoragePermission = (storagePermission == PackageManager.PERMISSION_GRANTED);
                    if (!requiredPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }

                // Nếu thiếu quyền và cờ còn bật, thì hiện cảnh báo yêu cầu cấp quyền
                if (!(hasCameraPermission && hasStoragePermission) && activity.readyFlag) {
                    try {
                        activity.readyFlag = false;
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        builder.message = "Please grant permission.";
                        // The OK handler gets the activity and the permission list built above, so
                        // it sees exactly the permissions this device's API level needs.
                        ArgumentCallback callback = new ArgumentCallback(3, activity, requiredPermissions);
                        builder.positiveText = "OK";
                        builder.positiveListener = callback;
                        // CANCEL is handled by a DiagnosisImageCallback bound to the same
                        // activity.
                        DiagnosisImageCallback retryListener = new DiagnosisImageCallback(activity);
                        builder.negativeText = "CANCEL";
                        builder.negativeListener = retryListener;
                        builder.build().show();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Runs whether the dialog was shown or building it threw, leaving the button
                    // on its first frame.
                    activity.takePhotoButton.cancelAnimation();
                    activity.takePhotoButton.setFrame(0);
                } else if (activity.camera == null) {
                    activity.takePhotoButton.cancelAnimation();
                    activity.takePhotoButton.setFrame(0);
                } else {
                    // The animation starts before takePicture. If takePicture throws, the error is
                    // logged and the animation is reset to frame 0.
                    activity.takePhotoButton.playAnimation();
                    try {
                        // The third argument's callback receives the picture; the first two are
                        // passed as null.
                        activity.camera.takePicture(null, null,
                                new PictureCaptureCallback(activity, 0)
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.takePhotoButton.cancelAnimation();
                        activity.takePhotoButton.setFrame(0);
                    }
                }
                break;

            case 2:
                activity.startActivity(new Intent(activity, NetworkDialogActivity.class));
                break;

            default:
                // Reached for any clickAction other than 0, 1 and 2.
                activity.submitDiagnosis();
                break;
        }
    }
}
