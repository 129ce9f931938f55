package app.plant.callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.plant.identification.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Glide target that puts a loaded image into a view. Mode 0: a wallpaper preview page's
 * thumbnail (target is the ImageView), kept while the full wallpaper has not arrived yet (its
 * loader tags the view true). Mode 1: a plant info gallery card (target is the holder, image in
 * R.id.image).
 */
public final class ImageLoadHandler extends CustomTarget<Drawable> {
    public final int mode;
    public final Object adapter;
    public final Object target;

    public ImageLoadHandler(int mode, Object adapter, Object target) {
        this.mode = mode;
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (mode == 0) {
            ImageView thumbnail = (ImageView) target;
            if (!Boolean.TRUE.equals(thumbnail.getTag())) {
                thumbnail.setImageDrawable(resource);
            }
            return;
        }
        ((BaseViewHolder) target).setImageDrawable(R.id.image, resource);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        if (mode == 1) {
            ((BaseViewHolder) target).setImageDrawable(R.id.image, placeholder);
        }
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        if (mode == 1 && placeholder != null) {
            ((BaseViewHolder) target).setImageDrawable(R.id.image, placeholder);
        }
    }
}
