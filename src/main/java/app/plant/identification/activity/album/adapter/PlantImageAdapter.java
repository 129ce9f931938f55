/*
 * Binds the files of AlbumActivity's header grid into the same item layout as AllImageAdapter,
 * always as image tiles. Each tile gets a ClickHandler tagged 2 and loads its file through Glide
 * at a 0.1 thumbnail with a placeholder.
 */
package app.plant.identification.activity.album.adapter;

import album.FilePickCallback;

import fav.callbacks.ClickHandler;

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

public class PlantImageAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public Context context;
    public FilePickCallback itemCallback;

    public PlantImageAdapter(int resId, List<File> list) {
        super(resId, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, File file) {
        File item = file;
        holder.getView(R.id.itemContainer);
        View cameraLayout = holder.getView(R.id.cameraLayout);
        View clickView = holder.getView(R.id.clickView);
        ImageView image = holder.getView(R.id.image);
        // The camera tile is hidden on every bind because the layout is shared with
        // AllImageAdapter. Here no item is treated as a camera slot.
        cameraLayout.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        clickView.setOnClickListener(new ClickHandler(2, this, item));
        // context must be set before the first bind, as AlbumActivity does in initView.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item).thumbnail(0.1f);
        requestBuilder.apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(image);
    }
}
