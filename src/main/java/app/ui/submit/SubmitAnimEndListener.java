/*
 * Acts when a submit button animation ends, according to mode. Mode 0 closes the shrink phase: it
 * starts the result animation if a result has already arrived, or the loading animation otherwise.
 * Any other mode schedules a TaskRunnable on the button half a second later, but only when the
 * button has a listener. Start, cancel and repeat events are ignored.
 */
package app.ui.submit;

import favorites.TaskRunnable;

import android.animation.Animator;

import app.plant.identification.camera.SubmitButton;

public final class SubmitAnimEndListener implements Animator.AnimatorListener
{

    public final int mode;

    public final SubmitButton button;


    public SubmitAnimEndListener(SubmitButton button, int mode)
    {
        this.mode   = mode;
        this.button = button;
    }


    @Override
    public final void onAnimationStart(Animator animation) {}


    @Override
    public final void onAnimationEnd(Animator animation)
    {
        switch (mode) {
            case 0:
                if (SubmitButton.hasResult(button)) {
                    SubmitButton.startResultAnim(button);
                } else {
                    button.startLoadingAnim();
                }
                break;
            default: {
                if (SubmitButton.getListener(button) != null) {
                    // The delay is in milliseconds and the runnable is posted to the button's own
                    // message queue.
                    button.postDelayed(new TaskRunnable(this, 10), 500);
                }
            }
        }
    }


    @Override
    public final void onAnimationCancel(Animator animation) {}


    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
