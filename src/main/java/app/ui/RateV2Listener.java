/*
 * Handles every button of the second rating dialog, with action identifying the button. Star taps
 * (actions 0 to 3, plus the default for any other value) set rateState to the chosen count, light
 * that many stars and choose a sad, well or best header. Action 5 submits: one to four stars close
 * the dialog with a toast, and five swaps to the five-star panel. Actions 6 and 7 replace the ask
 * panel with the rating or the no panel. Actions 9 and 10 leave for feedback or rating. Actions 4,
 * 8 and 11 only close.
 */
package app.ui;

import helper.FirebaseAnalyticsHelper;
import helper.ImageUtils;
import helper.SettingsStore;

import app.logdata.LogDataStore;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.ScreenCallback;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.FeedBackActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.view.RateV2Dialog;

public final class RateV2Listener implements View.OnClickListener {
    /**
     * Values 0 to 11 have their own branches; any other value, such as -1 or 12, falls to the
     * one-star default.
     */
    public final int action;
    public final RateV2Dialog dialog;

    public RateV2Listener(RateV2Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RateV2Dialog rateV2Dialog = this.dialog;
        switch (this.action) {
            case 0:
                // rateState holds the chosen star count, 1 to 5, which action 5 reads on submit.
                rateV2Dialog.rateState = 2;
                rateV2Dialog.star1.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star2.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star3.setImageResource(R.mipmap.rate_star_off);
                rateV2Dialog.star4.setImageResource(R.mipmap.rate_star_off);
                rateV2Dialog.star5.setImageResource(R.mipmap.rate_star_off);
                // A failed background change is printed and ignored, so the header image still
                // updates after it.
                try {
                    rateV2Dialog.okButton.setBackgroundResource(R.drawable.bg_green_rect_round_radius_dp4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rateV2Dialog.headerImage.setImageResource(R.mipmap.feedback_sunflower_sad);
                return;
            case 1:
                rateV2Dialog.rateState = 3;
                rateV2Dialog.star1.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star2.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star3.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star4.setImageResource(R.mipmap.rate_star_off);
                rateV2Dialog.star5.setImageResource(R.mipmap.rate_star_off);
                try {
                    rateV2Dialog.okButton.setBackgroundResource(R.drawable.bg_green_rect_round_radius_dp4);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                rateV2Dialog.headerImage.setImageResource(R.mipmap.feedback_sunflower_well);
                return;
            case 2:
                rateV2Dialog.rateState = 4;
                rateV2Dialog.star1.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star2.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star3.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star4.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star5.setImageResource(R.mipmap.rate_star_off);
                try {
                    rateV2Dialog.okButton.setBackgroundResource(R.drawable.bg_green_rect_round_radius_dp4);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                rateV2Dialog.headerImage.setImageResource(R.mipmap.feedback_sunflower_well);
                return;
            case 3:
                rateV2Dialog.rateState = 5;
                rateV2Dialog.star1.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star2.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star5.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star4.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star3.setImageResource(R.mipmap.rate_star_on);
                try {
                    rateV2Dialog.okButton.setBackgroundResource(R.drawable.bg_green_rect_round_radius_dp4);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                rateV2Dialog.headerImage.setImageResource(R.mipmap.feedback_sunflower_best);
                // A five-star tap also stops and hides the bobbing hand guide started by action 6.
                rateV2Dialog.handGuide.clearAnimation();
                rateV2Dialog.handGuide.setVisibility(View.GONE);
                return;
            case 4:
                // Stops the hand guide's repeating animation, then closes without reading
                // rateState.
                rateV2Dialog.handGuide.clearAnimation();
                rateV2Dialog.dismiss();
                return;
            case 5:
                // Example: rateState 3 dismisses and shows a short toast. rateState 5 keeps the
                // dialog open and swaps rateView for fiveStarView. Any value outside 1 to 5 only
                // stops the hand animation.
                int i2 = rateV2Dialog.rateState;
                if (i2 == 1) {
                    // Dismiss and toast share one try, so if dismiss throws, the toast is skipped
                    // and the error is only printed.
                    try {
                        rateV2Dialog.dismiss();
                        Toast.makeText(App.instance.getApplicationContext(), rateV2Dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_SHORT).show();
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                } else if (i2 == 2) {
                    try {
                        rateV2Dialog.dismiss();
                        // Only the two-star state uses the long toast duration; states 1, 3 and 4
                        // use the short one.
                        Toast.makeText(App.instance.getApplicationContext(), rateV2Dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_LONG).show();
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                } else if (i2 == 3) {
                    try {
                        rateV2Dialog.dismiss();
                        Toast.makeText(App.instance.getApplicationContext(), rateV2Dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_SHORT).show();
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                } else if (i2 == 4) {
                    try {
                        rateV2Dialog.dismiss();
                        Toast.makeText(App.instance.getApplicationContext(), rateV2Dialog.getText(R.string.dialog_v2_toast), Toast.LENGTH_SHORT).show();
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                } else if (i2 == 5 && rateV2Dialog.fiveStarView != null) {
                    rateV2Dialog.rateView.setVisibility(View.GONE);
                    rateV2Dialog.fiveStarView.setVisibility(View.VISIBLE);
                }
                // Runs for every submit state, including those that already dismissed the dialog.
                rateV2Dialog.handGuide.clearAnimation();
                return;
            case 6:
                View view2 = rateV2Dialog.askView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                View view3 = rateV2Dialog.rateView;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                    // Presets rateState to 4 with the well header, so submitting before any star
                    // tap behaves like a four-star rating and closes with a toast.
                    rateV2Dialog.rateState = 4;
                    rateV2Dialog.headerImage.setImageResource(R.mipmap.feedback_sunflower_well);
                    // Moves the hand from 0 to 10 px down and back, 500 ms each way in REVERSE
                    // mode, so one full bob takes one second. It repeats until action 3, 4 or 5
                    // clears it.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 10.0f);
                    translateAnimation.setInterpolator(new LinearInterpolator());
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setDuration(500L);
                    rateV2Dialog.handGuide.startAnimation(translateAnimation);
                    return;
                }
                return;
            case 7:
                rateV2Dialog.headerImage.setImageResource(R.mipmap.feedback_sunflower_sad);
                View view4 = rateV2Dialog.askView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                View view5 = rateV2Dialog.noView;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 8:
                rateV2Dialog.dismiss();
                return;
            case 9:
                // Both exits, 9 and 10, set has_go_gp_or_feedback before leaving, so the setting
                // records that either path was taken.
                LogDataStore.saveLogs("normal_page", "rating", "go_feedback", "interaction", "click");
                SettingsStore.getInstance().setTrue("has_go_gp_or_feedback");
                Context applicationContext = App.instance.getApplicationContext();
                Intent intent = new Intent(applicationContext, FeedBackActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateV2Dialog.startActivity(intent);
                rateV2Dialog.dismiss();
                MainActivity mainActivity = MainActivity.instance;
                if (mainActivity != null) {
                    // The home refresh runs after dismiss and is skipped when
                    // MainActivity.instance is null.
                    mainActivity.refreshHomeFragment();
                    return;
                }
                return;
            case 10:
                LogDataStore.saveLogs("normal_page", "rating", "go_google", "interaction", "click");
                FirebaseAnalyticsHelper.initAnalytics(App.instance, "go_out_rate");
                SettingsStore.getInstance().setTrue("has_go_gp_or_feedback");
                rateV2Dialog.getActivity();
                // The follow-up work is handed to ImageUtils.runAsync, wrapping this listener with
                // code 13, before the dialog is dismissed.
                ImageUtils.runAsync(new ScreenCallback(this, 13));
                rateV2Dialog.dismiss();
                return;
            case 11:
                rateV2Dialog.dismiss();
                return;
            default:
                // One-star state. It shares the sad header with the two-star case, while three and
                // four stars use the well header.
                rateV2Dialog.rateState = 1;
                rateV2Dialog.star1.setImageResource(R.mipmap.rate_star_on);
                rateV2Dialog.star2.setImageResource(R.mipmap.rate_star_off);
                rateV2Dialog.star3.setImageResource(R.mipmap.rate_star_off);
                rateV2Dialog.star4.setImageResource(R.mipmap.rate_star_off);
                rateV2Dialog.star5.setImageResource(R.mipmap.rate_star_off);
                try {
                    rateV2Dialog.okButton.setBackgroundResource(R.drawable.bg_green_rect_round_radius_dp4);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                rateV2Dialog.headerImage.setImageResource(R.mipmap.feedback_sunflower_sad);
                return;
        }
    }
}
