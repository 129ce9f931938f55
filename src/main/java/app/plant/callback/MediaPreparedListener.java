package app.plant.callback;

import android.media.MediaPlayer;

import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.view.MediaPlayerSurfaceView;

// 视频准备完成的回调

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    // 回调类型 决定 target 的类型
    public final int mode;

    // 回调的目标对象
    public final Object target;

    /**
     * target's type must match mode: 0 is LiveWallpaperEngine, 1 is SubscribeVideoActivity,
     * anything else is MediaPlayerSurfaceView. A mismatch throws ClassCastException.
     */
    public MediaPreparedListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        switch (mode) {
            case 0:
                // 动态壁纸: 从记下的位置循环播放
                // seekTo takes ms and runs before start, so playback resumes where it was hidden.
                // Looping repeats short clips.
                player.seekTo(((LiveWallpaperEngine) this.target).wallpaper.currentIndex);
                player.setLooping(true);
                player.start();
                return;
            case 1:
                // 订阅视频页: 保存播放器并开始播放
                SubscribeVideoActivity videoActivity = (SubscribeVideoActivity) this.target;
                // The player is stored before start so the activity holds it for later control.
                videoActivity.mediaPlayer = player;
                if (videoActivity.muted) {
                    player.setVolume(0.0f, 0.0f);
                }
                videoActivity.mediaPlayer.start();
                return;
            default:
                MediaPlayerSurfaceView.startPlayback((MediaPlayerSurfaceView) this.target, player);
                return;
        }
    }
}
