package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callback.ValueCallback;
import app.plant.identification.R;

/**
 * Builds a small ThemedDialog with a message and up to two buttons (a button without text stays
 * hidden). A tap hands the dialog to that button's listener through DialogClickListener; the
 * listener dismisses it.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public String message;
    public String positiveText;
    public String negativeText;
    public ValueCallback positiveListener;
    public ValueCallback negativeListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public ThemedDialog build() {
        ThemedDialog dialog = new ThemedDialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_alert);
        ((TextView) dialog.findViewById(R.id.alertMessage)).setText(message);
        TextView positive = dialog.findViewById(R.id.alertPositive);
        TextView negative = dialog.findViewById(R.id.alertNegative);
        if (positiveText != null) {
            positive.setText(positiveText);
            positive.setOnClickListener(new DialogClickListener(dialog, this, 0));
        } else {
            positive.setVisibility(View.GONE);
        }
        if (negativeText != null) {
            negative.setText(negativeText);
            negative.setOnClickListener(new DialogClickListener(dialog, this, 1));
        } else {
            negative.setVisibility(View.GONE);
        }
        return dialog;
    }
}
