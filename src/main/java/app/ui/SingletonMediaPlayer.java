/*
 * Supplies one shared MediaPlayer, created lazily under a class lock with a double null check.
 * Each getInstance call stops any playback and resets the player, so callers get an idle player to
 * set up afresh.
 */
package app.ui;

import android.media.MediaPlayer;

public final class SingletonMediaPlayer extends MediaPlayer {
    public static SingletonMediaPlayer instance;

    public static SingletonMediaPlayer getInstance() {
        if (instance == null) {
            synchronized (SingletonMediaPlayer.class) {
                if (instance == null) {
                    instance = new SingletonMediaPlayer();
                }
            }
        }
        if (instance.isPlaying()) {
            instance.stop();
        }
        try {
            instance.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }
}
