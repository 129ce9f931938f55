package app.plant.identification.adapter;

import app.plant.callback.ImageLoadHandler;

import android.content.Context;

import androidx.annotation.Nullable;

import app.plant.identification.R;

import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.OooOO0O_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import imageoptions.GlideOptionsFactory;

/**
 * 植物图片
 */
public class PlantInfoImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final Context context;

    public PlantInfoImageAdapter(Context context, @Nullable ArrayList<String> data) {
        // Layout is fixed to item_gallery_card, whatever the caller wants.
        super(R.layout.item_gallery_card, data);
        this.context = context;
    }

    @Override
    public final void convert(final BaseViewHolder holder, String item) {
        OooOO0O_2 requestBuilder = OooO0O0_2.OooO0o0(context).OooOOO(item)
                .OooO0O0(GlideOptionsFactory.placeholderOf(R.mipmap.search_picload));
        // search_picload serves both as the placeholder and as the value stored in Oooo0OO.
        requestBuilder.Oooo0OO = OooO0O0_2.OooO0OO(context).OooO0OO(context).OooOOO0(R.mipmap.search_picload);
        // No view is given here. The holder goes to ImageLoadHandler with mode 1.
        requestBuilder.OooOo(new ImageLoadHandler(1, this, holder));
    }
}
