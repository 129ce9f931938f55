/*
 * Serves both buttons of a dialog with one listener class: mode 0 forwards clicks to the builder's
 * positive listener, and any other mode forwards them to its negative listener. The dialog is
 * passed instead of the clicked view.
 */
package app.ui.dialog;

import app.callback.ValueCallback;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener
{

    public final int mode;
    public final ThemedDialog dialog;
    public final AlertDialogBuilder builder;


    public DialogClickListener(ThemedDialog dialog, AlertDialogBuilder builder, int mode)
    {
        this.mode        = mode;
        this.dialog      = dialog;
        this.builder = builder;
    }


    @Override
    public final void onClick(View view)
    {
        switch (mode) {
            case 0: {
                // The listener is read when the click happens, so one set on the builder after
                // this object was created is still used; a null listener makes the click do
                // nothing here.
                ValueCallback callback = builder.positiveListener;

                if (callback != null) {
                    callback.onValue(dialog);
                }
                break;
            }
            default: {
                ValueCallback callback = builder.negativeListener;

                if (callback != null) {
                    callback.onValue(dialog);
                }
            }
        }
    }

}
