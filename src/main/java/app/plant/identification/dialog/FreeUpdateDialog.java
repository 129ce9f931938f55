/*
 * Activity shown as a bottom-anchored panel that offers a free upgrade. initView sizes the window,
 * wires the close and update buttons, and logs a display event. Touches outside and the back key
 * are both ignored, so the two buttons are the only exits. Update logs a click, opens
 * FreeUpdateWatingDialog and finishes this one.
 */
package app.plant.identification.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.plant.identification.R;
import app.ui.dialog.UriModelLoaderFactory;
import app.plant.identification.common.BaseActivity;
import app.logdata.LogDataStore;

public class FreeUpdateDialog extends BaseActivity implements View.OnClickListener {

    @Override
    public void initView() {
        // Full width, height fitting the content, pinned to the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.update).setOnClickListener(this);
        // Together with the empty onBackPressed, keeps the panel open until one of its buttons is
        // pressed.
        setFinishOnTouchOutside(false);

        // Logged each time initView runs, so every showing counts as a display.
        LogDataStore.saveLogs("upgrade_page", "upgrade_pop", "pop", "interaction", "display");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.update:
                LogDataStore.saveLogs("upgrade_page", "upgrade_pop", "free_upgrade", "interaction", "click");
                // The next screen is started before finishing, so it takes this one's place.
                startActivity(new Intent(this, FreeUpdateWatingDialog.class));
                finish();
                break;
        }
    }

    // Back is ignored while this dialog is shown
    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayoutId() {
        return 2131492975;
    }

    @Override
    public UriModelLoaderFactory createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
