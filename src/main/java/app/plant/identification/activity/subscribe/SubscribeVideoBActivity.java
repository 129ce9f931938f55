/*
 * Shows a subscription offer screen that plays a bundled video, lets the user pick a monthly or
 * yearly plan, and hands purchases to BillingManager. onCreate registers two callbacks with
 * BillingManager. One rewrites the price labels; the other, once App reports a subscription, shows
 * a success toast, refreshes MainActivity's home fragment and leaves. Closing takes two steps: the
 * first close or back press shows an exit dialog, and any later one goes straight to MainActivity.
 * The MediaPlayer is known only after the video is prepared, so play and volume actions tolerate
 * it being null until then.
 */
package app.plant.identification.activity.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.ThemedDialog;
import app.plant.identification.statistics.utils.AppConfig;
import app.plant.identification.statistics.utils.CountdownTimer;
import helper.FirebaseAnalyticsHelper;
import app.plant.identification.statistics.utils.action.Action0;
import app.plant.identification.view.RoundRelativeLayout;
import app.logdata.LogDataStore;
import prefs.AppPrefs;
import app.plant.identification.utils.StatusBarHelper;
import app.plant.identification.utils.billing.BillingManager;
import app.plant.identification.view.MyVideoView;

public class SubscribeVideoBActivity extends Activity implements View.OnClickListener {
    /**
     * Shared mute state, toggled by the volume button and read again when the player is prepared,
     * so a mute chosen before preparation still takes effect.
     */
    private Boolean isMuted = false;
    private MyVideoView videoView;
    private RelativeLayout videoContainer;
    private ImageView playButton;
    private RelativeLayout coverLayout;
    private ImageView volumeButton;
    private ImageView closeButton;
    private TextView homeSiteLink;
    private TextView privacyLink;
    private TextView termsLink;
    /**
     * Set only in startPlayback once the VideoView reports the video prepared; null before that
     * and after onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private MediaController mediaController;

    private RelativeLayout monthlyPlanLayout;
    private RelativeLayout yearlyPlanLayout;
    private ImageView monthlyRadio;
    private ImageView yearlyRadio;
    private ImageView monthlyCheck;
    private ImageView yearlyCheck;
    private TextView monthlyPriceText;
    private TextView yearlyTitleText;
    private TextView yearlyPriceText;
    private RoundRelativeLayout purchaseButton;
    private TextView continueButton;
    private TextView priceText;
    private CountdownTimer countdownTimer = null;
    /**
     * Once true it is never reset, so the exit dialog appears at most once per activity instance.
     */
    private boolean exitDialogShown;
    private ThemedDialog exitDialog;
    
    // 当前选中的计划：1=月付, 2=年付
    private int selectedPlan = 0;

    /**
     * Both callbacks are passed to every BillingManager.init call in this class; onBillingResult
     * is also run directly by the exit dialog's positive button.
     */
    private Action0 onPriceUpdate = () -> refreshPrices();
    private Action0 onBillingResult = () -> onPurchaseComplete();


    /**
     * Runs through onPriceUpdate: the main label gets the yearly format and the monthly plan row
     * gets the monthly format, both using the current prices from BillingManager.
     */
    private void refreshPrices() {
        // Price callbacks can arrive after the activity is gone, so views are left alone once it
        // is destroyed.
        if (isDestroyed()) return;
        
        // Update yearly price (main price display)
        priceText.setText(String.format(getString(R.string.subscribe_pro_b1_price), BillingManager.getYearlyPrice()));
        
        // Update monthly price in plan selection
        monthlyPriceText.setText(String.format(getString(R.string.subscribe_pro_b3_price), BillingManager.getMonthlyPrice()));
    }

    /**
     * Runs through onBillingResult and does nothing unless App reports a subscription, so a failed
     * or cancelled purchase keeps the user on this screen. MainActivity.instance is a static field
     * that may be null, hence the check.
     */
    private void onPurchaseComplete() {
        // Check VIP status
        if (App.getInstance().isSubscribed()) {
            showToast(getResources().getString(R.string.toast_success));

            if(MainActivity.instance != null) {
                MainActivity.instance.refreshHomeFragment();
            }
            goToMainFromPurchase();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_video_b);
        // The same init call is repeated from the purchase button whenever BillingManager.isReady
        // is false.
        BillingManager.init("start_page","b1",this,onPriceUpdate,onBillingResult);
        StatusBarHelper.setup(this);

        initViews();
        initLifecycleHelper();

        // Track B1 paywall display
        LogDataStore.saveLogs("subscribe_page", "start_page", "b1", "interaction", "display");
    }



    private void initViews() {
        videoView = findViewById(R.id.video_view);
        playButton = findViewById(R.id.play_button);
        coverLayout = findViewById(R.id.cover_layout);
        volumeButton = findViewById(R.id.volume_button);
        closeButton = findViewById(R.id.close_button);
        purchaseButton = findViewById(R.id.purchase_button);
        continueButton = findViewById(R.id.continue_button);
        priceText = findViewById(R.id.price_text);
        videoContainer = findViewById(R.id.video_container);
        homeSiteLink = findViewById(R.id.home_site_link);
        privacyLink = findViewById(R.id.privacy_link);
        termsLink = findViewById(R.id.terms_link);
        
        // Size video container from screen width (height = width / 1.125)
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        videoParams.width = App.getInstance().getScreenWidth();
        // Height is the screen width divided by 1.125; for example, a 1080-pixel-wide screen gives
        // a 1080 x 960 container.
        videoParams.height =  (int)(App.getInstance().getScreenWidth()/1.125f);
        videoContainer.setLayoutParams(videoParams);
        
        // 设置文本和链接
        priceText.setText(String.format(getString(R.string.subscribe_pro_b1_price), BillingManager.getYearlyPrice()));
        bindLinkListeners();
        // The exit dialog: Continue stays on the offer, Close leaves it.
        AlertDialogBuilder exitBuilder = new AlertDialogBuilder(this);
        exitBuilder.message = getString(R.string.exit_offer_message);
        exitBuilder.positiveText = getString(R.string.ok_con);
        exitBuilder.negativeText = getString(R.string.subs_close);
        // Dismisses the dialog and runs the purchase-result check. If App already reports a
        // subscription the user goes to MainActivity; otherwise the offer stays open.
        exitBuilder.positiveListener = dialog -> { exitDialog.dismiss(); onBillingResult.call(); };
        // Leaves for MainActivity, finishing this activity.
        exitBuilder.negativeListener = dialog -> dismissExitDialogAndExit();
        exitDialog = exitBuilder.build();
        
        if(App.getInstance().isVip()){
            // ImageView.setAlpha(int) works on a 0–255 scale, so VIP users get a nearly
            // transparent close button (25 of 255), while everyone else sees it fully opaque.
            closeButton.setAlpha(25);
        } else {
            closeButton.setAlpha(255);
        }
        
        // After three seconds the close button is made visible; the isDestroyed check in
        // showCloseButton covers the activity closing before then.
        App.postDelayed(()->showCloseButton(),3000L);

        // Plan selection views
        monthlyPlanLayout = findViewById(R.id.monthly_plan_layout);
        yearlyPlanLayout = findViewById(R.id.yearly_plan_layout);
        monthlyRadio = findViewById(R.id.monthly_radio);
        yearlyRadio = findViewById(R.id.yearly_radio);
        monthlyCheck = findViewById(R.id.monthly_check);
        yearlyCheck = findViewById(R.id.yearly_check);
        monthlyPriceText = findViewById(R.id.monthly_price_text);
        // Filled here from the current price; later price updates reach this label through
        // refreshPrices.
        monthlyPriceText.setText(String.format(getString(R.string.subscribe_pro_b3_price), BillingManager.getMonthlyPrice()));
        yearlyTitleText = findViewById(R.id.yearly_title_text);
        yearlyPriceText = findViewById(R.id.yearly_price_text);
        
        // 初始化选中状态：默认选中年付
        selectedPlan = 2;
        // Yearly is the default plan, set just above, matching the yearly format already in
        // priceText. The cover stays hidden while the video plays and returns in onVideoCompleted.
        coverLayout.setVisibility(View.GONE);

        // Set up click listeners
        monthlyPlanLayout.setOnClickListener(this);
        yearlyPlanLayout.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);

        // A failure in video setup is only logged, so the plan selection and purchase buttons stay
        // usable.
        try {
            setupVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * MainActivity is started and this activity finished first; the dialog is dismissed afterwards
     * if it is still showing.
     */
    private void dismissExitDialogAndExit() {
        goToMain();
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }
    private void showCloseButton() {
        if (isDestroyed()) return;
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Player release, dialog dismissal and view cleanup run before super.onDestroy; billing
        // release and timer stop run after it. A failure in player or view cleanup is logged and
        // does not skip the later steps.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (exitDialog != null&&exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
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
            BillingManager.release(this);
            if (countdownTimer != null) {
                countdownTimer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

            // Clicks are matched by identity against the fields set in initViews; the three link
            // texts have their own listeners from bindLinkListeners.
            if (view == closeButton) {

                handleCloseRequest();
            } else if (view == playButton) {
                // Restarts a finished video by hiding the cover shown by onVideoCompleted and
                // restoring the volume button. If the player is not prepared yet, only the overlay
                // changes.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                coverLayout.setVisibility(View.GONE);
                volumeButton.setVisibility(View.VISIBLE);
            } else if (view.equals(volumeButton)) { // volume
                // Muting zeroes both player channels. The flag is recorded even when the player is
                // null, so startPlayback applies it later.
                if (!isMuted) {
                    AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(0, 0);
                    }
                    isMuted = true;
                    volumeButton.setImageResource(R.drawable.icon_mute);
                } else {
                    AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    // The unmute volume is the music stream level divided by 10; for example,
                    // level 5 gives 0.5. Level 10 gives exactly 1.0, which is kept, while level 15
                    // gives 1.5 and is replaced with 0.7, keeping the value within MediaPlayer's
                    // 0–1 range.
                    int defaultVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    float v = defaultVolume * 1.0f / 10;
                    if (v > 1) {
                        v = 0.7f;
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(v, v);
                    }
                    isMuted = false;
                    volumeButton.setImageResource(R.drawable.icon_voice);
                }
            } else if (view == monthlyPlanLayout) { // 选中月付
                // Moves the radio icon, check mark and text colors to the monthly row and rewrites
                // the main price label with the monthly button format.
                selectedPlan = 1;
                monthlyRadio.setImageResource(R.drawable.icon_check);
                yearlyRadio.setImageResource(R.drawable.icon_uncheck);
                monthlyCheck.setVisibility(View.VISIBLE);
                yearlyCheck.setVisibility(View.INVISIBLE);
                
                // 更新按钮文案显示月付价格
                priceText.setText(String.format(getString(R.string.subscribe_pro_b3_btn_price), BillingManager.getMonthlyPrice()));
                
                // Update text colors
                monthlyPriceText.setTextColor(Color.parseColor("#4B4B4B"));
                yearlyTitleText.setTextColor(Color.parseColor("#D4D4D4"));
                yearlyPriceText.setTextColor(Color.parseColor("#D4D4D4"));
            } else if (view == yearlyPlanLayout) { // 选中年付
                // Mirrors the monthly branch and restores the yearly format used at start-up.
                selectedPlan = 2;
                monthlyRadio.setImageResource(R.drawable.icon_uncheck);
                yearlyRadio.setImageResource(R.drawable.icon_check);
                monthlyCheck.setVisibility(View.INVISIBLE);
                yearlyCheck.setVisibility(View.VISIBLE);
                
                // 更新按钮文案显示年付价格
                priceText.setText(String.format(getString(R.string.subscribe_pro_b1_price), BillingManager.getYearlyPrice()));
                
                // Update text colors
                monthlyPriceText.setTextColor(Color.parseColor("#D4D4D4"));
                yearlyTitleText.setTextColor(Color.parseColor("#4B4B4B"));
                yearlyPriceText.setTextColor(Color.parseColor("#4B4B4B"));
            } else if (view == purchaseButton) { // 根据选中的计划执行不同的购买逻辑
                // 确保BillingManager已初始化
                if (selectedPlan == 1) { // 月付
                    // When billing is not ready, it is re-initialised with the same callbacks and
                    // the click ends with a toast. The click log and analytics below therefore run
                    // only when a purchase flow was started.
                    if(!BillingManager.isReady){
                        BillingManager.init("start_page","b1",this,onPriceUpdate,onBillingResult);
                        showToast("Billing System is busy, Please wait a moment.");
                        return;
                    }
                    purchaseMonthly();
                } 
                else if (selectedPlan == 2) { // 年付
                    if(!BillingManager.isReady){
                        BillingManager.init("start_page","b1",this,onPriceUpdate,onBillingResult);
                        showToast("Billing System is busy, Please wait a moment.");
                        return;
                    }
                    purchaseYearly();
                }


                // Track B1 paywall click
                LogDataStore.saveLogs("subscribe_page", "start_page", "b1", "interaction", "click");

                // Analytics start with "primary_user" only for users who are not VIP and for whom
                // the "KEY_IS_ENTER_HOME" preference is false or absent.
                if (!AppPrefs.getInstance().getBoolean("KEY_IS_ENTER_HOME",false) && !App.getInstance().isVip()) {
                    FirebaseAnalyticsHelper.initAnalytics(this, "primary_user");
                }
            } else if (view == continueButton) { // Check VIP status

                // A manual status check. On success, MainActivity opens two seconds after the
                // toast; otherwise a failure toast is shown and the user stays.
                if (App.getInstance().isSubscribed()) {
                    showToast(getResources().getString(R.string.toast_success));
                    // VIP confirmed, navigate to main with delay
                    App.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    }, 2000L);
                } else {
                    showToast(getResources().getString(R.string.toast_failed));
                }
            }

    }

    public void setupVideo() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        // The controller is attached but hidden, so no playback controls appear over the video.
        mediaController.setVisibility(View.INVISIBLE);

        // The video is the raw resource try_vip_b, addressed through an android.resource URI built
        // from the package name and the resource id.
        videoView.setVideoURI(Uri.parse(String.format("android.resource://%s/%s", getPackageName(), R.raw.try_vip_b)));
        videoView.start();

        videoView.setOnPreparedListener(mediaPlayer -> startPlayback(mediaPlayer));

        videoView.setOnCompletionListener(this::onVideoCompleted);
    }

    private void startPlayback(MediaPlayer mediaPlayer) {
        // Stores the prepared player so play, volume and onDestroy can reach it, and applies any
        // mute chosen before preparation.
        SubscribeVideoBActivity.this.mediaPlayer = mediaPlayer;
        if (isMuted) {
            mediaPlayer.setVolume(0, 0);
        }
        mediaPlayer.start();
    }

    /**
     * When the video ends, the cover with the play button returns and the volume button is hidden
     * until play is pressed.
     */
    private void onVideoCompleted(MediaPlayer mediaPlayer) {
        coverLayout.setVisibility(View.VISIBLE);
        volumeButton.setVisibility(View.GONE);
    }

    /**
     * The first close shows the exit dialog; any later close request, including back presses, goes
     * straight to MainActivity.
     */
    private void handleCloseRequest() {
        if (!exitDialogShown) {
            exitDialog.show();
            exitDialogShown = true;
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        try {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes
            // activities above it instead of stacking a new one. finish still runs if starting it
            // throws.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.zoom_out, R.anim.zoom_out_end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Same navigation as goToMain, used after App reports a subscription.
     */
    private void goToMainFromPurchase() {
        try {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.zoom_out, R.anim.zoom_out_end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    private void purchaseMonthly() {
        BillingManager.buyMonthly(this);
    }

    private void purchaseYearly() {
        BillingManager.buyYearly(this);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finish() {
        super.finish();
        // The zoom transition is applied on every finish, including the countdown timer's, so
        // leaving through goToMain sets it twice.
        overridePendingTransition(R.anim.zoom_out, R.anim.zoom_out_end);
    }

    /**
     * Each link opens its address in whatever app handles a view intent.
     */
    private void bindLinkListeners() {
        homeSiteLink.setOnClickListener(this::openHomeSite);
        privacyLink.setOnClickListener(this::openPrivacyPolicy);
        termsLink.setOnClickListener(this::openTermsOfService);
    }

    private void openHomeSite(View v) {
        String url = "https://app-site.example/home";
        openUrl(url);
    }

    private void openPrivacyPolicy(View v) {
        // The privacy address comes from a string resource; the other two addresses are fixed in
        // code.
        String url = getResources().getString(R.string.import_privacy_policy_url);
        openUrl(url);
    }

    private void openTermsOfService(View v) {
        String url = "https://app-site.example/terms-of-service";
        openUrl(url);
    }

    /**
     * If no app can handle the view intent, the exception from startActivity is logged and the
     * screen stays open.
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When App reports VIP and AppConfig.start_page is 1, back is consumed and the user
        // stays on this page.
        if (App.getInstance().isVip()&&AppConfig.start_page==1) {
            return; // 直接拦截返回键
        }
        // Handle back press same as close button
        handleCloseRequest();
    }

    /**
     * The timer's onFinish closes this activity, while onStart and onCancel do nothing. The timer
     * is stopped in onDestroy; when it starts and how long it runs are decided inside
     * CountdownTimer.
     */
    private void initLifecycleHelper() {
        try {
            countdownTimer = new CountdownTimer(this, new CountdownTimer.FinishListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                    try {
                        SubscribeVideoBActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
