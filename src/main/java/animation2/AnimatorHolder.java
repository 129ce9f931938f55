/*
 * Keeps an optional ValueAnimator and, in prepare, stops it if it is running.
 */
package animation2;

import prefs.AppPrefs;

import app.ui.dialog.UriModelLoaderFactory;

import android.animation.ValueAnimator;

public final class AnimatorHolder extends UriModelLoaderFactory {
    public AppPrefs prefs;
    public ValueAnimator animator;

    @Override
    public final void prepare() {
        ValueAnimator animator = this.animator;
        // An absent or finished animator is left in the field; only a running one is cancelled and
        // then cleared.
        if (animator == null || !animator.isRunning()) {
            return;
        }
        this.animator.cancel();
        this.animator = null;
    }

    public AnimatorHolder(Object obj) {
        super(obj);
    }
}
