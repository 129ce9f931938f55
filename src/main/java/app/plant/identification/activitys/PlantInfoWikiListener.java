/*
 * Click handler for PlantInfoActivityB's help and Wikipedia actions. Index 0 opens ChatActivity,
 * but only while a ResultActivity instance exists with feedback data. Any other index opens the
 * English Wikipedia article for the plant in WInfoActivity.
 */
package app.plant.identification.activitys;

import android.content.Intent;
import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.ChatActivity;
import app.plant.identification.activity.boot.WInfoActivity;

import app.logdata.LogDataStore;

public final class PlantInfoWikiListener implements View.OnClickListener {
    public final int index;
    public final PlantInfoActivityB activity;

    public PlantInfoWikiListener(PlantInfoActivityB plantInfoActivityB, int i) {
        this.index = i;
        this.activity = plantInfoActivityB;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlantInfoActivityB plantInfoActivityB = this.activity;
        switch (this.index) {
            case 0:
                int defaultIndex = PlantInfoActivityB.SWITCH_MODE;
                plantInfoActivityB.getClass();
                ResultActivity resultActivity = ResultActivity.instance;
                // Without a live ResultActivity or its feedbackData, the click does nothing and
                // logs nothing.
                if (resultActivity != null && resultActivity.feedbackData != null) {
                    LogDataStore.saveLogs("normal_page", "feedback_sub", "tips", "interaction", "click");
                    plantInfoActivityB.startActivity(new Intent(plantInfoActivityB, ChatActivity.class));
                    return;
                }
                return;
            default:
                // Spaces become underscores for the article path, so an English name of Rosa
                // canina yields /wiki/Rosa_canina. getEnName must not return null, as replace is
                // called on it.
                String enName = plantInfoActivityB.identifyInfo.getEnName().replace(" ", "_");
                Intent intent = new Intent(plantInfoActivityB, WInfoActivity.class);
                // The full address travels in the url extra. The right-in animation then slides
                // the new screen over this one.
                intent.putExtra("url", "https://en.wikipedia.org/wiki/" + enName);
                plantInfoActivityB.startActivity(intent);
                plantInfoActivityB.overridePendingTransition(R.anim.right_in, R.anim.no_slide);
                return;
        }
    }
}
