/*
 * Shows a full-width note editor anchored to the bottom of the screen. It is prefilled from the
 * "Text" extra, and Save is enabled, with a green background, only when that text is non-empty. A
 * text watcher and a FavClickListener receive this activity. The back key and touches that reach
 * the activity close the dialog. If edited is true, the first such attempt shows a warning toast,
 * sets toastShown and queues message 0 on the handler after 2 seconds. A later attempt while
 * toastShown is still true closes the dialog.
 */
package app.plant.identification.activity;

import fav.callbacks.FavClickListener;

import app.plant.callback.ActivityHandler;
import app.plant.callback.InputTextWatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.plant.identification.R;

import appinfo.AppInfo;

public class NoteDialogActivity extends Activity {


    public EditText noteInput;

    public Button saveButton;

    /**
     * Stays null when the intent has no extras; TextUtils.isEmpty treats null as empty.
     */
    public String originalText;

    public final Intent resultIntent = new Intent();

    /**
     * Starts false; it decides whether leaving needs the two-step warning.
     */
    public boolean edited = false;

    /**
     * Static, so its value is shared by every instance of this dialog and outlives any single one.
     */
    public static boolean toastShown;
    public final ActivityHandler handler = new ActivityHandler(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInfo.init(this);
        setContentView(R.layout.dialog_note);

        noteInput = (EditText) findViewById(R.id.input);
        saveButton = (Button) findViewById(R.id.btnSave);

        Bundle value = getIntent().getExtras();

        if (value != null) {
            // A missing "Text" key yields "", which disables Save just as null does.
            originalText = value.getString("Text", "");
        }

        if (TextUtils.isEmpty(originalText)) {
            updateSaveButton(false);
        } else {
            noteInput.setText(originalText);
            updateSaveButton(true);
        }
        noteInput.requestFocus();
        noteInput.addTextChangedListener(new InputTextWatcher(this, 2));
        saveButton.setOnClickListener(new FavClickListener(this, 2));

        // Setting the width to the display width and the gravity to bottom makes the window span
        // the bottom edge of the screen.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    /**
     * peekDecorView returns null if the window decor has not been created yet, and then no
     * keyboard is hidden.
     */
    public final void hideKeyboard() {
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the enabled state and the background drawable in step: green when enabled, gray when
     * disabled.
     */
    public final void updateSaveButton(boolean set) {
        saveButton.setEnabled(set);
        if (set) {
            saveButton.setBackgroundResource(R.drawable.bg_green_rect_round_radius_dp4);
        } else {
            saveButton.setBackgroundResource(R.drawable.bg_gray_rect_round_radius_dp4);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent e) {
        // For example, on the first back press after an edit, the toast appears and the handler
        // gets message 0 with a 2000 ms delay. A second back press while toastShown is true hides
        // the keyboard and finishes. Without edits, the first press finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.edited) {

                if (!toastShown) {
                    toastShown = true;
                    Toast.makeText(this, "The changes will not be retained", Toast.LENGTH_SHORT).show();

                    handler.sendEmptyMessageDelayed(0, 2000L);
                } else {

                    hideKeyboard();
                    finish();
                }
            } else {

                hideKeyboard();
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Only ACTION_DOWN is acted on. The first warning returns true to consume the touch; the
        // other paths finish and still pass the event to super.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.edited) {

                if (!toastShown) {
                    toastShown = true;
                    Toast.makeText(this, "The changes will not be retained", Toast.LENGTH_SHORT).show();

                    handler.sendEmptyMessageDelayed(0, 2000L);
                    return true;
                } else {

                    hideKeyboard();
                    finish();
                }
            } else {

                hideKeyboard();
                finish();
            }
        }
        return super.onTouchEvent(e);
    }

}
