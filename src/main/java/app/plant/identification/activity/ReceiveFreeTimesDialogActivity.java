/*
 * Shows a dialog-styled activity that offers extra free tries, in one of two modes set by the
 * "KEY_WHAT_PAGE" extra. In mode 1, onCreate works out freeTimes from two cached counters and two
 * one-time preference flags. Pressing Receive then sets the flag of the rule that matched and adds
 * freeTimes to the app's retry limit. Mode 2 only shows a fixed new-user message and logs its
 * display. Both buttons close through the back-press dispatcher, so the BackPressedCallback
 * registered in onCreate handles every exit.
 */
package app.plant.identification.activity;

import app.plant.callback.BackPressedCallback;

import helper.PrefsHelper;

import app.logdata.LogDataStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;

import appinfo.AppInfo;

public class ReceiveFreeTimesDialogActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView titleText;
    public TextView presentText;
    public ImageView btnClose;
    public Button btnReceive;

    public int freeTimes;

    public int pageType;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, ReceiveFreeTimesDialogActivity.class);
        intent.putExtra("KEY_WHAT_PAGE", 1);
        // The caller gets the result under request code 273, always in mode 1.
        activity.startActivityForResult(intent, 273);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        setContentView(R.layout.dialog_receive_free_time);

        // Because it is registered with this activity as lifecycle owner, the callback is removed
        // automatically on destroy. The close and receive buttons reach it through
        // onBackPressed().
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));

        pageType = getIntent().getIntExtra("KEY_WHAT_PAGE", 0);
        btnClose = findViewById(R.id.btnClose);
        btnReceive = findViewById(R.id.btnReceive);
        presentText = findViewById(R.id.tvPresent);
        titleText = findViewById(R.id.tvTitle);

        btnClose.setOnClickListener(this);
        btnReceive.setOnClickListener(this);

        // Example: if getCachedCodeB() is 3 and KEY_TAKE_PHOTO_FAILED_TOTAL is unset, freeTimes is
        // 1. If B is 2, A is 2 and KEY_TAKE_PHOTO_CONTINUE_FAILED is unset, it is also 1. If both
        // rules are used up, freeTimes keeps its default 0, and 0 is what gets formatted into the
        // text.
        if (pageType == 1) {
            titleText.setText(getString(R.string.try_to_do_better));
            if (App.instance.getCachedCodeB() >= 3 && !PrefsHelper.getInstance().getBoolean("KEY_TAKE_PHOTO_FAILED_TOTAL", false)) {
                freeTimes = 1;
            } else if (App.instance.getCachedCodeA() >= 2 && !PrefsHelper.getInstance().getBoolean("KEY_TAKE_PHOTO_CONTINUE_FAILED", false)) {
                freeTimes = 1;
            }
            presentText.setText(String.format(getString(R.string.Here_we_give_you_free_time_extra), String.valueOf(freeTimes)));
        } else if (pageType == 2){
            titleText.setText(R.string.free_for_new_users);
            presentText.setText(R.string.here_we_give_you_1_free_time_extra);
            btnReceive.setText(R.string.ok);
            LogDataStore.saveLogs("normal_page", "free_time_out", "window", "interaction", "display");

        }

        // Outside touches do not close the dialog; only the two buttons or Back do.
        setFinishOnTouchOutside(false);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes 90% of the display width, cut to an int; for example, 1080 px gives 972
        // px.
        lp.width = (int) (display.getWidth() * 0.9f);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        if (view == btnClose) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (view == btnReceive) {
            if (pageType == 1) {
                // The same rule order as in onCreate is checked again, so the flag that gets set
                // matches the rule that granted the time, as long as the counters and flags have
                // not changed in between.
                if (App.instance.getCachedCodeB() >= 3 && !PrefsHelper.getInstance().getBoolean("KEY_TAKE_PHOTO_FAILED_TOTAL", false)) {
                    PrefsHelper.getInstance().putBoolean("KEY_TAKE_PHOTO_FAILED_TOTAL", true);
                } else if (App.instance.getCachedCodeA() >= 2 && !PrefsHelper.getInstance().getBoolean("KEY_TAKE_PHOTO_CONTINUE_FAILED", false)) {
                    PrefsHelper.getInstance().putBoolean("KEY_TAKE_PHOTO_CONTINUE_FAILED", true);
                }
                // Only mode 1 changes the retry limit; adding a freeTimes of 0 leaves it as it
                // was.
                App.instance.setRetryLimit(App.instance.getRetryLimit() + freeTimes);
            }
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
