/*
 * Re-enables the home fragment's change button when an animation ends, so the button can stay
 * disabled while the animation plays. Start and repeat events are ignored.
 */
package favorites;

import android.view.animation.Animation;

import app.plant.identification.Fragments.HomeFragment;

public final class HomeAnimationListener implements Animation.AnimationListener {
    public final HomeFragment fragment;

    public HomeAnimationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // This runs only once the animation has stopped, so the button becomes usable only after
        // the last frame.
        this.fragment.btnChange.setEnabled(true);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
