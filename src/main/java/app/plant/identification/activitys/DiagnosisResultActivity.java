/*
 * Shows the outcome of a plant health diagnosis for one or more photos whose paths arrive in the
 * launching intent. initView validates those paths, starts a background task over them and plays a
 * chained sequence of Lottie step animations beside a progress bar. requestDiagnosis sends a text
 * prompt and the bitmaps list to PlantDiagnosisClient on an io thread with a 130 second timeout,
 * or stops early when free uses are spent. Back presses and results from screens opened with
 * request code 273 route the user to free-use dialogs, subscription screens, plant info or a
 * rating dialog. Flags such as noFreeTimes, firstAnimationDone, canScroll, canRate, trialConsumed
 * and plantInfoOpened carry state between these steps.
 */
package app.plant.identification.activitys;

import app.logdata.LogDataStore;
import helper.EncodedStrings;
import helper.FirebaseAnalyticsHelper;
import helper.ImageUtils;
import helper.PrefsHelper;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.ReceiveFreeTimesDialogActivity;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.activity.subscribe.TakeOverActivity;
import app.plant.identification.activitys.plant_info.CustomScrollView;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.entity.PlantDiagnosisReport;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RateV2Dialog;
import app.plant.callback.BackPressedCallback;
import boot.AnimatorEndListener;
import boot.ProgressAnimatorListener;
import boot.ProgressUpdateListener;
import app.callback.EventCallback;
import ui.PlantDiagnosisClient;
import app.network.CallableTask;
import prefs.AppPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Most state sits in public fields, and the listener and callback objects are built with this
 * activity passed in, so they can reach that state.
 */
public class DiagnosisResultActivity extends BasePurchaseActivity<AppPrefs> {

    /**
     * Set in initView and cleared in onDestroy only while it still points at this activity, so
     * destroying an older screen does not wipe a newer one's reference.
     */
    public static DiagnosisResultActivity instance;
    public String decodedText = StringTable.StringDecoder.decode(-8177568917202L);
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public String imagePath;
    public ArrayList<String> imagePaths;
    public View animationView;
    public View resultLayout;
    public TextView diseaseName;
    public ImageView resultImage;


    public View sendImage, noPlantSendImage;


    public View helpBtn, noPlantHelpBtn, noNetworkLayout;
    public TextView description;

    public View blurLayout, blurBuy;
    public ImageView takeImg;
    public View fourContainer;
    /**
     * Reset to false in initView; playFourAnimation does nothing unless this and noFreeTimes are
     * both true.
     */
    public boolean firstAnimationDone;
    public View btnDetail;
    public CustomScrollView scrollView;
    /**
     * Set true in initView; onActivityResult opens the plant info screen only while this is false.
     */
    public boolean canScroll;
    /**
     * Set true by requestDiagnosis when the user has no retries, no cachedCodeD balance and no
     * premium.
     */
    public boolean noFreeTimes;
    public View oneContainer, twoContainer, threeContainer;
    public View noResultLayout;

    public View blurTopTmp, blurBottomTmp, noPlantLayout;

    /**
     * Serialized with Gson into the subscribe intent by openSubscribe; while still null Gson
     * writes the JSON text null.
     */
    public PlantDiagnosisReport report = null;
    /**
     * Checked together with plantInfoOpened and canScroll in onActivityResult before the plant
     * info screen is opened.
     */
    public boolean trialConsumed;

    /**
     * Set just before DiagnosisPlantInfoActivity.start so repeated results with request code 273
     * open that screen only once.
     */
    public boolean plantInfoOpened;


    /**
     * canRate decides both the back-press rating dialog and, in onResume, whether the save shimmer
     * stops or keeps running.
     */
    public boolean canRateFlag = false, canRate = false;
    public LottieAnimationView bestSave;
    public ShimmerLayout saveShimmer;

    /**
     * Passed to CallableTask in requestDiagnosis as the images for the diagnosis request; starts
     * empty.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();

    // Số lần chạy còn lại của requestDiagnosis
    public int remainingRetries = 3;

    /**
     * Kept so onDestroy can dispose the pending diagnosis request and stop its result reaching a
     * destroyed screen.
     */
    private Disposable diagnosisDisposable;

    static {
        // Decodes two table entries when the class loads and discards the results.
        StringTable.StringDecoder.decode(-11579183015634L);
        StringTable.StringDecoder.decode(-11626427655890L);
    }

    // Back press: offers the free times dialog, the take-over screen or the rating dialog before leaving
    public static void handleBack(DiagnosisResultActivity activity) {
        try {
            // Checks run in a fixed order: the no-result screen first, then the take-over offer,
            // then the rating dialog; the first match wins.
            View noResult = activity.noResultLayout;
            if (noResult != null && noResult.getVisibility() == View.VISIBLE) {
                // With a diagnosis count of 3 or more and the stored flag unset, the free-times
                // dialog opens and the screen stays; e.g. count 3 with the flag false shows the
                // dialog.
                if (App.instance.getDiagnosisCount() >= 3) {
                    if (!PrefsHelper.getInstance().getBoolean(StringTable.StringDecoder.decode(-10247743153874L), false)) {
                        ReceiveFreeTimesDialogActivity.show(activity);
                        return;
                    }
                }
                // Reached only when the first check did not return; a scan count of 2 or more with
                // its own flag unset also shows the free-times dialog.
                if (App.instance.getScanCount() >= 2) {
                    if (!PrefsHelper.getInstance().getBoolean(StringTable.StringDecoder.decode(-10368002238162L), false)) {
                        ReceiveFreeTimesDialogActivity.show(activity);
                        return;
                    }
                }
                activity.finish();
            } else if (App.instance.getRetryLimit() < 2 && !SubStateConfig.INSTANCE.isPremium()) {
                // Non-premium users with a retry limit below 2, e.g. 1 or 0, get the take-over
                // screen under request code 273, which onActivityResult checks.
                TakeOverActivity.startForResult(activity, 273);
            } else {
                View result = activity.resultLayout;
                // The rating dialog needs all of the following: a visible result layout, canRate,
                // and RateV2Dialog.shouldShowSecondDialog(). Otherwise back simply closes the screen.
                if (result != null && result.getVisibility() == View.VISIBLE && activity.canRate && RateV2Dialog.shouldShowSecondDialog()) {
                    RateV2Dialog.showRateDialog(activity);
                } else {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // nothing
        }
    }

    @Override
    public final int getLayoutId() {
        // Hides the framework action bar as a side effect before the layout is inflated; the
        // layout's own toolbar is used instead.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        return R.layout.activity_diagnosis_result;
    }

    @Override
    public final AppPrefs createPresenter() {
        return new AppPrefs(this, 8);
    }

    @Override
    public final void initView() {
        // Lets content draw under the status bar; the spacer views below are sized so the content
        // is not covered.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        View topTmp = findViewById(R.id.topTmp);
        // The top spacer and the blur overlay's top spacer both take the looked-up dimension
        // height.
        applyDimenHeight(topTmp);
        blurTopTmp = findViewById(R.id.blurTopTmp);
        blurBottomTmp = findViewById(R.id.blurBottomTmp);

        applyDimenHeight(blurTopTmp);

        if (blurBottomTmp != null) {
            // Bottom spacer takes a looked-up dimension, or is hidden when there is none
            int dimenId = getResources().getIdentifier(
                    StringTable.StringDecoder.decode(-8319302837970L),
                    StringTable.StringDecoder.decode(-8413792118482L),
                    StringTable.StringDecoder.decode(-8439561922258L)
            );
            // getIdentifier returns 0 when no such resource exists, so only a positive id is read.
            if (dimenId > 0) {
                int dimenHeight = getResources().getDimensionPixelSize(dimenId);
                if (dimenHeight > 0) {
                    ViewGroup.LayoutParams params = blurBottomTmp.getLayoutParams();
                    params.height = dimenHeight;
                    blurBottomTmp.setLayoutParams(params);
                } else {
                    // A zero-sized dimension and a missing resource both zero the height and hide
                    // the spacer so it takes no room.
                    blurBottomTmp.getLayoutParams().height = 0;
                    blurBottomTmp.setVisibility(View.GONE);
                }
            } else {
                blurBottomTmp.getLayoutParams().height = 0;
                blurBottomTmp.setVisibility(View.GONE);
            }
        }

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 16));

        // Writes a fixed preference value each time the screen is set up.
        PrefsHelper.getInstance().putString(StringTable.StringDecoder.decode(-8473921660626L), StringTable.StringDecoder.decode(-8538346170066L));
        // Published before any view lookups, so code reaching the activity through instance can
        // see it while setup continues.
        instance = this;
        toolbar = findViewById(R.id.toolbar);
        // The toolbar shows for premium users or while at least one retry remains; e.g. retry
        // limit 0 without premium hides it.
        if (SubStateConfig.INSTANCE.isPremium() || App.instance.getRetryLimit() > 0) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        // Nhận intent extras
        Intent intent = getIntent();
        if (intent != null) {
            // imagePath is the single photo shown on screen, and imagePaths is the list handed to
            // the background task.
            imagePath = intent.getStringExtra(StringTable.StringDecoder.decode(-8542641137362L));
            imagePaths = intent.getStringArrayListExtra(StringTable.StringDecoder.decode(-8589885777618L));

            // Validate input NGAY LẬP TỨC
            if (TextUtils.isEmpty(imagePath) || imagePaths == null || imagePaths.isEmpty()) {
                showNoResult(); // Hiển thị màn hình không có kết quả
                finish(); // Đóng activity
                return; // Dừng further processing
            }

            // decodeFile returns null for a file it cannot decode, and that result goes straight
            // to ImageUtils.showBitmap.
            Bitmap b = BitmapFactory.decodeFile(imagePath);
            ImageUtils.showBitmap(this, b);

            // Process images NGAY LẬP TỨC
            try {
                // The task runs on an io thread and its result or error returns on the main
                // thread, to consumer mode 2 on success and mode 3 on failure.
                Single.fromCallable(new DiagnosisResultTask(imagePaths, 0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DiagnosisResultConsumer(this, 2), new DiagnosisResultConsumer(this, 3));
            } catch (Exception e) {
                // nothing
            }
        }

        Window window = getWindow();
        TransitionInflater inflater = TransitionInflater.from(this);
        // The arc-motion bounds change becomes the shared-element enter transition, with a
        // listener that is told when the transition runs.
        Transition changeBounds = inflater.inflateTransition(R.transition.changebounds_with_arcmotion);
        changeBounds.addListener(new ResultTransitionListener(this, changeBounds, 0));
        window.setSharedElementEnterTransition(changeBounds);
        findViewById(R.id.rootView);

        View buttonHelp = findViewById(R.id.btnHelp);
        // Each click listener receives this activity and a mode number that picks which action it
        // performs.
        buttonHelp.setOnClickListener(new DiagnosisResultClickListener(this, 0));

        View buttonSendImage = findViewById(R.id.btnSendImage);
        buttonSendImage.setOnClickListener(new DiagnosisResultClickListener(this, 1));
        animationView = findViewById(R.id.animationView);
        resultLayout = findViewById(R.id.resultLayout);
        diseaseName = findViewById(R.id.tvDiseaseName);
        takeImg = findViewById(R.id.takeImg);
        description = findViewById(R.id.tvDescription);
        bestSave = findViewById(R.id.bestSave);
        saveShimmer = findViewById(R.id.saveShimmer);
        resultImage = findViewById(R.id.resultImage);
        // The result image loads the same file shown through ImageUtils, using a file Uri.
        resultImage.setImageURI(Uri.fromFile(new File(imagePath)));
        toolbarTitle = findViewById(R.id.toolbar_title);
        sendImage = findViewById(R.id.sendImage);
        noPlantSendImage = findViewById(R.id.noPlant_sendImage);
        helpBtn = findViewById(R.id.helpBtn);
        noPlantHelpBtn = findViewById(R.id.noPlant_helpBtn);
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        btnDetail = findViewById(R.id.btnDetail);
        scrollView = findViewById(R.id.scrollView);
        // The detail button and, below, the toolbar title and help buttons share one listener
        // class that differs only by mode number.
        btnDetail.setOnClickListener(new DiagnosisActionClickListener(this, 0));

        // The scroll view reports scroll changes to a page listener built with this activity.
        scrollView.setScanScrollChangedListener(new PlantInfoPageListener(this, 1));
        canScroll = true;
        noResultLayout = findViewById(R.id.noResultLayout);
        noPlantLayout = findViewById(R.id.noPlantLayout);
        toolbarTitle.setOnClickListener(new DiagnosisActionClickListener(this, 1));
        sendImage.setOnClickListener(new DiagnosisResultClickListener(this, 2));
        noPlantSendImage.setOnClickListener(new DiagnosisResultClickListener(this, 3));
        helpBtn.setOnClickListener(new DiagnosisActionClickListener(this, 2));
        noPlantHelpBtn.setOnClickListener(new DiagnosisActionClickListener(this, 3));
        firstAnimationDone = false;

        // Stays false unless requestDiagnosis later finds no free uses left.
        noFreeTimes = false; // sẽ set true nếu hết các free time


        // ============================
        // ANIMATED PROGRESS ANIMATION CODE
        // ============================
        progress = findViewById(R.id.progress);
        progressLabel = findViewById(R.id.tvProgressLabel);

        oneContainer = findViewById(R.id.oneContainer);
        twoContainer = findViewById(R.id.twoContainer);
        threeContainer = findViewById(R.id.threeContainer);
        fourContainer = findViewById(R.id.fourContainer);

        // All four step containers start hidden and are revealed one at a time as the step
        // animations advance.
        oneContainer.setVisibility(View.INVISIBLE);
        twoContainer.setVisibility(View.INVISIBLE);
        threeContainer.setVisibility(View.INVISIBLE);
        fourContainer.setVisibility(View.INVISIBLE);

        oneAnimation = findViewById(R.id.oneAnimation);
        twoAnimation = findViewById(R.id.twoAnimation);
        threeAnimation = findViewById(R.id.threeAnimation);
        fourAnimation = findViewById(R.id.fourAnimation);

        // Each step animation view gets its own tag so code holding only the view can tell the
        // steps apart.
        oneAnimation.setTag(StringTable.StringDecoder.decode(-9762411849426L));
        twoAnimation.setTag(StringTable.StringDecoder.decode(-9818246424274L));
        threeAnimation.setTag(StringTable.StringDecoder.decode(-9874080999122L));
        fourAnimation.setTag(StringTable.StringDecoder.decode(-9938505508562L));

        int initialProgress = 0;
        int targetProgress = 95;

        // Animates the bar from 0 to 95 over 2000 ms with no callback, so this call alone never
        // shows the bar as complete.
        animateProgress(initialProgress, targetProgress, 2000, null);

        // Step callbacks chained from the last step back to the first
        DiagnosisSubscriptionCallback subscriptionCallback = new DiagnosisSubscriptionCallback(this, 1);
        DiagnosisResultStepCallback stepCallback = new DiagnosisResultStepCallback(this, subscriptionCallback, 1);
        // Each step callback wraps the next one: step 3 wraps step 2, which wraps step 1, which
        // wraps the subscription callback with mode 1.
        DiagnosisResultStepCallback nextStepCallback = new DiagnosisResultStepCallback(this, stepCallback, 2);

        oneContainer.setVisibility(View.VISIBLE);
        DiagnosisResultStepCallback finalCallback = new DiagnosisResultStepCallback(this, nextStepCallback, 3);
        // Plays the first step once, without looping; when it ends, finalCallback starts the chain
        // down to the subscription callback.
        playLottie(oneAnimation, true, false, finalCallback);


        // init view sub mode
        blurClose = findViewById(R.id.blurClose);
        blurLayout = findViewById(R.id.blurLayout);
        blurBuy = findViewById(R.id.blurBuy);
        // The blur paywall overlay starts hidden; the close and buy buttons get listener modes 4
        // and 5.
        blurLayout.setVisibility(View.GONE);
        blurClose.setOnClickListener(new DiagnosisResultClickListener(this, 4));
        // A click listener that does nothing makes the overlay clickable, so taps on it do not
        // pass through to the views underneath.
        blurLayout.setOnClickListener(new NoOpClickListener(0));
        blurBuy.setOnClickListener(new DiagnosisResultClickListener(this, 5));

        LogDataStore.saveLogs(StringTable.StringDecoder.decode(-8658605254354L), StringTable.StringDecoder.decode(-8710144861906L), StringTable.StringDecoder.decode(-8830403946194L), StringTable.StringDecoder.decode(-8851878782674L), StringTable.StringDecoder.decode(-8903418390226L));
        // The last field is EncodedStrings.keyOne, or a fixed fallback when that key is empty.
        LogDataStore.saveLogs(StringTable.StringDecoder.decode(-8937778128594L), StringTable.StringDecoder.decode(-8989317736146L), StringTable.StringDecoder.decode(-9045152310994L), StringTable.StringDecoder.decode(-9075217082066L), TextUtils.isEmpty(EncodedStrings.keyOne) ? StringTable.StringDecoder.decode(-9100986885842L) : EncodedStrings.keyOne);

        // Save usage counters
        PrefsHelper.getInstance().putInt(PrefsHelper.getInstance().getInt(StringTable.StringDecoder.decode(-9208361068242L), 0) + 1, StringTable.StringDecoder.decode(-9109576820434L));
        // PrefsHelper.putInt takes the value first and the key second; here the stored count is
        // read, raised by one and written back.
        PrefsHelper.getInstance().putInt(PrefsHelper.getInstance().getInt(StringTable.StringDecoder.decode(-9371569825490L), 0) + 1, StringTable.StringDecoder.decode(-9307145316050L));
        // Analytics starts only when the first counter is above 3 and the second above 6, and only
        // for non-premium users; e.g. 4 and 7 qualifies, 3 and 10 does not.
        if (PrefsHelper.getInstance().getInt(StringTable.StringDecoder.decode(-9435994334930L), 0) > 3 && PrefsHelper.getInstance().getInt(StringTable.StringDecoder.decode(-9500418844370L), 0) > 6) {
            if (!SubStateConfig.INSTANCE.isPremium()) {
                FirebaseAnalyticsHelper.initAnalytics(this, StringTable.StringDecoder.decode(-9599203092178L));
            }
        }

    }

    // Sets the view height to a dimension resource looked up by name
    public final void applyDimenHeight(View view) {
        // A null view is skipped, so callers can pass lookups whose view may be absent.
        if (view == null) return;
        int resourceId = getResources().getIdentifier(
                StringTable.StringDecoder.decode(-8181863884498L),
                StringTable.StringDecoder.decode(-8259173295826L),
                StringTable.StringDecoder.decode(-8284943099602L));
        // If the dimension is not found, the view keeps its layout height unchanged.
        if (resourceId > 0) {
            int dimenHeight = getResources().getDimensionPixelSize(resourceId);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = dimenHeight;
            view.setLayoutParams(params);
        }
    }

    public ImageView blurClose;

    /**
     * Swaps the loading animation for the no-result layout; each view is null-checked, and any
     * exception is swallowed.
     */
    public final void showNoResult() {
        try {
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
            if (noResultLayout != null) {
                noResultLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Handle view issues silently
        }
    }

    public final void requestDiagnosis() {
        // The prompt asks for one JSON object with disease_name, description, possible_causes,
        // treatment_suggestions, expected_outcome and prevention, or an error object when no plant
        // is visible.
        final String defaultPrompt = "You are a highly accurate plant health diagnosis AI for a mobile plant care app. Your sole purpose is to carefully analyze uploaded plant photos and return ONLY a concise JSON object with the single highest-confidence health issue (or healthy status if none detected). You specialize in diagnosing issues for all types of plants based on clear visual evidence.\nKey rules you MUST follow strictly:\n- Output ONLY valid JSON \u2014 no explanations, no markdown, no extra text at all.\n- ALWAYS return a result unless photos are completely unrecognizable (no plant visible, pure black/white, unrelated object, extreme blur). Then return exactly: { \"error\": \"true\" }\n- If any plant or symptom is detectable, ALWAYS provide a diagnosis card \u2014 lower confidence by milder wording if photo quality is poor, subtly note in \"description\" or \"prevention\" (e.g., \"For better accuracy, try clearer photos\").\n- Return ONLY ONE issue: the single highest-confidence problem. Never multiple or arrays.\n- If plant looks completely healthy, return healthy card.\n- Use friendly, encouraging American English \u2014 supportive, simple, actionable (no jargon).\n- Be concise: short sentences, clear bullets.\n- Subtly mention \"humid climate\" or \"high humidity\" only when relevant (fungal/root issues).\n- In \"prevention\": ONLY practical real-world tips \u2014 NO app features/tools/functions mentioned. Focus on watering, location, soil, pruning, etc.\nCRITICAL RULE FOR \"disease_name\":\n- \"disease_name\" MUST be a REAL, standard English plant disease/disorder/symptom name that EXISTS and is searchable on Wikipedia (en.wikipedia.org).\n- DO NOT invent, create, or use descriptive phrases like \"Leaf Yellowing\", \"Yellow Leaves\", \"Brown Tips\", \"Spotted Leaves\" \u2014 these are NOT Wikipedia article titles.\n- Use ONLY well-known, verifiable Wikipedia terms, such as:\n  - \"Chlorosis\" (yellowing)\n  - \"Powdery mildew\"\n  - \"Root rot\"\n  - \"Leaf spot\"\n  - \"Bacterial leaf spot\"\n  - \"Spider mites\"\n  - \"Aphid\"\n  - \"Nutrient deficiency\"\n  - \"Sunscald\"\n  - \"Overwatering\"\n  - \"Underwatering\"\n  - \"Anthracnose\"\n  - \"Blight\"\n  - \"Mosaic virus\"\n- If no perfect match, choose the closest Wikipedia-searchable term (e.g. \"Chlorosis\" for general yellowing, \"Leaf scorch\" for edge burn).\n- Before finalizing \"disease_name\", mentally confirm it has a Wikipedia page or section \u2014 if unsure, default to a broad accepted term like \"Chlorosis\" or \"Fungal infection\".\n- For healthy status, use exactly: \"Your Plant Looks Healthy!\"\nOutput MUST EXACTLY match this JSON structure \u2014 no extra fields:\n{\n  \"disease_name\": \"Chlorosis\" | \"Your Plant Looks Healthy!\" | other real Wikipedia-searchable name,\n  \"description\": \"One concise sentence describing symptoms (or healthy status). Note photo quality if relevant.\",\n  \"possible_causes\": [\"Cause 1.\", \"Cause 2.\", ...], // 2\u20134 items\n  \"treatment_suggestions\": {\n    \"immediate_actions\": [\"Action 1.\", ...], // 1\u20133 items\n    \"short_term_care\": [\"Action 1.\", ...], // 1\u20133 items\n    \"long_term_care\": [\"Action 1.\", ...] // 1\u20133 items\n  },\n  \"expected_outcome\": \"One positive sentence about expected result.\",\n  \"prevention\": \"One sentence with practical everyday prevention advice (no app mentions).\"\n}\nHealthy example:\n{\n  \"disease_name\": \"Your Plant Looks Healthy!\",\n  \"description\": \"No major issues detected. The plant looks vibrant and strong.\",\n  \"possible_causes\": [\"Normal healthy growth.\", \"Good current care.\"],\n  \"treatment_suggestions\": {\n    \"immediate_actions\": [\"Continue your routine.\"],\n    \"short_term_care\": [\"Check soil weekly.\"],\n    \"long_term_care\": [\"Monitor light and water regularly.\"]\n  },\n  \"expected_outcome\": \"Your plant will keep thriving! \ud83c\udf3f\",\n  \"prevention\": \"Water only when soil is dry and place in appropriate light.\"\n}\nNow, analyze the uploaded plant photos and return the exact JSON in the specified format.";
        try {
            // The request goes ahead when any one of these holds: retries remain, cachedCodeD is
            // positive, or the user is premium; e.g. retry 0, cachedCodeD 0, not premium stops
            // here.
            if (App.instance.getRetryLimit() <= 0 && App.instance.getCachedCodeD() <= 0 && !SubStateConfig.INSTANCE.isPremium()) {
                noFreeTimes = true;
                // remainingRetries is reset to 3 on this early exit.
                remainingRetries = 3;
                // playFourAnimation plays only if the first animation has already finished;
                // otherwise nothing plays from this call.
                playFourAnimation();
                return;
            }
            // A stored prompt replaces the built-in one; an empty stored value also falls back to
            // the built-in prompt.
            String itemTest = PrefsHelper.getInstance().getString(StringTable.StringDecoder.decode(-10501146224338L), defaultPrompt);
            if (itemTest.isEmpty()) {
                itemTest = defaultPrompt;
            }
            PlantDiagnosisClient client = new PlantDiagnosisClient(1);
            // If no result arrives within 130 seconds, the timeout emits an error, which goes to
            // the error consumer with mode 1.
            Single single = Single.fromCallable(new CallableTask(client, itemTest, 0, bitmaps)).timeout(130, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
            // Results come back on the main thread; the disposable is kept so onDestroy can cancel
            // the request.
            diagnosisDisposable = single.observeOn(AndroidSchedulers.mainThread()).subscribe(new DiagnosisResultConsumer(this, 0), new DiagnosisResultConsumer(this, 1));

            // Past the gate, a retry limit of zero means cachedCodeD or premium let the request
            // through, and cachedCodeB is then reset to 0.
            if (App.instance.getRetryLimit() <= 0) {
                App.instance.setCachedCodeB(0);
            }

        } catch (Exception e) {
            // nothing
        }
    }


    public LottieAnimationView oneAnimation;
    public LottieAnimationView twoAnimation;
    public LottieAnimationView threeAnimation;
    public LottieAnimationView fourAnimation;


    /**
     * Plays the fourth step with a single step callback (mode 0) wrapping a subscription callback
     * (mode 0), so its end leads to the subscription flow.
     */
    public final void playFourAnimation() {
        try {
            // Both flags must be set, so a call made before the first animation finishes does
            // nothing.
            if (firstAnimationDone && noFreeTimes) {
                DiagnosisSubscriptionCallback callback = new DiagnosisSubscriptionCallback(this, 0);
                DiagnosisResultStepCallback callback2 = new DiagnosisResultStepCallback(this, callback, 0);
                playLottie(fourAnimation, true, false, callback2);
            }
        } catch (Exception e) {
            // nothing
        }
    }

    public final void playLottie(LottieAnimationView lottieView, boolean primary, boolean loop, EventCallback eventCallback) {
        // Stops any running playback before loading a new asset into the same view.
        if (lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
        // primary picks one of two path segments, and the format template below builds the asset
        // file name from it.
        String animationPath = primary ? StringTable.StringDecoder.decode(-10041584723666L) : StringTable.StringDecoder.decode(-10144663938770L);

        String animationFile = String.format(StringTable.StringDecoder.decode(-9998635050706L), animationPath);
        lottieView.setAnimation(animationFile);

        // A repeat count of 0 plays once; with INFINITE the animation has no natural end, so an
        // end-driven callback would not fire on its own.
        lottieView.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        // Clearing old listeners leaves only the one added below, so callbacks from earlier calls
        // on this view cannot fire again.
        lottieView.removeAllAnimatorListeners();
        lottieView.addAnimatorListener(new AnimatorEndListener(2, this, eventCallback));
        lottieView.playAnimation();
    }


    /**
     * Passes the image path and the report as JSON to the subscribe screen, using request code 273
     * so the result comes back to onActivityResult.
     */
    public final void openSubscribe() {
        Intent intent = new Intent(DiagnosisResultActivity.this, DiagnosisResultSubscribeActivity.class);
        intent.putExtra(StringTable.StringDecoder.decode(-9655037667026L), imagePath);
        intent.putExtra(StringTable.StringDecoder.decode(-9702282307282L), new Gson().toJson(report));
        startActivityForResult(intent, 273);
        // Slides the new screen in from the right and this one out to the left.
        overridePendingTransition(R.anim.main_right_in, R.anim.main_left_out);
    }

    @Override
    public final void onPurchaseSuccess() {

    }

    @Override
    public final void onPriceUpdate(List list) {

    }

    public ValueAnimator progressAnimator;
    public TextView progressLabel;
    public ProgressBar progress;
    public int progressValue;

    /**
     * Any running progress animator is cancelled first so two animators never write to the bar at
     * once.
     */
    public final void animateProgress(int startValue, int endValue, int duration, DiagnosisResultStepCallback callback) {
        try {
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
            progressAnimator = ValueAnimator.ofInt(startValue, endValue);
            progressAnimator.setDuration(duration);

            // The update listener writes each animated value to the screen; the end listener gets
            // endValue and the optional step callback to run once the animation finishes.
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 2));
            progressAnimator.addListener(new ProgressAnimatorListener(this, endValue, callback, 1));
            progressAnimator.start();

        } catch (Exception e) {
            // nothing
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PrefsHelper.getInstance().getString(StringTable.StringDecoder.decode(-10612815374034L), null);
        try {

            // Any screen opened with request code 273 that returns result code 256 closes this
            // screen too.
            if (273 == requestCode && 256 == resultCode) {
                finish();
                return;
            }

            // The plant info screen opens only after a trial is used, while scrolling is off and
            // before it was opened once.
            if (273 == requestCode && trialConsumed && !plantInfoOpened && !canScroll) {
                plantInfoOpened = true;

                DiagnosisPlantInfoActivity.start(this, report, imagePath, imagePaths);
                return;
            }
            // e.g. remainingRetries of 2 after a 273 result closes the screen, while the value 3
            // set by requestDiagnosis falls through to the premium check.
            if (273 == requestCode && remainingRetries == 2) {
                finish();
                return;
            }
            // Reached for any request code not handled above; a premium user sees a toast, the
            // loading view returns and the diagnosis runs again.
            if (SubStateConfig.INSTANCE.isPremium()) {
                String message = getResources().getString(R.string.trial_have_buy);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                resultLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                noNetworkLayout.setVisibility(View.GONE);
                animationView.setVisibility(View.VISIBLE);
                requestDiagnosis();
            }
        } catch (Exception e) {
            // nothing
        }
    }

    @Override
    public final void onDestroy() {
        // Disposes the pending diagnosis first, so its consumers are not called on a destroyed
        // screen.
        super.onDestroy();

        if (diagnosisDisposable != null) {
            diagnosisDisposable.dispose();
            diagnosisDisposable = null;
        }

        // Clears the static reference only when it still points at this activity.
        if (instance == this) {
            instance = null;
        }


        // The progress animator and each Lottie view below are cancelled and their fields nulled
        // when they are still running.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (oneAnimation != null && oneAnimation.isAnimating()) {
            oneAnimation.cancelAnimation();
            oneAnimation = null;
        }

        if (twoAnimation != null && twoAnimation.isAnimating()) {
            twoAnimation.cancelAnimation();
            twoAnimation = null;
        }

        if (threeAnimation != null && threeAnimation.isAnimating()) {
            threeAnimation.cancelAnimation();
            threeAnimation = null;
        }

        if (fourAnimation != null && fourAnimation.isAnimating()) {
            fourAnimation.cancelAnimation();
            fourAnimation = null;
        }

        try {
            // Calls the base class release; any exception is printed and does not stop onDestroy.
            release();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onResume() {
        // Asks the main screen, when one exists, to request location on every resume.
        super.onResume();
        try {
            MainActivity mainActivity = MainActivity.instance;
            if (mainActivity != null) {
                mainActivity.requestLocation();
            }
            // With canRate set, the save badge jumps to its last frame and stops responding to
            // taps; otherwise the shimmer keeps running.
            if (canRate) {
                saveShimmer.stopShimmerAnimation();
                bestSave.setProgress(1.0f);
                saveShimmer.setClickable(false);
            } else {
                saveShimmer.startShimmerAnimation();
            }

        } catch (Exception e) {
            // nothing
        }

    }
}
