package app.plant.callback;

import android.os.Message;
import android.util.Pair;

import app.plant.identification.activity.WallpaperPreviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded video wallpaper out of Glide's cache into the app's files, then offers it
 * to the preview screen's messageHandler once a second (what 1, obj Pair(this thread, Pair(url,
 * path))). The handler drops the offer until the video wallpaper service is live, then
 * interrupts this thread and hands the path on.
 */
public final class WallpaperLoadThread extends Thread {
    public final WallpaperApplier applier;
    public final File file;

    public WallpaperLoadThread(WallpaperApplier applier, File file) {
        this.applier = applier;
        this.file = file;
    }

    @Override
    public final void run() {
        WallpaperPreviewActivity activity = applier.activity;
        String url = activity.wallpapers.get(activity.currentPosition).getConImage();
        File dir = new File(activity.getFilesDir(), "wallpaper");
        dir.mkdirs();
        File target = new File(dir, "wallpaper_" + Math.abs(url.hashCode()) + ".mp4");
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        while (!isInterrupted()) {
            Message message = Message.obtain(activity.messageHandler, 1,
                    new Pair<>(this, new Pair<>(url, target.getAbsolutePath())));
            activity.messageHandler.sendMessage(message);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
