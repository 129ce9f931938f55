/*
 * Handles clicks on the guide screen of BootActivity, with the action fixed at construction.
 * Action 0 logs an exit click and passes the event to the back-press dispatcher. Any other action
 * logs an identify click and moves on to BootLoadingActivity.
 */
package boot;

import android.content.Intent;
import android.view.View;

import app.logdata.LogDataStore;
import app.plant.identification.R;
import app.plant.identification.activity.boot.BootActivity;
import app.plant.identification.activity.boot.BootLoadingActivity;

public final class BootClickListener implements View.OnClickListener {
    public final BootActivity activity;
    public final int action;

    public BootClickListener(BootActivity bootActivity, int i) {
        this.action = i;
        this.activity = bootActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.action) {
            case 0:
                i = BootActivity.DEFAULT_INDEX;
                this.activity.getClass();
                LogDataStore.saveLogs("normal_page", "guide_page", "exit", "interaction", "click");
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                i = BootActivity.DEFAULT_INDEX;
                this.activity.getClass();
                LogDataStore.saveLogs("normal_page", "guide_page", "identify_it", "interaction", "click");
                BootActivity bootActivity = this.activity;
                // The index currently selected on the guide screen is passed on to the loading
                // screen as key_position.
                int i2 = bootActivity.selectedIndex;
                Intent intent = new Intent(bootActivity, BootLoadingActivity.class);
                intent.putExtra("key_position", i2);
                bootActivity.startActivity(intent);
                // The guide screen is finished after the new activity starts, so going back from
                // the loading screen does not return to it.
                bootActivity.finish();
                bootActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }
}
