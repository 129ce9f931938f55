/*
 * Shows a partly hidden plant identification result behind a subscription offer. initView binds
 * the views, calls initBillingClient, then parses the JSON string from
 * App.instance.getTertiaryValue() into an IdentifyInfo. An empty string or a parse failure
 * finishes the activity. A parsed result fills the photo, blurred background, masked name and
 * taxonomy texts, and records whether the user was already premium. onPriceUpdate builds the price
 * and terms text from the product at index 1, and onPurchaseSuccess closes the page only when the
 * user became premium during this visit.
 */
package app.plant.identification.activity.subscribe;

import favorites.ClickDispatcher;

import app.plant.callback.AnimationEventListener;
import app.plant.callback.BackPressedCallback;

import prefs.AppPrefs;

import listeners2.PurchaseLinkSpan;
import listeners2.ResultClickListener;
import listeners2.BlurBitmapCallback;

import app.ui.dialog.UriModelLoaderFactory;

import helper.ImageUtils;

import app.logdata.LogDataStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RateV2Dialog;
import app.plant.identification.view.RoundRelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果页面订阅页面
 */
public class ResultSubscribeActivity extends BasePurchaseActivity<AppPrefs> {
    public static final int DEFAULT_VALUE = 0;

    public View headContainer;
    public ImageView resultImage;
    public ImageView blurImage;
    public TextView plantName;
    public LottieAnimationView animationFamily;
    public LottieAnimationView animationSpecies;
    public LottieAnimationView animationGenus;
    public TextView tvFamily;
    public TextView tvGenus;
    public TextView tvSpecies;
    public LottieAnimationView scanAnimation;
    public RoundRelativeLayout btnBuy;
    public View btnClose;
    public TextView btnBuyRestore;
    public TextView cancelAndRefund;
    public TextView privacyPolicy;
    public TextView termsAndCondition;
    public TextView btnBuyTips;
    public View bottomText;
    public TextView resultBuyTips;
    public TextView buyPageEnter;
    public TextView textWithout;
    public TextView text1;
    /**
     * Cleared and refilled on each onPriceUpdate, keeping the received order; the entry at index 1
     * supplies the price shown on the page.
     */
    public final ArrayList<ProductDetails> priceDetailsList = new ArrayList<>();

    /**
     * Set in initView from App.instance.getTertiaryValue(); stays null when that string is empty
     * or Gson fails to parse it.
     */
    public IdentifyInfo identifyInfo;
    //进入页面时是否已经购买订阅
    public boolean wasPremiumAtStart;

    /**
     * Hides the action bar as a side effect before returning the layout, so the page is shown
     * without a title bar.
     */
    @Override
    public final int getLayoutId() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        return R.layout.activity_result_subscribe;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);
    }

    /**
     * Views and listeners are set up first, then the result is read. A missing result returns
     * early, so the scan animation never starts. A parse failure calls finish() but still falls
     * through and plays it.
     */
    @Override
    public final void initView() {
        // Registering with this activity as the lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 11));
        headContainer = findViewById(R.id.headContainer);
        resultImage = findViewById(R.id.resultImage);
        blurImage = findViewById(R.id.blurImage);
        plantName = findViewById(R.id.plantName);
        animationFamily = findViewById(R.id.animationFamily);
        animationGenus = findViewById(R.id.animationGenus);
        animationSpecies = findViewById(R.id.animationSpecies);
        tvFamily = findViewById(R.id.tvFamily);
        tvGenus = findViewById(R.id.tvGenus);
        tvSpecies = findViewById(R.id.tvSpecies);
        scanAnimation = findViewById(R.id.scanAnimation);
        btnBuy = findViewById(R.id.btnBuy);
        btnClose = findViewById(R.id.btnClose);
        btnBuyRestore = findViewById(R.id.btn_buy_restore);
        cancelAndRefund = findViewById(R.id.cancelAndRefund);
        privacyPolicy = findViewById(R.id.privacyPolicy);
        termsAndCondition = findViewById(R.id.termsAndCondition);
        btnBuyTips = findViewById(R.id.btn_buy_tips);
        // LinkMovementMethod is what lets the PurchaseLinkSpan set in onPriceUpdate receive taps;
        // without it that span would not respond.
        btnBuyTips.setMovementMethod(LinkMovementMethod.getInstance());
        bottomText = findViewById(R.id.bottom_text);
        buyPageEnter = findViewById(R.id.buy_page_enter);
        resultBuyTips = findViewById(R.id.resultBuyTips);
        textWithout = findViewById(R.id.txtWithout);
        text1 = findViewById(R.id.text1);

        cancelAndRefund.setOnClickListener(new ResultClickListener(this, 2));
        privacyPolicy.setOnClickListener(new ResultClickListener(this, 3));
        termsAndCondition.setOnClickListener(new ResultClickListener(this, 4));

        // Converts 10dp to pixels for the current density; at density 2.75 this gives 27.5,
        // truncated to 27.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        btnBuy.setRadius(radius);

        // 获取屏幕的宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        // 设置 headContainer 的宽高为屏幕宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headContainer.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;  // 设置为与宽度相同的大小，即方形
        headContainer.setLayoutParams(layoutParams);

        // 点击返回
        btnClose.setOnClickListener(new ResultClickListener(this, 0));

        // 点击购买
        btnBuy.setOnClickListener(new ClickDispatcher(this, 7));
        // INVISIBLE rather than GONE keeps the space of the taxonomy labels and animations in the
        // layout while they are hidden.
        tvFamily.setVisibility(View.INVISIBLE);
        tvGenus.setVisibility(View.INVISIBLE);
        tvSpecies.setVisibility(View.INVISIBLE);
        animationFamily.setVisibility(View.INVISIBLE);
        animationGenus.setVisibility(View.INVISIBLE);
        animationSpecies.setVisibility(View.INVISIBLE);
        btnBuy.setVisibility(View.VISIBLE);
        // Billing is initialised before the result checks below, so it also happens on the paths
        // that then finish the activity.
        initBillingClient();
        btnBuyRestore.setVisibility(View.VISIBLE);

        LogDataStore.saveLogs("subscribe_page", "before_result_page", "b3", "interaction", "display");

        text1.setVisibility(View.VISIBLE);
        resultBuyTips.setVisibility(View.VISIBLE);
        btnBuyTips.setVisibility(View.VISIBLE);
        bottomText.setVisibility(View.VISIBLE);
        buyPageEnter.setText(R.string.ok_con);
        textWithout.setVisibility(View.VISIBLE);
        btnBuyRestore.setOnClickListener(new ResultClickListener(this, 1));

        // 设置顶部占位 View 的高度
        View statusBarPlaceholder = findViewById(R.id.closeTopTmp);
        // Resized only when the platform defines status_bar_height. The height is then a fixed
        // 20dp whatever that dimension is. At density 3: 20*3+0.5 = 60.5, cast to 60px; the +0.5f
        // rounds instead of truncating.
        if (statusBarPlaceholder != null) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                getResources().getDimensionPixelSize(resourceId);
                // 占位 View 的高度固定为 20dp
                int height = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                ViewGroup.LayoutParams params = statusBarPlaceholder.getLayoutParams();
                params.height = height;
                statusBarPlaceholder.setLayoutParams(params);
            }
        }

        // TextUtils.isEmpty covers both null and "", so either finishes and returns before the
        // listener and animation below.
        if (TextUtils.isEmpty(App.instance.getTertiaryValue())) {
            finish();
            return;
        }
        Gson gson = new Gson();
        boolean parsed;
        // Gson throws on malformed JSON; catching it lets finish() be requested and marks the
        // result as unparsed instead of crashing initView.
        try {
            identifyInfo = gson.fromJson(App.instance.getTertiaryValue(), IdentifyInfo.class);
            parsed = true;
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            parsed = false;
        }

        // 解析失败时跳过结果展示，但仍启动扫描动画
        if (parsed) {
            // Snapshot taken only after a successful parse; otherwise it keeps its default false,
            // which onPurchaseSuccess then compares against.
            wasPremiumAtStart = SubStateConfig.INSTANCE.isPremium();
            ImageUtils.loadImage(this, identifyInfo.getLocalPath(), resultImage);
            // Uses the first remote image when the list is non-empty and its first entry is not
            // empty; otherwise uses the local path. Either way a placeholder thumbnail shows while
            // the bitmap loads into a BlurBitmapCallback. getImages() must not be null.
            if (!identifyInfo.getImages().isEmpty() && !TextUtils.isEmpty(identifyInfo.getImages().get(0))) {
                RequestBuilder requestBuilder = Glide.with(this).asBitmap();
                requestBuilder.load(identifyInfo.getImages().get(0));
                requestBuilder.thumbnail(Glide.with(this).asBitmap().load(R.mipmap.search_picload));
                requestBuilder.into(new BlurBitmapCallback(this, 1));
            } else {
                RequestBuilder requestBuilder = Glide.with(this).asBitmap();
                requestBuilder.load(identifyInfo.getLocalPath());
                requestBuilder.thumbnail(Glide.with(this).asBitmap().load(R.mipmap.search_picload));
                requestBuilder.into(new BlurBitmapCallback(this, 0));
            }
            // Keeps the first three characters and replaces the rest with ***: "Monstera" becomes
            // "Mon***" and "Fig" becomes "Fig***". Names shorter than three characters don't match
            // and show unchanged. getEnName() must not be null.
            plantName.setText(identifyInfo.getEnName().replaceAll("(.{3}).*", "$1***"));
            // An empty taxonomy value leaves the layout's default text in place.
            if (!TextUtils.isEmpty(identifyInfo.getSpecies())) {
                tvSpecies.setText(identifyInfo.getSpecies());
            }
            if (!TextUtils.isEmpty(identifyInfo.getFamily())) {
                tvFamily.setText(identifyInfo.getFamily());
            }
            if (!TextUtils.isEmpty(identifyInfo.getGenus())) {
                tvGenus.setText(identifyInfo.getGenus());
            }
        }

        // 处理扫描动画监听
        scanAnimation.addAnimatorListener(new AnimationEventListener(this, 4));
        scanAnimation.playAnimation();
    }

    @SuppressLint("WrongConstant")
    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Any failure to start the view intent, such as no app handling the URI, is only logged, so
     * callers get no signal.
     */
    public final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes
     * activities above it instead of stacking a new one. finish() sits outside the try, so this
     * page closes even when starting MainActivity fails.
     */
    public static void returnToMain(ResultSubscribeActivity activity) {
        try {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.main_right_in, R.anim.main_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    /**
     * Only request code 0x1234 closes this page; any other result is only passed to super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1234) {
            finish();
        }
    }

    /**
     * Each animation view is cancelled and set to null only when it is animating. release() is
     * wrapped so an exception there is logged and super.onDestroy() still runs.
     */
    @Override
    public final void onDestroy() {
        if (scanAnimation != null) {
            if (scanAnimation.isAnimating()) {
                scanAnimation.cancelAnimation();
                scanAnimation = null;
            }
        }
        if (animationFamily != null) {
            if (animationFamily.isAnimating()) {
                animationFamily.cancelAnimation();
                animationFamily = null;
            }
        }
        if (animationGenus != null) {
            if (animationGenus.isAnimating()) {
                animationGenus.cancelAnimation();
                animationGenus = null;
            }
        }
        if (animationSpecies != null) {
            if (animationSpecies.isAnimating()) {
                animationSpecies.cancelAnimation();
                animationSpecies = null;
            }
        }

        try {
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Reads index 1, so the list must hold at least two products; a shorter list throws
     * IndexOutOfBoundsException here.
     */
    @Override
    public final void onPriceUpdate(@NonNull List<ProductDetails> productDetailsList) {
        priceDetailsList.clear();
        priceDetailsList.addAll(productDetailsList);

        resultBuyTips.setText(String.format(getString(R.string.subscribe_year_text_new), getPriceFromProductDetails(productDetailsList.get(1))));

        String rawTxt1 = String.format(getString(R.string.subscribe_year_text_new), getPriceFromProductDetails(priceDetailsList.get(1)));
        String rawTxt2 = getString(R.string.bottom_text_one);
        String rawTxt3 = getString(R.string.bottom_text_two);
        String rawTxt4 = getString(R.string.bottom_text_three);
        // The four strings are concatenated and these offsets mark their boundaries. With lengths
        // 20, 10, 15 and 5 the ranges are [0,20), [20,30), [30,45) and [45,50).
        int startClickText = rawTxt1.length();
        int startCancelColor = rawTxt1.length() + rawTxt2.length();
        int endCancelAndRefund = rawTxt1.length() + rawTxt2.length() + rawTxt3.length();

        StringBuilder builder = new StringBuilder();
        builder.append(rawTxt1).append(rawTxt2).append(rawTxt3).append(rawTxt4);
        SpannableString spanableInfoFlowPrice = new SpannableString(builder.toString());

        // 创建一个 ForegroundColorSpan 对象，并设置颜色为你想要的颜色
        ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(Color.parseColor("#10131E"));
        ForegroundColorSpan cancelColorSpan = new ForegroundColorSpan(Color.parseColor("#F46904"));

        PurchaseLinkSpan helpLinkSpan = new PurchaseLinkSpan(this, 1);

        // Each part gets the same text colour except the third, which gets both the clickable
        // PurchaseLinkSpan and the #F46904 colour over the same range.
        spanableInfoFlowPrice.setSpan(priceColorSpan, 0, startClickText, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfoFlowPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), startClickText, startCancelColor, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfoFlowPrice.setSpan(helpLinkSpan, startCancelColor, endCancelAndRefund, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfoFlowPrice.setSpan(cancelColorSpan, startCancelColor, endCancelAndRefund, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfoFlowPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), endCancelAndRefund, endCancelAndRefund + rawTxt4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        btnBuyTips.setText(spanableInfoFlowPrice);
    }

    /**
     * Acts only on a change to premium during this visit: a user who was premium at start gets no
     * toast and the page stays open. It refreshes MainActivity's home fragment when an instance
     * exists, flushes the logs, shows a long toast, then finishes with the left/right transition.
     */
    @Override
    public final void onPurchaseSuccess() {
        if (SubStateConfig.INSTANCE.isPremium() && !wasPremiumAtStart) {
            if (MainActivity.instance != null)
                MainActivity.instance.refreshHomeFragment();

            LogDataStore.flushLogs("S_SUB_PAYOK");


            showToast(getResources().getString(R.string.trial_have_buy));
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        RateV2Dialog.hasRatedOrFeedback();
    }

}
