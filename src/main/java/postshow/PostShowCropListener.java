/*
 * Handles the post screen's menu and the result of cropping. Any menu item, whatever its position,
 * opens DeleteMomentDialog for request code 8224. A successful crop animates the crop layer,
 * prepares pendingIntent for ResultActivity with the image path and plays the finish button
 * animation. A failed crop shows a short toast and hides the crop layer.
 */
package postshow;

import helper.ImageUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.logdata.LogDataStore;
import app.plant.identification.activity.post.PostShowActivity;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.dialog.DeleteMomentDialog;

import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.extra.Scale;

import imaging.BitmapEffects;

import crop.CropCompleteListener;
import crop.CropOutcome;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import com.transitionseverywhere.TransitionManager;

public final class PostShowCropListener implements CropCompleteListener, OnMenuItemClickListener {

    public final PostShowActivity activity;

    public PostShowCropListener(PostShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        PowerMenuItem event = (PowerMenuItem) obj;

        activity.startActivityForResult(
                new Intent(activity, DeleteMomentDialog.class),
                8224
        );
    }

    @Override
    public final void onCropComplete(CropOutcome result) {

        LogDataStore.saveLogs(
                "normal_page",
                "cut_page",
                "button",
                "interaction",
                "click"
        );

        if (result.error == null) {

            TransitionSet set = new TransitionSet();
            set.setDuration(7000L);
            set.addTransition(new Scale());
            set.setInterpolator(new LinearOutSlowInInterpolator());

            // This call must come before the changes it should animate, because view changes made
            // in cropLayout after it are scaled over 7000 ms.
            TransitionManager.beginDelayedTransition(activity.cropLayout, set);

            // When the crop returned no uri, the bitmap is processed and saved, and extraString
            // takes the saved path. Otherwise extraString keeps its earlier value.
            if (result.uri == null) {
                activity.extraString = ImageUtils.saveBitmap(BitmapEffects.processBitmap(result.bitmap));
            }

            // PostShowAnimatorListener's default mode starts this intent and then finishes the
            // activity.
            activity.pendingIntent = new Intent(activity, ResultActivity.class);
            activity.pendingIntent.putExtra("image_path", activity.extraString);

            activity.finishButton.playAnimation();

        } else {
            Toast.makeText(
                    activity,
                    "Crop image fail, please try again.",
                    0
            ).show();

            activity.cropLayout.setVisibility(View.GONE);
        }
    }
}
