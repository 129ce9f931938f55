/*
 * When video playback in a SubscribeVideoActivity finishes, shows replayView and sets muteButton
 * to GONE, which unlike INVISIBLE also frees the button's space in the layout.
 */
package listeners2;

import android.media.MediaPlayer;
import android.view.View;

import app.plant.identification.activity.subscribe.SubscribeVideoActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public VideoCompletionListener(SubscribeVideoActivity subscribeVideoActivity) {
        this.activity = subscribeVideoActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SubscribeVideoActivity subscribeVideoActivity = this.activity;
        // The views are read from the activity at each completion, so they must already be set
        // when playback ends.
        subscribeVideoActivity.replayView.setVisibility(View.VISIBLE);
        subscribeVideoActivity.muteButton.setVisibility(View.GONE);
    }

    public final SubscribeVideoActivity activity;
}
