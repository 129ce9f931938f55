/*
 * Binds a feed of plant posts. Each row shows the nickname, the text, an avatar and a picture
 * loaded over https, a like count, and two Lottie like views. The row at layout position 1 also
 * hosts the externally supplied emptyView. Whether a post is liked is read from PrefsHelper under
 * the post's uuid; this adds one to the shown count and picks the visible like view. All click and
 * animation listeners are rebuilt on each bind with the post, the adapter and the holder, so they
 * act on the post currently bound.
 */
package app.plant.identification.adapter;

import fav.callbacks.FavClickListener;

import almeza.LikeClickListener;

import helper.PrefsHelper;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.PlantPost;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import almeza.LikeAnimationListener;

import almeza.LikeButtonListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 植物故事列表adapter
 */

public class MomentAdapter extends BaseQuickAdapter<PlantPost, BaseViewHolder> implements LoadMoreModule {

    public Activity activity;
    public int likeCount;
    public String avatarUrl;
    public Boolean isLiked;
    /**
     * Single view that is moved into the ad container of the row at layout position 1.
     */
    public View emptyView;
    public TextView likeCountView;
    public LottieAnimationView likeLayout;
    public LottieAnimationView likeIcon;

    public MomentAdapter(int layoutResId, List<PlantPost> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(final BaseViewHolder item, final PlantPost bean) {

        LinearLayout adContainer = item.getView(R.id.ad);
        //广告view
        if (item.getLayoutPosition() == 1 && emptyView != null) {
            // A View can have only one parent, and addView throws IllegalStateException if it
            // still has one. The view is therefore detached from whichever row held it last.
            ViewGroup parent = (ViewGroup) emptyView.getParent();
            if (parent != null) {
                parent.removeView(emptyView);
            }
            adContainer.addView(emptyView);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        item.setText(R.id.nikeName, bean.getNickName());
        item.setText(R.id.introduce, bean.getTextword());

        if (bean.getAvatorPic() != null) {
            RequestBuilder avatarRequestBuilder = Glide.with(activity).asBitmap();
            avatarRequestBuilder.load(Uri.parse("https://" + bean.getAvatorPic()));
            avatarRequestBuilder.apply(RequestOptions.placeholderOf(R.mipmap.like_default_avatar)).into((ImageView) item.getView(R.id.icon));
        } else {
            // Without an avatar path, the default image is set so a recycled row shows no earlier
            // avatar.
            item.setImageResource(R.id.icon, R.mipmap.like_default_avatar);
        }

        if (bean.getPicUrl() != null) {
            RequestBuilder pictureRequestBuilder = Glide.with(activity).asBitmap();
            pictureRequestBuilder.load(Uri.parse("https://" + bean.getPicUrl()));

            pictureRequestBuilder.apply(RequestOptions.placeholderOf(R.mipmap.all_nopicture)).into((ImageView) item.getView(R.id.ivHead));
        }

        final LottieAnimationView likeAnimationView = item.getView(R.id.laLike);
        LottieAnimationView launchLikeAnimationView = item.getView(R.id.launLike);
        // The shown count is the sum of both server counts, plus one if the like is stored
        // locally; for example 3 + 2 + 1 = 6.
        long likeCount = bean.getLikeTime() + bean.getRealLikeTime();
        // include the like stored locally for this post
        if (PrefsHelper.getInstance().getBoolean(bean.getUuid(), false)) {
            likeCount = likeCount + 1;
        }
        // A total of zero shows as an empty label rather than "0".
        item.setText(R.id.likeNumber, String.valueOf(likeCount == 0 ? "" : likeCount));
        // The launch view is passed as the laLike parameter and laLike as launLike. A liked post
        // therefore shows launLike and hides laLike, and an unliked post does the reverse.
        toggleLikeViews(PrefsHelper.getInstance().getBoolean(bean.getUuid(), false), launchLikeAnimationView, likeAnimationView);
        launchLikeAnimationView.setOnClickListener(new FavClickListener(launchLikeAnimationView, 14));
        // Each view's old listeners are cleared first, because Lottie keeps adding listeners.
        // Without this, listeners tied to posts from earlier binds of this recycled row would also
        // fire.
        launchLikeAnimationView.removeAllAnimatorListeners();
        launchLikeAnimationView.addAnimatorListener(new LikeAnimationListener(0, bean, this, launchLikeAnimationView, likeAnimationView, item));
        likeAnimationView.setOnClickListener(new LikeButtonListener(this, bean, likeAnimationView));
        likeAnimationView.removeAllAnimatorListeners();
        likeAnimationView.addAnimatorListener(new LikeAnimationListener(1, bean, this, launchLikeAnimationView, likeAnimationView, item));
        item.getView(R.id.ivHead).setOnClickListener(new LikeClickListener(0, bean, this, likeAnimationView, launchLikeAnimationView, item));
        item.getView(R.id.identifyLayout).setOnClickListener(new LikeClickListener(1, bean, this, likeAnimationView, launchLikeAnimationView, item));
    }

    /**
     * Exactly one of the two views is visible at a time. INVISIBLE keeps the hidden one's space,
     * so the row layout does not shift when the state flips.
     */
    public static void toggleLikeViews(boolean isLiked, View laLike, View launLike) {
        if (isLiked) {
            laLike.setVisibility(View.VISIBLE);
            launLike.setVisibility(View.INVISIBLE);
        } else {
            launLike.setVisibility(View.VISIBLE);
            laLike.setVisibility(View.INVISIBLE);
        }
    }
}
