/*
 * Binds each file of the all-images grid into a shared item layout. A null entry is shown as a
 * camera tile instead of an image. Image tiles load through Glide with a placeholder and get a
 * ClickHandler tagged 1. The camera tile gets a FavClickListener tagged 5.
 */
package app.plant.identification.activity.album.adapter;

import album.FilePickCallback;

import fav.callbacks.ClickHandler;
import fav.callbacks.FavClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.plant.identification.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class AllImageAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /**
     * Set by AlbumActivity right after construction, together with context.
     */
    public FilePickCallback itemCallback;
    public Context context;

    public AllImageAdapter(int resId, List<File> list) {
        super(resId, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, File file) {
        File item = file;
        holder.getView(R.id.itemContainer);
        View cameraLayout = holder.getView(R.id.cameraLayout);
        ImageView image = holder.getView(R.id.image);
        View clickView = holder.getView(R.id.clickView);

        // Both branches set the visibility of cameraLayout and image, because RecyclerView reuses
        // holders and a reused one may still show the other kind of tile.
        if (item == null){
            cameraLayout.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            clickView.setOnClickListener(new FavClickListener(this, 5));
            return;
        }
        cameraLayout.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        clickView.setOnClickListener(new ClickHandler(1, this, item));
        // The 0.1 multiplier first shows a thumbnail at a tenth of full size. context must be set
        // before the first bind.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item).thumbnail(0.1f);
        requestBuilder.apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(image);
    }
}
