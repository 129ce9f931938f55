package snapshot;

import app.plant.callback.PictureCaptureCallback;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;

import capture.PictureEmitter;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Saves a captured JPEG for the plant camera (kind 2) or the post camera (kind 3), as
 * PictureEmitter does for the other two cameras. Emits 0 and completes.
 */
public final class PictureEmitterAlt implements ObservableOnSubscribe<Integer> {
    public final PictureCaptureCallback callback;
    public final byte[] data;
    public final int kind;

    public PictureEmitterAlt(PictureCaptureCallback callback, byte[] data, int kind) {
        this.callback = callback;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        String path = PictureEmitter.savePicture(callback.activity, data);
        if (path.isEmpty()) {
            emitter.onError(new IllegalStateException("picture not saved"));
            return;
        }
        if (kind == 2) {
            SnapActivity.cachedPhotoPath = path;
        } else {
            MomentPostActivity.cachedPath = path;
        }
        emitter.onNext(0);
        emitter.onComplete();
    }
}
