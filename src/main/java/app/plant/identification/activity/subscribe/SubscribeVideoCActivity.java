/*
 * Shows a subscription paywall that plays a bundled video at the top, lets the user switch between
 * two plans and starts a purchase for the chosen one through BillingManager. onCreate registers
 * two callbacks with BillingManager: one rewrites the price texts, the other leaves once App
 * reports a subscription. It then builds the views, starts the video and creates a countdown timer
 * that finishes the screen when it ends. The MediaPlayer handed over by the video's prepared
 * callback is kept so the play and mute buttons can act on it. Skip, back, continue and the
 * subscription callback all go to MainActivity with clear-top and single-top flags and then
 * finish.
 */
package app.plant.identification.activity.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.statistics.utils.AppConfig;
import helper.FirebaseAnalyticsHelper;
import app.plant.identification.statistics.utils.CountdownTimer;
import app.plant.identification.statistics.utils.action.Action0;
import app.plant.identification.view.RoundRelativeLayout;
import app.logdata.LogDataStore;
import app.plant.identification.utils.StatusBarHelper;
import prefs.AppPrefs;
import app.plant.identification.utils.billing.BillingManager;
import app.plant.identification.view.MyVideoView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One listener serves every button; onClick tells the views apart by reference.
 */
public class SubscribeVideoCActivity
        extends Activity
        implements View.OnClickListener {

    /**
     * True only after the mute button has set the player's volume to zero; the system stream
     * volume is never changed.
     */
    private Boolean muted = false;
    private MyVideoView videoView;
    private ImageView playButton;
    private RelativeLayout coverLayout;
    private ImageView muteButton;
    private ImageView skipButton;
    private TextView continueButton;

    private RelativeLayout planToggleLayout;

    private RoundRelativeLayout subscribeButton;

    private TextView priceText;

    private LinearLayout planInfoLayout;

    private TextView planHintText;
    private LottieAnimationView checkAnimation;
    private LottieAnimationView loadingAnimation;
    private TextView subtitleText;

    private RelativeLayout videoContainer;

    private TextView privacyLink;
    private TextView feedbackLink;
    private TextView termsLink;

    private CountdownTimer countdownTimer = null;

    private MediaController mediaController;

    private MediaPlayer mediaPlayer;

    /**
     * Any state other than 1 toggles to 1, so the first tap on the toggle from 0 selects plan one,
     * while the subscribe button treats 0 the same as 2.
     */
    private int planState = 0; // 0: 初始状态, 1: 第一个套餐, 2: 第二个套餐
    /**
     * Both actions are kept in fields so the same instances are passed again whenever
     * BillingManager is re-initialised from the subscribe button.
     */
    private Action0 priceRefresher = () -> updatePrices();

    private Action0 trialCheckAction = () -> handleTrialEnded();

    private void updatePrices() {
        // The billing callback can arrive after the screen is destroyed; the texts are then left
        // alone. Both texts are filled from the plan-two price.
        if (isDestroyed()) return;
        priceText.setText(String.format(
                getString(R.string.subscription_lifetime_subscribe_for),
                BillingManager.getPlanTwoPrice()
        ));
        subtitleText.setText(String.format(
                getString(R.string.failure_auto_renew_and_cancel),
                BillingManager.getPlanTwoPrice()
        ));
    }

    /**
     * Billing callback. It acts only once App reports a subscription, then refreshes the main
     * screen if one exists and leaves.
     */
    private void handleTrialEnded() {
        if (App.getInstance().isSubscribed()) {
            showToast(getResources().getString(R.string.paySuccessConsume));
            // The static reference is null when no main screen exists, in which case only the
            // navigation happens.
            if (MainActivity.instance != null) {
                MainActivity.instance.refreshHomeFragment();
            }
            returnToMainAfterTrial();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarHelper.apply(this);
        setContentView(R.layout.act_subscribe_video_c);
        // The page's source tags and both callbacks are registered before initViews reads the
        // plan-two price.
        BillingManager.init("start_page", "c1", this, priceRefresher, trialCheckAction);

        initViews();
        initCountdown();

        // Records that the page was displayed.
        LogDataStore.saveLogs("subscribe_page", "start_page", "c1", "interaction", "display");

    }

    private void initViews() {
        videoView = findViewById(R.id.videoview);
        playButton = findViewById(R.id.playYoloButton);
        coverLayout = findViewById(R.id.videoCoverLayout);
        muteButton = findViewById(R.id.muteButton);
        skipButton = findViewById(R.id.skipButton);
        continueButton = findViewById(R.id.continueButton1);

        planToggleLayout = findViewById(R.id.planToggleLayout);
        subscribeButton = findViewById(R.id.subscribeButton);
        priceText = findViewById(R.id.priceText);
        planInfoLayout = findViewById(R.id.planInfoLayout);
        planHintText = findViewById(R.id.planHintText);
        checkAnimation = findViewById(R.id.checkAnimation);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        subtitleText = findViewById(R.id.subtitleText);
        videoContainer = findViewById(R.id.videoContainer);

        priceText.setText(String.format(getString(R.string.subscription_lifetime_subscribe_for), BillingManager.getPlanTwoPrice()));
        subtitleText.setText(String.format(getString(R.string.failure_auto_renew_and_cancel), BillingManager.getPlanTwoPrice()));
        // The container takes the full screen width and a height of width / 1.125, e.g. 1080 px
        // wide gives 960 px tall.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams.width = App.getInstance().getScreenWidth();
        layoutParams.height = (int) (App.getInstance().getScreenWidth() / 1.125f);
        videoContainer.setLayoutParams(layoutParams);

        privacyLink = findViewById(R.id.privacyPolicyTextView);
        feedbackLink = findViewById(R.id.feedbackTextView);
        termsLink = findViewById(R.id.serviceAgreementTextView);

        setLinkListeners();

        // ImageView.setAlpha(int) uses a 0–255 scale, so VIP users get an almost transparent skip
        // button and others a fully opaque one.
        if (App.getInstance().isVip()) {
            skipButton.setAlpha(25);
        } else {
            skipButton.setAlpha(255);
        }
        // The skip button only becomes visible three seconds after the views are built.
        App.postDelayed(() -> showSkipButton(), 3000L);
        // The cover with the play button stays hidden while the video plays by itself;
        // onVideoCompleted brings it back.
        coverLayout.setVisibility(View.GONE);

        playButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        planToggleLayout.setOnClickListener(this);

        // A failure to start the video is caught so the rest of the paywall still works.
        try {
            playVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSkipButton() {
        if (!isDestroyed()) {
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == skipButton) {
            closeActivity();
        } else if (v == playButton) {
            // Until the video has been prepared there is no player, so a tap only hides the cover
            // and shows the mute button.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            coverLayout.setVisibility(View.GONE);
            muteButton.setVisibility(View.VISIBLE);
        } else if (v.equals(muteButton)) {
            if (mediaPlayer == null) {
                return;
            }
            if (!muted) {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mediaPlayer.setVolume(0.0f, 0.0f);
                muted = true;
                this.muteButton.setImageResource(R.mipmap.mute01);
            } else {
                AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
                // The unmuted volume is the system music volume divided by 10; e.g. a volume of 5
                // gives 0.5, while 15 gives 1.5, which is above 1.0 and becomes 0.7.
                float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / 10f;
                if (volume > 1.0f) {
                    volume = 0.7f;
                }
                mediaPlayer.setVolume(volume, volume);
                muted = false;
                this.muteButton.setImageResource(R.mipmap.soud02);
            }
        } else if (v == planToggleLayout) {
            // From plan two the toggle goes back to the default look, with the lifetime price and
            // plan-two texts.
            if (planState == 1) {
                planState = 2;
                planToggleLayout.setBackgroundResource(R.mipmap.subscribe_plan);
                planInfoLayout.setVisibility(View.VISIBLE);
                planHintText.setVisibility(View.GONE);
                checkAnimation.playAnimation();
                checkAnimation.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                loadingAnimation.cancelAnimation();

                priceText.setText(String.format(getString(R.string.subscription_lifetime_subscribe_for), BillingManager.getPlanTwoPrice()));
                subtitleText.setText(String.format(getString(R.string.failure_auto_renew_and_cancel), BillingManager.getPlanTwoPrice()));
            } else {
                // From states 0 and 2 the toggle selects plan one, shows the weekly text and puts
                // the plan-one price in the subtitle.
                planState = 1;
                planToggleLayout.setBackgroundResource(R.mipmap.subscribe_plan_selected);
                planInfoLayout.setVisibility(View.GONE);
                planHintText.setVisibility(View.VISIBLE);
                checkAnimation.cancelAnimation();
                checkAnimation.setVisibility(View.GONE);
                loadingAnimation.setVisibility(View.VISIBLE);
                loadingAnimation.playAnimation();

                priceText.setText(getResources().getString(R.string.weekly_subscription_plan));
                subtitleText.setText(String.format(getString(R.string.lifetime_biling_agreement), BillingManager.getPlanOnePrice()));
            }
        } else if (v == subscribeButton) {
            if (planState == 1) {
                // When billing is not ready it is initialised again and the method returns, so no
                // purchase starts and the click is not logged; the user has to tap again.
                if (!BillingManager.isReady) {
                    BillingManager.init("start_page", "c1", this, priceRefresher, trialCheckAction);
                    showToast("Billing System is busy, Please wait a moment.");
                    return;
                }
                buyPlanOne();
            } else if (planState == 2 || planState == 0) {
                if (!BillingManager.isReady) {
                    BillingManager.init("start_page", "c1", this, priceRefresher, trialCheckAction);
                    showToast("Billing System is busy, Please wait a moment.");
                    return;
                }
                buyPlanTwo();
            }
            // Reached only after one of the purchase calls has been made.
            LogDataStore.saveLogs("subscribe_page", "start_page", "c1", "interaction", "click");

            // The primary-user analytics setup runs only when the home screen has not been entered
            // and App does not already report a primary user.
            if (!AppPrefs.getInstance().getBoolean("KEY_IS_ENTER_HOME", false) && !App.getInstance().isPrimaryUser()) {
                FirebaseAnalyticsHelper.initAnalytics(this, "primary_user");
            }
        } else if (v == continueButton) {
            // Continue only leaves for subscribed users, after a two-second delay that lets the
            // toast show; everyone else stays and sees the guest message.
            if (App.getInstance().isSubscribed()) {
                showToast(getResources().getString(R.string.paySuccessConsume));
                App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        returnToMain();
                    }
                }, 2000L);
            } else {
                showToast(getResources().getString(R.string.guestConsume));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and cleared before super.onDestroy, and each release step is
        // caught so a failure does not stop the rest.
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
                videoView.destroyDrawingCache();
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            // Billing is detached from this activity and the countdown from initCountdown is
            // cancelled.
            BillingManager.release(this);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playVideo() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setVisibility(View.INVISIBLE);
        videoView.setVideoURI(Uri.parse(String.format("android.resource://%s/%s", getPackageName(), R.raw.video01)));
        videoView.start();

        // The listeners are attached after start; playback also starts again inside
        // onVideoPrepared.
        videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));
        videoView.setOnCompletionListener(mp -> onVideoCompleted(mp));
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // This is the only place mediaPlayer is assigned, which enables the play and mute buttons.
        mediaPlayer = mp;
        mp.start();
    }

    private void onVideoCompleted(MediaPlayer mp) {
        // When playback ends the cover and play button come back and the mute button is hidden.
        coverLayout.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.GONE);
    }

    /**
     * Skip and back both go through here, so they behave the same.
     */
    private void closeActivity() {
        returnToMain();
    }

    private void returnToMain() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and removes what is above it
            // instead of creating a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen finishes even when starting MainActivity throws.
        finish();
    }

    /**
     * Performs the same steps as returnToMain; it is used by the billing callback after a
     * subscription.
     */
    private void returnToMainAfterTrial() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    private void buyPlanTwo() {
        // BillingManager receives the activity for the purchase flow; the result comes back
        // through trialCheckAction.
        BillingManager.purchasePlanTwo(this);
    }

    private void buyPlanOne() {
        BillingManager.purchasePlanOne(this);
    }

    private void showToast(String message) {
        // Every message here uses the long duration.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finish() {
        super.finish();
        // Because every exit calls finish, the countdown finish and the navigation paths all end
        // with the fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void openPrivacyPolicy(View v) {
        openUrl("https://docs.example/privacy");
    }

    private void setLinkListeners() {
        // The method references keep each link's click target separate from the buttons handled in
        // onClick.
        privacyLink.setOnClickListener(v -> openPrivacyPolicy(v));
        feedbackLink.setOnClickListener(v -> openFeedback(v));
        termsLink.setOnClickListener(v -> openTermsOfService(v));
    }

    private void openFeedback(View v) {
        // The feedback address comes from a string resource, unlike the two fixed addresses.
        openUrl(getResources().getString(R.string.help_and_feedback_url));
    }

    private void openTermsOfService(View v) {
        openUrl("https://docs.example/terms-of-service");
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent goTo = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // startActivity throws ActivityNotFoundException when no app can view the URI; it is
            // caught so the tap simply does nothing.
            startActivity(goTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // VIP users cannot leave with back when AppConfig.start_page is 1; everyone else leaves as
        // if they had tapped skip.
        if (App.getInstance().isVip() && AppConfig.start_page == 1) {
            return;
        }
        closeActivity();
    }

    private void initCountdown() {
        try {
            // Only onFinish acts, closing the screen; onStart and onTick are empty.
            countdownTimer = new CountdownTimer(this, new CountdownTimer.FinishListener() {
                @Override
                public void onFinish() {
                    try {
                        SubscribeVideoCActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onTick() {
                }
            });
        } catch (Exception e) {
            // If the timer cannot be created, countdownTimer stays null, which onDestroy checks
            // before cancelling.
            e.printStackTrace();
        }
    }
}
