package app.plant.identification.dialog;

import android.content.Intent;
import android.view.View;

import app.plant.identification.common.ActivityConfig;
import app.plant.identification.common.BaseActivity;
import app.plant.identification.utils.AppPrefs;
import app.plant.identification.utils.Analytics;

public class FreeUpdateMainActivityDialog extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initViews() {
        findViewById(2131296482).setOnClickListener(this);

        Analytics.EventTracker.track("upgrade_page", "lucky_user", "pop", "interaction", "display");
        // Written as soon as the views are set up, so the dialog counts as shown even if the user
        // never taps.
        AppPrefs.getInstance().putBoolean("has_show_update_dialog", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296482:
                Analytics.EventTracker.track("upgrade_page", "lucky_user", "ok", "interaction", "click");
                startActivity(new Intent(this, FreeUpdateDialog.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back also leads to FreeUpdateDialog, so both exits reach it, but only the button logs a
        // click. It is started before super finishes this screen.
        startActivity(new Intent(this, FreeUpdateDialog.class));
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return 2131492987;
    }

    @Override
    protected ActivityConfig getActivityConfig() {
        return null;
    }
}
