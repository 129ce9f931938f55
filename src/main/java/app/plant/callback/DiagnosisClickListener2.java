/*
 * Handles clicks on the diagnosis screen; the index given at construction picks the action. Index
 * 0 opens help, 1 toggles the torch, 2 goes back, 3 rotates the crop image and 4 cancels cropping.
 * Any other index starts an asynchronous crop.
 */
package app.plant.callback;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import app.plant.identification.R;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.MoreHelpActivity;

// android.view.View.OnClickListener implementation 
public final class DiagnosisClickListener2 implements View.OnClickListener {
    /**
     * One listener instance is created per view, each with the index of its action.
     */
    public final int index;
    public final DiagnosisActivity activity;

    public DiagnosisClickListener2(DiagnosisActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DiagnosisActivity activity = this.activity;
        switch (this.index) {
            case 0:
                activity.startActivity(new Intent(activity, MoreHelpActivity.class));
                return;
            case 1:
                // Torch toggling needs an open camera. pendingFlag holds the current torch state
                // and flips only after setParameters succeeds.
                if (activity.camera != null) {
                    if (!activity.pendingFlag) {
                        try {
                            // On a device without the flash feature, the click changes nothing and
                            // shows no message.
                            if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                                Camera.Parameters parameters = activity.camera.getParameters();
                                parameters.setFlashMode("torch");
                                activity.camera.setParameters(parameters);
                                activity.pendingFlag = true;
                                activity.flashImage.setImageResource(R.mipmap.camera_flashoff);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Can't open flash", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            // Switching the torch off follows the same feature check, and any
                            // exception shows the same toast.
                            if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                                Camera.Parameters parameters = activity.camera.getParameters();
                                parameters.setFlashMode("off");
                                activity.camera.setParameters(parameters);
                                activity.pendingFlag = false;
                                activity.flashImage.setImageResource(R.mipmap.camera_flash);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Can't open flash", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            case 2:
                // Going through the back dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                activity.cropImageView.rotateImage(90);
                return;
            case 4:
                // pageType 1 closes the screen. Other types hide the crop layout, clear the shared
                // static image path and restart the camera for a new shot.
                if (activity.pageType == 1) {
                    DiagnosisActivity.imagePath = null;
                    activity.finish();
                } else {
                    activity.cropping = false;
                    activity.cropLayout.setVisibility(View.GONE);
                    DiagnosisActivity.imagePath = null;
                    activity.startCamera();
                }
                return;
            default:
                // Every index outside 0 to 4 lands here.
                activity.cropImageView.getCroppedImageAsync();
                return;
        }
    }
}
