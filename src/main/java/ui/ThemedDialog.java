/*
 * A plain dialog that only passes its context and theme to Dialog.
 */
package ui;

import android.app.Dialog;
import android.content.Context;

public final class ThemedDialog extends Dialog {

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
