/*
 * Shows a dialog-styled activity pinned to the bottom of the screen, full width and content
 * height, with a looping half-speed Lottie animation. initData starts the animation and a timer
 * made with this activity, 6000L and 0. onDestroy cancels the timer and clears the animation.
 * Touches outside the window are not held by it (FLAG_NOT_TOUCH_MODAL), and touching outside also
 * finishes the activity.
 */
package app.plant.identification.activity;

import app.plant.callback.ActivityCountDownTimer;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.plant.identification.R;
import app.plant.identification.common.BaseActivity2;

import com.airbnb.lottie.LottieAnimationView;

public class NotificationPermission2Dialog extends BaseActivity2 {

    public LottieAnimationView lottieView;
    /**
     * The timer is built with the activity but only started at the end of initData, after the
     * window is configured.
     */
    public final ActivityCountDownTimer timer = new ActivityCountDownTimer(this, 6000L, 0);

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_notification_permission2;
    }

    @Override
    public final void initData() {

        lottieView = findViewById(R.id.switchLottie);
        lottieView.setRepeatMode(ValueAnimator.RESTART);
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        // RESTART with INFINITE replays the animation from the start without end; 0.5f plays it at
        // half speed.
        lottieView.setSpeed(0.5f);

        lottieView.playAnimation();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.setAttributes(layoutParams);
        }
        setFinishOnTouchOutside(true);

        timer.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (lottieView != null) {
            lottieView.clearAnimation();
        }
    }

}
