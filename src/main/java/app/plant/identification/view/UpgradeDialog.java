/*
 * Shows an upgrade prompt with OK and decline buttons on a transparent, untitled dialog window.
 * Each button gets an UpgradeDialogClickListener that holds this dialog, with code 0 for OK and 1
 * for decline, and that listener decides what the click does.
 */
package app.plant.identification.view;

import app.ui.UpgradeDialogClickListener;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.plant.identification.R;

public class UpgradeDialog extends DialogFragment {

    public TextView okButton;
    public TextView notButton;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must be requested before the dialog's content is set; otherwise the default title area
        // stays.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_upgrade_layout, null);
        RelativeLayout askView = view.findViewById(R.id.ask_view);
        okButton = view.findViewById(R.id.ask_ok);
        notButton = view.findViewById(R.id.ask_not);
        TextView askTitle = view.findViewById(R.id.ask_title);
        // Codes 0 and 1 tell the listener which button was clicked.
        okButton.setOnClickListener(new UpgradeDialogClickListener(this,0));
        notButton.setOnClickListener(new UpgradeDialogClickListener(this,1));

        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onResume() {
        // Set before super.onResume, so the window is transparent each time the dialog resumes.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

}
