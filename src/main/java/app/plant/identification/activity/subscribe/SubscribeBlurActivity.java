/*
 * Shows a subscription screen that plays a bundled video above a subscribe button while revealing
 * the family, genus and species of a stored identification result through a chain of Lottie
 * animations. onCreate starts billing with two callbacks, binds views (which also starts the video
 * and parses the stored JSON), then creates a countdown helper whose finish callback closes the
 * activity. The MediaPlayer captured when the video is prepared is shared by the replay and mute
 * buttons and released in onDestroy. The purchase callback closes the screen once the app reports
 * VIP status.
 */
package app.plant.identification.activity.subscribe;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.statistics.utils.AppConfig;
import app.plant.identification.statistics.utils.CountdownTimer;
import helper.ImageUtils;
import app.plant.identification.statistics.utils.StatTools;
import app.plant.identification.statistics.utils.action.Action0;
import app.plant.identification.view.RoundRelativeLayout;
import app.logdata.LogDataStore;
import app.plant.identification.utils.StatusBarHelper;
import app.plant.identification.utils.billing.BillingManager;
import app.plant.identification.view.MyVideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

public class SubscribeBlurActivity extends Activity implements View.OnClickListener {
    private RelativeLayout videoContainer;
    private ImageView closeButton;
    private RelativeLayout ctaLayout;
    private MyVideoView videoView;
    private ImageView muteButton;
    private RelativeLayout endCard;
    private RoundRelativeLayout subscribeButton;
    private TextView trialLabel;
    private TextView priceText;
    private View overlay;
    private ImageView replayButton;
    private MediaController mediaController;
    private MediaPlayer mediaPlayer;
    /**
     * Tracks whether the player volume was set to zero; only the mute branch of onClick changes
     * it, and replay leaves it as it is.
     */
    private Boolean muted = false;
    /**
     * Stays null if the CountdownTimer constructor throws, which is why onDestroy checks it before
     * use.
     */
    private CountdownTimer exitHelper = null;
    private LinearLayout leftInfo;
    private LinearLayout rightInfo;
    TextView speciesText;
    private TextView familyText;
    private TextView genusText;
    private LottieAnimationView firstAnim;
    private LottieAnimationView secondAnim;
    LottieAnimationView thirdAnim;
    /**
     * Filled from the stored identification JSON in bindInfoViews and read later by the delayed
     * reveal callbacks.
     */
    IdentifyInfo identifyInfo;
    private LinearLayout infoContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this);
        setContentView(R.layout.activity_subscribe_plant_blur);
        // The placement strings match the ones sent to LogDataStore. subscribeAction and
        // purchaseAction are field initializers, so they already exist when this runs.
        BillingManager.init("before_result_page","a3", SubscribeBlurActivity.this, subscribeAction, purchaseAction);
        // Must follow setContentView, because every lookup in bindViews resolves against that
        // layout.
        bindViews();
        // Runs even if bindInfoViews already called finish because the identification data was
        // missing.
        setupExitHelper();

        LogDataStore.saveLogs("subscribe_page", "before_result_page", "a3", "interaction", "display");

        StatTools.uploadData8Hours(getApplicationContext());
    }

    private void setupExitHelper() {
        try {
            exitHelper = new CountdownTimer(this, new CountdownTimer.FinishListener() {
                @Override
                public void onFinish() {
                    try {
                        SubscribeBlurActivity.this.finish();
                    }catch (Exception e){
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

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //***********************************************************************************************
    // View Binding
    //***********************************************************************************************

    private void bindViews() {
        videoView = findViewById(R.id.video_view);
        videoContainer = findViewById(R.id.video_container);
        endCard = findViewById(R.id.end_card);
        subscribeButton = findViewById(R.id.cta_button);
        trialLabel = findViewById(R.id.trialTxtLabel);
        priceText = findViewById(R.id.price_text);
        overlay = findViewById(R.id.overlay);

        // The cast assumes the container's parent is a RelativeLayout. The container takes the
        // full screen width and a height of width divided by 1.125, so a 1080 px wide screen gives
        // 960 px.
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        videoParams.width = App.getInstance().getScreenWidth();
        videoParams.height = (int) (App.getInstance().getScreenWidth()/1.125f);
        videoContainer.setLayoutParams(videoParams);

        try {
            // Wrapped so that a video failure does not stop the remaining views from being bound.
            playIntroVideo();
        }catch (Exception e){
            e.printStackTrace();
        }
        ctaLayout = findViewById(R.id.cta_layout);
        closeButton = findViewById(R.id.close_button);

        subscribeButton.setRadius(ImageUtils.dpToPx(this, 10));
        subscribeButton.setOnClickListener(this);

        priceText.setText(String.format(getString(R.string.tv_vip_price), BillingManager.getPrice()));

        // VIP users see a restore label, a half-transparent close button, and no trial label,
        // price or overlay.
        if (App.getInstance().isVip()) {
            ((TextView) subscribeButton.findViewById(R.id.tv_subscription)).setText(getString(R.string.restore));
            closeButton.setAlpha(0.5f);
            trialLabel.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            overlay.setVisibility(View.GONE);
        } else {
            ((TextView) subscribeButton.findViewById(R.id.tv_subscription)).setText(R.string.string_trial_now_btn_txt);
        }

        // The close button appears only after 3000 ms. showCloseButton checks isDestroyed because
        // the posted runnable can run after the activity is gone.
        App.postDelayed(this::showCloseButton, 3000);
        muteButton = findViewById(R.id.mute_button);
        muteButton.setOnClickListener(this);
        replayButton = findViewById(R.id.replay_button);

        // Stays hidden until the video completes, when onVideoCompleted shows it.
        endCard.setVisibility(View.GONE);
        replayButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        bindInfoViews();
    }

    private void showCloseButton() {
        if (isDestroyed())return;
        closeButton.setVisibility(View.VISIBLE);
    }

    private void bindInfoViews() {
        infoContainer = findViewById(R.id.infolayout);

        leftInfo = findViewById(R.id.leftInfoLayout);
        rightInfo = findViewById(R.id.rightInfoLayout);

        speciesText = findViewById(R.id.species);
        familyText = findViewById(R.id.family);
        genusText = findViewById(R.id.genus);

        thirdAnim = findViewById(R.id.species_anim);
        firstAnim = findViewById(R.id.family_anim);
        secondAnim = findViewById(R.id.genus_anim);

        // Without identification JSON the screen finishes and returns before any animation starts,
        // leaving identifyInfo null.
        if (TextUtils.isEmpty(App.getInstance().getIdentifyJson())){
            finish();
            return;
        }

        Gson gson = new Gson();
        try {
            identifyInfo = gson.fromJson(App.getInstance().getIdentifyJson(),IdentifyInfo.class);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }

        speciesText.setVisibility(View.INVISIBLE);
        familyText.setVisibility(View.INVISIBLE);
        genusText.setVisibility(View.INVISIBLE);

        // Family, genus and species are revealed one after another as each animation ends
        firstAnim.playAnimation();
        // The family name appears 500 ms after the first animation starts, not when it ends.
        familyText.postDelayed(this::showFamily,500);
        firstAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The end of the first animation starts the second one, and the genus appears 500
                // ms later.
                secondAnim.playAnimation();
                genusText.postDelayed(this::showGenus,500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            // isDestroyed here refers to the enclosing activity, so a callback that arrives late
            // after the screen closes does nothing.
            private void showGenus(){
                if (isDestroyed())return;
                genusText.setText(identifyInfo.getGenus());
                genusText.setVisibility(View.VISIBLE);
            }
        });

        secondAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The end of the second animation starts the third one, and the species appears
                // 500 ms later, completing the chain.
                thirdAnim.playAnimation();
                speciesText.postDelayed(this::showSpecies,500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            private void showSpecies(){

                if (isDestroyed())return;
                speciesText.setText(identifyInfo.getSpecies());
                speciesText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posted with a delay from bindInfoViews, so it checks isDestroyed before touching views.
     */
    private void showFamily(){
        if (isDestroyed())return;
        familyText.setText(identifyInfo.getFamily());
        familyText.setVisibility(View.VISIBLE);
    }

    //***********************************************************************************************
    // Video Logic
    //***********************************************************************************************

    public void playIntroVideo() {
        // A MediaController is attached but made invisible, so no playback controls are shown over
        // the video.
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setVisibility(View.INVISIBLE);
        // Builds an android.resource URI from the package name and the raw resource id.
        videoView.setVideoURI(Uri.parse(String.format("android.resource://%s/%s",getPackageName(),R.raw.identify_result_video)));
        // Called before the listeners are set. VideoView holds the start request until the video
        // is prepared.
        videoView.start();

        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onVideoCompleted);
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // Until this runs, mediaPlayer is null, so replay and mute taps do nothing.
        mediaPlayer = mp;
        mp.start();
    }

    private void onVideoCompleted(MediaPlayer mp) {
        // On completion the end card with the replay button replaces the mute button.
        endCard.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        try {
            // Releases the player and clears the field so that later uses see null.
            if (null != mediaPlayer){
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            if (null != videoView){
                videoView.destroyDrawingCache();
                videoView = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Billing is released and the exit helper's onFinish is called only after the superclass
        // teardown.
        super.onDestroy();
        try {
            BillingManager.release(this);
            if (exitHelper != null){
                exitHelper.onFinish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //***********************************************************************************************
    // User Interaction
    //***********************************************************************************************

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one called from the exit helper, sets the fade transition.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    private void closeWithTransition() {
        finish();
        // Set after finish has set the fade, so the slide animations are the last transition
        // requested.
        overridePendingTransition(R.anim.slide_up_out, R.anim.slide_down_out);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored for VIP users when AppConfig.before_result_page equals 1. Otherwise it
        // closes with the slide transition.
        if (App.getInstance().isVip() && AppConfig.before_result_page==1)return;
        closeWithTransition();
    }

    @Override
    public void onClick(View view) {

        if (view == closeButton) {
            closeWithTransition();
        } else if (view == replayButton) {
            // Restarts the completed player, then hides the end card and shows the mute button
            // again.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            endCard.setVisibility(View.GONE);
            muteButton.setVisibility(View.VISIBLE);
        } else if (view == muteButton) {
            if (mediaPlayer != null) {
                // Muting sets both channels to zero and swaps the icon. The stream volume read
                // here plays no part in that.
                if(!muted){
                    AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    int volume_level= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(0, 0);
                    muted=true;
                    muteButton.setImageResource(R.drawable.mute);
                }else{
                    AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    int volume_level= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // The music stream level is scaled by ten. For example, level 5 gives 0.5 and
                    // level 10 gives 1.0, while level 15 gives 1.5, which is above 1 and is
                    // replaced with 0.7.
                    float volume = volume_level / 10f;
                    if (volume > 1) {
                        volume = 0.7f;
                    }
                    mediaPlayer.setVolume(volume, volume);
                    muted=false;
                    muteButton.setImageResource(R.drawable.unmute);
                }
            }
        } else if (view == subscribeButton) {
            // When billing is not ready it is initialized again and a toast is shown, and no
            // purchase starts, so the user has to tap again.
            if (!BillingManager.isReady) {
                BillingManager.init("before_result_page","a3", SubscribeBlurActivity.this, subscribeAction, purchaseAction);
                showToast("Billing System is busy, Please wait a moment.");
            } else {
                startSubscription();
                // The click is logged only when the subscription flow actually starts.
                LogDataStore.saveLogs("subscribe_page", "before_result_page", "a3", "interaction", "click");
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    //***********************************************************************************************
    // Billing Logic && Callbacks
    //***********************************************************************************************

    private void onBillingReady() {
        // Only returns when the activity is destroyed; otherwise it also does nothing.
        if (isDestroyed())return;
    }

    private void startSubscription() {
        BillingManager.subscribe(this);
    }

    /**
     * Passed to BillingManager.init as the first callback, both in onCreate and when a tap
     * re-initializes billing.
     */
    private Action0 subscribeAction = () -> onBillingReady();

    private Action0 purchaseAction = new Action0() {
        @Override
        public void call() {
            // Acts only if the app now reports VIP: it shows a toast, refreshes the home fragment
            // when a MainActivity instance exists, and closes with the slide transition.
            if(App.getInstance().isVip()) {
                showToast(getResources().getString(R.string.pur_toast));
                if (MainActivity.instance != null) {
                    MainActivity.instance.refreshHomeFragment();
                }
                closeWithTransition();
            }
        }
    };


}
