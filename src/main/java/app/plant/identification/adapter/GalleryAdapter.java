/*
 * Loads each string item into the row's img view with Glide, showing the result_picload
 * placeholder until the load finishes.
 */
package app.plant.identification.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.plant.identification.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

/**
 * Gallery list adapter
 */
public class GalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Glide.with receives this directly, so it must be set before any row is bound.
     */
    public Activity activity;

    public GalleryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, String item) {
        Activity act = activity;
        ImageView img = holder.getView(R.id.img);
        Glide.with(act).load(item).apply(RequestOptions.placeholderOf(R.mipmap.result_picload)).into(img);
    }
}
