package app.plant.callback;

import java.util.TimerTask;

import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;
import app.plant.identification.camera.cameraview.CameraPreview;

/**
 * The camera screens' one-second poll: it asks the live preview to focus again (CameraPreview
 * ignores the request while one is pending). kind picks the screen: 0 DiagnosisActivity,
 * 1 SnapActivity, 2 CalorieActivity, any other MomentPostActivity.
 */
public final class ActivityTimerTask extends TimerTask {
    public final Object activity;
    public final int kind;

    public ActivityTimerTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraPreview preview;
        switch (kind) {
            case 0:
                preview = ((DiagnosisActivity) activity).cameraPreview;
                break;
            case 1:
                preview = ((SnapActivity) activity).preview;
                break;
            case 2:
                preview = ((CalorieActivity) activity).previewView;
                break;
            default:
                preview = ((MomentPostActivity) activity).cameraPreview;
                break;
        }
        if (preview == null) {
            return;
        }
        try {
            preview.autoFocus();
        } catch (RuntimeException e) {
            // The camera may have been released between ticks.
            e.printStackTrace();
        }
    }
}
