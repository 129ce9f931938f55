/*
 * A Dialog that takes its theme style at construction and adds nothing else.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public final class ThemedDialog extends Dialog
{

    public ThemedDialog(Context context, int styleRes)
    {
        super(context, styleRes);
    }

}
