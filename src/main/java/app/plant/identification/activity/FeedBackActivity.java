/*
 * Collects user feedback and hands it to a mail app. The user ticks categories through four option
 * listeners and types text. On send, onClick builds a body from the selected categories, the text,
 * the device language, the phone model, the SDK level and a feedback number derived from the app
 * user id. It then fires an ACTION_SENDTO mailto intent and closes. The four selected flags are
 * shared between the option listeners, which receive this activity, and onClick, which reads them.
 * buildFeedbackNumber turns the id into groups of five decimal digits.
 */
package app.plant.identification.activity;

import app.plant.callback.EditorActionListener;
import app.plant.callback.FeedBackOptionClickListener;
import app.plant.callback.InputTextWatcher;
import app.plant.callback.TextHelpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.plant.identification.R;

import java.util.Locale;

import appinfo.AppInfo;

public class FeedBackActivity extends Activity implements View.OnClickListener {
    public ImageView sendButton;
    public EditText feedbackContent;
    public Toolbar toolbar;

    public ImageView crashOptionIcon;
    public ImageView adsOptionIcon;
    public ImageView suggestOptionIcon;
    public ImageView otherOptionIcon;
    public View crashOption;
    public View adsOption;
    public View suggestOption;
    public View otherOption;
    /**
     * Category flags start false and are read only at send time in onClick.
     */
    public boolean crashSelected = false;
    public boolean adsSelected = false;
    public boolean suggestSelected = false;
    public boolean otherSelected = false;

    public static final int defaultValue = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //全透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        AppInfo.init(this);
        setContentView(R.layout.activity_feedback);

        sendButton = findViewById(R.id.toolbar_menu_send);
        feedbackContent = findViewById(R.id.feedback_content);
        toolbar = findViewById(R.id.toolbar);

        crashOptionIcon = findViewById(R.id.btn_crash_option_select);
        adsOptionIcon = findViewById(R.id.btn_ads_option_select);
        suggestOptionIcon = findViewById(R.id.btn_suggest_option_select);
        otherOptionIcon = findViewById(R.id.btn_other_option_select);
        crashOption = findViewById(R.id.btn_crash_option);
        adsOption = findViewById(R.id.btn_ads_option);
        suggestOption = findViewById(R.id.btn_suggest_option);
        otherOption = findViewById(R.id.btn_other_option);

        // Each option gets the same listener class, with indices 0 to 3 in the order crash, ads,
        // suggest, other.
        crashOption.setOnClickListener(new FeedBackOptionClickListener(this, 0));
        adsOption.setOnClickListener(new FeedBackOptionClickListener(this, 1));
        suggestOption.setOnClickListener(new FeedBackOptionClickListener(this, 2));
        otherOption.setOnClickListener(new FeedBackOptionClickListener(this, 3));
        feedbackContent.setOnEditorActionListener(new EditorActionListener(this, 0));

        feedbackContent.addTextChangedListener(new InputTextWatcher(this, 1));

        // Send begins at half opacity and disabled; a disabled view delivers no clicks, so
        // onClick's send branch cannot run until it is enabled.
        sendButton.setAlpha(0.5F);
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(this);
        // A tap anywhere on the toolbar reaches onClick, which closes the screen.
        toolbar.setOnClickListener(this);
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
    }


    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.toolbar_menu_send) {
            try {
                final StringBuffer content = new StringBuffer();
                // The header is written only when at least one category is ticked. Categories
                // always appear in the fixed order ads, crash, suggest, other, whatever order they
                // were tapped in, and each is followed by a blank line.
                if (adsSelected || crashSelected || suggestSelected || otherSelected) {
                    content.append("Feedback type : ");
                    if (adsSelected) {
                        content.append(getText(R.string.feedback_type_ads) + "\n");
                        content.append("\n");
                    }
                    if (crashSelected) {
                        content.append(getText(R.string.feedback_type_crash) + "\n");
                        content.append("\n");
                    }
                    if (suggestSelected) {
                        content.append(getText(R.string.feedback_type_suggest) + "\n");
                        content.append("\n");
                    }
                    if (otherSelected) {
                        content.append(getText(R.string.feedback_type_other) + "\n");
                        content.append("\n");
                    }
                }

                // Hides the soft keyboard before leaving for the mail app.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(feedbackContent.getWindowToken(), 0);

                content.append("Feedback : " + feedbackContent.getText().toString() + "\n");
                content.append("\n\n");

                content.append("Language : " + Locale.getDefault().getLanguage() + "\n");
                content.append("Phone Model : " + android.os.Build.MODEL + "\n");
                // Build.VERSION.SDK is the API level as a string.
                content.append("System Version : " + android.os.Build.VERSION.SDK + "\n");
                content.append("Feedback No. : " + buildFeedbackNumber(AppInfo.getUserId(FeedBackActivity.this)) + "\n");

                // SENDTO with a mailto URI matches only apps that handle mailto. The subject "<app
                // name> v<version> Feedback" and the body are put both URL-encoded into the URI
                // and as extras.
                final Intent it = new Intent(Intent.ACTION_SENDTO);
                final Uri uri = Uri.parse("mailto:feedback@mail.example?subject="
                        + Uri.encode(getText(R.string.app_name) + " v" + AppInfo.getVersionName(FeedBackActivity.this) + " Feedback") + "&body="
                        + Uri.encode(content.toString()));
                it.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name) + " v" + AppInfo.getVersionName(FeedBackActivity.this) + " Feedback");
                it.putExtra(Intent.EXTRA_TEXT, content.toString());
                it.setData(uri);

                // If no app handles the intent, startActivity throws. The catch swallows the
                // error, finish is skipped, and the screen stays open.
                startActivity(it);
                finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (id == R.id.toolbar) {
            finish();
        }
    }

    /**
     * Converts an id into a numeric string of five digits per four-character chunk. A null id
     * throws here, because the try block does not cover the first line.
     */
    public static String buildFeedbackNumber(String install_id) {
        // \W removes every character that is not a letter, a digit or an underscore. For example,
        // "ab-cd-12" becomes "abcd12".
        String s = install_id.replaceAll("\\W", "");

        // Keeps only the last 12 characters, so the result has at most three chunks and 15 digits.
        if (s.length() > 12) {
            s = s.substring(s.length() - 12);
        }

        // pad to a multiple of 4 characters
        int remainder = s.length() % 4;
        // "abcd12" has 6 characters, remainder 2, so two zeros are prepended to give "00abcd12".
        // An empty string stays empty and the method returns "".
        if (remainder != 0) {
            for (int i = 0; i < 4 - remainder; i++) {
                s = TextHelpers.concatTwo("0", s);
            }
        }

        StringBuilder number = new StringBuilder();

        try {
            for (int i = 0; i * 4 < s.length(); i++) {
                // Each chunk is parsed as hex, giving 0 to 65535, and zero-padded to 5 digits.
                // "00ab" gives 171, padded to "00171"; "cd12" gives 52498. The result is
                // "0017152498".
                String code = String.valueOf(Integer.parseInt(s.substring(i * 4, (i + 1) * 4), 16));
                int codelen = code.length();
                for (int j = 0; j < 5 - codelen; j++) {
                    code = "0" + code;
                }
                number.append(code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A letter beyond f or an underscore makes parseInt throw. The whole result is then
            // replaced by forty zeros.
            number = new StringBuilder("0000000000000000000000000000000000000000");
        }

        return number.toString();
    }
}
