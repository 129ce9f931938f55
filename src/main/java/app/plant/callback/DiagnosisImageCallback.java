/*
 * Serves the diagnosis screen as two callbacks. onValue dismisses the given dialog and shows an
 * alert saying diagnosis needs the permission. onActivityResult turns a picked image Uri into a
 * file path, stores it in the shared static imagePath and opens the crop view.
 */
package app.plant.callback;

import helper.ImageUtils;

import app.callback.ValueCallback;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.StatelessCallback;

import app.plant.identification.activity.DiagnosisActivity;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.ThemedDialog;

public final class DiagnosisImageCallback implements ActivityResultCallback, ValueCallback {
    public final DiagnosisActivity activity;

    public DiagnosisImageCallback(DiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(Object o) {
        // The value must be a ThemedDialog. It is dismissed before the explanatory alert with a
        // single OK button is built.
        Dialog dialog = (ThemedDialog) o;
        String currentPath = DiagnosisActivity.imagePath;
        DiagnosisActivity activity = this.activity;
        activity.getClass();
        dialog.dismiss();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.message = "Not grant permission will can't diagnosis plant.";
        StatelessCallback listener = new StatelessCallback(12);
        builder.positiveText = "OK";
        builder.positiveListener = listener;
        builder.build().show();
    }

    @Override
    public final void onActivityResult(Object o) {
        Uri uri = (Uri) o;
        String currentPath = DiagnosisActivity.imagePath;
        DiagnosisActivity activity = this.activity;
        activity.getClass();
        // A null Uri is ignored without any message. A Uri that yields no file path shows a toast,
        // and imagePath keeps its previous value.
        if (uri != null) {
            String path = ImageUtils.getPathFromUri(activity, uri);
            if (!TextUtils.isEmpty(path)) {
                DiagnosisActivity.imagePath = path;
                activity.showCropImage(path);
            } else {
                Toast.makeText(activity, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
