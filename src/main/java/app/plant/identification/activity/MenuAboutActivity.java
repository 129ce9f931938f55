/*
 * Shows an About screen with the app version and rows that open the privacy policy, the user
 * agreement, an ad-choices page and the in-app privacy settings. onCreate turns on edge-to-edge
 * drawing, inflates the layout and calls init to bind views and listeners. It then gives the
 * topTmp spacer a window-insets listener and registers a back-press callback. onClick picks the
 * action by comparing the tapped view with the stored row fields.
 */
package app.plant.identification.activity;

import favorites.ClickDispatcher;

import app.plant.callback.AboutLongClickListener;
import app.plant.callback.BackPressedCallback;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.plant.identification.R;

import appinfo.AppInfo;

/**
 * 关于
 */
public class MenuAboutActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int defaultValue = 0;
    public RelativeLayout privacyLayout;
    public RelativeLayout userLayout;
    public RelativeLayout privacySettingLayout;
    public RelativeLayout adChoiceLayout;
    public View aboutIcon;

    /**
     * Must run after setContentView, because it looks up views by id. It sets the version label as
     * "v" followed by the version name.
     */
    public final void init() {
        ((TextView) findViewById(R.id.toolbar_title)).setOnClickListener(new ClickDispatcher(this, 3));
        ((TextView) findViewById(R.id.versionName_setting_about)).setText("v" + AppInfo.getVersionName(getApplicationContext()));

        privacyLayout = (RelativeLayout) findViewById(R.id.privacy_layout);
        userLayout = (RelativeLayout) findViewById(R.id.user_layout);
        privacySettingLayout = (RelativeLayout) findViewById(R.id.privacysetting_layout);
        adChoiceLayout = (RelativeLayout) findViewById(R.id.adchoice_layout);
        aboutIcon = findViewById(R.id.icon_setting_about);

        privacySettingLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        adChoiceLayout.setOnClickListener(this);
        // A long press on the icon is handled by AboutLongClickListener, which receives this
        // activity.
        aboutIcon.setOnLongClickListener(new AboutLongClickListener(this));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取全屏
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        //全透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        AppInfo.init(this);

        setContentView(R.layout.activity_about);
        init();

        View mTopView = findViewById(R.id.topTmp);

        if (mTopView != null) {
            // The spacer gets its size from window insets delivered to this listener, rather than
            // from the fixed dimen lookup used on the other screens.
            ViewCompat.setOnApplyWindowInsetsListener(mTopView, new androidx.constraintlayout.core.state.StatelessCallback(13));
        }
        /** 监听是否点击了物理按钮-返回键*/
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        if (v.equals(privacyLayout)) {
            Uri uri = Uri.parse(getResources().getString(R.string.privacy_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app can open the URL, the exception is ignored and the tap does nothing. The
            // same holds for the next two rows.
            try {
                startActivity(intent);
            } catch (Exception e) {
                // ignored
            }

        } else if (v.equals(userLayout)) {
            Uri uri = Uri.parse(getResources().getString(R.string.user_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // ignored
            }

        } else if (v.equals(adChoiceLayout)) {
            Uri uri = Uri.parse("https://m.facebook.com/ads/ad_choices");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // ignored
            }

        } else if (v.equals(privacySettingLayout)) {
            try {
                Intent intent = new Intent(this, PrivacyActivity.class);
                // If PrivacyActivity is already in the task, the activities above it are cleared
                // and the existing instance receives the intent instead of a new one being
                // created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (Exception e) {
                // ignored
            }
        }
    }

}
