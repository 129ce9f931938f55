/*
 * Handles a button press in a dialog shown over a MapFragment, choosing the action by kind. Kinds
 * 0 and 1 ask for the fragment's locationPermissions, and kind 0 closes the dialog first. Any
 * other kind only closes it. Any exception from the permission request is swallowed, so a press
 * never crashes the fragment.
 */
package favorites;

import helper.ImageUtils;

import android.content.DialogInterface;

import app.plant.identification.Fragments.MapFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 behaves the same.
     */
    public final int kind;
    public final MapFragment fragment;

    public DialogClickListener(MapFragment mapFragment, int i) {
        this.kind = i;
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        MapFragment mapFragment = this.fragment;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                try {
                    ImageUtils.requestPermissions(mapFragment, mapFragment.locationPermissions);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                try {
                    ImageUtils.requestPermissions(mapFragment, mapFragment.locationPermissions);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
