/*
 * Runs one of several actions when an animation ends, chosen by the mode given at construction;
 * start, repeat and cancel are ignored. Modes 0 and 2, and any value other than 1, run the
 * EventCallback held in second, and skip it when it is null. Mode 1 expects second to be a
 * WelcomeActivity. It marks the splash as shown in SharedPreferences, opens either BootActivity or
 * SubscribeVideoActivity depending on EncodedStrings.versionCode, and finishes the welcome screen.
 */
package boot;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;

import animation2.AnimatorHolder;

import app.callback.EventCallback;
import app.plant.identification.R;
import app.plant.identification.activity.boot.BootActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.activity.welcome.WelcomeActivity;

import helper.EncodedStrings;
import helper.PrefsHelper;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch taken in onAnimationEnd and stays fixed for the listener's lifetime.
     */
    public final int mode;

    public AnimatorEndListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // second is cast to EventCallback here, so in these modes it must be an
                // EventCallback or null, or a ClassCastException is thrown.
                EventCallback eventCallback = (EventCallback) this.second;
                if (eventCallback != null) {
                    eventCallback.onEvent();
                    return;
                }
                return;
            case 1:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.second;
                welcomeActivity.progressText.setText(R.string.complete);
                // presenter must be an AnimatorHolder whose prefs.context is a
                // SharedPreferences; otherwise this cast fails.
                SharedPreferences sharedPreferences = (SharedPreferences) ((AnimatorHolder) welcomeActivity.presenter).prefs.context;

                // The flag is written twice. apply() queues the write in the background, and
                // commit() on the next line writes synchronously, so the value is stored before
                // the next activity starts.
                sharedPreferences.edit().putBoolean("APP_SPLASH", true).apply();
                sharedPreferences.edit().putBoolean("APP_SPLASH", true).commit();
                // A versionCode of 1 leads to the guide in BootActivity. Any other value records
                // the current time in PrefsHelper under a decoded key and opens
                // SubscribeVideoActivity with a decoded boolean extra set to true.
                if (EncodedStrings.versionCode == 1) {
                    welcomeActivity.startActivity(new Intent(welcomeActivity, BootActivity.class));
                } else {
                    PrefsHelper.getInstance().putLong(System.currentTimeMillis(), StringTable.StringDecoder.decode(-7748072187602L));
                    Intent intent = new Intent(welcomeActivity, SubscribeVideoActivity.class);
                    intent.putExtra(StringTable.StringDecoder.decode(-7851151402706L), true);
                    welcomeActivity.startActivity(intent);
                }
                welcomeActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                // Finishing the welcome screen keeps back navigation from returning to it.
                welcomeActivity.finish();
                welcomeActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                return;
            case 2:
                EventCallback eventCallback2 = (EventCallback) this.second;
                if (eventCallback2 != null) {
                    eventCallback2.onEvent();
                    return;
                }
                return;
            default:
                EventCallback eventCallback3 = (EventCallback) this.second;
                if (eventCallback3 != null) {
                    eventCallback3.onEvent();
                    return;
                }
                return;
        }
    }
}
