package app.plant.callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.plant.identification.activity.WallpaperPreviewActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Runs when one preview page's full still wallpaper has loaded: shows it in the page's image,
 * marks the page ready (tag true) and hides the spinner; the page on screen then refreshes the
 * activity's page state.
 */
public final class WallpaperImageLoadCallback extends CustomTarget<Drawable> {
    public final PreviewPagerAdapter pagerAdapter;
    public final ImageView thumbnail;
    public final ProgressBar progressBar;
    public final int position;

    public WallpaperImageLoadCallback(PreviewPagerAdapter pagerAdapter, ImageView thumbnail, ProgressBar progressBar, int position) {
        this.pagerAdapter = pagerAdapter;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        thumbnail.setImageDrawable(resource);
        thumbnail.setTag(true);
        progressBar.setVisibility(View.GONE);
        WallpaperPreviewActivity activity = (WallpaperPreviewActivity) pagerAdapter.activity;
        if (activity.currentPosition == position) {
            WallpaperPreviewActivity.updatePageState(activity, true);
        }
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
