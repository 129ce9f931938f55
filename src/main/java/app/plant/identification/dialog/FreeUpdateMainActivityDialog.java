/*
 * First screen of the upgrade chain: it logs a display event and records that it was shown, and
 * both its OK button and the back key move on to FreeUpdateDialog.
 */
package app.plant.identification.dialog;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.UriModelLoaderFactory;
import app.plant.identification.common.BaseActivity;
import prefs.AppPrefs;
import app.logdata.LogDataStore;

public class FreeUpdateMainActivityDialog extends BaseActivity implements View.OnClickListener {

    @Override
    public void initView() {
        findViewById(2131296482).setOnClickListener(this);

        LogDataStore.saveLogs("upgrade_page", "lucky_user", "pop", "interaction", "display");
        // Written as soon as the view is set up, so the dialog counts as shown even if the user
        // never confirms.
        AppPrefs.getInstance().putBoolean("has_show_update_dialog", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296482:
                LogDataStore.saveLogs("upgrade_page", "lucky_user", "ok", "interaction", "click");
                startActivity(new Intent(this, FreeUpdateDialog.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Started before the default back handling finishes this activity, so back advances to the
        // next dialog rather than just closing.
        startActivity(new Intent(this, FreeUpdateDialog.class));
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return 2131492987;
    }

    @Override
    public UriModelLoaderFactory createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
