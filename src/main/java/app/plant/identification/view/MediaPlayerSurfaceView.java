/*
 * SurfaceView that plays a muted, looping clip through the shared SingletonMediaPlayer and hides
 * an optional mask view once playback starts. setDataSource must come first: it stores the path
 * and registers the view for surface events. play then prepares the player synchronously with a
 * MediaPreparedListener that is handed this view, and the static startPlayback passes the prepared
 * player to the private onPrepared. The isCreate flag lets the display be attached whether the
 * surface is created before or after play runs.
 */
package app.plant.identification.view;

import app.plant.callback.MediaPreparedListener;

import helper.AppConstants;

import app.ui.SingletonMediaPlayer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

public class MediaPlayerSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private SingletonMediaPlayer mp;
    private String path;
    private Context context;
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; play reads it to decide whether the
     * display can be attached yet.
     */
    private boolean isCreate;

    private View mask;

    public MediaPlayerSurfaceView(Context context) {
        this(context, null);
    }

    public MediaPlayerSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayerSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        holder = getHolder();
    }

    /**
     * Does not touch the player; it only records the path and registers the callback.
     */
    public void setDataSource(String url) throws IOException {
        this.path = url;
        holder.addCallback(this);
        //translucent半透明 transparent透明
        holder.setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where play ran before the surface existed.
        if (mp != null) {
            mp.setDisplay(holder);
        }
        isCreate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isCreate = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Once the callback is removed, the view gets no more surface events until setDataSource
     * registers it again.
     */
    public void pause() {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
        }
        holder.removeCallback(this);
    }

    /**
     * Returns silently when setDataSource was never called. Any exception, including one from
     * prepare, is caught, so playback does not start and the mask stays visible.
     */
    public synchronized void play() throws IOException {
        if (path == null) {
            return;
        }
        mp = SingletonMediaPlayer.getInstance();
        try {
            if (isCreate) {
                mp.setDisplay(holder);
            }
            mp.setDataSource(path);
            mp.setVolume(0f, 0f);
            mp.setOnPreparedListener(new MediaPreparedListener(this, 2));
            mp.prepare();
        } catch (Exception ex) {
            int ignored = AppConstants.DEFAULT_VALUE;
        }
    }

    /**
     * Static entry point that lets another class reach the private onPrepared.
     */
    public static void startPlayback(MediaPlayerSurfaceView view, MediaPlayer mp) {
        view.onPrepared(mp);
    }

    /**
     * Starts playback, then enables looping and hides the mask, if one was set.
     */
    private void onPrepared(MediaPlayer mp) {
        mp.start();
        mp.setLooping(true);
        if (mask != null) {
            mask.setVisibility(GONE);
        }
    }

    /**
     * Does nothing if play never ran. The reset call is wrapped so that an exception from it still
     * leaves the callback removed.
     */
    public void stop() {
        if (mp == null) {
            return;
        }
        if (mp.isPlaying()) {
            mp.stop();
        }
        try {
            mp.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.removeCallback(this);
    }

    public void setMask(View mask) {
        this.mask = mask;
    }
}
