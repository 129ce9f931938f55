/*
 * Glide target that receives a loaded wallpaper and either applies it or hands a file to a
 * background thread. Mode 0 expects a File and, if it exists, starts a WallpaperLoadThread kept in
 * activity.loadingThread; modes 1, 2 and any other value expect a Bitmap and call applyWallpaper.
 * applyWallpaper switches on mode again: mode 1 calls setBitmap, mode 2 sets the lock screen only
 * and any other mode sets home and lock together. Each path shows a success or failure toast, may
 * open the rate dialog after success, and then dismisses the activity's waiting dialog.
 */
package app.plant.callback;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import app.plant.identification.R;
import app.plant.identification.activity.WallpaperPreviewActivity;
import app.plant.identification.view.RateV2Dialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperApplier extends SimpleTarget {
    /**
     * Read by both onResourceReady and applyWallpaper, so one value fixes the expected resource
     * type and the wallpaper target.
     */
    public final int mode;
    public final WallpaperPreviewActivity activity;

    public WallpaperApplier(WallpaperPreviewActivity wallpaperPreviewActivity, int i) {
        this.mode = i;
        this.activity = wallpaperPreviewActivity;
    }

    public final void applyWallpaper(Bitmap bitmap) {
        WallpaperPreviewActivity activity = this.activity;
        switch (this.mode) {
            case 1:
                // Mode 1 passes the bitmap to setBitmap without re-encoding; its toasts use string
                // resources, while the other modes use fixed English text.
                WallpaperManager instance = WallpaperManager.getInstance(activity);
                try {
                    instance.setBitmap(bitmap);
                    WallpaperPreviewActivity.showToast(activity, activity.getString(R.string.wallpeper_set_successful));
                    // The rate dialog is only considered after a successful set.
                    if (RateV2Dialog.shouldShowExitDialog()) {
                        RateV2Dialog.showRateDialog(activity);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    WallpaperPreviewActivity.showToast(activity, activity.getString(R.string.failed_to_set_wallpaper));
                }
                // Reached after success and after an IOException, so the waiting dialog closes on
                // both.
                WallpaperPreviewActivity.dismissDialog(activity.waitingDialog);
                return;
            case 2:
                WallpaperManager instance2 = WallpaperManager.getInstance(activity);
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // setStream needs an InputStream, so the bitmap is encoded as JPEG at quality
                    // 100 into memory; the null crop hint means the whole image and true allows
                    // backup.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
                    // FLAG_LOCK alone leaves the home screen wallpaper unchanged.
                    instance2.setStream(inputStream, null, true, WallpaperManager.FLAG_LOCK);
                    inputStream.close();
                    stream.close();
                    WallpaperPreviewActivity.showToast(activity, "Wallpaper set successful.");
                    if (RateV2Dialog.shouldShowExitDialog()) {
                        RateV2Dialog.showRateDialog(activity);
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                    WallpaperPreviewActivity.showToast(activity, "Failed to set wallpaper.");
                }
                WallpaperPreviewActivity.dismissDialog(activity.waitingDialog);
                return;
            default:
                WallpaperManager instance3 = WallpaperManager.getInstance(activity);
                try {
                    ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
                    ByteArrayInputStream inputStream2 = new ByteArrayInputStream(stream2.toByteArray());
                    // Home and lock screen together.
                    instance3.setStream(inputStream2, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    inputStream2.close();
                    stream2.close();
                    WallpaperPreviewActivity.showToast(activity, "Wallpaper set successful.");
                    if (RateV2Dialog.shouldShowExitDialog()) {
                        RateV2Dialog.showRateDialog(activity);
                    }
                } catch (IOException e3) {
                    e3.printStackTrace();
                    WallpaperPreviewActivity.showToast(activity, "Failed to set wallpaper.");
                }
                WallpaperPreviewActivity.dismissDialog(activity.waitingDialog);
                return;
        }
    }

    @Override // SimpleTarget
    public final void onResourceReady(Object obj, Transition transition) {
        switch (this.mode) {
            case 0:
                File file = (File) obj;
                // A missing file is ignored: no thread starts and the waiting dialog is not
                // touched here.
                if (file.exists()) {
                    Thread thread = new WallpaperLoadThread(this, file);
                    // Kept on the activity so WallpaperHandler can interrupt it once the video
                    // wallpaper service is found.
                    this.activity.loadingThread = thread;
                    thread.start();
                    return;
                }
                return;
            // Modes 1, 2 and the default share applyWallpaper, which picks the target from mode
            // itself.
            case 1:
                applyWallpaper((Bitmap) obj);
                return;
            case 2:
                applyWallpaper((Bitmap) obj);
                return;
            default:
                applyWallpaper((Bitmap) obj);
                return;
        }
    }
}
