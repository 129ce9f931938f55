/*
 * Handles the two buttons of the permission dialog built by MainActivityCallback, told apart by
 * the index fixed at construction. Index 0 starts an activity for an action with the app's package
 * name attached, expecting a result under request code 101 and playing a slide transition; any
 * other index closes the dialog and passes the activity to ImageUtils.handlePermissionResult.
 */
package app.plant.identification.activitys;

import helper.ImageUtils;

import StringTable.StringDecoder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.plant.identification.R;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Button index set by the creator: 0 selects the intent branch, and every other value selects
     * the dismiss branch.
     */
    public final int which;

    public final MainActivityCallback owner;

    public PermissionDialogListener(MainActivityCallback callback, int which) {
        this.which = which;
        this.owner = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivityCallback callback = this.owner;
        switch (this.which) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(-11690852165330L));
                // The package name is supplied three times, under two extra keys and inside a
                // nested Bundle extra.
                String packageExtraKey = StringDecoder.decode(-11875535759058L);
                MainActivity mainActivity = callback.activity;
                intent.putExtra(packageExtraKey, mainActivity.getPackageName());
                intent.putExtra(StringDecoder.decode(-12296442554066L), mainActivity.getPackageName());
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(-12416701638354L), mainActivity.getPackageName());
                intent.putExtra(StringDecoder.decode(-12536960722642L), bundle);
                // Request code 101 marks this launch when its result returns to MainActivity; this
                // branch does not dismiss the dialog itself.
                mainActivity.startActivityForResult(intent, 101);
                mainActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return;
            default:
                // The dialog is closed before the permission handler runs.
                dialogInterface.dismiss();
                MainActivity targetActivity = callback.activity;
                targetActivity.getClass();
                ImageUtils.handlePermissionResult(targetActivity);
                return;
        }
    }
}
