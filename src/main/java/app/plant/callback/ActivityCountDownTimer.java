/*
 * Countdown timer that does nothing on each tick and runs one delayed action when time runs out,
 * chosen by mode. Mode 0 and any value other than 1 close a NotificationPermission2Dialog. Mode 1
 * finishes the splash screen: once a stored time has passed it resets several stored counters,
 * then opens either the welcome screen or the main screen. The activity passed in must match the
 * mode, because each branch casts it to its own type.
 */
package app.plant.callback;

import helper.ImageUtils;
import helper.PrefsHelper;
import StringTable.StringDecoder;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.NotificationPermission2Dialog;
import app.plant.identification.activity.welcome.WelcomeActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.SplashActivity;

public final class ActivityCountDownTimer extends CountDownTimer {
    public final int mode;
    public final AppCompatActivity activity;

    public ActivityCountDownTimer(AppCompatActivity activity, long millisInFuture, int mode) {
        // Ticks come every second, but onTick is empty, so only onFinish has any effect.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        AppCompatActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                ((NotificationPermission2Dialog) activity).finish();
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) activity;
                // The splash may be gone before the timer ends, so a destroyed activity gets no
                // navigation.
                if (splashActivity.isDestroyed()) {
                    return;
                }
                PrefsHelper.getInstance().getClass();
                // With no stored time, the default -1 is below any non-negative getNowMillis
                // value, so the reset runs. The reset then stores that value, and only a stored
                // time not below the current one skips it.
                if (PrefsHelper.getLong("KEY_ADD_TAKE_PHOTO_TIME_MILLIS", -1L) < ImageUtils.getNowMillis()) {
                    App.instance.setRetryLimit(3);
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putLong(ImageUtils.getNowMillis(), "KEY_ADD_TAKE_PHOTO_TIME_MILLIS");
                    App.instance.setCachedCodeB(1);
                    App app = App.instance;
                    app.getClass();
                    PrefsHelper.getInstance().getClass();
                    if (PrefsHelper.putString(StringDecoder.decode(-28986685466322L), "")) {
                        app.tertiaryValue = "";
                    }
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putInt(0, "result_show_blur");
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putInt(0, "key_show_result_water_count");
                }
                PrefsHelper.getInstance().getClass();
                PrefsHelper.putInt(splashActivity.navigationBarHeight, "day_of_month");
                // If jumped is false, the user goes to the welcome flow; if true, to the main
                // screen.
                if (!splashActivity.jumped) {
                    splashActivity.startActivity(new Intent(splashActivity, WelcomeActivity.class));
                    splashActivity.finish();
                    return;
                }
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity on the back stack
                // instead of stacking a second copy.
                Intent addFlags = new Intent(splashActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                splashActivity.startActivity(addFlags);
                splashActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                splashActivity.finish();
                splashActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                PrefsHelper.getInstance().getClass();
                // A pending three-day flag grants one extra retry and is then cleared, so it
                // applies only once.
                if (PrefsHelper.getBoolean("KEY_TAKE_PHOTO_THREE_DAY_LOGIN", false)) {
                    App app2 = App.instance;
                    app2.setRetryLimit(app2.getRetryLimit() + 1);
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putBoolean("KEY_TAKE_PHOTO_THREE_DAY_LOGIN", false);
                    return;
                }
                return;
            default:
                ((NotificationPermission2Dialog) activity).finish();
                return;
        }
    }
}
