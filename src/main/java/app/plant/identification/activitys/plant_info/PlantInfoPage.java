/*
 * Shows the plant's description in one text view, hiding the view when the description is empty.
 * update rebinds the same view to another IdentifyInfo.
 */
package app.plant.identification.activitys.plant_info;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;

public class PlantInfoPage extends PlantInfoItem {
    private TextView tvBrief;

    public PlantInfoPage(Activity activity, IdentifyInfo identifyInfo) {
        super(activity, identifyInfo);
        addView(LayoutInflater.from(activity).inflate(R.layout.activity_plant_info_3, this, false));

        tvBrief = findViewById(R.id.tvBrief);

        if (!TextUtils.isEmpty(identifyInfo.getDescription())) {
            tvBrief.setText(identifyInfo.getDescription());
        } else {
            tvBrief.setVisibility(GONE);
        }
    }


    /**
     * Sets VISIBLE explicitly, because an earlier info with no description may have hidden the
     * view.
     */
    @Override
    public void update(IdentifyInfo identifyInfo) {
        if (!TextUtils.isEmpty(identifyInfo.getDescription())) {
            tvBrief.setText(identifyInfo.getDescription());
            tvBrief.setVisibility(VISIBLE);
        } else {
            tvBrief.setVisibility(GONE);
        }
    }
}
