/*
 * Starts a prepared MediaPlayer and sets it to loop. The mode chosen at construction only changes
 * the order of the two calls: mode 0 starts playback before enabling looping, and any other mode
 * enables looping first.
 */
package favorites;

import app.plant.callback.LiveWallpaperEngine;

import android.media.MediaPlayer;

import app.plant.identification.Fragments.HomeFragment;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public PlayerPreparedListener(int i) {
        this.mode = i;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Both branches leave the player playing in a loop, so the end state is the same for every
        // mode.
        switch (this.mode) {
            case 0:
                int startPosition = HomeFragment.DEFAULT_STATE;
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
                return;
            default:
                int startPosition2 = LiveWallpaperEngine.startPosition;
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                return;
        }
    }
}
