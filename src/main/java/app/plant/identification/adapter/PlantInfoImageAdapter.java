/*
 * Loads each image source string into a gallery card. The search_picload resource serves both as
 * the placeholder and as a thumbnail request. The result goes to an ImageLoadHandler, built with
 * code 1, this adapter and the holder, rather than straight into an ImageView.
 */
package app.plant.identification.adapter;

import app.plant.callback.ImageLoadHandler;

import android.content.Context;

import androidx.annotation.Nullable;

import app.plant.identification.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

/**
 * 植物图片
 */
public class PlantInfoImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final Context context;

    public PlantInfoImageAdapter(Context context, @Nullable ArrayList<String> data) {
        super(R.layout.item_gallery_card, data);
        this.context = context;
    }

    @Override
    public final void convert(final BaseViewHolder holder, String item) {
        // The placeholder shows until the request resolves, and the resource is also requested as
        // a quick thumbnail.
        RequestBuilder requestBuilder = Glide.with(context).load(item)
                .apply(RequestOptions.placeholderOf(R.mipmap.search_picload));
        requestBuilder.thumbnail(Glide.with(context).load(R.mipmap.search_picload));
        // The target is a custom handler, so that handler decides which view in the holder
        // receives the image.
        requestBuilder.into(new ImageLoadHandler(1, this, holder));
    }
}
