/*
 * Handles messages for the wallpaper preview on the given Looper. In mode 0, a message with what 1
 * checks whether the VideoWallpaper service is running or is the current live wallpaper; if so it
 * interrupts the activity's loadingThread and the thread carried in the message, then broadcasts
 * the URL and path from the message with action app.plant.identification.wallpaper. Any other mode
 * passes the message to Handler's default handling and, for what 1, calls updatePageState with
 * true.
 */
package app.plant.callback;

import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import app.plant.identification.activity.VideoWallpaper;
import app.plant.identification.activity.WallpaperPreviewActivity;

import java.util.ArrayList;

public final class WallpaperHandler extends Handler {
    public final int mode;
    public final WallpaperPreviewActivity activity;

    public WallpaperHandler(WallpaperPreviewActivity wallpaperPreviewActivity, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.activity = wallpaperPreviewActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        WallpaperPreviewActivity wallpaperPreviewActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (message.what == 1) {
                    WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(wallpaperPreviewActivity).getWallpaperInfo();
                    String name = VideoWallpaper.class.getName();
                    int i1 = WallpaperPreviewActivity.DEFAULT_POSITION;
                    // Continue if the video wallpaper service is running or is the current live wallpaper
                    serviceCheck: {
                        if (!"".equals(name)) {
                            // getRunningServices returns at most 30 entries here; a class name
                            // match jumps past the live-wallpaper test.
                            ArrayList<ActivityManager.RunningServiceInfo> runningServices = (ArrayList) ((ActivityManager) wallpaperPreviewActivity.getSystemService("activity")).getRunningServices(30);
                            for (int i2 = 0; i2 < runningServices.size(); i2++) {
                                if (runningServices.get(i2).service.getClassName().toString().equals(name)) {
                                    break serviceCheck;
                                }
                            }
                        }
                        // With no matching service, handling goes on only if the active live
                        // wallpaper is VideoWallpaper; a null WallpaperInfo, which the platform
                        // returns for a static wallpaper, stops here.
                        if (wallpaperInfo == null || !wallpaperInfo.getServiceName().equals(VideoWallpaper.class.getName())) {
                            return;
                        }
                    }
                    // Interrupted and cleared so a later message finds no loading thread to stop.
                    Thread thread = wallpaperPreviewActivity.loadingThread;
                    if (thread != null) {
                        thread.interrupt();
                        wallpaperPreviewActivity.loadingThread = null;
                    }
                    // message.obj must be a Pair whose first is a Thread, possibly null, and whose
                    // second is a Pair of URL then path strings, e.g. Pair(thread, Pair(url,
                    // path)).
                    Pair pair = (Pair) message.obj;
                    Thread thread2 = (Thread) pair.first;
                    if (thread2 != null && thread2.isAlive()) {
                        thread2.interrupt();
                    }
                    Pair pair2 = (Pair) pair.second;
                    Intent intent = new Intent();
                    // Note the order: key_path takes the inner second, key_url the inner first.
                    intent.putExtra("key_path", (String) pair2.second);
                    intent.putExtra("key_url", (String) pair2.first);
                    intent.setAction("app.plant.identification.wallpaper");
                    wallpaperPreviewActivity.sendBroadcast(intent);
                    return;
                }
                return;
            default:
                // Default handling runs first; the page state update follows only for what 1, and
                // other codes do nothing more.
                super.handleMessage(message);
                if (message.what == 1) {
                    WallpaperPreviewActivity.updatePageState(wallpaperPreviewActivity, true);
                    return;
                }
                return;
        }
    }
}
