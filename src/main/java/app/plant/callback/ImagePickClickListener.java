/*
 * Handles taps that start image selection on the diagnosis screen. When the activity's
 * networkConnected flag is false it opens NetworkDialogActivity; otherwise it launches the
 * activity's mediaPicker with an images-only request.
 */
package app.plant.callback;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.NetworkDialogActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    public final DiagnosisActivity activity;

    public ImagePickClickListener(DiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DiagnosisActivity diagnosisActivity = this.activity;
        // The flag is read again on every tap, so once the connection returns, the next tap
        // reaches the picker.
        if (!diagnosisActivity.networkConnected) {
            diagnosisActivity.startActivity(new Intent(this.activity, NetworkDialogActivity.class));
        } else {
            diagnosisActivity.mediaPicker.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }
}
