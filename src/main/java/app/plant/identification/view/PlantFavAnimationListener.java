/*
 * Reacts to the end of a row's save animation by showing a short toast, once per successful save.
 * PlantFavSaveClickListener sets the result activity's showSaveToast flag just before it plays the
 * animation. onAnimationEnd consumes that flag and picks the message from a stored boolean.
 */
package app.plant.identification.view;

import helper.PrefsHelper;

import android.animation.Animator;
import android.widget.Toast;

import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.activitys.ResultPremiumListener;

import com.airbnb.lottie.LottieAnimationView;

import StringTable.StringDecoder;

// Shows a toast once the save animation has finished after a successful save
public final class PlantFavAnimationListener implements Animator.AnimatorListener {
    public final PlantFavAdapter adapter;
    public final PlantFavAdapter.DaySportViewHolder holder;

    /**
     * The index and IdentifyInfo arguments are accepted but not stored; only the adapter and
     * holder are kept.
     */
    public PlantFavAnimationListener(int i, IdentifyInfo identifyInfo, PlantFavAdapter.DaySportViewHolder daySportViewHolder, PlantFavAdapter plantFavAdapter) {
        this.adapter = plantFavAdapter;
        this.holder = daySportViewHolder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Without a saveController nothing happens.
        ResultPremiumListener controller = this.adapter.saveController;
        if (controller != null) {
            LottieAnimationView saveView = this.holder.saveAnimation;
            ResultActivity activity = controller.activity;
            if (activity.showSaveToast) {
                // The flag is cleared before the toast, so later animation ends that were not
                // preceded by a save show nothing.
                activity.showSaveToast = false;
                PrefsHelper prefs = PrefsHelper.getInstance();
                // A stored boolean chooses which of the two messages the toast shows.
                boolean flagSet = PrefsHelper.getBoolean(StringDecoder.decode(-18244972259026L), false);
                if (flagSet) {
                    Toast.makeText(activity, StringDecoder.decode(-18433950820050L), 0).show();
                } else {
                    Toast.makeText(activity, StringDecoder.decode(-18631519315666L), 0).show();
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
