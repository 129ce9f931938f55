/*
 * Completes like, unlike and leave actions on PostShowActivity once their animation ends, while
 * the start, repeat and cancel callbacks do nothing. Modes 0 and 1 adjust the shown like count,
 * save the liked state in preferences under the post's uuid, update isLike and rewind the
 * animation view. Any other mode launches the activity's pendingIntent with a shared-element
 * transition and finishes the screen.
 */
package postshow;

import helper.PrefsHelper;

import android.animation.Animator;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.plant.identification.activity.post.PostShowActivity;

public final class PostShowAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final PostShowActivity activity;

    public PostShowAnimatorListener(PostShowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }


    @Override
    public final void onAnimationRepeat(Animator animation) {
    }


    @Override
    public final void onAnimationStart(Animator animation) {
    }


    @Override
    public final void onAnimationEnd(Animator animation) {
        PostShowActivity activity = this.activity;

        switch (mode) {
            case 0:
                activity.likeCount--;
                // A count that drops to 0 shows an empty label rather than 0, so a count of 1
                // becomes blank while a count of 5 becomes 4.
                activity.likeCountView.setText(String.valueOf(activity.likeCount == 0 ? "" : activity.likeCount));
                PrefsHelper.getInstance().putBoolean(activity.postUuid, false);
                activity.isLike = false;
                activity.updateLikeAnimation();
                // Rewinding to frame 0 lets the next play start from the beginning.
                activity.unlikeAnimView.setFrame(0);
                break;

            case 1:
                activity.likeCount++;
                activity.likeCountView.setText(String.valueOf(activity.likeCount));
                PrefsHelper.getInstance().putBoolean(activity.postUuid, true);
                activity.isLike = true;
                activity.updateLikeAnimation();
                activity.likeAnimView.setFrame(0);
                break;

            default:
                // pendingIntent is set by PostShowCropListener after a successful crop, so this
                // branch does nothing until then, and nothing once the activity is destroyed.
                if (!activity.isDestroyed() && activity.pendingIntent != null) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            new Pair<View, String>(activity.cropImageView, "shared_image_")
                    );
                    activity.startActivity(activity.pendingIntent, options.toBundle());
                    activity.finish();
                }
                break;
        }
    }
}
