/*
 * Builds a title-less permission dialog from texts a caller assigns to the public fields before
 * showing it. onCreateView reads those fields once, hides the title and message when they are
 * empty, and wires both buttons to one PermissionDialogClickListener, telling them apart by an
 * index. onResume clears the window background so only the inflated layout's own background shows.
 */
package app.plant.identification.view;

import app.ui.PermissionDialogClickListener;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.plant.identification.R;

public class PermissionDialog extends DialogFragment {
    /**
     * Assign these before the dialog is shown; onCreateView copies them into the views once, so
     * changing them later does not update a dialog already on screen.
     */
    public String titleText;
    public String messageText;
    public String okText;
    public String cancelText;
    /**
     * Filled in onCreateView and null until the view has been built.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView okView;
    public TextView cancelView;
    public View.OnClickListener okListener;
    public View.OnClickListener cancelListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requestWindowFeature only works before the dialog's content is set, so the title is
        // removed here while the view is still being built.
        Dialog dialog = getDialog();
        // Set no title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set dialog layout
        View view = inflater.inflate(R.layout.dialog_permission, null);
        CardView rootLayout = (CardView) view.findViewById(R.id.root_layout);

        // Init views status
        titleView = (TextView) view.findViewById(R.id.title);
        // An empty or null title hides the view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
        messageView = (TextView) view.findViewById(R.id.message);
        // Lets a long message scroll inside its TextView instead of stretching the dialog.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        } else {
            messageView.setVisibility(View.GONE);
        }
        okView = (TextView) view.findViewById(R.id.ok);
        // With no OK text the button gets the default string but stays hidden, so such a dialog
        // shows only cancel.
        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        } else {
            okView.setText(R.string.ok);
            okView.setVisibility(View.GONE);
        }
        // Index 0 marks OK and index 1 marks cancel for the shared listener class.
        okView.setOnClickListener(new PermissionDialogClickListener(this, 0));
        cancelView = (TextView) view.findViewById(R.id.cancel);
        // Unlike OK, cancel stays visible and falls back to the default string.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else {
            cancelView.setText(R.string.cancel);
        }
        cancelView.setOnClickListener(new PermissionDialogClickListener(this, 1));

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }
}
