/*
 * Handles taps on the boot plant-info screen. Action 0 opens the plant's English Wikipedia article
 * in WInfoActivity. Every other value logs a guide-page click and goes back through the activity's
 * back dispatcher.
 */
package boot;

import android.content.Intent;
import android.view.View;

import app.logdata.LogDataStore;
import app.plant.identification.R;
import app.plant.identification.activity.boot.BootPlantInfoActivity;
import app.plant.identification.activity.boot.WInfoActivity;

public final class BootClickListener2 implements View.OnClickListener {
    public final int action;
    public final BootPlantInfoActivity activity;

    public BootClickListener2(BootPlantInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Action 0 is the article link. Any other value, not only 1, takes the logged back path.
        switch (action) {
            case 0: {
                // Spaces become underscores to form the article path, so "Aloe vera" yields
                // Aloe_vera.
                String enName = activity.plantInfo.getEnName().replace(" ", "_");
                Intent intent = new Intent(activity, WInfoActivity.class);
                intent.putExtra("url", "https://en.wikipedia.org/wiki/" + enName);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_slide);
                break;
            }
            default: {
                LogDataStore.saveLogs(
                        "normal_page",
                        "guide_page",
                        "identify_more",
                        "interaction",
                        "click"
                );
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
