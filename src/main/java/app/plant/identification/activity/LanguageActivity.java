/*
 * Lets the user pick one of eight languages from a radio group. onCreate applies the same
 * transparent status bar and spacer setup as the other screens. It pre-checks the button that
 * matches the stored key_language preference, then attaches LanguageRadioListener to handle later
 * changes. The toolbar title gets a FavClickListener with code 1.
 */
package app.plant.identification.activity;

import fav.callbacks.FavClickListener;

import app.plant.callback.LanguageRadioListener;

import helper.PrefsHelper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.plant.identification.R;

public class LanguageActivity extends Activity {
    public RadioGroup languageGroup;
    public RadioButton languageOption0;
    public RadioButton languageOption1;
    public RadioButton languageOption2;
    public RadioButton languageOption3;
    public RadioButton languageOption4;
    public RadioButton languageOption5;
    public RadioButton languageOption6;
    public RadioButton languageOption7;
    /**
     * Holds the stored preference value, which is 1-based: 1 maps to radio0 and 8 maps to radio7.
     */
    public int selectedLanguage = 0;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //全透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_language);
        ((TextView) findViewById(R.id.toolbar_title)).setOnClickListener(new FavClickListener(this, 1));
        languageGroup = (RadioGroup) findViewById(R.id.radio_group);
        languageOption0 = (RadioButton) findViewById(R.id.radio0);
        languageOption1 = (RadioButton) findViewById(R.id.radio1);
        languageOption2 = (RadioButton) findViewById(R.id.radio2);
        languageOption3 = (RadioButton) findViewById(R.id.radio3);
        languageOption4 = (RadioButton) findViewById(R.id.radio4);
        languageOption5 = (RadioButton) findViewById(R.id.radio5);
        languageOption6 = (RadioButton) findViewById(R.id.radio6);
        languageOption7 = (RadioButton) findViewById(R.id.radio7);

        // Sizes the optional topTmp spacer to the status bar height so the content clears the
        // transparent bar.
        View mTopView = findViewById(R.id.topTmp);
        int resourceId;
        if (mTopView != null) {
            resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int height = getResources().getDimensionPixelSize(resourceId);
                ViewGroup.LayoutParams params = mTopView.getLayoutParams();
                params.height = height;
                mTopView.setLayoutParams(params);
            }
        }
        // Defaults to 1, so the first button is checked when nothing is stored. A stored value
        // outside 1 to 8 leaves no button checked.
        selectedLanguage = PrefsHelper.getInstance().getInt("key_language", 1);
        if (selectedLanguage == 1) {
            languageOption0.setChecked(true);
        } else if (selectedLanguage == 2) {
            languageOption1.setChecked(true);
        } else if (selectedLanguage == 3) {
            languageOption2.setChecked(true);
        } else if (selectedLanguage == 4) {
            languageOption3.setChecked(true);
        } else if (selectedLanguage == 5) {
            languageOption4.setChecked(true);
        } else if (selectedLanguage == 6) {
            languageOption5.setChecked(true);
        } else if (selectedLanguage == 7) {
            languageOption6.setChecked(true);
        } else if (selectedLanguage == 8) {
            languageOption7.setChecked(true);
        }
        // The listener is attached after the initial setChecked call, so restoring the saved
        // choice does not fire it.
        languageGroup.setOnCheckedChangeListener(new LanguageRadioListener(this));
    }


}
