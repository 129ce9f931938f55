/*
 * Lays out plant search results as a two-column grid. The cell sizes are computed once from the
 * screen width in the constructor and applied on every bind. Each cell shows the plant name, its
 * first common name if present, and image1 or a placeholder. A click on the cell hands this
 * adapter and the plant to a SearchClickListener.
 */
package app.plant.identification.adapter;

import almeza.SearchClickListener;

import android.content.Context;
import android.support.v4.media.session.ScreenCallback;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.GooglePlantSnap;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public class SearchViewAdapter extends BaseQuickAdapter<GooglePlantSnap, BaseViewHolder> {


    public final int margin;
    public final int containerWidth;
    public final int itemContainerHeight;
    public final int containerHeight;
    public final int itemContainerWidth;
    public final int imageSize;
    public final Context context;
    public ScreenCallback activityHolder;


    public SearchViewAdapter(Context context, @Nullable ArrayList<GooglePlantSnap> data) {
        super(R.layout.item_search, data);
        this.context = context;
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        // Half of the 8dp gap, applied on both sides of each cell.
        final int half = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        final int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        // Two columns share the width left after an outer margin on each side. At density 2 and a
        // 1080 px wide screen, margin is 16 and half is 8. containerWidth is then (1080 - 32) / 2
        // = 524, itemContainerWidth is 508 and imageSize is 476.
        containerWidth = (context.getResources().getDisplayMetrics().widthPixels - margin * 2) / 2;
        itemContainerWidth = containerWidth - half - half;
        imageSize = itemContainerWidth - margin - margin;
        // Height is the square image, plus a 60dp text area, plus a margin above and below. In the
        // example above that gives 476 + 16 + 120 + 16 = 628, and containerHeight = 644.
        itemContainerHeight = imageSize + margin + textSize + margin;
        containerHeight = itemContainerHeight + half + half;
    }

    @Override
    public final void convert(final BaseViewHolder holder, final GooglePlantSnap item) {

        View container = holder.getView(R.id.container);
        View itemContainerView = holder.getView(R.id.itemContainer);
        ImageView itemImage = holder.getView(R.id.itemImage);
        TextView itemText = holder.getView(R.id.itemText);
        TextView commonText = holder.getView(R.id.commonText);


        // The fixed sizes overwrite whatever the item_search layout declares, on every bind.
        ViewGroup.LayoutParams params2 = container.getLayoutParams();
        params2.width = containerWidth;
        params2.height = containerHeight;
        container.setLayoutParams(params2);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) itemContainerView.getLayoutParams();
        params1.width = itemContainerWidth;
        params1.height = itemContainerHeight;
        itemContainerView.setLayoutParams(params1);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImage.getLayoutParams();
        params1.setMargins(margin, margin, margin, margin);
        params.width = params.height = imageSize;
        itemImage.setLayoutParams(params);

        itemText.setText(item.getName());

        // Only the first common name is shown. A null first entry hides the label.
        if (item.getCommonNames() != null && !item.getCommonNames().isEmpty()) {
            commonText.setVisibility(View.VISIBLE);
            if (item.getCommonNames().get(0) != null) {
                commonText.setText(item.getCommonNames().get(0));
            } else {
                commonText.setVisibility(View.GONE);
            }
        } else {
            commonText.setVisibility(View.GONE);
        }

        // With no image URL, the placeholder resource itself is loaded as the picture.
        if (TextUtils.isEmpty(item.getImage1())) {
            Glide.with(context).load(R.mipmap.search_picload).into(itemImage);
        } else {
            Glide.with(context).load(item.getImage1()).apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(itemImage);
        }

        // The listener is recreated per bind, so a recycled cell reports the plant it currently
        // shows.
        itemContainerView.setOnClickListener(new SearchClickListener(this, item));

    }
}
