/*
 * Radio-group listener for the language screen: it maps the checked button to a language index and
 * asks for confirmation before anything is applied.
 */
package app.plant.callback;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import app.plant.identification.R;
import app.plant.identification.activity.LanguageActivity;

public final class LanguageRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageActivity activity;

    public LanguageRadioListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        LanguageActivity languageActivity = activity;
        // radio0 to radio7 become indices 1 to 8, the numbering LanguageDialogClickListener turns
        // into language codes; for example, radio2 gives 3.
        if (checkedId == R.id.radio0) {
            languageActivity.selectedLanguage = 1;
        } else if (checkedId == R.id.radio1) {
            languageActivity.selectedLanguage = 2;
        } else if (checkedId == R.id.radio2) {
            languageActivity.selectedLanguage = 3;
        } else if (checkedId == R.id.radio3) {
            languageActivity.selectedLanguage = 4;
        } else if (checkedId == R.id.radio4) {
            languageActivity.selectedLanguage = 5;
        } else if (checkedId == R.id.radio5) {
            languageActivity.selectedLanguage = 6;
        } else if (checkedId == R.id.radio6) {
            languageActivity.selectedLanguage = 7;
        } else if (checkedId == R.id.radio7) {
            languageActivity.selectedLanguage = 8;
        } else {
            // An unknown id leaves selectedLanguage unchanged, but the dialog below still opens.
            int i = LanguageActivity.defaultValue;
            languageActivity.getClass();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(languageActivity);
        builder.setTitle("Change Language");
        builder.setMessage("It will restart app,\nare you sure to change?");
        // The dialog is cancelable, so back or an outside tap closes it without either button's
        // action.
        builder.setCancelable(true);
        // Sure (mode 0) applies the language and restarts; Later (mode 1) only dismisses, and the
        // new index is then held only in memory.
        builder.setPositiveButton("Sure", new LanguageDialogClickListener(languageActivity, 0));
        builder.setNegativeButton("Later", new LanguageDialogClickListener(languageActivity, 1));
        builder.create();
        builder.show();
    }
}
