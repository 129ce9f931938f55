package app.plant.callback;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import app.plant.identification.R;
import app.plant.identification.activity.MoreHelpActivity;
import app.plant.identification.activity.SnapActivity;

/**
 * SnapActivity's controls, as DiagnosisClickListener2 serves DiagnosisActivity: 0 help, 1 flash,
 * 2 back, 3 rotate, 4 cancel crop, any other index starts the crop.
 */
public final class SnapClickListener implements View.OnClickListener {
    public final SnapActivity activity;
    public final int index;

    public SnapClickListener(SnapActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SnapActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, MoreHelpActivity.class));
                return;
            case 1:
                // pendingFlag records whether the torch is on; it toggles only while a camera is
                // open on a device with a flash.
                if (activity.camera == null
                        || !activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                    return;
                }
                try {
                    Camera.Parameters parameters = activity.camera.getParameters();
                    parameters.setFlashMode(activity.pendingFlag ? "off" : "torch");
                    activity.camera.setParameters(parameters);
                    activity.pendingFlag = !activity.pendingFlag;
                    activity.flashButton.setImageResource(activity.pendingFlag ? R.mipmap.camera_flashoff : R.mipmap.camera_flash);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Can't open flash", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                activity.cropImageView.rotateImage(90);
                return;
            case 4:
                // The gallery page leaves the screen; the camera page drops the crop and restarts
                // the camera.
                SnapActivity.cachedPhotoPath = null;
                if (activity.pageType == 1) {
                    activity.finish();
                } else {
                    activity.cropping = false;
                    activity.cropLayout.setVisibility(View.GONE);
                    activity.startCamera();
                }
                return;
            default:
                activity.cropImageView.getCroppedImageAsync();
                return;
        }
    }
}
