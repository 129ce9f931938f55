/*
 * Forwards a press on a permission dialog button to the dialog's matching click listener, then
 * dismisses the dialog.
 */
package app.ui;

import android.view.View;

import app.plant.identification.view.PermissionDialog;

/**
 * Shared by both dialog buttons. Action 0 runs okListener, any other value runs cancelListener,
 * and either may be null.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionDialog dialog;

    /**
     * The action is fixed at construction, so each button needs its own instance.
     */
    public PermissionDialogClickListener(PermissionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PermissionDialog permissionDialog = this.dialog;
        switch (this.action) {
            case 0:
                View.OnClickListener onClickListener = permissionDialog.okListener;
                // The listener receives the clicked view and runs before dismiss. The dialog is
                // dismissed even when no listener is set.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                permissionDialog.dismiss();
                return;
            default:
                View.OnClickListener onClickListener2 = permissionDialog.cancelListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                }
                permissionDialog.dismiss();
                return;
        }
    }
}
