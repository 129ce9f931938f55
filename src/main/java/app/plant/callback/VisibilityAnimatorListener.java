/*
 * Keeps the wallpaper preview's navigation and action controls in step with an animation. At start
 * every mode shows or hides the left and right arrows by position, shows the back button and calls
 * updatePageState with false. At the end mode 0 makes the arrows opaque and removes back and the
 * set container, while any other mode removes the arrows and makes back and the set container
 * opaque. Cancel and repeat do nothing; Android's Animator still calls onAnimationEnd after a
 * cancel, so the end state is applied either way.
 */
package app.plant.callback;

import android.animation.Animator;
import android.view.View;

import app.plant.identification.activity.WallpaperPreviewActivity;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    /**
     * Only 0 changes behaviour, and only in onAnimationEnd, since both start branches run the same
     * steps.
     */
    public final int mode;
    public final WallpaperPreviewActivity activity;

    public VisibilityAnimatorListener(WallpaperPreviewActivity wallpaperPreviewActivity, int i) {
        this.mode = i;
        this.activity = wallpaperPreviewActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        WallpaperPreviewActivity wallpaperPreviewActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The arrows end fully opaque while back and the set container leave the layout.
                wallpaperPreviewActivity.btnLeft.setAlpha(1.0f);
                wallpaperPreviewActivity.btnRight.setAlpha(1.0f);
                wallpaperPreviewActivity.btnBack.setVisibility(View.GONE);
                wallpaperPreviewActivity.btnSetContainer.setVisibility(View.GONE);
                return;
            default:
                // The reverse of mode 0: arrows leave the layout, back and the set container end
                // fully opaque.
                wallpaperPreviewActivity.btnLeft.setVisibility(View.GONE);
                wallpaperPreviewActivity.btnRight.setVisibility(View.GONE);
                wallpaperPreviewActivity.btnBack.setAlpha(1.0f);
                wallpaperPreviewActivity.btnSetContainer.setAlpha(1.0f);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        WallpaperPreviewActivity wallpaperPreviewActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The left arrow hides on the first item and the right arrow on the last; with 5
                // wallpapers, position 4 hides the right arrow and shows the left, and with one
                // wallpaper both hide.
                if (wallpaperPreviewActivity.currentPosition == 0) {
                    wallpaperPreviewActivity.btnLeft.setVisibility(View.GONE);
                } else {
                    wallpaperPreviewActivity.btnLeft.setVisibility(View.VISIBLE);
                }
                if (wallpaperPreviewActivity.currentPosition == wallpaperPreviewActivity.wallpapers.size() - 1) {
                    wallpaperPreviewActivity.btnRight.setVisibility(View.GONE);
                } else {
                    wallpaperPreviewActivity.btnRight.setVisibility(View.VISIBLE);
                }
                wallpaperPreviewActivity.btnBack.setVisibility(View.VISIBLE);
                WallpaperPreviewActivity.updatePageState(wallpaperPreviewActivity, false);
                return;
            default:
                // Identical to mode 0's start steps, so the two modes differ only when the
                // animation ends.
                if (wallpaperPreviewActivity.currentPosition == 0) {
                    wallpaperPreviewActivity.btnLeft.setVisibility(View.GONE);
                } else {
                    wallpaperPreviewActivity.btnLeft.setVisibility(View.VISIBLE);
                }
                if (wallpaperPreviewActivity.currentPosition == wallpaperPreviewActivity.wallpapers.size() - 1) {
                    wallpaperPreviewActivity.btnRight.setVisibility(View.GONE);
                } else {
                    wallpaperPreviewActivity.btnRight.setVisibility(View.VISIBLE);
                }
                wallpaperPreviewActivity.btnBack.setVisibility(View.VISIBLE);
                WallpaperPreviewActivity.updatePageState(wallpaperPreviewActivity, false);
                return;
        }
    }
}
