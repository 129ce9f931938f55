/*
 * Shows each use category with its types, one per line. The types text is blurred for non-premium
 * users when blurMode is 1, the same way as the common-name list.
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
import app.plant.identification.activity.result.bean.UseFor;
import app.plant.identification.utils.billing.SubStateConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 植物用處
 */

public class PlantInfoUseForAdapter extends BaseQuickAdapter<UseFor, BaseViewHolder> {

    /**
     * Only the value 1 enables blurring of the types text.
     */
    public int blurMode;

    public PlantInfoUseForAdapter(int layoutResId, @Nullable List<UseFor> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, UseFor item) {
        helper.setText(R.id.tvCategory, item.getCategory());
        // Each type is followed by a newline, so ["Food", "Tea"] gives "Food\nTea\n" with a
        // trailing newline. An empty list gives an empty string. getTypes() must not return null,
        // or the loop throws.
        StringBuilder stringBuilder = new StringBuilder();
        for (String typeItem : item.getTypes()) {
            stringBuilder.append(typeItem).append("\n");
        }
        // Only tvType is blurred; the category label always stays readable.
        if (!SubStateConfig.INSTANCE.isPremium() && blurMode == 1) {
            SpannableString spannableString = new SpannableString(stringBuilder.toString());
            MaskFilter mFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(mFilter);
            spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Blur mask filters need a software layer to be drawn.
            helper.getView(R.id.tvType).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            helper.setText(R.id.tvType, spannableString);
        } else {
            helper.setText(R.id.tvType, stringBuilder.toString());
        }
    }
}
