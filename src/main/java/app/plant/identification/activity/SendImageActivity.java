/*
 * Lets the user confirm or correct an identification result for a photo before sending feedback.
 * start packs the image path, a preselected option index and the result text into the intent, and
 * onCreate reads them back, loads the image and checks the matching radio button. Checking a
 * button runs onCheckedChanged, which stores the choice in the shared mode field and shows the
 * input box that option needs. Options 2 and 3 keep the submit button disabled while their box is
 * blank, and afterTextChanged re-checks this on every edit. getSelectedText turns the current mode
 * into the text to send.
 */
package app.plant.identification.activity;

import app.plant.callback.SendImageClickListener;
import app.plant.callback.TextHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.plant.identification.R;

import appinfo.AppInfo;

import com.bumptech.glide.request.RequestOptions;

public class SendImageActivity extends Activity implements CompoundButton.OnCheckedChangeListener, TextWatcher {
    public static final int DEFAULT_MODE = 0;
    /**
     * Index 0 to 3 of the chosen radio button; afterTextChanged and getSelectedText both switch on
     * it to decide which input box matters.
     */
    public int mode;
    public ImageView resultImage;
    public String filePath;
    public String result;
    public EditText suggestPlant, other; ///用户建议的植物
    public RadioButton radio0, radio1, radio2, radio3;
    public Button submitButton;

    /**
     * The extra keys written here must match the ones onCreate reads, or the screen falls back to
     * its defaults.
     */
    public static void start(Activity context, String imgPath, int defaultPosition, String result) {
        Intent starter = new Intent(context, SendImageActivity.class);
        starter.putExtra("KEY_FILE_PATH", imgPath);
        starter.putExtra("KEY_DEFAULT_POSITION", defaultPosition);
        starter.putExtra("KEY_RESULT", result);
        context.startActivity(starter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws under a transparent status bar, so the topTmp spacer below is sized to
        // the status bar height to push content clear of it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        AppInfo.init(this);
        setContentView(R.layout.activity_send_image);
        Bundle bundle = getIntent().getExtras();
        // Without extras, filePath and result stay null and mode stays 0; TextUtils.isEmpty treats
        // null as empty, so the image load is skipped.
        if (bundle != null) {
            filePath = bundle.getString("KEY_FILE_PATH", "");
            mode = bundle.getInt("KEY_DEFAULT_POSITION", 0);
            result = bundle.getString("KEY_RESULT", "");
        }
        View view = findViewById(R.id.topTmp);
        if (view != null){
            int height = 0;
            // If the platform's status_bar_height dimension is not found the id is 0 and the
            // spacer keeps its layout height.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0){
                height = getResources().getDimensionPixelSize(id);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);
            }
        }
        TextView title = findViewById(R.id.toolbarTitle);
        title.setOnClickListener(new SendImageClickListener(this, 0));


        //展示图片，提醒用户正确
        resultImage = findViewById(R.id.resultImage);
        if (!TextUtils.isEmpty(filePath)) {
            com.bumptech.glide.Glide.with(this).load(filePath).apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(resultImage);
        }


        suggestPlant = findViewById(R.id.suggestPlant);
        other = findViewById(R.id.other);
        submitButton = findViewById(R.id.submit);

        // Both boxes start hidden; checking a radio button below reveals the one needed.
        suggestPlant.setVisibility(View.GONE);
        other.setVisibility(View.GONE);

        //监听植物名称输入框.
        suggestPlant.addTextChangedListener(this);
        other.addTextChangedListener(this);

        //显示用户的错误而推荐的结果
        RadioGroup recommend = findViewById(R.id.suggest);

        radio0 = findViewById(R.id.radio0);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);

        // The listeners are attached before the switch so that setChecked fires onCheckedChanged,
        // which sets box visibility and the submit state for the starting option.
        radio0.setOnCheckedChangeListener(this);
        radio1.setOnCheckedChangeListener(this);
        radio2.setOnCheckedChangeListener(this);
        radio3.setOnCheckedChangeListener(this);

        // A mode outside 0 to 3 checks nothing: both boxes stay hidden, the button keeps its
        // layout state and getSelectedText returns an empty string.
        switch (mode) {
            case 0:
                radio0.setChecked(true);
                break;
            case 1:
                radio1.setChecked(true);
                break;
            case 2:
                radio2.setChecked(true);
                break;
            case 3:
                radio3.setChecked(true);
                break;
        }

        submitButton.setOnClickListener(new SendImageClickListener(this, 1));

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Within the group, the button that loses its check also fires this with false; only the
        // newly checked one acts.
        if (isChecked) {

            // The keyboard is hidden through suggestPlant's window token, which serves for either
            // box since both share the activity window.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(suggestPlant.getWindowToken(), 0);

            int buttonId = buttonView.getId();
            if (buttonId == R.id.radio0) {
                mode = 0;

                suggestPlant.setVisibility(View.GONE);
                other.setVisibility(View.GONE);
                submitButton.setEnabled(true);
            } else if (buttonId == R.id.radio1) {
                mode = 1;

                suggestPlant.setVisibility(View.GONE);
                other.setVisibility(View.GONE);
                submitButton.setEnabled(true);
            } else if (buttonId == R.id.radio2) {
                mode = 2;
                
                suggestPlant.setVisibility(View.VISIBLE);
                other.setVisibility(View.GONE);
                // Submit reflects whatever is already typed, so switching back to option 2 with
                // text kept in the box leaves it enabled at once.
                updateSubmitState(suggestPlant);
            } else if (buttonId == R.id.radio3) {
                mode = 3;

                suggestPlant.setVisibility(View.GONE);
                other.setVisibility(View.VISIBLE);
                updateSubmitState(other);
            }
        }
    }

    /**
     * Disables submit when the box holds only whitespace, so "  " counts as empty while " Rose "
     * enables it.
     */
    public final void updateSubmitState(EditText editText){

        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())){
            submitButton.setEnabled(false);
        }else{
            submitButton.setEnabled(true);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable arg0) {

        // Both boxes report here, but only the box for the current mode is checked; modes 0 and 1
        // have no box and leave submit as it is.
        switch (mode) {
            case 0:

                break;
            case 1:

                break;
            case 2:
                updateSubmitState(suggestPlant);
                break;
            case 3:
                updateSubmitState(other);
                break;

            default:
                break;
        }

    }


    /**
     * Modes 0 and 1 return the trimmed label of their button; modes 2 and 3 hand the trimmed
     * label, "-" and the trimmed typed name to TextHelpers.concatThree; any other mode returns "".
     */
    public final String getSelectedText() {
        String result = "";
        switch (mode) {
            case 0:
                result = radio0.getText().toString().trim();
                break;
            case 1:
                result = radio1.getText().toString().trim();
                break;
            case 2:
                result = TextHelpers.concatThree(radio2.getText().toString().trim(), "-", suggestPlant.getText().toString().trim());
                break;
            case 3:
                result = TextHelpers.concatThree(radio3.getText().toString().trim(), "-", other.getText().toString().trim());
                break;
        }
        return result;
    }
}
