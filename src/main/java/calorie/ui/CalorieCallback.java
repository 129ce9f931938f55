/*
 * Two callbacks for CalorieActivity. The first is the CANCEL handler of the permission prompt,
 * which swaps the prompt for a notice. The second takes the result of picking an image and hands
 * its file path on to the result screen.
 */
package calorie.ui;

import app.ui.dialog.AlertDialogBuilder;

import app.ui.dialog.ThemedDialog;

import helper.ImageUtils;

import app.callback.ValueCallback;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.plant.identification.activity.calorie.CalorieActivity;

public final class CalorieCallback implements ActivityResultCallback, ValueCallback {
    public final CalorieActivity activity;

    public CalorieCallback(CalorieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(Object result) {
        // The value is the prompt dialog itself; it is dismissed before the notice is shown so the
        // two never stack.
        Dialog dialog = (ThemedDialog) result;

        CalorieActivity activity = this.activity;
        dialog.dismiss();

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.message = "Not grant permission will can't snap plant.";
        dialogBuilder.positiveText = "OK";
        dialogBuilder.positiveListener = new androidx.constraintlayout.core.state.StatelessCallback(16);
        dialogBuilder.build().show();
    }

    @Override
    public void onActivityResult(Object result) {
        String imagePath;
        Uri uri = (Uri) result;

        CalorieActivity activity = this.activity;
        // A null Uri is ignored without any message; a path that can't be resolved shows a short
        // toast instead.
        if (uri != null) {
            imagePath = ImageUtils.getPathFromUri(activity, uri);
            if (!TextUtils.isEmpty(imagePath)) {
                // The path goes in a static field, which is set before navigateToResult runs.
                CalorieActivity.capturedImagePath = imagePath;
                activity.navigateToResult();
            } else {
                Toast.makeText(activity, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
