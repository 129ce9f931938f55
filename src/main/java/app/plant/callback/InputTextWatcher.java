/*
 * Reacts to text edits in several input screens, each mode updating controls on the activity
 * passed in. onTextChanged acts only for modes 2 and 3, afterTextChanged for modes 0, 1, 2 and the
 * default, and beforeTextChanged does nothing. Android calls onTextChanged before afterTextChanged
 * for each edit, so in mode 2 edited is set before the new text is stored and the save button is
 * refreshed.
 */
package app.plant.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.ChatActivity;
import app.plant.identification.activity.FeedBackActivity;
import app.plant.identification.activity.NoteDialogActivity;
import app.plant.identification.activity.SearchActivity;
import app.plant.identification.activity.post_plant.MelvaDexActivity;

/**
 * The mode must match the activity's class. Modes 0, 1, 2 and 3 cover ChatActivity,
 * FeedBackActivity, NoteDialogActivity and SearchActivity. Any other mode assumes
 * MelvaDexActivity.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final Activity activity;

    public InputTextWatcher(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 2:
                new Intent().putExtra("Text_change", "Text_change");
                ((NoteDialogActivity) activity).edited = true;
                return;
            case 3:
                // The delete button shows only while the query is non-empty: typing one letter
                // shows it, clearing the field hides it.
                if (charSequence.length() > 0) {
                    ((SearchActivity) activity).btnDelete.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((SearchActivity) activity).btnDelete.setVisibility(View.GONE);
                    return;
                }
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Only spaces are stripped before the length test, so a field of three spaces
                // counts as empty and gets the btn_unable colour; only the colour changes, the
                // button is not disabled here.
                if (((ChatActivity) activity).inputText.getText().toString().replaceAll(" ", "").length() <= 0) {
                    ((ChatActivity) activity).sendButton.setCardBackgroundColor(((ChatActivity) activity).getResources().getColor(R.color.btn_unable));
                    return;
                }
                ((ChatActivity) activity).sendButton.setCardBackgroundColor(((ChatActivity) activity).getResources().getColor(R.color.subscribe_picture_title_selected));
                return;
            case 1:
                // Unlike mode 0, whitespace counts: a single space enables the button. Empty text
                // both fades it to half alpha and disables it.
                if (editable != null && !editable.toString().isEmpty()) {
                    ((FeedBackActivity) activity).sendButton.setAlpha(1.0f);
                    ((FeedBackActivity) activity).sendButton.setEnabled(true);
                } else {
                    ((FeedBackActivity) activity).sendButton.setAlpha(0.5f);
                    ((FeedBackActivity) activity).sendButton.setEnabled(false);
                }
                return;
            // The assignment stores the full text in originalText, and the save button is enabled
            // only when that text is non-empty.
            case 2:
                ((NoteDialogActivity) activity).updateSaveButton(!TextUtils.isEmpty(((NoteDialogActivity) activity).originalText = editable.toString()));
                return;
            case 3:
                return;
            // editable.length() gives the number of chars, inserted as a string into the
            // byte_count format and shown in byteCountView.
            default:
                ((MelvaDexActivity) activity).byteCountView.setText(String.format(activity.getString(R.string.byte_count), String.valueOf(editable.length())));
                return;
        }
    }
}
