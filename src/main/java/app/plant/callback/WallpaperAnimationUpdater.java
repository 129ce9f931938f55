package app.plant.callback;

import android.animation.ValueAnimator;

import app.plant.identification.activity.WallpaperPreviewActivity;

/**
 * Fades WallpaperPreviewActivity's controls while a finger is down: the animated value is the
 * arrows' alpha and the back and set controls take the rest. Mode 0 is the show animator, 1 the
 * hide animator; VisibilityAnimatorListener settles the visibilities at the ends.
 */
public final class WallpaperAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final WallpaperPreviewActivity activity;
    public final int mode;

    public WallpaperAnimationUpdater(WallpaperPreviewActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float alpha = (Float) animator.getAnimatedValue();
        activity.btnLeft.setAlpha(alpha);
        activity.btnRight.setAlpha(alpha);
        activity.btnBack.setAlpha(1.0f - alpha);
        activity.btnSetContainer.setAlpha(1.0f - alpha);
    }
}
