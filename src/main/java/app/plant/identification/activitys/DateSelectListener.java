/*
 * Responds to a radio-button change on a plant info screen. It logs a click, shows the header
 * panel, and fills the panel with a date and a text chosen by the checked button. kind 0 drives
 * PlantInfoActivity and any other kind drives PlantInfoActivityB, and both branches run the same
 * steps on their own activity's fields. The checked button's position in the activity's button
 * list sets how many days back the date goes. It also picks which entry of the activity's text
 * list is shown.
 */
package app.plant.identification.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.plant.identification.common.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.logdata.LogDataStore;

public final class DateSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final BaseActivity activity;

    public DateSelectListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * RadioGroup.OnCheckedChangeListener 实现
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        BaseActivity activity = this.activity;
        long time;
        Calendar calendar;
        // kind must match the activity class passed to the constructor, because each branch casts
        // activity without checking; a mismatch throws ClassCastException here.
        switch (this.kind) {
            case 0:
                LogDataStore.saveLogs("subscribe_page", "day2", "people", "interaction", "click");
                PlantInfoActivity plantInfoActivity = (PlantInfoActivity) activity;
                plantInfoActivity.headLayout.setVisibility(View.VISIBLE);
                // Searches the button list for the id equal to checkId; if none matches, the
                // header stays visible with its previous date and text.
                for (int index = 0; index < plantInfoActivity.headRadioButtons.size(); index++) {
                    if (((RadioButton) plantInfoActivity.headRadioButtons.get(index)).getId() != checkId) {
                        continue;
                    }
                    calendar = Calendar.getInstance();
                    // Calendar.HOUR is the 12-hour field, so zeroing it keeps the current AM/PM
                    // half; minutes, seconds and milliseconds are cleared as well.
                    calendar.set(Calendar.HOUR, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    time = calendar.getTimeInMillis();
                    // Each index step is one day of 86,400,000 ms. The third button (index 2)
                    // gives a time 172,800,000 ms earlier, which is two days back.
                    calendar.setTimeInMillis(time - (long) index * 86400000L);
                    DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                    plantInfoActivity.headTimeText.setText(dateFormat.format(calendar.getTime()));
                    // The text list is read at the same index, so it needs more entries than the
                    // matched button's position.
                    plantInfoActivity.headContentText.setText((CharSequence) plantInfoActivity.peopleTalks.get(index));
                    break;
                }
                break;
            default:
                // Same steps for PlantInfoActivityB, writing to headTime, headContent and
                // talkTexts.
                LogDataStore.saveLogs("subscribe_page", "day2", "people", "interaction", "click");
                PlantInfoActivityB plantInfoActivityB = (PlantInfoActivityB) activity;
                plantInfoActivityB.headLayout.setVisibility(View.VISIBLE);
                for (int index = 0; index < plantInfoActivityB.headRadioButtons.size(); index++) {
                    if (plantInfoActivityB.headRadioButtons.get(index).getId() != checkId) {
                        continue;
                    }
                    calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    time = calendar.getTimeInMillis();
                    calendar.setTimeInMillis(time - (long) index * 86400000L);
                    DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                    plantInfoActivityB.headTime.setText(dateFormat.format(calendar.getTime()));
                    plantInfoActivityB.headContent.setText(plantInfoActivityB.talkTexts.get(index));
                    break;
                }
        }
    }
}
