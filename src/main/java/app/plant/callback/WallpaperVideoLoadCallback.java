/*
 * Receives the video file that Glide downloaded for one wallpaper preview page and wires it into
 * that page. The file path is set as the data source of the page's video view, the thumbnail is
 * tagged on success, and the spinner is hidden. The activity's page state is updated only if this
 * page is still the selected one; for other pages, WallpaperPageChangeListener makes that call
 * when the user swipes to them.
 */
package app.plant.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.activity.WallpaperPreviewActivity;
import app.plant.identification.view.MediaPlayerSurfaceView;

import java.io.File;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperVideoLoadCallback extends SimpleTarget {

    public final PreviewPagerAdapter pagerAdapter;
    public final MediaPlayerSurfaceView videoView;
    public final ImageView thumbnail;
    public final ProgressBar progressBar;
    /**
     * The page index given at creation; it is compared with the activity's current position once
     * the file arrives.
     */
    public final int position;

    public WallpaperVideoLoadCallback(PreviewPagerAdapter pagerAdapter, MediaPlayerSurfaceView videoView, ImageView thumbnail, ProgressBar progressBar, int position) {
        this.pagerAdapter = pagerAdapter;
        this.videoView = videoView;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast holds because the adapter built this request with asFile.
        File resource = (File) obj;
        // If setDataSource throws, the tag line is skipped and the page counts as not ready; the
        // spinner is hidden either way.
        boolean ready = false;
        try {
            videoView.setDataSource(resource.getAbsolutePath());
            // The Boolean tag true is set only after the data source is accepted.
            thumbnail.setTag(true);
            ready = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
        AppCompatActivity appCompatActivity = pagerAdapter.activity;
        // A load finishing for a page that is not shown triggers no update; for example, page 2
        // completing while page 1 is visible only hides page 2's spinner.
        if (((WallpaperPreviewActivity) appCompatActivity).currentPosition == position) {
            WallpaperPreviewActivity.updatePageState((WallpaperPreviewActivity) appCompatActivity, ready);
        }
    }
}
