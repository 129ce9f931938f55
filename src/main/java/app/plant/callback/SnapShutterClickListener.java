/*
 * Routes the snap page's button clicks by a mode fixed at construction. Mode 0 opens the
 * subscription video page for result 32, mode 1 is the shutter, and other modes open the network
 * notice page. The shutter logs the click and checks camera permission, plus storage permission
 * below Android 13. It then prompts once for permission, resets the capture when no camera is
 * available, or plays the button animation and takes a picture handled by PictureCaptureCallback.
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
import app.plant.identification.activity.NetworkDialogActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.ui.dialog.AlertDialogBuilder;

import java.util.ArrayList;

// 拍照页面按钮的点击监听器

public final class SnapShutterClickListener implements View.OnClickListener {

    // 按钮类型 决定点击后的逻辑
    public final int mode;

    // 所属的拍照页面
    public final SnapActivity activity;

    public SnapShutterClickListener(SnapActivity snapActivity, int i) {
        this.mode = i;
        this.activity = snapActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (this.mode) {
            case 0:
                SnapActivity snapActivity = this.activity;
                String photoPath = SnapActivity.cachedPhotoPath;
                snapActivity.getClass();

                // 打开订阅视频页面 并等待结果
                intent = new Intent(snapActivity, SubscribeVideoActivity.class);
                // Request code 32 identifies this return in the activity's onActivityResult.
                snapActivity.startActivityForResult(intent, 32);
                return;
            case 1:
                SnapActivity captureActivity = this.activity;
                String capturePhotoPath = SnapActivity.cachedPhotoPath;
                captureActivity.getClass();
                // The click is logged before any permission check, so every shutter tap is
                // recorded.
                LogDataStore.saveLogs("normal_page", "plant_snap", "button", "interaction", "click");
                // 检查相机和存储权限
                int cameraPermission = ContextCompat.checkSelfPermission(captureActivity, "android.permission.CAMERA");
                String storagePermissionName = "android.permission.WRITE_EXTERNAL_STORAGE";
                int storagePermission = ContextCompat.checkSelfPermission(App.instance, "android.permission.WRITE_EXTERNAL_STORAGE");
                // This is the list requested if the prompt is shown: camera in every case, and
                // storage only below API 33.
                ArrayList permissions = new ArrayList();
                String cameraPermissionName = "android.permission.CAMERA";
                // 添加相机权限
                permissions.add(cameraPermissionName);
                int granted;
                // granted is a 0/1 flag, where 1 means every required permission is held.
                if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                    granted = 1;
                } else {
                    granted = 0;
                }
                // SDK版本低于33时 还需要存储权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Below API 33 both permissions must be held. For example, on API 30 with
                    // camera granted and storage denied, granted becomes 0.
                    if (granted != 0 && storagePermission == PackageManager.PERMISSION_GRANTED) {
                        granted = 1;
                    } else {
                        granted = 0;
                    }
                    if (!permissions.contains(storagePermissionName)) {
                        permissions.add(storagePermissionName);
                    }
                }
                // 未授权且需要提示时 弹窗请求授权
                if (granted == 0 && captureActivity.permissionPromptPending) {
                    try {
                        // The flag is cleared before the dialog shows. Later taps with permission
                        // still missing skip the prompt and go on to the camera checks below.
                        captureActivity.permissionPromptPending = false;
                        AlertDialogBuilder builder = new AlertDialogBuilder(captureActivity);
                        builder.message = "Please grant permission.";
                        // The OK action receives the activity and the permission list built above.
                        ArgumentCallback requestListener = new ArgumentCallback(4, captureActivity, permissions);
                        builder.positiveText = "OK";
                        builder.positiveListener = requestListener;
                        // CANCEL dismisses the dialog and shows an alert explaining that snapping
                        // needs permission.
                        SnapResultCallback cancelListener = new SnapResultCallback(captureActivity);
                        builder.negativeText = "CANCEL";
                        builder.negativeListener = cancelListener;
                        builder.build().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The capture is reset whether or not the dialog could be shown.
                    captureActivity.resetCapture();
                }else if(captureActivity.camera == null) {
                    // 没有相机时重置拍照
                    captureActivity.resetCapture();
                }else {
                    // 播放快门动画并拍照
                    captureActivity.takePhotoButton.playAnimation();
                    try {
                        captureActivity.camera.takePicture(null, null, new PictureCaptureCallback(captureActivity, 1));
                    } catch (Exception e2) {
                        // A failure starting the capture resets the page, just as a missing camera
                        // does.
                        e2.printStackTrace();
                        captureActivity.resetCapture();
                        return;
                    }
                }
                return;
            default:
                // 打开网络提示页面
                snapActivity = this.activity;
                String networkPhotoPath = SnapActivity.cachedPhotoPath;
                snapActivity.getClass();
                intent = new Intent(snapActivity, NetworkDialogActivity.class);
                // The network notice page is started without waiting for a result.
                snapActivity.startActivity(intent);
        }
    }
}
