package ui;

import android.app.Dialog;
import android.view.View;

import app.logdata.LogDataStore;

/**
 * Kind 15: the close button of the feedback dialog; the click is logged and the dialog closes.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public ViewClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LogDataStore.saveLogs("normal_page", "feedback_normal", "back", "interaction", "click");
        dialog.dismiss();
    }
}
