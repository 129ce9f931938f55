/*
 * Lists a plant's alternative names. For non-premium users with blurMode 1 each name is drawn
 * blurred; otherwise it is shown as plain text.
 */
package app.plant.identification.adapter;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.plant.identification.R;
import app.plant.identification.utils.billing.SubStateConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 植物别名
 */
public class PlantInfoCommonNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Only the value 1 turns blurring on, and any other value shows plain text.
     */
    public int blurMode;
    public PlantInfoCommonNameAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, String item) {
        if (!SubStateConfig.INSTANCE.isPremium() && blurMode == 1) {
            SpannableString spannableString = new SpannableString(item);
            // A normal blur of radius 20 is spread over the whole string, from 0 to its length.
            MaskFilter mFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(mFilter);
            spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // BlurMaskFilter is not drawn under hardware acceleration, so the text view is
            // switched to a software layer.
            holder.getView(R.id.itemText).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            holder.setText(R.id.itemText, spannableString);
        } else {
            holder.setText(R.id.itemText, item);
        }
    }
}
