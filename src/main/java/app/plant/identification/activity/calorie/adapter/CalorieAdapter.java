/*
 * Shows each Calorie item as a CheckBox labelled with its name and checks only the row whose
 * layout position equals selectedPosition. Clicks go to a CalorieClickListener that is given the
 * adapter, the row's position and its item.
 */
package app.plant.identification.activity.calorie.adapter;

import app.callback.ValueCallback;

import calorie.CalorieClickListener;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import app.plant.identification.R;
import app.plant.identification.activity.calorie.bean.Calorie;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CalorieAdapter extends BaseQuickAdapter<Calorie, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as checked until another position is stored here.
     */
    public int selectedPosition;
    public ValueCallback onCheckListener;

    public CalorieAdapter(int layoutResId, @Nullable List<Calorie> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Calorie item) {
        final int position = helper.getLayoutPosition();
        CheckBox check = helper.getView(R.id.check);
        check.setText(item.getName());
        if (position == selectedPosition) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }
        // A new listener is set on each bind because a recycled CheckBox must carry the position
        // and item of the row it now shows.
        check.setOnClickListener(new CalorieClickListener(this, position,item));
    }
}
