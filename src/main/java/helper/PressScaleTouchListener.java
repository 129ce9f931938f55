/*
 * Gives a view press feedback by shrinking it to 95% on touch-down and restoring it on release or
 * cancel, while tracking the pressed state by hand.
 */
package helper;

import android.view.MotionEvent;
import android.view.View;

public final class PressScaleTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Cases 0 to 3 are down, up, move and cancel. Returning true consumes every event, so the
        // click comes only from performClick when the finger lifts while the view is still
        // pressed.
        switch (motionEvent.getAction()) {
            case 0:
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50);
                view.setPressed(true);
                break;
            case 1:
                view.animate().scaleX(1.0f).scaleY(1.0f);
                if (view.isPressed()) {
                    view.performClick();
                    view.setPressed(false);
                    break;
                }
                break;
            case 2:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                boolean z = true;
                // The bounds are exclusive: a touch at x = 0 or at x = width counts as outside,
                // which clears the pressed state and so cancels the click on release.
                if (x <= 0.0f || x >= ((float) view.getWidth()) || y <= 0.0f || y >= ((float) view.getHeight())) {
                    z = false;
                }
                if (view.isPressed() != z) {
                    view.setPressed(z);
                    break;
                }
                break;
            case 3:
                view.setPressed(false);
                view.animate().scaleX(1.0f).scaleY(1.0f);
                break;
        }
        return true;
    }
}
