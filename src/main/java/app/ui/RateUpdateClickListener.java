/*
 * Handles clicks in the rating update dialog, with action choosing one of two roles. Action 0
 * closes the dialog: it logs which panel the exit came from, dismisses, and asks the dialog's
 * static callback to close the waiting screen. Any other action is a star tap: it stores a
 * one-based rating from the tapped star's tag, reveals the OK button and sets a 30dp top margin on
 * the star row on the first tap, then animates the stars up to the tapped one.
 */
package app.ui;

import app.logdata.LogDataStore;

import android.content.Context;
import android.support.v4.media.session.ScreenCallback;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.view.RateV2UpdateDialog;

public final class RateUpdateClickListener implements View.OnClickListener {
    /**
     * 0 is the close button. Any other value treats the clicked view as a star whose tag holds its
     * zero-based index.
     */
    public final int action;
    public final RateV2UpdateDialog dialog;

    public RateUpdateClickListener(RateV2UpdateDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RateV2UpdateDialog rateV2UpdateDialog = this.dialog;
        switch (this.action) {
            case 0:
                View view2 = rateV2UpdateDialog.rateView;
                // Visibility 0 is View.VISIBLE. exit_01 is logged when the rate panel shows,
                // exit_02 when only the five-star panel shows, and nothing when neither does.
                if (view2 == null || view2.getVisibility() != 0) {
                    View view3 = rateV2UpdateDialog.fiveStarView;
                    if (view3 != null && view3.getVisibility() == 0) {
                        LogDataStore.saveLogs("upgrade_page", "upgrade_ﬁnish", "exit_02", "interaction", "click");
                    }
                } else {
                    LogDataStore.saveLogs("upgrade_page", "upgrade_ﬁnish", "exit_01", "interaction", "click");
                }
                rateV2UpdateDialog.dismiss();
                // The callback is a static field shared by the class, not this dialog, and it is
                // told to close the waiting screen only when it is set.
                ScreenCallback callback = RateV2UpdateDialog.callback;
                if (callback != null) {
                    callback.closeWaitingScreen();
                    return;
                }
                return;
            default:
                // The tag must be a String holding a decimal number; a missing or non-numeric tag
                // throws here. For example, tag "2" gives index 2 and a rating of 3.
                int index = Integer.parseInt((String) view.getTag());
                rateV2UpdateDialog.rating = index + 1;
                // 8 is View.GONE, so this layout change runs only on the first star tap, while the
                // OK button is still hidden; later taps skip it.
                if (rateV2UpdateDialog.okButton.getVisibility() == 8) {
                    rateV2UpdateDialog.okButton.setVisibility(View.VISIBLE);
                    rateV2UpdateDialog.starLabel.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) rateV2UpdateDialog.rateStars.getLayoutParams();
                    Context context;
                    // Falls back to the application context when the dialog has no activity or
                    // getActivity throws, so the dp conversion has resources to read.
                    try {
                        context = rateV2UpdateDialog.getActivity() != null ? rateV2UpdateDialog.getActivity() : App.instance.getApplicationContext();
                    } catch (Exception e) {
                        context = App.instance.getApplicationContext();
                    }
                    // Converts 30dp to pixels with the display density; for example, a density of
                    // 2.0 gives a 60 px top margin.
                    layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, context.getResources().getDisplayMetrics()), 0, 0);
                    rateV2UpdateDialog.rateStars.setLayoutParams(layoutParams);
                }
                // Below five stars the low-rating view shows instead of the fifth star
                if (index < 4) {
                    rateV2UpdateDialog.defaultStar.setVisibility(View.VISIBLE);
                    rateV2UpdateDialog.stars[4].setVisibility(View.GONE);
                } else {
                    rateV2UpdateDialog.defaultStar.setVisibility(View.GONE);
                    rateV2UpdateDialog.stars[4].setVisibility(View.VISIBLE);
                }
                // Play the stars up to the tapped one and reset the rest
                for (int i1 = 0; i1 < rateV2UpdateDialog.stars.length; i1++) {
                    // Clearing first stops any animation from an earlier tap. For example, tapping
                    // index 1 after index 3 replays stars 0 and 1 and sets stars 2 onward back to
                    // progress 0.
                    rateV2UpdateDialog.stars[i1].clearAnimation();
                    if (i1 <= index) {
                        rateV2UpdateDialog.stars[i1].playAnimation();
                    } else {
                        rateV2UpdateDialog.stars[i1].setProgress(0.0f);
                    }
                }
                try {
                    rateV2UpdateDialog.okButton.setBackgroundResource(R.drawable.bg_rate_rect_round_radius_dp4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
