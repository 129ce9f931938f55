/*
 * Copies each frame of a submit button's animators into the button's drawing state and redraws it.
 * Mode 0 drives the shrinking width, mode 1 drives the angle of the loading spinner, and any other
 * mode drives the width of the result phase. The animated value must be an Integer in the width
 * modes and a Float in mode 1, or the cast fails.
 */
package app.ui.submit;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;

import app.plant.identification.camera.SubmitButton;

public final class SubmitAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

    public final int mode;

    public final SubmitButton button;


    public SubmitAnimUpdateListener(SubmitButton button, int mode)
    {
        this.mode   = mode;
        this.button = button;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        switch (mode) {
            case 0:
                // The width must equal the height exactly, so the grey colour is set only if the
                // animator ends on that value; with height 120 and widths running from 600 down to
                // 120, only the final frame matches.
                SubmitButton.setCurrentWidth(button, ((Integer) animation.getAnimatedValue()).intValue());
                // Once the button has shrunk to a circle, switch to the loading background colour
                if (SubmitButton.getCurrentWidth(button) == SubmitButton.getButtonHeight(button))
                    SubmitButton.getBackgroundPaint(button).setColor(Color.parseColor("#DDDDDD"));

                // Redraws the button so the new width shows on this frame.
                button.invalidate();
                break;
            case 1:
                // Stores the spinner angle for the button to use the next time it draws.
                SubmitButton.setLoadingAngle(button, ((Float) animation.getAnimatedValue()).floatValue());
                button.invalidate();
                break;
            default: {
                SubmitButton.setCurrentWidth(button, ((Integer) animation.getAnimatedValue()).intValue());
                // Uses the same exact width check as mode 0, so the result colour appears only on
                // the frame where the width reaches the height.
                if (SubmitButton.getCurrentWidth(button) == SubmitButton.getButtonHeight(button))
                {
                    // The succeed or failed colour is chosen from the button's own result flag at
                    // that moment.
                    if (SubmitButton.isSucceed(button))
                        SubmitButton.getBackgroundPaint(button).setColor(SubmitButton.getSucceedColor(button));
                    else SubmitButton.getBackgroundPaint(button).setColor(SubmitButton.getFailedColor(button));
                    // Makes the circle filled with the result colour as well as outlined.
                    SubmitButton.getBackgroundPaint(button).setStyle(Paint.Style.FILL_AND_STROKE);
                }
                button.invalidate();
            }
        }
    }
}
