/*
 * Shows wallpapers as a three-column grid of cells with a fixed 1080:1920 aspect ratio, sized once
 * from the screen width. Each bind sizes the cell and its inner image area and marks video
 * wallpapers. It then loads the preview with Glide into an ImageLoadCallback that is given the
 * image view and the click overlay. The overlay gets a ClickHandler built with code 7, this
 * adapter and the wallpaper.
 */
package app.plant.identification.adapter;

import almeza.ImageLoadCallback;

import app.callback.ValueCallback;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import fav.callbacks.ClickHandler;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.plant.identification.R;
import app.plant.identification.activity.home.bean.WallpaperBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

/**
 * Wallpaper list adapter
 */
public class WallpaperAdapter extends BaseQuickAdapter<WallpaperBean, BaseViewHolder> {

    public final int itemHeight;
    public final int itemWidth;
    public final int padding;
    public final Context context;
    public ValueCallback imageListener;

    public WallpaperAdapter(Context context, @Nullable ArrayList<WallpaperBean> data) {
        super(R.layout.item_wallpaper, data);
        this.context = context;
        // At density 2 and a 1080 px wide screen, padding is 10 and itemWidth is (1080 - 20) / 3 =
        // 353.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - (padding * 2)) / 3;
        // The multiplication comes before the division so integer math keeps precision: 353 * 1920
        // / 1080 = 627. Dividing first would give 353 * 1 = 353.
        itemHeight = itemWidth * 1920 / 1080;
    }

    @Override
    public final void convert(BaseViewHolder holder, final WallpaperBean item) {
        View clickView = holder.getView(R.id.clickView);//点击引用，默认不能点击，等图片加载完毕才能点击
        clickView.setEnabled(false);
        LinearLayout container = holder.getView(R.id.container);
        //重写宽高，固定尺寸
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        container.setLayoutParams(params);
        ImageView iv = holder.getView(R.id.image);
        // The listener is attached while the overlay is still disabled, so it cannot fire yet.
        clickView.setOnClickListener(new ClickHandler(7, this, item));

        RelativeLayout imageContainerView = holder.getView(R.id.imageContainer);
        String conImage = item.getConImage();
        // A preview whose conImage contains ".mp4" shows the dynamic badge. conImage must not be
        // null.
        boolean hasVideo = conImage.contains(".mp4");
        if (hasVideo) {
            holder.setVisible(R.id.dynamic, true);
        } else {
            holder.setVisible(R.id.dynamic, false);
        }
        // The ivKind view is hidden on every row.
        holder.setVisible(R.id.ivKind, false);
        //填充view
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageContainerView.getLayoutParams();
        // The image area is inset by padding on each side; in the example above it is 333 by 607.
        imageParams.width = itemWidth - padding * 2;
        imageParams.height = itemHeight - padding * 2;
        imageContainerView.setLayoutParams(imageParams);

        // The callback receives both the image view and the overlay, so it can act on both once
        // loading ends.
        Glide.with(context).load(item.getPreImage()).apply(RequestOptions.downsampleOf(DownsampleStrategy.DEFAULT)).apply(RequestOptions.placeholderOf(R.mipmap.wallpaper_picload)).into(new ImageLoadCallback(iv, clickView));
    }


}
