/*
 * Button handler for the language-change confirmation dialog. In mode 0, the positive button, it
 * stores a language code for the LanguageActivity's selectedLanguage and applies that locale to
 * the application context's resources. It then restarts into MainActivity with a cleared task and
 * saves the index. Mode 1 and any other mode just dismiss the dialog. The target is held as Object
 * and cast to LanguageActivity only in mode 0, so the other modes accept any target.
 */
package app.plant.callback;

import helper.GifFileEncoder;
import helper.PrefsHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import app.plant.identification.R;
import app.plant.identification.activity.LanguageActivity;
import app.plant.identification.activitys.MainActivity;

import java.util.Locale;

public final class LanguageDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public LanguageDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // Double-checked creation of the shared GifFileEncoder: the lock is taken only
                // while the instance is still null, and the second check inside the lock stops two
                // threads from both creating one.
                if (GifFileEncoder.sharedInstance == null) {
                    synchronized (GifFileEncoder.class) {
                        if (GifFileEncoder.sharedInstance == null) {
                            GifFileEncoder.sharedInstance = new GifFileEncoder(0);
                        }
                    }
                }
                GifFileEncoder gifFileEncoder = GifFileEncoder.sharedInstance;
                Context context = ((LanguageActivity) target).getApplicationContext();
                gifFileEncoder.getClass();
                PrefsHelper.getInstance().getClass();
                // Indices 1 to 8 map to the codes below; for example, 3 stores fr. Any other value
                // writes nothing, and the previously stored code stays.
                if (((LanguageActivity) target).selectedLanguage == 1) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "en");
                } else if (((LanguageActivity) target).selectedLanguage == 2) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "es");
                } else if (((LanguageActivity) target).selectedLanguage == 3) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "fr");
                } else if (((LanguageActivity) target).selectedLanguage == 4) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "de");
                } else if (((LanguageActivity) target).selectedLanguage == 5) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "pt");
                } else if (((LanguageActivity) target).selectedLanguage == 6) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "ko");
                } else if (((LanguageActivity) target).selectedLanguage == 7) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "hi");
                } else if (((LanguageActivity) target).selectedLanguage == 8) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putString("lang_code", "fli");
                }
                // Applies the language just chosen (lang_code, written above); none set follows
                // the device's first locale.
                String langCode = PrefsHelper.getString("lang_code", "");
                // new Locale takes the stored code as a language only, with no region, so fr
                // yields a locale whose language is fr and whose country is empty.
                Locale locale = langCode.isEmpty() ? LocaleList.getDefault().get(0) : new Locale(langCode);
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                Resources resources = context.getResources();
                // updateConfiguration changes the shared Resources in place; the context returned
                // by createConfigurationContext on the next line is not kept.
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                context.createConfigurationContext(configuration);
                // restart into a fresh task
                Intent addFlags = new Intent((LanguageActivity) target, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((LanguageActivity) target).startActivity(addFlags);
                // key_language holds the radio index, while lang_code holds the code derived from
                // it. The index is written even when no code matched.
                PrefsHelper.getInstance().getClass();
                PrefsHelper.putInt(((LanguageActivity) target).selectedLanguage, "key_language");
                ((LanguageActivity) target).overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return;
            // The negative button (mode 1) and any other mode only dismiss the dialog, and
            // selectedLanguage stays as the radio listener set it.
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
