/*
 * Opens a post's detail screen from its row. It reads the like count shown in the row and stores
 * the row's views, uuid, liked flag and layout position on the adapter. It then launches
 * PostShowActivity with the post's picture, avatar, name, text, count and liked state. The adapter
 * fields are written before the launch and are overwritten by the next row that is tapped.
 */
package almeza;

import helper.PrefsHelper;

import android.view.View;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.activity.post.PostShowActivity;
import app.plant.identification.activity.result.bean.PlantPost;
import app.plant.identification.adapter.MomentAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class LikeClickListener implements View.OnClickListener {
    // decides the last flag passed to PostShowActivity: false for 0, true otherwise
    public final int kind;
    public final MomentAdapter adapter;
    public final BaseViewHolder holder;
    public final LottieAnimationView likeView;
    public final LottieAnimationView unlikeView;
    public final PlantPost post;

    public LikeClickListener(int i, PlantPost plantPost, MomentAdapter momentAdapter, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, BaseViewHolder baseViewHolder) {
        this.kind = i;
        this.adapter = momentAdapter;
        this.post = plantPost;
        this.likeView = lottieAnimationView;
        this.unlikeView = lottieAnimationView2;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MomentAdapter momentAdapter = this.adapter;
        PlantPost plantPost = this.post;
        BaseViewHolder baseViewHolder = this.holder;
        String str = "0";
        // An empty label, which LikeAnimationListener writes for a zero count, is read as "0". For
        // example, "" gives 0 and "12" gives 12, while non-numeric text throws
        // NumberFormatException.
        String likeText = ((TextView) baseViewHolder.getView(R.id.likeNumber)).getText().toString();
        int parseInt = Integer.parseInt((likeText == null || likeText.equals("")) ? str : likeText);
        // Copies this row's state onto the adapter before opening the post: likeCountView gets the
        // like-count view, avatarUrl the uuid, likeCount the layout position.
        momentAdapter.likeIcon = this.unlikeView;
        // likeIcon receives the unlike view and likeLayout receives the like view.
        momentAdapter.likeLayout = this.likeView;
        momentAdapter.likeCountView = (TextView) baseViewHolder.getView(R.id.likeNumber);
        momentAdapter.avatarUrl = plantPost.getUuid();
        momentAdapter.isLiked = PrefsHelper.getInstance().getBoolean(momentAdapter.avatarUrl, false);
        momentAdapter.likeCount = baseViewHolder.getLayoutPosition();
        PostShowActivity.launch(momentAdapter.activity, "https://" + plantPost.getPicUrl(), "https://" + plantPost.getAvatorPic(), plantPost.getNickName(), plantPost.getTextword(), parseInt, PrefsHelper.getInstance().getBoolean(plantPost.getUuid(), false), plantPost.getUuid(), plantPost.getUserId(), this.kind != 0);
    }
}
