/*
 * Runs when a post's like or unlike Lottie animation ends and commits the result. It writes the
 * post's liked flag to preferences under the post uuid, rewrites the row's like-count text, swaps
 * the two animation views through MomentAdapter.toggleLikeViews, and rewinds the other animation
 * to its first frame. The kind field picks which way the state moves, and the other three
 * callbacks do nothing. LikeButtonListener reads the same uuid flag to decide whether a tap starts
 * a like.
 */
package almeza;

import helper.PrefsHelper;

import android.animation.Animator;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.PlantPost;
import app.plant.identification.adapter.MomentAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class LikeAnimationListener implements Animator.AnimatorListener {
    // 0: the unlike animation finished, otherwise the like animation finished
    public final int kind;
    public final MomentAdapter adapter;
    public final PlantPost post;
    public final BaseViewHolder holder;
    public final LottieAnimationView likeView;
    public final LottieAnimationView unlikeView;

    public LikeAnimationListener(int i, PlantPost plantPost, MomentAdapter momentAdapter, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, BaseViewHolder baseViewHolder) {
        this.kind = i;
        this.adapter = momentAdapter;
        this.post = plantPost;
        this.holder = baseViewHolder;
        this.likeView = lottieAnimationView;
        this.unlikeView = lottieAnimationView2;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PlantPost plantPost = this.post;
        switch (this.kind) {
            case 0: {
                PrefsHelper.getInstance().putBoolean(plantPost.getUuid(), false);
                // The shown count is the stored count plus the real count, and a sum of zero shows
                // an empty label: 0+0 shows nothing, while 3+2 shows "5".
                long likeTime = plantPost.getLikeTime() + plantPost.getRealLikeTime();
                this.holder.setText(R.id.likeNumber, String.valueOf(likeTime == 0 ? "" : Long.valueOf(likeTime)));
                MomentAdapter.toggleLikeViews(false, this.likeView, this.unlikeView);
                this.likeView.setFrame(0);
                return;
            }
            default: {
                PrefsHelper.getInstance().putBoolean(plantPost.getUuid(), true);
                long likeTime = plantPost.getLikeTime() + plantPost.getRealLikeTime();
                // After a like, the label adds the user's own like on top of the sum, so 3+2 shows
                // "6".
                this.holder.setText(R.id.likeNumber, String.valueOf(likeTime + 1L));
                MomentAdapter.toggleLikeViews(true, this.likeView, this.unlikeView);
                this.unlikeView.setFrame(0);
                return;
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
