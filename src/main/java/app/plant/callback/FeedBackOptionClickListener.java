/*
 * Click handler that makes the four feedback categories act as a single-choice group. Mode 0 is
 * crash, 1 is ads, 2 is suggestion, and any other value is other. Each click shows the on icon for
 * its own option and the off icon for the other three. It also sets the matching selected flag and
 * clears the rest, so exactly one flag is true afterwards.
 */
package app.plant.callback;

import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.FeedBackActivity;

public final class FeedBackOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedBackActivity activity;

    public FeedBackOptionClickListener(FeedBackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedBackActivity activity = this.activity;
        // Every branch writes all four icons and all four flags, so the result does not depend on
        // the earlier selection. A repeat click on the chosen option leaves the same state.
        switch (this.mode) {
            case 0:
                activity.crashOptionIcon.setImageResource(R.mipmap.option_on);
                activity.adsOptionIcon.setImageResource(R.mipmap.option_off);
                activity.suggestOptionIcon.setImageResource(R.mipmap.option_off);
                activity.otherOptionIcon.setImageResource(R.mipmap.option_off);
                // The flags hold the choice as plain booleans beside the icons. An added option
                // needs its own icon and flag written in every branch.
                activity.crashSelected = true;
                activity.adsSelected = false;
                activity.suggestSelected = false;
                activity.otherSelected = false;
                return;
            case 1:
                activity.crashOptionIcon.setImageResource(R.mipmap.option_off);
                activity.adsOptionIcon.setImageResource(R.mipmap.option_on);
                activity.suggestOptionIcon.setImageResource(R.mipmap.option_off);
                activity.otherOptionIcon.setImageResource(R.mipmap.option_off);
                activity.crashSelected = false;
                activity.adsSelected = true;
                activity.suggestSelected = false;
                activity.otherSelected = false;
                return;
            case 2:
                activity.crashOptionIcon.setImageResource(R.mipmap.option_off);
                activity.adsOptionIcon.setImageResource(R.mipmap.option_off);
                activity.suggestOptionIcon.setImageResource(R.mipmap.option_on);
                activity.otherOptionIcon.setImageResource(R.mipmap.option_off);
                activity.crashSelected = false;
                activity.adsSelected = false;
                activity.suggestSelected = true;
                activity.otherSelected = false;
                return;
            // The default branch handles mode 3 and any unexpected mode by selecting other.
            default:
                activity.crashOptionIcon.setImageResource(R.mipmap.option_off);
                activity.adsOptionIcon.setImageResource(R.mipmap.option_off);
                activity.suggestOptionIcon.setImageResource(R.mipmap.option_off);
                activity.otherOptionIcon.setImageResource(R.mipmap.option_on);
                activity.crashSelected = false;
                activity.adsSelected = false;
                activity.suggestSelected = false;
                activity.otherSelected = true;
                return;
        }
    }
}
