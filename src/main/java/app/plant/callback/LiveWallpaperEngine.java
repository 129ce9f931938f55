/*
 * Plays a muted video as a live wallpaper through a MediaPlayer taken from SingletonMediaPlayer.
 * The player reference, video Uri, remembered position and receiver are kept on the owning
 * VideoWallpaper service. onCreate takes the video Uri from the saved wallpaper path and registers
 * a receiver. onSurfaceCreated and onVisibilityChanged each build a player only when none is
 * referenced and a Uri exists. Hiding a playing wallpaper records its position and drops the
 * reference, so the next visible call builds a new player that resumes from there.
 */
package app.plant.callback;

import favorites.PlayerPreparedListener;

import helper.AppConstants;
import helper.AppExecutorHub;
import helper.PrefsHelper;

import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import app.plant.identification.activity.VideoWallpaper;
import app.ui.SingletonMediaPlayer;

// 视频动态壁纸的引擎

public final class LiveWallpaperEngine extends WallpaperService.Engine {

    // 起始播放位置 值为0
    public static final int startPosition;

    static {
        // preparePlayer resets currentIndex to this value, the position in milliseconds that
        // seekTo later reads.
        startPosition = 0;
    }

    // 所属的视频壁纸服务
    public final VideoWallpaper wallpaper;

    // 当前是否可见
    public boolean visible;

    // Surface 是否已经创建
    public boolean surfaceReady;

    /**
     * Engine is an inner class of WallpaperService, so the qualified super call binds this engine
     * to the given service as its enclosing instance.
     */
    public LiveWallpaperEngine(VideoWallpaper videoWallpaper) {
        videoWallpaper.super();
        this.wallpaper = videoWallpaper;
    }

    // 准备播放
    public final void preparePlayer() {
        // The player is taken from SingletonMediaPlayer rather than created here, and stored on
        // the service so the other callbacks can see it.
        this.wallpaper.mediaPlayer = SingletonMediaPlayer.getInstance();
        // 从头播放
        this.wallpaper.currentIndex = startPosition;
        try {
            this.wallpaper.mediaPlayer.setDataSource(this.wallpaper, this.wallpaper.videoUri);
            // Surface 已创建时输出到壁纸的 Surface
            if (surfaceReady) {
                // preparePlayer is only called from onSurfaceCreated, after surfaceReady is set,
                // so there the video is attached to the wallpaper surface.
                this.wallpaper.mediaPlayer.setSurface(getSurfaceHolder().getSurface());
            }
            // 静音
            this.wallpaper.mediaPlayer.setVolume(0f, 0f);
            this.wallpaper.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(1));
            // prepare() blocks until the source is ready. A failure from setDataSource, setSurface
            // or prepare lands in the catch below, which only prints it.
            this.wallpaper.mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建引擎 读取保存的壁纸路径并注册广播
    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Lets the engine receive touch events on the wallpaper.
        setTouchEventsEnabled(true);
        // 获取保存的壁纸路径 默认值为空字符串
        PrefsHelper.getInstance().getClass();
        // An absent key yields the default, which the isEmpty check below treats as no path, so
        // uri stays null.
        String path = PrefsHelper.getString("key_set_wallpaper_path", "");
        this.wallpaper.wallpaperName = path;
        // 路径不为空时转为Uri
        Uri uri = null;
        if (!TextUtils.isEmpty(path)) {
            uri = Uri.parse(this.wallpaper.wallpaperName);
        }
        // 还没有视频Uri时使用保存的路径
        if (this.wallpaper.videoUri == null && uri != null) {
            // A Uri already on the service takes precedence; the saved path only fills a null one.
            this.wallpaper.videoUri = uri;
        }
        // The receiver is kept in wallpaperReceiver so that onDestroy can unregister it.
        this.wallpaper.wallpaperReceiver = new ConnectivityReceiver(this, 2);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app.plant.identification.wallpaper");
        // The receiver hears only the action added to the filter above, and registration goes
        // through AppExecutorHub.
        AppExecutorHub.registerReceiverCompat(this.wallpaper, this.wallpaper.wallpaperReceiver, intentFilter);
    }

    // 销毁时停止播放并注销广播
    @Override
    public final void onDestroy() {
        try {
            SingletonMediaPlayer.getInstance().getClass();
            // The static instance field is read directly, so the check below sees whatever player
            // SingletonMediaPlayer holds, not only this engine's reference.
            MediaPlayer mediaPlayer = SingletonMediaPlayer.instance;
            // A paused or already stopped player is left as it is; only a playing one is stopped
            // and reset.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                SingletonMediaPlayer.instance.stop();
                SingletonMediaPlayer.instance.reset();
            }
            ConnectivityReceiver receiver = this.wallpaper.wallpaperReceiver;
            if (receiver != null) {
                // Removes the receiver registered in onCreate; an exception here is absorbed by
                // the catch.
                this.wallpaper.unregisterReceiver(receiver);
            }
            // 出现异常时不做处理
        } catch (Exception e) {
            int defaultValue = AppConstants.DEFAULT_VALUE;
        }
        // This is outside the try, so the base engine teardown runs even when cleanup fails.
        super.onDestroy();
    }

    // Surface创建方法
    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        // Set before preparePlayer runs so that it attaches this surface.
        surfaceReady = true;
        // A player that already exists, for example one built by onVisibilityChanged, is kept, and
        // this new surface is not attached to it here.
        if (this.wallpaper.mediaPlayer != null) {
            return;
        }
        // With no video Uri, because no path was saved and none was set on the service, nothing is
        // played.
        if (this.wallpaper.videoUri == null) {
            return;
        }
        preparePlayer();
    }

    // Surface销毁方法
    @Override
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        // While this is false, later setups in onVisibilityChanged skip setSurface.
        surfaceReady = false;
    }

    // 可见时开始播放 不可见时记下位置并停止
    @Override
    public final void onVisibilityChanged(boolean bl) {
        visible = bl;
        if (bl) {
            // When a player is already referenced, becoming visible does no new setup.
            if (wallpaper.mediaPlayer != null)
                return;
            if (wallpaper.videoUri == null)
                return;
            try {
                // Unlike preparePlayer, this does not reset currentIndex, so MediaPreparedListener
                // mode 0 seeks to the position saved on hiding. For example, hidden at 12500 ms,
                // playback resumes at 12500 ms and then loops.
                wallpaper.mediaPlayer = SingletonMediaPlayer.getInstance();
                this.wallpaper.mediaPlayer.setDataSource(this.wallpaper, this.wallpaper.videoUri);
                if (surfaceReady) {
                    this.wallpaper.mediaPlayer.setSurface(getSurfaceHolder().getSurface());
                }
                // 静音
                this.wallpaper.mediaPlayer.setVolume(0.0f, 0.0f);
                // 准备好后从记下的位置循环播放
                this.wallpaper.mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this,0));
                this.wallpaper.mediaPlayer.prepare();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            MediaPlayer mediaPlayer = this.wallpaper.mediaPlayer;
            // Only a playing player is recorded and stopped. A paused one keeps its reference, so
            // the next visible call does not rebuild it.
            if(mediaPlayer != null && this.wallpaper.mediaPlayer.isPlaying()) {
                // The position is in milliseconds and is later passed to seekTo by
                // MediaPreparedListener.
                this.wallpaper.currentIndex = this.wallpaper.mediaPlayer.getCurrentPosition();
                this.wallpaper.mediaPlayer.stop();
                // Clearing the reference is what lets the next visible call run the setup above
                // again.
                this.wallpaper.mediaPlayer = null;
            }
        }
    }
}
