/*
 * Runs a subscription screen that plays a bundled video above two plan choices and buys the chosen
 * plan through the billing client inherited from BasePurchaseActivity. initView wires the views,
 * starts billing and the video, and preselects plan 2. onPriceUpdate then fills productDetails,
 * and it shows the plan UI in place of the loading view only when the list holds two entries.
 * onClick reads selectedPlan to buy entry 0 (plan 1) or entry 1 (plan 2), and buildPriceSpannable
 * reads the same list for the footer text. On success or close, returnToHome either just finishes
 * or, when the screen was opened from the guide, brings MainActivity forward first.
 */
package app.plant.identification.activity.subscribe;

import favorites.TaskRunnable;

import app.plant.callback.MediaPreparedListener;
import app.plant.callback.BackPressedCallback;

import prefs.AppPrefs;

import listeners2.PurchaseLinkSpan;
import listeners2.VideoCompletionListener;
import listeners2.VideoLinkClickListener;

import app.ui.dialog.UriModelLoaderFactory;

import helper.FirebaseAnalyticsHelper;
import helper.PrefsHelper;

import app.logdata.LogDataStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.media.session.ScreenCallback;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.core.state.StatelessCallback;
import androidx.core.view.ViewCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.MyVideoView;
import app.plant.identification.view.RoundRelativeLayout;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class SubscribeVideoActivity extends BasePurchaseActivity<AppPrefs> implements View.OnClickListener {
    public static final int DEFAULT_PAGE = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Tracks whether the player volume is zeroed; the mute click flips it and picks the icon from
     * it, starting from false.
     */
    public Boolean muted = false;
    public MyVideoView videoView;
    public MediaController mediaController;
    public ImageView muteReplayButton;
    public RelativeLayout replayView;
    public ImageView muteButton;
    public ImageView closeButton;
    public RoundRelativeLayout buyButton;
    public TextView restoreButton;
    public TextView buyTipsText;
    public RelativeLayout topLayout;
    public View loadingContainer;
    public View subscribeContainer;
    public boolean fromGuide;

    public RelativeLayout buyLayoutOne;
    public RelativeLayout buyLayoutTwo;
    /**
     * Products in the order onPriceUpdate delivers them: index 0 backs plan 1 and the month texts,
     * index 1 backs plan 2 and the year texts. The list is raw, so each read casts to
     * ProductDetails.
     */
    public final ArrayList productDetails = new ArrayList<>();
    public ImageView buttonOne;
    public ImageView buttonTwo;
    public ImageView radioOne;
    public ImageView radioTwo;
    public TextView monthTextOne;
    public TextView monthTextTwo;
    public TextView yearTextOne;
    public TextView yearTextTwo;

    /**
     * Holds 1 or 2 for the highlighted plan; initView sets it to 2 before any click, so the second
     * plan is the default purchase target.
     */
    public int selectedPlan = 0;

    public TextView cancelRefundText;
    public TextView privacyText;
    public TextView termsText;

    @Override
    public final int getLayoutId() {
        // Hiding the action bar here, alongside returning the layout id, makes the screen show
        // without it.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        return R.layout.activity_subscribe_video;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);
    }

    @Override
    public final void initView() {
        // Billing starts first; onPriceUpdate shows the plan UI only once two products arrive.
        initBillingClient();

        if (getIntent() != null) {
            // Set only when the intent carries isGuideEnter; returnToHome uses it to decide
            // whether to start MainActivity.
            fromGuide = getIntent().getBooleanExtra("isGuideEnter", false);
        }
        View rootView = findViewById(R.id.subscribe_root_container);
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new StatelessCallback(18));
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 13));

        videoView = findViewById(R.id.adVideo);
        muteReplayButton = findViewById(R.id.btn_mute_replay);
        replayView = findViewById(R.id.replay_view);
        muteButton = findViewById(R.id.btn_mute);
        closeButton = findViewById(R.id.videoClose);
        buyButton = findViewById(R.id.btnBuy);
        restoreButton = findViewById(R.id.btn_buy_restore);
        buyTipsText = findViewById(R.id.btn_buy_tips);
        // Without this movement method, the clickable span that buildPriceSpannable adds would not
        // receive taps.
        buyTipsText.setMovementMethod(LinkMovementMethod.getInstance());
        topLayout = findViewById(R.id.topLayout);
        TextView withoutText = findViewById(R.id.txtWithout);
        loadingContainer = findViewById(R.id.loadingContainer);
        subscribeContainer = findViewById(R.id.subscribeContainer);
        // Sizes the header to the full screen width at a 1.125 width-to-height ratio; a screen
        // 1080 px wide gives a header 1080 / 1.125 = 960 px high.
        int dw = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        lp.width = dw;
        lp.height = (int) (dw / 1.125f);
        topLayout.setLayoutParams(lp);
        cancelRefundText = findViewById(R.id.cancelAndRefund);
        privacyText = findViewById(R.id.privacyPolicy);
        termsText = findViewById(R.id.termsAndCondition);
        cancelRefundText.setOnClickListener(new VideoLinkClickListener(this, 0));
        privacyText.setOnClickListener(new VideoLinkClickListener(this, 1));
        termsText.setOnClickListener(new VideoLinkClickListener(this, 2));

        buyLayoutOne = findViewById(R.id.buy_layout_one);
        buyLayoutTwo = findViewById(R.id.buy_layout_two);
        buttonOne = findViewById(R.id.button_one);
        buttonTwo = findViewById(R.id.button_two);
        radioOne = findViewById(R.id.radio1);
        radioTwo = findViewById(R.id.radio2);
        monthTextOne = findViewById(R.id.month_text);
        monthTextTwo = findViewById(R.id.month_text_two);
        yearTextOne = findViewById(R.id.year_text_one);
        yearTextTwo = findViewById(R.id.year_text_two);
        // Plan 2 starts selected, which matches onPriceUpdate building the footer for the year
        // plan when selectedPlan is 2.
        selectedPlan = 2;

        // The replay overlay starts hidden; the replay click hides it again and brings back the
        // mute button.
        replayView.setVisibility(View.GONE);

        buyLayoutOne.setOnClickListener(this);
        buyLayoutTwo.setOnClickListener(this);

        buyButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        muteReplayButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        // A failure while loading the video is only printed, so the purchase UI still works
        // without playback.
        try {
            setupVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Records one display event per initView call.
        LogDataStore.saveLogs("subscribe_page", "start_page", "a1", "interaction", "display");
    }

    public final void returnToHome() {
        // From the guide flow, MainActivity is started with CLEAR_TOP and SINGLE_TOP, which reuses
        // an instance already on the task and removes activities above it instead of stacking a
        // new one; otherwise this screen just finishes.
        if (fromGuide) {
            try {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.main_right_in, R.anim.main_left_out);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // finish is still reached if starting MainActivity throws, since the exception is only
            // printed.
            finish();
        } else {
            finish();
        }
    }

    public final void openUrl(String url) {
        Intent intent;
        Uri uri = Uri.parse(url);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        // A missing handler for the URL is caught and printed instead of crashing the screen.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void finish() {
        // Every finish, including those from returnToHome and the purchase path, plays the same
        // slide transition.
        super.finish();
        overridePendingTransition(R.anim.main_right_in, R.anim.main_left_out);
    }

    public final void setupVideo() {
        // The controller is attached but made invisible, so the video plays without on-screen
        // playback controls.
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setVisibility(View.INVISIBLE);
        // Builds an android.resource URI from the package name and the raw resource id to play the
        // bundled video.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.subscribe_video));
        videoView.start();
        // The listeners are attached after start(); preparation and completion handling live in
        // the listener classes.
        videoView.setOnPreparedListener(new MediaPreparedListener(this, 1));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    public final void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            returnToHome();
        } else if (v == muteReplayButton) {
            // The null checks here and in the mute branch skip the player until it has been set,
            // while the overlay and mute button still update.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            replayView.setVisibility(View.GONE);
            muteButton.setVisibility(View.VISIBLE);
        } else if (v.equals(muteButton)) {
            if (!muted) {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (mediaPlayer != null) {
                    // Muting zeroes both channels and swaps to the muted icon.
                    mediaPlayer.setVolume(0.0f, 0.0f);
                }
                muted = true;
                muteButton.setImageResource(R.mipmap.icon_mute);
            } else {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                // The unmute volume is the music stream level divided by 10, replaced with 0.7
                // when above 1: level 5 gives 0.5, level 10 gives 1.0, and level 15 gives 1.5,
                // which becomes 0.7.
                float maxVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / 10;
                if (maxVolume > 1) {
                    maxVolume = 0.7f;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(maxVolume, maxVolume);
                }
                muted = false;
                muteButton.setImageResource(R.mipmap.icon_mute_play);
            }
        } else if (v == buyLayoutOne) {
            // Choosing plan 1 gives the month texts the accent color, dims the year texts, and
            // switches the footer to the month price through buildPriceSpannable(false).
            selectedPlan = 1;
            radioOne.setImageResource(R.mipmap.start_page_b_select);
            radioTwo.setImageResource(R.mipmap.start_page_b_unselect);
            buttonOne.setVisibility(View.VISIBLE);
            buttonTwo.setVisibility(View.INVISIBLE);
            buyTipsText.setText(buildPriceSpannable(false));
            monthTextOne.setTextColor(Color.parseColor("#3794f0"));
            monthTextTwo.setTextColor(Color.parseColor("#3794f0"));
            yearTextOne.setTextColor(Color.parseColor("#4B4B4B"));
            yearTextTwo.setTextColor(Color.parseColor("#4B4B4B"));
        } else if (v == buyLayoutTwo) {
            // Mirrors the plan 1 branch: the year texts take the accent color and the footer shows
            // the year price.
            selectedPlan = 2;
            radioOne.setImageResource(R.mipmap.start_page_b_unselect);
            radioTwo.setImageResource(R.mipmap.start_page_b_select);
            buttonOne.setVisibility(View.INVISIBLE);
            buttonTwo.setVisibility(View.VISIBLE);
            buyTipsText.setText(buildPriceSpannable(true));
            monthTextOne.setTextColor(Color.parseColor("#4B4B4B"));
            monthTextTwo.setTextColor(Color.parseColor("#4B4B4B"));
            yearTextOne.setTextColor(Color.parseColor("#3794f0"));
            yearTextTwo.setTextColor(Color.parseColor("#3794f0"));
        } else if (v == buyButton) {
            if (selectedPlan == 1) {
                // When billing is not ready, the client is restarted and the click ends with a
                // toast, so no click event is logged.
                if (getBp() == null || !getBp().isReady()) {
                    initBillingClient();
                    showToast("Billing System is busy, Please wait a moment.");
                    return;
                }
                // The purchase only proceeds once onPriceUpdate has delivered at least two
                // products; otherwise the click goes straight on to logging.
                if (productDetails.size() > 1) {
                    purchase((ProductDetails) productDetails.get(0));
                }
            } else if (selectedPlan == 2) {
                if (getBp() == null || !getBp().isReady()) {
                    initBillingClient();
                    showToast("Billing System is busy, Please wait a moment.");
                    return;
                }
                if (productDetails.size() > 1) {
                    purchase((ProductDetails) productDetails.get(1));
                }
            }
            // Logged after every buy click that gets past the billing check, whether or not a
            // purchase was started.
            LogDataStore.saveLogs("subscribe_page", "start_page", "a1", "interaction", "click");
            // Log primary_user while the home screen has not been entered yet and the user is not premium
            PrefsHelper mPrefsHelper = PrefsHelper.getInstance();
            boolean enteredHome = mPrefsHelper.getBoolean("KEY_IS_ENTER_HOME", false);
            if (!enteredHome && !SubStateConfig.INSTANCE.isPremium()) {
                FirebaseAnalyticsHelper.initAnalytics(this, "primary_user");
            }
        } else if (v == restoreButton) {
            // An already premium user gets a toast and a task posted to the main thread after 2000
            // ms; otherwise the subscription status is queried with a callback bound to this
            // activity.
            if (SubStateConfig.INSTANCE.isPremium()) {
                showToast(getResources().getString(R.string.trial_have_buy));
                App.postDelayedOnMain(new TaskRunnable(this, 8), 2000L);
            } else {
                checkSubscribedStatus(new ScreenCallback(this, 10));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Each teardown step has its own try, so a failure in one does not skip the others: the
        // player is released and nulled first, then the video view is paused and dropped.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (videoView != null) {
                videoView.pause();
                videoView.destroyDrawingCache();
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            // release() runs after super.onDestroy, and a failure there is only printed.
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPriceUpdate(List list) {
        // The list is replaced, not merged, so a later, smaller result clears the earlier
        // products.
        productDetails.clear();
        productDetails.addAll(list);
        // Both products are needed; with fewer, the plan UI is hidden and loading shows again. The
        // footer is rebuilt for the current selectedPlan so it matches the radio state.
        if (list.size() > 1) {
            subscribeContainer.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
            buyTipsText.setText(buildPriceSpannable(selectedPlan == 2));
            // Entry 0 fills the month strings and entry 1 the year strings in both plan cards.
            monthTextOne.setText(String.format(getString(R.string.mon), getPriceFromProductDetails((ProductDetails) list.get(0))));
            yearTextOne.setText(String.format(getString(R.string.subscribe_year_unselect), getPriceFromProductDetails((ProductDetails) list.get(1))));
            monthTextTwo.setText(String.format(getString(R.string.subscribe_month_text_new2), getPriceFromProductDetails((ProductDetails) list.get(0))));
            yearTextTwo.setText(String.format(getString(R.string.subscribe_year_text_new), getPriceFromProductDetails((ProductDetails) list.get(1))));
        } else {
            subscribeContainer.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPurchaseSuccess() {
        // Logs are flushed even when the activity is already destroyed; the UI steps below run
        // only when it is not.
        LogDataStore.flushLogs("S_SUB_PAYOK");

        if (!isDestroyed()) {
            showToast(getResources().getString(R.string.trial_have_buy));
            MainActivity mainActivity = MainActivity.instance;
            if (mainActivity != null) {
                mainActivity.refreshHomeFragment();
            }
            // Result code 48 is set before returnToHome finishes this screen.
            SubscribeVideoActivity.this.setResult(48);
            SubscribeVideoActivity.this.returnToHome();
        }
    }

    /**
     * Builds the footer from four pieces: the price line for the chosen plan, then three bottom
     * strings, of which only the second is clickable and orange. It reads productDetails entry 1
     * for the year plan or entry 0 otherwise, so it expects onPriceUpdate to have filled both.
     */
    public final SpannableString buildPriceSpannable(boolean isYearSelected) {
        String text;
        if (isYearSelected) {
            text = String.format(getString(R.string.subscribe_year_text_new), getPriceFromProductDetails((ProductDetails) productDetails.get(1)));
        } else {
            text = String.format(getString(R.string.subscribe_month_text_new), getPriceFromProductDetails((ProductDetails) productDetails.get(0)));
        }
        String str2 = getString(R.string.bottom_text_one);
        String str3 = getString(R.string.bottom_text_two);
        String str4 = getString(R.string.bottom_text_three);
        int lenStart = text.length();
        int lenC1 = str2.length();
        int lenC2 = str3.length();
        int lenC3 = str4.length();
        SpannableString spannable = new SpannableString(text + str2 + str3 + str4);
        ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#10131E"));
        ForegroundColorSpan orange = new ForegroundColorSpan(Color.parseColor("#F46904"));
        PurchaseLinkSpan clickable = new PurchaseLinkSpan(this, 3);
        // The offsets run back to back: with a 20-character price line and bottom strings of 10, 8
        // and 12 characters, the spans cover 0 to 20 and 20 to 30 in the dark color, 30 to 38 as
        // clickable orange, and 38 to 50 dark again.
        int indexEnd1 = lenStart + lenC1;
        spannable.setSpan(blue, 0, lenStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), lenStart, indexEnd1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(clickable, indexEnd1, lenC2 + indexEnd1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(orange, indexEnd1, indexEnd1 + lenC2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), indexEnd1 + lenC2, indexEnd1 + lenC2 + lenC3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
