/*
 * Wallpaper service that initializes AppInfo with this service and returns a new
 * LiveWallpaperEngine built around it for each engine request. The public player, URI, index,
 * receiver and name fields are not read or written here.
 */
package app.plant.identification.activity;

import app.plant.callback.ConnectivityReceiver;
import app.plant.callback.LiveWallpaperEngine;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;

import appinfo.AppInfo;

public class VideoWallpaper extends WallpaperService {

    public MediaPlayer mediaPlayer;

    public Uri videoUri; // 视频 URI
    public int currentIndex = 0;

    public ConnectivityReceiver wallpaperReceiver;
    public String wallpaperName;

    @Override
    public final Engine onCreateEngine() {
        AppInfo.init(this);
        return new LiveWallpaperEngine(this);
    }
}
