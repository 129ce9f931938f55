/*
 * Seek-bar listener that turns the bar's progress into the zoom level of a camera held by one of
 * four screens, picked by mode. Each change reads the camera's parameters, sets the zoom and
 * writes the parameters back. A null camera is skipped, and any failure is printed, not rethrown.
 * Only the progress callback does any work.
 */
package app.plant.callback;

import android.hardware.Camera;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;

public final class CameraZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final AppCompatActivity activity;

    public CameraZoomSeekListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AppCompatActivity activity = this.activity;
        // The mode selects which camera screen owns this seek bar
        switch (this.mode) {
            case 0:
                // Mode 0 checks zoom support and the range 0 to getMaxZoom before applying the
                // value. For example, with a maximum of 30, progress 45 leaves the zoom unchanged.
                try {
                    DiagnosisActivity diagnosisActivity = (DiagnosisActivity) activity;
                    if (diagnosisActivity.camera != null) {
                        // The parameters object is separate from the camera, so the new zoom takes
                        // effect only once setParameters is called.
                        Camera.Parameters params = diagnosisActivity.camera.getParameters();
                        if (params.isZoomSupported()) {
                            int maxZoom = params.getMaxZoom();
                            if (progress >= 0 && progress <= maxZoom) {
                                params.setZoom(progress);
                                diagnosisActivity.camera.setParameters(params);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catching here keeps a camera error raised while dragging from escaping the
                    // listener; the zoom simply stays as it was.
                    e.printStackTrace();
                }
                return;
            case 1:
                // Modes 1, 2 and the default set the progress directly, without a support or range
                // check, so a value the camera rejects ends in the catch below.
                try {
                    SnapActivity snapActivity = (SnapActivity) activity;
                    if (snapActivity.camera != null) {
                        Camera.Parameters params2 = snapActivity.camera.getParameters();
                        params2.setZoom(progress);
                        snapActivity.camera.setParameters(params2);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 2:
                try {
                    CalorieActivity calorieActivity = (CalorieActivity) activity;
                    if (calorieActivity.camera != null) {
                        Camera.Parameters params3 = calorieActivity.camera.getParameters();
                        params3.setZoom(progress);
                        calorieActivity.camera.setParameters(params3);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            // Any mode other than 0, 1 and 2 treats the activity as a MomentPostActivity.
            default:
                try {
                    MomentPostActivity momentPostActivity = (MomentPostActivity) activity;
                    if (momentPostActivity.camera != null) {
                        Camera.Parameters params4 = momentPostActivity.camera.getParameters();
                        params4.setZoom(progress);
                        momentPostActivity.camera.setParameters(params4);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return;
        }
    }

    /**
     * Touch start and stop need no action, because zoom follows every progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
