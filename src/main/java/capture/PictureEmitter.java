package capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import app.plant.callback.PictureCaptureCallback;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.calorie.CalorieActivity;

import helper.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Saves a captured JPEG for the diagnosis (kind 1) or food (kind 2) camera: the photo is turned
 * upright the way the preview shows it, saved, and its path stored where the screen reads it.
 * Emits 0 and completes; NavigationObserver then continues the screen's flow.
 */
public final class PictureEmitter implements ObservableOnSubscribe<Integer> {
    public final PictureCaptureCallback callback;
    public final byte[] data;
    public final int kind;

    public PictureEmitter(PictureCaptureCallback callback, byte[] data, int kind) {
        this.callback = callback;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        String path = savePicture(callback.activity, data);
        if (path.isEmpty()) {
            emitter.onError(new IllegalStateException("picture not saved"));
            return;
        }
        if (kind == 1) {
            DiagnosisActivity.imagePath = path;
        } else {
            CalorieActivity.capturedImagePath = path;
        }
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Decodes the JPEG, rotates it as CameraPreview rotates the preview (sensor orientation of
     * camera 0 against the display rotation) and saves it; "" when it cannot be read or saved.
     */
    public static String savePicture(Activity activity, byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return "";
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int rotation = ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
        int turn = (info.orientation - degrees + 360) % 360;
        if (turn != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(turn);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return ImageUtils.saveBitmap(bitmap);
    }
}
