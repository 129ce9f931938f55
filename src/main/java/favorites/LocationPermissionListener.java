/*
 * Handles a dialog click for a map fragment by opening a second alert, which warns that plants
 * can't be snapped without location permission. That alert's OK button is handled by a
 * LanguageDialogClickListener created with code 2.
 */
package favorites;

import app.plant.callback.LanguageDialogClickListener;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.plant.identification.Fragments.MapFragment;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final MapFragment fragment;

    public LocationPermissionListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The fragment must still be attached, because the builder needs its activity as the
        // context.
        new AlertDialog.Builder(this.fragment.getActivity()).setMessage("Not grant location permission will can't snap plant.").setPositiveButton("OK", new LanguageDialogClickListener(this, 2)).create().show();
    }
}
