/*
 * Serves MomentPostActivity in two roles. As a ValueCallback, it is the CANCEL listener of the
 * permission dialog. As an ActivityResultCallback, it receives the Uri of a picked image and hands
 * the image's file path to MelvaDexActivity. MomentPostActivity.cachedPath is the static state
 * shared between this class and the activity.
 */
package melvadex;

import app.callback.ValueCallback;

import helper.ImageUtils;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.plant.identification.activity.post_plant.MomentPostActivity;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.ThemedDialog;

public final class MomentPostResultHandler implements ActivityResultCallback, ValueCallback {
    public final MomentPostActivity activity;

    /**
     * Casts the value to ThemedDialog, so any other type throws. It then dismisses that dialog and
     * shows a one-button notice that the plant can't be snapped without permission.
     */
    @Override
    public final void onValue(Object obj) {
        Dialog dialog = (ThemedDialog) obj;
        String tag = MomentPostActivity.cachedPath;
        MomentPostActivity this$0 = this.activity;
        dialog.dismiss();
        AlertDialogBuilder builder = new AlertDialogBuilder(this$0);
        builder.message = "Not grant permission will can't snap plant.";
        androidx.constraintlayout.core.state.StatelessCallback callback = new androidx.constraintlayout.core.state.StatelessCallback(17);
        builder.positiveText = "OK";
        builder.positiveListener = callback;
        builder.build().show();

    }

    /**
     * A null Uri, as when the picker is dismissed, does nothing. A Uri that resolves to an empty
     * path only shows a toast and the screen stays open.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        String tag = MomentPostActivity.cachedPath;
        MomentPostActivity this$0 = this.activity;
        if (uri != null) {
            String filePath = ImageUtils.getPathFromUri(this$0, uri);
            if (!TextUtils.isEmpty(filePath)) {
                // The picked path is cached before this activity finishes, and the same path is
                // passed to MelvaDexActivity.
                MomentPostActivity.cachedPath = filePath;
                // Pending Rx work held by the activity is cleared before it finishes and
                // MelvaDexActivity starts.
                this$0.disposables.clear();
                this$0.finish();
                String path = MomentPostActivity.cachedPath;
                Intent intent = new Intent(this$0, (Class<?>) MelvaDexActivity.class);
                intent.putExtra("KEY_IMAGE_PATH", path);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the next activity is started in a new
                // task.
                intent.setFlags(268435456);
                this$0.startActivity(intent);

                // The capture button is reset to frame 0 after the next screen has been started.
                this$0.takePhotoButton.cancelAnimation();          //停止march的动画
                this$0.takePhotoButton.setFrame(0);
            } else {
                Toast.makeText(this$0, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public MomentPostResultHandler(MomentPostActivity activity) {
        this.activity = activity;
    }

}
