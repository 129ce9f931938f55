/*
 * Receives the captured picture bytes from the camera and hands them to one of four screens by
 * kind: 0 Diagnosis, 1 Snap, 2 Calorie, and any other value MomentPost. Each branch releases the
 * camera first, then wraps a PictureEmitter or PictureEmitterAlt in an Observable. That Observable
 * runs on the io scheduler and delivers to a NavigationObserver on the main thread. The observer
 * is added to the screen's disposables.
 */
package app.plant.callback;

import android.hardware.Camera;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import snapshot.PictureEmitterAlt;

import capture.PictureEmitter;

public final class PictureCaptureCallback implements Camera.PictureCallback {
    /**
     * Decides the activity class used in the cast in onPictureTaken, so it must match the activity
     * passed in.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public PictureCaptureCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        AppCompatActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    DiagnosisActivity diagnosisActivity = (DiagnosisActivity) activity;
                    // The camera is released before the bytes are processed, so the hardware is
                    // free while the emitter works.
                    diagnosisActivity.releaseCamera();
                    Observable observable = Observable.create(new PictureEmitter(this, data, 1));
                    NavigationObserver subscriber = new NavigationObserver(this, data);
                    // subscribeOn(io) moves the emitter's work off the main thread, and
                    // observeOn(mainThread) lets the observer touch views and start screens.
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
                    // Registering the observer with the activity's disposables lets the screen
                    // dispose it together with its other subscriptions.
                    diagnosisActivity.disposables.add(subscriber);
                    return;
                }
            case 1:
                {
                    SnapActivity snapActivity = (SnapActivity) activity;
                    snapActivity.releaseCamera();
                    // The Snap branch uses PictureEmitterAlt with code 2, while Diagnosis and
                    // Calorie use PictureEmitter with codes 1 and 2.
                    Observable observable = Observable.create(new PictureEmitterAlt(this, data, 2));
                    NavigationObserver subscriber = new NavigationObserver(this, data, 0);
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
                    snapActivity.disposables.add(subscriber);
                    return;
                }
            case 2:
                {
                    CalorieActivity calorieActivity = (CalorieActivity) activity;
                    calorieActivity.releaseCamera();
                    Observable observable = Observable.create(new PictureEmitter(this, data, 2));
                    NavigationObserver subscriber = new NavigationObserver(this, data, (Object) null);
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
                    calorieActivity.disposables.add(subscriber);
                    return;
                }
            // Any kind outside 0 to 2 is treated as the moment post screen, so a different
            // activity here fails at the cast.
            default:
                {
                    MomentPostActivity momentPostActivity = (MomentPostActivity) activity;
                    momentPostActivity.releaseCamera();
                    Observable observable = Observable.create(new PictureEmitterAlt(this, data, 3));
                    NavigationObserver subscriber = new NavigationObserver(this, data, null);
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
                    momentPostActivity.disposables.add(subscriber);
                    return;
                }
        }
    }
}
