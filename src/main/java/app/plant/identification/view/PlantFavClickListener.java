/*
 * Click handler for one favourites row, holding the adapter, the row's IdentifyInfo and the row
 * position. It does nothing unless the adapter has a resultController. If only the English name is
 * present, it opens WInfoActivity with an extra built from the name. Otherwise it opens
 * PlantInfoActivityB with the result activity's list, file path, result text and this row's index.
 */
package app.plant.identification.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.boot.WInfoActivity;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.activitys.ResultPremiumListener;

import java.util.ArrayList;

import StringTable.StringDecoder;

public final class PlantFavClickListener implements View.OnClickListener {
    public final PlantFavAdapter favAdapter;
    public final IdentifyInfo info;
    public final int position;

    public PlantFavClickListener(PlantFavAdapter adapter, IdentifyInfo info, int position) {
        this.favAdapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The host ResultActivity is reached through this controller, so a null controller also
        // means there is no activity to start anything from.
        ResultPremiumListener listener = favAdapter.resultController;
        if (listener != null) {
            boolean empty = TextUtils.isEmpty(info.getFamily());
            ResultActivity activity = listener.activity;
            // Without any taxonomy data, open the web info page instead of the plant details
            if (empty && TextUtils.isEmpty(info.getGenus()) && !TextUtils.isEmpty(info.getEnName())
                    && TextUtils.isEmpty(info.getPorder()) && TextUtils.isEmpty(info.getSpecies())) {
                // Every occurrence of one decoded string in the name is replaced by another before
                // the name is appended to the extra.
                String name = info.getEnName()
                        .replace(StringDecoder.decode(-17501942916818L), StringDecoder.decode(-17510532851410L));
                Intent intent = new Intent(activity, WInfoActivity.class);
                intent.putExtra(StringDecoder.decode(-17519122786002L), StringDecoder.decode(-17536302655186L) + name);
                activity.startActivity(intent);
                // Only this branch overrides the transition animation; the details branch uses the
                // default.
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_slide);
            } else {
                // The raw ArrayList is sent through the Serializable putExtra overload, so its
                // elements must be serializable to be delivered.
                ArrayList list = activity.resultList;
                String filePath = activity.filePath;
                String result = activity.resultText;
                int state = PlantInfoActivityB.SWITCH_MODE;
                Intent intent = new Intent(activity, PlantInfoActivityB.class);
                intent.putExtra("key_plant_fav", list);
                intent.putExtra("KEY_PAGE", 0);
                intent.putExtra("key_file_path", filePath);
                // Sends the position fixed when this listener was built, which selects the row to
                // show on the details screen.
                intent.putExtra("key_index", position);
                intent.putExtra("key_result", result);
                activity.startActivity(intent);
            }
        }
    }
}
