/*
 * Animation listener that acts only on animation end: it sets the adapter's noShimmer flag and
 * asks the adapter to rebind item 0.
 */
package app.plant.identification.view;

import android.animation.Animator;

public final class PlantFavAnimatorListener implements Animator.AnimatorListener {
    public final PlantFavAdapter adapter;

    public PlantFavAnimatorListener(PlantFavAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        PlantFavAdapter adapter = this.adapter;
        // The flag check means only the first end rebinds item 0, and any later end leaves the
        // adapter alone.
        if (!adapter.noShimmer) {
            adapter.noShimmer = true;
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
