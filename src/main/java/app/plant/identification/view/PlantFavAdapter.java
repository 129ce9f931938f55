/*
 * Binds a list of IdentifyInfo results to rows that show a name, the first image, the first common
 * name and a Lottie save animation. Each bind resets the animation to match the item's saved flag,
 * highlights the top result with a shimmer when its score is high enough, and attaches fresh click
 * and animator listeners. Those listeners read the adapter's saveController, which connects a save
 * tap to the result activity's database insert and later toast.
 */
package app.plant.identification.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.ResultPremiumListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class PlantFavAdapter extends RecyclerView.Adapter {
    /**
     * Set in onCreateViewHolder and used by Glide while binding, so it is null until the first
     * holder exists.
     */
    public Context context;
    /**
     * When true, the top result never shimmers.
     */
    public boolean noShimmer;
    public ResultPremiumListener resultController;
    public ResultPremiumListener saveController;

    @Override
    public int getItemCount() {
        return identifyInfos.size();
    }

    /**
     * Must be set before the RecyclerView queries the adapter, because getItemCount dereferences
     * it.
     */
    public List<IdentifyInfo> identifyInfos;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        DaySportViewHolder daySportViewHolder = (DaySportViewHolder) holder;
        IdentifyInfo info = identifyInfos.get(position);
        // Highlight the first result when its score is high enough
        if (!info.isDisEnable()) {
            // A recycled holder may still show the finished animation of another item, so unsaved
            // items rewind to frame 0.
            daySportViewHolder.saveAnimation.setProgress(0f);
        }
        // Only row 0 can shimmer: a score of 0.45 there shimmers, while exactly 0.3 or any score
        // on row 1 does not.
        if (position == 0 && identifyInfos.get(position).getScore() > 0.3f && !noShimmer) {
            daySportViewHolder.shimmerLayout.startShimmerAnimation();
        } else {
            daySportViewHolder.shimmerLayout.stopShimmerAnimation();
            // A saved item jumps straight to the last frame so it looks saved without replaying;
            // on a shimmering top row this step is skipped.
            if (info.isDisEnable()) {
                daySportViewHolder.saveAnimation.setProgress(1f);
            }
        }

        daySportViewHolder.nameView.setText(info.getEnName());
        // Uses the first image with a placeholder while it loads; an empty list or an empty first
        // entry loads only the placeholder.
        if (!info.getImages().isEmpty() && !TextUtils.isEmpty(info.getImages().get(0))) {
            Glide.with(context).load(info.getImages().get(0))
                    .apply(RequestOptions.placeholderOf(R.mipmap.result_picload)).into(daySportViewHolder.photoView);
        } else {
            Glide.with(context).load(R.mipmap.result_picload)
                    .into(daySportViewHolder.photoView);
        }

        List<String> commonNames = info.getCommonNames();
        // A null or empty list of common names hides the species line.
        if (commonNames != null && !info.getCommonNames().isEmpty()) {
            daySportViewHolder.speciesView.setVisibility(View.VISIBLE);
            daySportViewHolder.speciesView.setText(info.getCommonNames().get(0));
        } else {
            daySportViewHolder.speciesView.setVisibility(View.GONE);
        }
        daySportViewHolder.itemView.setOnClickListener(new PlantFavClickListener(this, info, position));
        // Holders are reused, so old animator listeners are cleared first; otherwise each rebind
        // would add another pair to the same view.
        daySportViewHolder.saveAnimation.removeAllAnimatorListeners();
        daySportViewHolder.saveAnimation.addAnimatorListener(new PlantFavAnimatorListener(this));
        // A saved item's animation cannot be tapped again.
        daySportViewHolder.saveAnimation.setEnabled(!info.isDisEnable());
        daySportViewHolder.saveAnimation.setOnClickListener(new PlantFavSaveClickListener(position, info, daySportViewHolder, this));
        daySportViewHolder.saveAnimation
                .addAnimatorListener(new PlantFavAnimationListener(position, info, daySportViewHolder, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide calls in onBindViewHolder.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_plant_fav, parent, false);
        return new DaySportViewHolder(view);
    }

    public static class DaySportViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final LottieAnimationView saveAnimation;
        public final ImageView photoView;
        public final TextView speciesView;
        public final ShimmerLayout shimmerLayout;

        public DaySportViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.bestName);
            this.saveAnimation = itemView.findViewById(R.id.bestSave);
            this.photoView = itemView.findViewById(R.id.takeImg);
            this.speciesView = itemView.findViewById(R.id.tvSpecies);
            this.shimmerLayout = itemView.findViewById(R.id.saveShimmer);
        }
    }
}
