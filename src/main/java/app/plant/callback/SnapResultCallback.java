/*
 * Serves the snap page in two roles. As a ValueCallback it dismisses the permission dialog it is
 * given and shows an alert that snapping needs permission. SnapShutterClickListener installs it as
 * that dialog's cancel action. As an ActivityResultCallback it takes a picked image Uri, stores
 * its file path in SnapActivity.cachedPhotoPath and shows the image cropped.
 */
package app.plant.callback;

import helper.ImageUtils;

import app.callback.ValueCallback;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.StatelessCallback;

import app.plant.identification.activity.SnapActivity;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.ThemedDialog;

// 权限弹窗取消时的回调 以及选图结果的回调

public final class SnapResultCallback implements ActivityResultCallback, ValueCallback {

    // 所属的拍照页面
    public final SnapActivity activity;

    public SnapResultCallback(SnapActivity snapActivity) {
        this.activity = snapActivity;
    }

    // 关闭权限弹窗 并提示不授权就无法拍照
    @Override
    public void onValue(Object value) {
        // The value must be the ThemedDialog being cancelled; any other type throws
        // ClassCastException.
        ThemedDialog dialog = (ThemedDialog) value;
        String photoPath = SnapActivity.cachedPhotoPath;
        SnapActivity snapActivity = this.activity;
        snapActivity.getClass();
        dialog.dismiss();
        AlertDialogBuilder builder = new AlertDialogBuilder(snapActivity);
        builder.message = "Not grant permission will can't snap plant.";
        StatelessCallback okListener = new StatelessCallback(15);
        builder.positiveText = "OK";
        builder.positiveListener = okListener;
        builder.build().show();
    }

    // 选图结果回调
    @Override
    public void onActivityResult(final Object result) {
        // The photo picker passes null when the user backs out without choosing.
        final Uri uri = (Uri) result;
        SnapActivity snapActivity = this.activity;
        // 选到图片时 解析出路径并加载
        if (uri != null) {
            String photoPath = SnapActivity.cachedPhotoPath;
            snapActivity.getClass();
            // A Uri that cannot be resolved to a file path gives an empty or null path, which
            // leads to the toast below.
            String path = ImageUtils.getPathFromUri(snapActivity, uri);
            if (!TextUtils.isEmpty(path)) {
                // The path is stored before the image is shown, so later steps such as the upload
                // in SnapHandler read it.
                SnapActivity.cachedPhotoPath = path;
                snapActivity.showCroppedImage(path);
                return;
            }
            Toast.makeText(snapActivity, "Failed to load image", Toast.LENGTH_SHORT).show();
            return;
        }

        // 没选图片且来源模式为1时关闭页面
        if (snapActivity.pageType == 1) {
            // Closing only happens when pageType is 1; other page types stay open after a
            // cancelled pick.
            snapActivity.finish();
        }

    }
}
