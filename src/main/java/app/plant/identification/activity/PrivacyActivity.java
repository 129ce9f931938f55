/*
 * Shows the privacy settings screen. A click on the toolbar title goes to a ClickDispatcher with
 * index 4. A click on the privacy option row opens a PermissionDialog warning that turning it off
 * means deleting the user's data. The dialog's "Keep" and "Delete data" buttons go to
 * PrivacyDialogClickListener with indices 1 and 0, and that listener holds both this activity and
 * the dialog.
 */
package app.plant.identification.activity;

import favorites.ClickDispatcher;

import app.plant.callback.PrivacyDialogClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.view.PermissionDialog;

import appinfo.AppInfo;

public class PrivacyActivity extends Activity implements View.OnClickListener {

    public RelativeLayout privacyOption;
    public static final int DEFAULT_INDEX=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        setContentView(R.layout.activity_privacy);

        TextView titleText = findViewById(R.id.toolbar_title);
        titleText.setOnClickListener(new ClickDispatcher(this,DEFAULT_INDEX+4));

        privacyOption = findViewById(R.id.privacy_option);
        privacyOption.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the privacy option row is wired to this listener, so any other view does nothing
        // here.
        if (view.equals(privacyOption)) {
            PermissionDialog dialog = new PermissionDialog();
            dialog.titleText = "";
            dialog.messageText = "Please attention to this: According to relevant regulations, we should delete your existing data if you are going to close it. And this app will NOT work properly.";
            dialog.cancelText = "Keep";
            dialog.okText = "Delete data";

            // 留用
            dialog.cancelListener = new PrivacyDialogClickListener(PrivacyActivity.this, dialog, DEFAULT_INDEX+1);

            // 删除
            dialog.okListener = new PrivacyDialogClickListener(PrivacyActivity.this, dialog, DEFAULT_INDEX);

            // A cancelable dialog can also be dismissed without pressing either button. It is
            // shown through the platform fragment manager under the tag "PrivacyDialog".
            dialog.setCancelable(true);
            dialog.show(getFragmentManager(), "PrivacyDialog");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
