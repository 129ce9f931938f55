/*
 * Resumes one of four capture screens after an image stream completes. The constructor overload
 * alone fixes kind, and every overload passes the image bytes to ImageUtils.checkBytes and keeps
 * only the host. On completion, host.activity is cast to the matching screen's class, and that
 * screen continues with a path held in one of its static fields, so the host must wrap an activity
 * of that type.
 */
package app.plant.callback;

import helper.ImageUtils;

import android.content.Intent;

import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;
import app.plant.identification.activity.post_plant.MelvaDexActivity;

import io.reactivex.rxjava3.observers.DisposableObserver;

// Observer whose completion continues the capture flow of the screen selected by kind.
// Emitted values and errors are ignored.
public final class NavigationObserver extends DisposableObserver {
    public final PictureCaptureCallback host;
    /**
     * The values are 0 for diagnosis, 1 for snap, 2 for calorie and 3 for moment post, each set
     * once by the chosen constructor.
     */
    public final int kind;
    public NavigationObserver(PictureCaptureCallback host, byte[] imageBytes) {
        this.kind = 0;
        this.host = host;
        ImageUtils.checkBytes(imageBytes);
    }

    public NavigationObserver(PictureCaptureCallback host, byte[] bytes, int extra) {
        this.kind = 1;
        this.host = host;
        ImageUtils.checkBytes(bytes);
    }

    /**
     * A bare null third argument resolves to the TextHelpers overload instead, because that is the
     * more specific type. Reaching kind 2 therefore needs a non-null argument or one cast to
     * Object.
     */
    public NavigationObserver(PictureCaptureCallback host, byte[] imageBytes, Object context) {
        this.kind = 2;
        this.host = host;
        ImageUtils.checkBytes(imageBytes);
    }

    public NavigationObserver(PictureCaptureCallback host, byte[] data, TextHelpers marker) {
        this.kind = 3;
        this.host = host;
        ImageUtils.checkBytes(data);
    }

    @Override
    public void onNext(Object value) {
        // Every value is cast to Integer, so a non-Integer emission throws ClassCastException;
        // nothing else is done with it.
        switch (this.kind) {
            case 0: {
                Integer integer = (Integer) value;
                break;
            }
            case 1: {
                Integer integer = (Integer) value;
                break;
            }
            case 2: {
                Integer integer = (Integer) value;
                break;
            }
            default: {
                Integer integer = (Integer) value;
                break;
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        // If host.activity is of the wrong class for kind, the cast below throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                DiagnosisActivity activity = (DiagnosisActivity) this.host.activity;
                activity.showCropImage(DiagnosisActivity.imagePath);
                break;
            case 1:
                SnapActivity activity2 = (SnapActivity) this.host.activity;
                activity2.showCroppedImage(SnapActivity.cachedPhotoPath);
                break;
            case 2:
                CalorieActivity activity3 = (CalorieActivity) this.host.activity;
                String dest3 = CalorieActivity.capturedImagePath;
                // The calorie screen moves on to its result without receiving a path from here.
                activity3.navigateToResult();
                break;
            // Kind 3 lands here, as would any other value.
            default:
                MomentPostActivity activity4 = (MomentPostActivity) this.host.activity;
                String dest4 = MomentPostActivity.cachedPath;
                // The activity's subscriptions are cleared before it finishes and hands over to
                // MelvaDexActivity.
                activity4.disposables.clear();
                activity4.finish();
                String dest5 = MomentPostActivity.cachedPath;
                Intent intent = new Intent(activity4, MelvaDexActivity.class);
                // The path goes in the KEY_IMAGE_PATH extra, and the intent is started with
                // FLAG_ACTIVITY_NEW_TASK.
                intent.putExtra("KEY_IMAGE_PATH", dest5);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity4.startActivity(intent);
                // The take-photo button's animation is stopped and rewound to frame 0 after the
                // next screen has been launched.
                activity4.takePhotoButton.cancelAnimation();
                activity4.takePhotoButton.setFrame(0);
                break;
        }
    }
}
