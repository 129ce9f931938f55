/*
 * Builds the settings page. lazyInit finds each row, registers this fragment as the click listener
 * for all of them, and underlines the restore label. onClick tells rows apart by view identity and
 * opens the matching screen or link. refreshData shows or hides the subscription row by premium
 * state.
 */
package app.plant.identification.Fragments;

import favorites.SwitchListener;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.activity.FaqActivity;
import app.plant.identification.activity.FeedBackActivity;
import app.plant.identification.activity.LanguageActivity;
import app.plant.identification.activity.MenuAboutActivity;
import app.plant.identification.activity.MoreHelpActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.MainViewPagerFragment;
import app.plant.identification.utils.billing.SubStateConfig;

import com.kyleduo.switchbutton.SwitchButton;

import appinfo.AppInfo;

public class SettingsFragment extends MainViewPagerFragment implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;

    public LinearLayout subscribeLayout;
    public RelativeLayout languageLayout;
    public TextView restoreButton;
    public SwitchButton subscribeSwitch;
    public View feedbackLayout;
    public View aboutLayout;
    public View faqLayout;
    public View serviceLayout;
    public View helpLayout;
    public View privacyLayout;

    @Override
    public final void lazyInit() {
        // AppInfo is initialised with the context before any row is set up.
        AppInfo.init(getContext());

        subscribeLayout = rootView.findViewById(R.id.subscribeLayout);
        restoreButton = rootView.findViewById(R.id.btnRestore);
        subscribeSwitch = rootView.findViewById(R.id.switchSubscribe);
        // Switch changes go to SwitchListener with code 0 rather than to onClick.
        subscribeSwitch.setOnCheckedChangeListener(new SwitchListener(this,0));
        serviceLayout = rootView.findViewById(R.id.service);
        privacyLayout = rootView.findViewById(R.id.policy);
        faqLayout = rootView.findViewById(R.id.FA);
        feedbackLayout = rootView.findViewById(R.id.layout_write);
        helpLayout = rootView.findViewById(R.id.help);
        aboutLayout = rootView.findViewById(R.id.layout_about);
        languageLayout = rootView.findViewById(R.id.language);

        languageLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        subscribeLayout.setOnClickListener(this);
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing, so
        // anti-aliasing is switched back on next.
        restoreButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        restoreButton.getPaint().setAntiAlias(true);
    }

    @Override
    public final void refreshData() {
        // Premium users never see the subscription row; other users get it with the switch reset
        // to unchecked on each refresh.
        if (SubStateConfig.INSTANCE.isPremium()) {
            subscribeLayout.setVisibility(View.GONE);
        } else {
            subscribeSwitch.setChecked(false);
            subscribeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public final void onClick(View v) {
        // Rows are compared by reference against the stored fields, so each must be the exact view
        // registered in lazyInit.
        if (v == languageLayout) {
            // These launches use MainActivity.instance as the Intent context, so they depend on
            // that static field being set.
            startActivity(new Intent(MainActivity.instance, LanguageActivity.class));
        } else if (v == feedbackLayout) {

            startActivity(new Intent(MainActivity.instance, FeedBackActivity.class));

        } else if (v == helpLayout) {

            startActivity(new Intent(MainActivity.instance, MoreHelpActivity.class));

        } else if (v == aboutLayout) {

            startActivity(new Intent(MainActivity.instance, MenuAboutActivity.class));

        } else if (v == faqLayout) {

            // The FAQ screen is started by MainActivity.instance itself rather than by this
            // fragment.
            Intent intent = new Intent(MainActivity.instance, FaqActivity.class);
            MainActivity.instance.startActivity(intent);

        } else if (v == privacyLayout) {

            // The privacy and terms URLs come from string resources. startActivity throws when no
            // app can handle ACTION_VIEW, and the catch only logs the exception.
            String url = getResources().getString(R.string.privacy_url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                 startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == serviceLayout) {

            String url = getResources().getString(R.string.user_url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                 startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == subscribeLayout) {

            // This launch alone uses getActivity as its context.
            startActivity(new Intent(getActivity(), SubscribeVideoActivity.class));

        } else if (v == restoreButton) {

            // The restore action, with code 3, runs one second later on the UI thread through the
            // button's message queue.
            restoreButton.postDelayed(new androidx.constraintlayout.helper.widget.UiActionRunnable(this, 3), 1000);

        }
    }

}
