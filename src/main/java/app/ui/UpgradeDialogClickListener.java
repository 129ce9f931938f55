/*
 * Handles the two buttons of an upgrade dialog: action 0 dismisses it and opens this app's store
 * page, and any other action only dismisses it. The store page is opened first in the Play Store
 * app by package. If no activity handles that intent, the same page is opened as a web URL in any
 * app that handles it.
 */
package app.ui;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.plant.identification.App;
import app.plant.identification.view.UpgradeDialog;

public final class UpgradeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final UpgradeDialog dialog;

    public UpgradeDialogClickListener(UpgradeDialog upgradeDialog, int i) {
        this.action = i;
        this.dialog = upgradeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The dialog is dismissed before any launch, so it is already gone even if the
                // fallback launch also throws.
                this.dialog.dismiss();
                Intent intent = new Intent();
                try {
                    intent.setAction("android.intent.action.VIEW");
                    int mode = UpgradeDialog.DEFAULT_VALUE;
                    intent.setData(Uri.parse("market://details?id=" + App.instance.getPackageName()));
                    // Limiting the intent to this package makes startActivity throw
                    // ActivityNotFoundException when the store app is missing, which sends control
                    // to the catch below.
                    intent.setPackage("com.android.vending");
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the
                    // application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.instance.getApplicationContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no Play Store app: open the store page in a browser
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    int mode = UpgradeDialog.DEFAULT_VALUE;
                    // Uses the same package name as the market URL, so both intents target the
                    // same listing.
                    intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + App.instance.getPackageName()));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.instance.getApplicationContext().startActivity(intent2);
                }
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
