/*
 * Runs the screen that identifies a plant from an image file. initView reads the file path from
 * the launching Intent, shows the image, starts identification through startIdentify, and plays a
 * chain of Lottie stages alongside a progress bar. startIdentify either replays a cached response,
 * signals a blocked state, or hands the file path to activityHandler. The static handleResult
 * parses the raw response text, fills resultList (shared by reference with the PlantFavAdapter),
 * and stores the chosen match. The final animation runs only once both progressDone and
 * resultReady are true. Back handling, onActivityResult and saveFavorite then choose between offer
 * screens, the rate dialog and saving the best match as a favorite, using counters on App and the
 * premium flag from SubStateConfig.
 */
package app.plant.identification.activitys;

import helper.EncodedStrings;
import helper.FirebaseAnalyticsHelper;
import helper.ImageUtils;
import helper.JsonPostTask;
import helper.PlantFavQueries;
import helper.PrefsHelper;
import helper.PressScaleTouchListener;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.EventCallback;
import app.logdata.LogDataStore;
import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.ReceiveFreeTimesDialogActivity;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activity.subscribe.TakeOverActivity;
import app.plant.identification.activitys.plant_info.CustomScrollView;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.repository.bean.ResponseArrayResult;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.PlantFavAdapter;
import app.plant.identification.view.RateV2Dialog;
import app.ui.dialog.UriModelLoaderFactory;
import boot.AnimatorEndListener;
import boot.ProgressAnimatorListener;
import boot.ProgressUpdateListener;
import favorites.SortComparator;
import identify.IdentifyConverter;
import prefs.AppPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Result screen built on BasePurchaseActivity with an AppPrefs presenter. Most fields are view
 * references bound in initView. The booleans are flags that the lifecycle methods and handleResult
 * read to decide what to show next.
 */
public class ResultActivity extends BasePurchaseActivity<AppPrefs> {
    /**
     * Set to 1 in the static initializer.
     */
    public static final int mode;
    public Toolbar toolbar;
    public View animationView;
    public View resultLayout;
    public RecyclerView resultRecycler;
    public ImageView resultImage;
    public PlantFavAdapter plantFavAdapter;
    public String filePath;
    public TextView toolbarTitle;
    public View sendImage;
    public View helpBtn;
    public View noResultLayout;
    public CustomScrollView scrollView;
    public final Handler feedbackHandler = new Handler(new ResultFeedbackHandler(this));
    public ProgressBar progress;
    public TextView progressLabel;
    public View oneContainer;
    public View twoContainer;
    public View threeContainer;
    public View fourContainer;
    public LottieAnimationView oneAnimation;
    public LottieAnimationView twoAnimation;
    public LottieAnimationView threeAnimation;
    public LottieAnimationView fourAnimation;
    public JsonPostTask postTask;
    /**
     * onDestroy sets element 0 to true, but only when both this array and postTask are non-null.
     */
    public boolean[] cancelFlags;
    public int progressValue;
    public ValueAnimator progressAnimator;
    public static ResultActivity instance;
    public String resultText = StringTable.StringDecoder.decode(-19773980616402L);
    /**
     * Receives the delayed or immediate messages with codes 2, 5 and 6 that startIdentify sends.
     */
    public final app.plant.callback.ActivityHandler activityHandler = new app.plant.callback.ActivityHandler(this, 6);
    /**
     * The same list object becomes the adapter's identifyInfos. handleResult refills it in place
     * with clear and addAll, then notifies the adapter. saveFavorite scans it for the top score.
     */
    public final ArrayList resultList = new ArrayList();
    public boolean canShowRate;
    public boolean showSaveToast;
    public boolean plantSent;
    public boolean launchedPlantInfo;
    /**
     * Set to true in initView. onActivityResult opens the plant info screen only while this is
     * false.
     */
    public boolean ready;
    public boolean fromCamera;
    public boolean fromCache;
    public ImageView blurClose;
    public View blurLayout;
    public View blurBuy;
    public View noNetworkLayout;
    public View btnDetail;
    public View btnCustomer;
    public boolean isLoading = false;
    public boolean wasPremium = false;
    /**
     * onResume reveals btnCustomer only when this is true, wasPremium is false and the user has
     * become premium.
     */
    public boolean premiumCheckPending = false;
    public boolean pendingRedirect;
    public boolean checkedOnce = false;
    /**
     * Together with resultReady, this gates playFinalAnimation. Both are reset to false in
     * initView.
     */
    public boolean progressDone;
    public boolean resultReady;
    public View blurTopTmp;
    public View blurBottomTmp;
    public boolean deferred = false;
    public boolean chatShown;
    /**
     * Starts as NONE. handleResult sets it to UNLOCKED when the user is premium or had quota left,
     * otherwise to LOCKED. onActivityResult finishes the screen on LOCKED.
     */
    public SubscriptionAdapter subscriptionState = SubscriptionAdapter.NONE;
    public String feedbackData;
    public boolean feedbackEnabled;
    public String imageBase64;
    public boolean reachedLastPage;

    static {
        StringTable.StringDecoder.decode(-24554279216850L);
        StringTable.StringDecoder.decode(-24601523857106L);
        mode = 1;
    }

    /**
     * Hides the support action bar as a side effect before returning the layout. The screen uses
     * the Toolbar view bound in initView instead.
     */
    @Override
    public final int getLayoutId() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        return R.layout.activity_result;
    }

    /**
     * Supplies the presenter instance matching the AppPrefs type parameter of the base class.
     */
    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);
    }

    /**
     * Order matters here: a missing file path finishes the activity and returns before any view is
     * bound. startIdentify runs before the result views are looked up, so any work it triggers
     * must not need them at once.
     */
    @Override
    public final void initView() {
        getOnBackPressedDispatcher().addCallback(this, new app.plant.callback.BackPressedCallback(this, 21));
        // Lets content draw under a transparent status bar. The spacer views sized below make up
        // the inset.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        applyStatusBarHeight(findViewById(R.id.topTmp));
        blurTopTmp = findViewById(R.id.blurTopTmp);
        blurBottomTmp = findViewById(R.id.blurBottomTmp);
        applyStatusBarHeight(blurTopTmp);
        if (blurBottomTmp != null) {
            // Looks up a system dimension by name. getIdentifier returns 0 when no such resource
            // exists, and that case collapses the bottom spacer.
            int resourceId = getResources().getIdentifier(
                    StringTable.StringDecoder.decode(-19915714537170L),
                    StringTable.StringDecoder.decode(-20010203817682L),
                    StringTable.StringDecoder.decode(-20035973621458L));
            if (resourceId > 0) {
                int bottomInset = getResources().getDimensionPixelSize(resourceId);
                // A found but zero-sized inset is treated like a missing one: the spacer gets
                // height 0 and is hidden with GONE.
                if (bottomInset > 0) {
                    ViewGroup.LayoutParams params = blurBottomTmp.getLayoutParams();
                    params.height = bottomInset;
                    blurBottomTmp.setLayoutParams(params);
                } else {
                    blurBottomTmp.getLayoutParams().height = 0;
                    blurBottomTmp.setVisibility(View.GONE);
                }
            } else {
                blurBottomTmp.getLayoutParams().height = 0;
                blurBottomTmp.setVisibility(View.GONE);
            }
        }
        PrefsHelper.getInstance().putString(
                StringTable.StringDecoder.decode(-20070333359826L),
                StringTable.StringDecoder.decode(-20134757869266L));
        this.instance = this;
        toolbar = findViewById(R.id.toolbar);
        // A retry limit of zero or below hides the toolbar. Any positive value shows it.
        if (App.instance.getRetryLimit() <= 0) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            filePath = launchIntent.getStringExtra(StringTable.StringDecoder.decode(-20139052836562L));
            fromCache = launchIntent.getBooleanExtra(StringTable.StringDecoder.decode(-20186297476818L), false);
            launchIntent.getBooleanExtra(StringTable.StringDecoder.decode(-20250721986258L), false);
            // An empty or null path ends the screen at once. Otherwise the decoded bitmap is
            // handed to ImageUtils and identification begins.
            if (!TextUtils.isEmpty(filePath)) {
                ImageUtils.showBitmap(this, BitmapFactory.decodeFile(filePath));
                startIdentify();
            } else {
                finish();
                return;
            }
        }
        Window window = this.getWindow();
        TransitionInflater inflater = TransitionInflater.from(this);

        // Shared-element enter transition using arc motion. Its listener receives the transition
        // itself.
        Transition changeBounds = inflater.inflateTransition(R.transition.changebounds_with_arcmotion);
        changeBounds.addListener(new ResultTransitionListener(this, changeBounds, 1));
        window.setSharedElementEnterTransition(changeBounds);

        findViewById(R.id.rootView);
        findViewById(R.id.btnHelp).setOnClickListener(new ResultClickListener(this, 0));
        findViewById(R.id.btnSendImage).setOnClickListener(new ResultClickListener(this, 1));
        animationView = findViewById(R.id.animationView);
        resultLayout = findViewById(R.id.resultLayout);
        resultRecycler = findViewById(R.id.resultList);
        resultImage = findViewById(R.id.resultImage);
        File imageFile = new File(filePath);
        resultImage.setImageURI(Uri.fromFile(imageFile));
        toolbarTitle = findViewById(R.id.toolbar_title);
        sendImage = findViewById(R.id.sendImage);
        helpBtn = findViewById(R.id.helpBtn);
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        btnDetail = findViewById(R.id.btnDetail);
        btnCustomer = findViewById(R.id.btnCustomer);
        scrollView = findViewById(R.id.scrollView);

        btnCustomer.setOnTouchListener(new PressScaleTouchListener());
        btnCustomer.setOnClickListener(new ResultClickListener2(this, 0));
        btnDetail.setOnClickListener(new ResultClickListener(this, 2));
        scrollView.setScanScrollChangedListener(new ResultPremiumListener(this));
        ready = true;
        noResultLayout = findViewById(R.id.noResultLayout);
        toolbarTitle.setOnClickListener(new ResultClickListener(this, 3));
        sendImage.setOnClickListener(new ResultClickListener2(this, 1));
        helpBtn.setOnClickListener(new ResultClickListener(this, 4));
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the activity's list by reference, not a copy. Both controller hooks are
        // separate ResultPremiumListener instances bound to this activity.
        PlantFavAdapter adapter = new PlantFavAdapter();
        adapter.identifyInfos = resultList;
        plantFavAdapter = adapter;
        plantFavAdapter.resultController = new ResultPremiumListener(this);
        plantFavAdapter.saveController = new ResultPremiumListener(this);
        resultRecycler.setAdapter(plantFavAdapter);
        progressDone = false;
        resultReady = false;
        progress = findViewById(R.id.progress);
        progressLabel = findViewById(R.id.tvProgressLabel);
        oneContainer = findViewById(R.id.oneContainer);
        twoContainer = findViewById(R.id.twoContainer);
        threeContainer = findViewById(R.id.threeContainer);
        fourContainer = findViewById(R.id.fourContainer);
        // All four stage containers start INVISIBLE, not GONE, so the layout keeps their space.
        // Only the first is made visible before its animation plays.
        oneContainer.setVisibility(View.INVISIBLE);
        twoContainer.setVisibility(View.INVISIBLE);
        threeContainer.setVisibility(View.INVISIBLE);
        fourContainer.setVisibility(View.INVISIBLE);
        oneAnimation = findViewById(R.id.oneAnimation);
        twoAnimation = findViewById(R.id.twoAnimation);
        threeAnimation = findViewById(R.id.threeAnimation);
        fourAnimation = findViewById(R.id.fourAnimation);
        oneAnimation.setTag(StringTable.StringDecoder.decode(-21268629235410L));
        twoAnimation.setTag(StringTable.StringDecoder.decode(-21324463810258L));
        threeAnimation.setTag(StringTable.StringDecoder.decode(-21380298385106L));
        fourAnimation.setTag(StringTable.StringDecoder.decode(-21444722894546L));
        // Moves the bar from 0 to 95 over 2000 ms with no completion callback. The remaining steps
        // to 100 are left to later animateProgress calls.
        animateProgress(0, 95, 2000, null);
        // The callbacks are nested from the inside out: ResultCallbacks code 3 is wrapped by stage
        // 1, which is wrapped by stage 2, which is wrapped by stage 3. The outermost wrapper goes
        // to the first animation.
        ResultCallbacks callback1 = new ResultCallbacks(this, 3);
        ResultAnimationCallback callback2 = new ResultAnimationCallback(this, callback1, 1);
        ResultAnimationCallback callback3 = new ResultAnimationCallback(this, callback2, 2);
        oneContainer.setVisibility(View.VISIBLE);
        playLottie(oneAnimation, true, false, new ResultAnimationCallback(this, callback3, 3));

        blurClose = findViewById(R.id.blurClose);
        blurLayout = findViewById(R.id.blurLayout);
        blurBuy = findViewById(R.id.blurBuy);
        // The blur overlay starts hidden. Giving it an empty click listener makes it consume taps,
        // so views beneath it do not receive them while it is shown.
        blurLayout.setVisibility(View.GONE);
        blurClose.setOnClickListener(new ResultClickListener2(this, 2));
        blurLayout.setOnClickListener(new NoOpClickListener(1));
        blurBuy.setOnClickListener(new ResultClickListener2(this, 3));
        LogDataStore.saveLogs(StringTable.StringDecoder.decode(-20315146495698L),
                StringTable.StringDecoder.decode(-20366686103250L),
                StringTable.StringDecoder.decode(-20443995514578L),
                StringTable.StringDecoder.decode(-20465470351058L),
                StringTable.StringDecoder.decode(-20517009958610L));
        // When EncodedStrings.keyOne is empty, a fixed fallback value is logged in its place.
        LogDataStore.saveLogs(StringTable.StringDecoder.decode(-20551369696978L),
                StringTable.StringDecoder.decode(-20602909304530L),
                StringTable.StringDecoder.decode(-20658743879378L),
                StringTable.StringDecoder.decode(-20688808650450L),
                TextUtils.isEmpty(EncodedStrings.keyOne)
                        ? StringTable.StringDecoder.decode(-20714578454226L)
                        : EncodedStrings.keyOne);
        // PrefsHelper.putInt takes the value first and the key second. Each of the two statements
        // stores a read count plus one, with a missing entry read as 0.
        PrefsHelper.getInstance().putInt(PrefsHelper.getInstance().getInt(
                StringTable.StringDecoder.decode(-20821952636626L), 0) + 1,
                StringTable.StringDecoder.decode(-20723168388818L));
        PrefsHelper.getInstance().putInt(PrefsHelper.getInstance().getInt(
                StringTable.StringDecoder.decode(-20985161393874L), 0) + 1,
                StringTable.StringDecoder.decode(-20920736884434L));
        // Analytics start only when the first counter exceeds 3, the second exceeds 6, and the
        // user is not premium.
        if (PrefsHelper.getInstance().getInt(StringTable.StringDecoder.decode(-21049585903314L), 0) > 3) {
            if (PrefsHelper.getInstance().getInt(StringTable.StringDecoder.decode(-21114010412754L), 0) > 6) {
                if (!SubStateConfig.INSTANCE.isPremium()) {
                    FirebaseAnalyticsHelper.initAnalytics(this, StringTable.StringDecoder.decode(-21212794660562L));
                }
            }
        }
    }

    /**
     * When the no-result view is visible, an unclaimed free-uses dialog can stop the exit: first
     * when getCachedCodeB is at least 3 and its flag is unset, then when getCachedCodeA is at
     * least 2 and its flag is unset. Showing the dialog returns without finishing. Otherwise a
     * non-premium user with a retry limit under 2 is sent to the offer screen with request 273. A
     * visible result can trigger the rate dialog. Any other case saves and finishes.
     */
    public final void handleBack() {
        if (noResultLayout != null && noResultLayout.getVisibility() == View.VISIBLE) {
            if (App.instance.getCachedCodeB() >= 3) {
                if (!PrefsHelper.getInstance().getBoolean(StringTable.StringDecoder.decode(-21753960539858L), false)) {
                    ReceiveFreeTimesDialogActivity.show(this);
                    return;
                }
            }
            if (App.instance.getCachedCodeA() >= 2) {
                if (!PrefsHelper.getInstance().getBoolean(StringTable.StringDecoder.decode(-21874219624146L), false)) {
                    ReceiveFreeTimesDialogActivity.show(this);
                    return;
                }
            }
            saveFavorite();
            finish();
        } else if (App.instance.getRetryLimit() < 2 && !SubStateConfig.INSTANCE.isPremium()) {
            TakeOverActivity.startForResult(this, 273);
        } else if (resultLayout != null && resultLayout.getVisibility() == View.VISIBLE && canShowRate && RateV2Dialog.shouldShowSecondDialog()) {
            RateV2Dialog.showRateDialog(this);
        } else {
            saveFavorite();
            finish();
        }
    }

    /**
     * Picks the entry with the highest score. The comparison is strict, so on a tie the earlier
     * entry wins. For scores 0.2, 0.5 and 0.5, the first 0.5 is chosen. The entry is skipped if it
     * is already disabled or scores under 0.3. Premium users save without limit. Others save only
     * while fewer than 15 favorites exist. Marking the entry disabled stops a later call, from
     * handleBack or onActivityResult, from saving it twice.
     */
    public final void saveFavorite() {
        if (resultList != null && !resultList.isEmpty() && resultLayout != null && resultLayout.getVisibility() != View.GONE) {
            IdentifyInfo best = null;
            Iterator<IdentifyInfo> iterator = resultList.iterator();
            while (iterator.hasNext()) {
                IdentifyInfo info = iterator.next();
                if (best == null || best.getScore() < info.getScore()) {
                    best = info;
                }
            }
            if (best != null && !best.isDisEnable() && !(best.getScore() < 0.3d)) {
                PlantFav plantFav = IdentifyConverter.toPlantFav(filePath, best, 1);
                if (SubStateConfig.INSTANCE.isPremium()) {
                    PlantFavQueries.saveFav(plantFav);
                    best.setDisEnable(true);
                } else if (PlantFavQueries.getAllFavs().size() < 15) {
                    best.setDisEnable(true);
                    PlantFavQueries.saveFav(plantFav);
                }
            }
        }
    }

    /**
     * Four routes, checked in this order. A cached launch replays the last stored response as
     * message 5 after 2000 ms. A user with no retries, no cachedCodeD and no premium gets message
     * 6 after 2000 ms. An empty primary value starts App with two ResultCallbacks. Otherwise the
     * file path goes out at once as message 2.
     */
    public final void startIdentify() {
        if (fromCache) {
            Message message = activityHandler.obtainMessage(5);
            App app = App.instance;
            // Falls back to the Base64 text kept in preferences, decoded with the named charset.
            // If that is empty too, the message carries whatever lastSavedValue already holds.
            if (TextUtils.isEmpty(app.lastSavedValue)) {
                String cached = PrefsHelper.getInstance().getString(
                        StringTable.StringDecoder.decode(-29072584812242L),
                        StringTable.StringDecoder.decode(-29145599256274L));
                if (!TextUtils.isEmpty(cached)) {
                    app.lastSavedValue = new String(
                            ImageUtils.decodeBase64(cached),
                            Charset.forName(StringTable.StringDecoder.decode(-29149894223570L)));
                }
            }
            message.obj = app.lastSavedValue;
            activityHandler.sendMessageDelayed(message, 2000);
        } else if (App.instance.getRetryLimit() <= 0 &&
                App.instance.getCachedCodeD() <= 0 &&
                !SubStateConfig.INSTANCE.isPremium()) {
            activityHandler.sendMessageDelayed(activityHandler.obtainMessage(6), 2000);
        } else if (TextUtils.isEmpty(App.instance.getPrimaryValue())) {
            App.instance.startWithCallbacks(
                    new ResultCallbacks(this, 0),
                    new ResultCallbacks(this, 1)
            );
        } else {
            Message msg = activityHandler.obtainMessage(2, StringTable.StringDecoder.decode(-22007363610322L));
            msg.obj = filePath;
            activityHandler.sendMessage(msg);
            // Clamps a negative retry limit to 0. For example, -1 is written back as 0, while 0 is
            // left unchanged.
            if (App.instance.getRetryLimit() <= 0) {
                App.instance.setRetryLimit(0);
            }
        }
    }

    /** A failed upload or request shows the no-network state in place of the loading view. */
    public final void showError() {
        animationView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Counts a failed identification in two counters. cachedCodeA goes up through its setter. A
     * second value, getCachedCodeB plus one, is written to preferences and copied to cachedCodeF
     * only when the write reports success. handleBack compares getCachedCodeA with 2 and
     * getCachedCodeB with 3.
     */
    public final void showNoResult() {
        animationView.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.VISIBLE);
        App.instance.setCachedCodeA(App.instance.getCachedCodeA() + 1);
        App app = App.instance;
        int value = app.getCachedCodeB() + 1;
        if (PrefsHelper.getInstance().putInt(value, StringTable.StringDecoder.decode(-27161324365522L))) {
            app.cachedCodeF = value;
        }
    }

    /**
     * The raw text is first compared with three fixed markers: one shows the no-result view, one
     * is ignored, and one shows the no-network view. Any other text is treated as a response to
     * parse. rawResult must be non-null, since equals is called on it.
     */
    public static void handleResult(ResultActivity activity, String rawResult) {
        if (rawResult.equals(StringTable.StringDecoder.decode(-22144802563794L))) {
            activity.showNoResult();
        } else if (rawResult.equals(StringTable.StringDecoder.decode(-22170572367570L))) {
            // This response needs no handling
        } else if (rawResult.equals(StringTable.StringDecoder.decode(-22226406942418L))) {
            activity.animationView.setVisibility(View.GONE);
            activity.noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            // Works out whether this result is unlocked. A cached launch counts as 1 and costs
            // nothing. Premium users keep their limit. A non-premium user with quota gets the
            // count before the decrement and loses one. For example, a limit of 2 gives remaining
            // 2 and saves 1. No quota gives 0.
            int remaining;
            if (activity.fromCache) {
                remaining = 1;
            } else if (SubStateConfig.INSTANCE.isPremium()) {
                remaining = App.instance.getRetryLimit();
            } else if (App.instance.getRetryLimit() > 0) {
                remaining = App.instance.getRetryLimit();
                App app = App.instance;
                app.saveRetryLimit(app.getRetryLimit() - 1);
            } else {
                remaining = 0;
            }
            try {
                // Any parse or conversion failure here falls to the catch block, which shows the
                // no-result view.
                List resultItems = IdentifyConverter.parseGoogleResults(rawResult);
                List<IdentifyInfo> identifyInfos = IdentifyConverter.toIdentifyInfos(activity.filePath, resultItems);
                ResponseArrayResult responseResult = (ResponseArrayResult) new Gson().fromJson(
                        rawResult, new GoogleIdentifyTypeToken().getType());
                // A non-empty transaction id is stored together with the current time and the
                // image path. This happens only when the stored time differs from
                // ImageUtils.getNowMillis.
                if (!TextUtils.isEmpty(responseResult.tranId)) {
                    long lastTime = PrefsHelper.getInstance().getLong(
                            StringTable.StringDecoder.decode(-22273651582674L), 0L);
                    if (lastTime != ImageUtils.getNowMillis()) {
                        PrefsHelper.getInstance().putString(
                                StringTable.StringDecoder.decode(-22376730797778L),
                                responseResult.tranId);
                        PrefsHelper.getInstance().putLong(ImageUtils.getNowMillis(),
                                StringTable.StringDecoder.decode(-22458335176402L));
                        PrefsHelper.getInstance().putString(
                                StringTable.StringDecoder.decode(-22561414391506L),
                                activity.filePath);
                    }
                }
                StringBuffer sb = new StringBuffer();
                if (identifyInfos.isEmpty()) {
                    activity.showNoResult();
                } else {
                    if (SubStateConfig.INSTANCE.isPremium() || remaining > 0) {
                        activity.subscriptionState = SubscriptionAdapter.UNLOCKED;
                    } else {
                        activity.subscriptionState = SubscriptionAdapter.LOCKED;
                    }
                    // After sorting, the first element is the one checked against the marker. A
                    // top English name containing the marker hides the results and counts as no
                    // result.
                    Collections.sort(identifyInfos, new SortComparator(7));
                    IdentifyInfo topInfo = identifyInfos.get(0);
                    topInfo.getScore();
                    if (!topInfo.getEnName().contains(StringTable.StringDecoder.decode(-22655903672018L))) {
                        // A usable result resets cachedCodeA to 0. This clears the failure count
                        // that handleBack checks against 2.
                        App.instance.setCachedCodeA(0);
                        Iterator<IdentifyInfo> it = identifyInfos.iterator();
                        while (it.hasNext()) {
                            IdentifyInfo info2 = it.next();
                            // For each candidate, the summary gets the name, a separator, the
                            // score formatted with the decoded pattern, and a trailing separator.
                            NumberFormat df = new DecimalFormat(StringTable.StringDecoder.decode(-22703148312274L));
                            sb.append(info2.getEnName());
                            sb.append(StringTable.StringDecoder.decode(-22728918116050L));
                            sb.append(df.format(info2.getScore()));
                            sb.append(StringTable.StringDecoder.decode(-22737508050642L));
                        }
                        App.instance.saveBase64Value(rawResult);
                        IdentifyInfo validInfo = null;
                        // Takes the first candidate in sorted order that has a first image,
                        // species, family, genus and English name. If none qualifies, it falls
                        // back to the top entry.
                        for (IdentifyInfo info3 : identifyInfos) {
                            if (!info3.getImages().isEmpty()
                                    && !TextUtils.isEmpty(info3.getImages().get(0))
                                    && !TextUtils.isEmpty(info3.getSpecies())
                                    && !TextUtils.isEmpty(info3.getFamily())
                                    && !TextUtils.isEmpty(info3.getGenus())
                                    && !TextUtils.isEmpty(info3.getEnName())) {
                                validInfo = info3;
                                break;
                            }
                        }
                        if (validInfo == null) {
                            validInfo = identifyInfos.get(0);
                        }
                        // Shown score is a random value from 0.70 to just under 0.95
                        float score = (new Random().nextInt(2500) + 7000) / 10000.0f;
                        // validInfo is an element of identifyInfos, so this new score also appears
                        // in the adapter list and in saveFavorite's scan. For example, nextInt
                        // returning 1234 gives 8234 / 10000 = 0.8234, which clears the 0.3 floor.
                        validInfo.setScore(score);
                        validInfo.getScore();
                        String json = new Gson().toJson(validInfo);
                        App app = App.instance;
                        // The chosen entry is stored as JSON. It is copied to tertiaryValue only
                        // when the preference write returns true.
                        if (PrefsHelper.getInstance().putString(
                                StringTable.StringDecoder.decode(-28986685466322L), json)) {
                            app.tertiaryValue = json;
                        }
                        activity.resultText = sb.toString();
                        activity.resultList.clear();
                        activity.resultList.addAll(identifyInfos);
                        activity.plantFavAdapter.notifyDataSetChanged();
                        // Setting resultReady before calling playFinalAnimation lets that call
                        // pass its gate as soon as progressDone is also true.
                        activity.resultReady = true;
                        activity.playFinalAnimation();
                    } else {
                        activity.resultLayout.setVisibility(View.GONE);
                        activity.showNoResult();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.showNoResult();
            }
        }
    }

    /**
     * Request code 273 matches the offer screen started from handleBack. A result code of 256
     * saves and finishes. Otherwise the plant info screen opens at most once, guarded by
     * launchedPlantInfo. A locked result finishes the screen. The premium branch is reached for
     * any request code: it resets the visible layouts and runs startIdentify again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PrefsHelper.getInstance().getString(
                StringTable.StringDecoder.decode(-22067493152466L), null);

        if (273 == requestCode && 256 == resultCode) {
            saveFavorite();
            finish();
        } else if (273 == requestCode && fromCamera && !launchedPlantInfo && !ready) {
            launchedPlantInfo = true;
            PlantInfoActivityB.startWithFilePath(this, resultList, filePath);
        } else if (273 == requestCode && subscriptionState == SubscriptionAdapter.LOCKED) {
            finish();
        } else if (SubStateConfig.INSTANCE.isPremium()) {
            Toast.makeText(this, getResources().getString(R.string.trial_have_buy),
                    Toast.LENGTH_SHORT).show();
            resultLayout.setVisibility(View.GONE);
            blurLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            startIdentify();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Element 0 is raised only while a post task is held, and the task reference is then
        // dropped.
        if (cancelFlags != null && postTask != null) {
            cancelFlags[0] = true;
            postTask = null;
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Each Lottie view is cancelled and cleared only if it is still animating. An idle view
        // keeps its reference.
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
        // Exceptions from release are caught and printed so they do not leave onDestroy.
        try {
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asks the main screen, if one exists, to request location each time this screen resumes.
        MainActivity main = MainActivity.instance;
        if (main != null) {
            main.requestLocation();
        }
        if (!wasPremium && premiumCheckPending && SubStateConfig.INSTANCE.isPremium()) {
            btnCustomer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels any running playback first. The asset name is built from a format pattern filled
     * with one of two values chosen by useSpeedA. Old listeners are removed so that an earlier
     * play cannot fire a stale callback. A repeating animation never ends on its own.
     */
    public final void playLottie(LottieAnimationView animationView, boolean useSpeedA, boolean repeat, EventCallback callback) {
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        String animName = String.format(StringTable.StringDecoder.decode(-21504852436690L),
                StringTable.StringDecoder.decode(useSpeedA
                        ? -21547802109650L : -21650881324754L));
        animationView.setAnimation(animName);
        animationView.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new AnimatorEndListener(3, this, callback));
        animationView.playAnimation();
    }

    /**
     * Does nothing unless both progressDone and resultReady are true. When both are, it plays the
     * fourth stage once and wraps ResultCallbacks code 2 in the stage callback.
     */
    public final void playFinalAnimation() {
        if (progressDone && resultReady) {
            ResultCallbacks callback = new ResultCallbacks(this, 2);
            playLottie(fourAnimation, true, false, new ResultAnimationCallback(this, callback, 0));
        }
    }

    /**
     * A null view is ignored. The dimension is looked up by name, and a missing resource (id 0)
     * leaves the view's height unchanged.
     */
    public final void applyStatusBarHeight(View view) {
        if (view == null) return;
        int resourceId = getResources().getIdentifier(
                StringTable.StringDecoder.decode(-19778275583698L),
                StringTable.StringDecoder.decode(-19855584995026L),
                StringTable.StringDecoder.decode(-19881354798802L));
        if (resourceId > 0) {
            int heightPx = getResources().getDimensionPixelSize(resourceId);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = heightPx;
            view.setLayoutParams(params);
        }
    }

    /**
     * A running progress animation is cancelled before the new one starts, so only one drives the
     * bar at a time. ProgressAnimatorListener receives the target value and the optional callback.
     * initView passes null for the callback.
     */
    public final void animateProgress(int from, int to, int duration, ResultAnimationCallback callback) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(from, to);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 3));
        progressAnimator.addListener(new ProgressAnimatorListener(this, to, callback, 2));
        progressAnimator.start();
    }

    /**
     * Nothing happens here. onActivityResult and onResume read the premium flag directly instead.
     */
    @Override
    public final void onPurchaseSuccess() {
    }

    /**
     * Price updates are not used on this screen.
     */
    @Override
    public final void onPriceUpdate(List list) {
    }
}
