/*
 * Shows a plant diagnosis teaser behind a subscription offer, built on BasePurchaseActivity with
 * an AppPrefs presenter. initView binds the views, hides the cause, outcome and prevention texts
 * and the family, genus and species animations, and starts billing. It then reads an image path
 * and a JSON report from the intent, loads the image and a bitmap copy, masks the disease name and
 * plays the scan animation. onPriceUpdate turns the second product's price into the offer and
 * bottom texts. onPurchaseSuccess closes the screen once the user newly becomes premium.
 */
package app.plant.identification.activity.subscribe;

import favorites.ClickDispatcher;

import app.plant.callback.AnimationEventListener;
import app.plant.callback.BackPressedCallback;

import prefs.AppPrefs;

import listeners2.DiagnosisResultClickListener;
import listeners2.PurchaseLinkSpan;

import app.ui.dialog.UriModelLoaderFactory;

import helper.ImageUtils;

import app.logdata.LogDataStore;

import postshow.BitmapLoadCallback;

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

import androidx.appcompat.app.ActionBar;

import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.entity.PlantDiagnosisReport;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RoundRelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisResultSubscribeActivity
        extends BasePurchaseActivity<AppPrefs> {

    public static final int defaultCode = 0;

    public ImageView resultImageView;
    public ImageView blurImageView;






    public TextView txtWithoutView;
    public TextView diseaseNameView;


    public LottieAnimationView scanAnimation;

    public RoundRelativeLayout buyButton;

    public TextView cancelRefundView;

    public TextView privacyPolicyView;
    public TextView termsView;
    public TextView buyTipsView;



    public TextView causesView;
    public TextView outcomeView;
    public TextView preventionView;
    public LottieAnimationView familyAnimation;
    public LottieAnimationView genusAnimation;
    public LottieAnimationView speciesAnimation;





    public String imagePath;

    /**
     * Premium state read in initView; onPurchaseSuccess reacts only when the current state differs
     * from it.
     */
    public boolean isPremium;
    public TextView buyPageEnterView;

    public TextView text1View;
    public PlantDiagnosisReport report;
    /**
     * Raw list refilled by each onPriceUpdate; the entry at index 1 supplies the shown price.
     */
    public final ArrayList productDetailsList = new ArrayList();
    public View headContainer;
    public TextView buyTipsResultView;
    public View bottomTextView;
    public View closeButton;
    public TextView restoreButton;

    @Override
    public final int getLayoutId() {

        // getLayoutId also hides the support action bar as a side effect.
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.hide();
        }


        return R.layout.activity_diagnosis_result_subscribe;
    }


    @Override
    public final void initView() {


        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this,

                new BackPressedCallback(this, 10)

                );


        headContainer = findViewById(R.id.headContainer);
        resultImageView = (ImageView) findViewById(R.id.resultImage);
        blurImageView = (ImageView) findViewById(R.id.blurImage);
        diseaseNameView = (TextView) findViewById(R.id.disease_name);
        familyAnimation = (LottieAnimationView) findViewById(R.id.animationFamily);
        genusAnimation = (LottieAnimationView) findViewById(R.id.animationGenus);
        speciesAnimation = (LottieAnimationView) findViewById(R.id.animationSpecies);

        causesView = (TextView) findViewById(R.id.tvCauses);
        outcomeView = (TextView) findViewById(R.id.tvOutcome);
        preventionView = (TextView) findViewById(R.id.tvPrevention);
        scanAnimation = (LottieAnimationView) findViewById(R.id.scanAnimation);
        buyButton = (RoundRelativeLayout) findViewById(R.id.btnBuy);
        closeButton = findViewById(R.id.btnClose);
        restoreButton = findViewById(R.id.btn_buy_restore);

        cancelRefundView = findViewById(R.id.cancelAndRefund);
        privacyPolicyView = findViewById(R.id.privacyPolicy);
        termsView = findViewById(R.id.termsAndCondition);
        buyTipsView = findViewById(R.id.btn_buy_tips);
        // Android needs this for the clickable span that onPriceUpdate puts into this text to
        // react to taps.
        buyTipsView.setMovementMethod(LinkMovementMethod.getInstance());
        bottomTextView = findViewById(R.id.bottom_text);
        buyPageEnterView = findViewById(R.id.buy_page_enter);
        buyTipsResultView = findViewById(R.id.resultBuyTips);
        txtWithoutView = (TextView) findViewById(R.id.txtWithout);

        text1View = findViewById(R.id.text1);

        // The shared listener takes codes 2, 3 and 4 for these three links; the close button uses
        // 0 and restore uses 1.
        cancelRefundView.setOnClickListener(new DiagnosisResultClickListener(this, 2));
        privacyPolicyView.setOnClickListener(new DiagnosisResultClickListener(this, 3));
        termsView.setOnClickListener(new DiagnosisResultClickListener(this, 4));

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the radius is 10 dp in pixels, truncated to
        // int: at density 2.75 that is 27.5, giving 27.
        buyButton.setRadius((int) TypedValue.applyDimension(
                1, 10.0f, getResources().getDisplayMetrics()
        ));


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The header becomes a square as wide as the screen, for example 1080 by 1080 on a display
        // 1080 pixels wide.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headContainer.getLayoutParams();
        layoutParams.height = layoutParams.width = displayMetrics.widthPixels;
        headContainer.setLayoutParams(layoutParams);


        closeButton.setOnClickListener(new DiagnosisResultClickListener(this, 0));

        buyButton.setOnClickListener(new ClickDispatcher(this,6));

        // These start invisible; initView later fills the three texts but does not change their
        // visibility.
        causesView.setVisibility(View.INVISIBLE);
        outcomeView.setVisibility(View.INVISIBLE);
        preventionView.setVisibility(View.INVISIBLE);
        familyAnimation.setVisibility(View.INVISIBLE);
        genusAnimation.setVisibility(View.INVISIBLE);
        speciesAnimation.setVisibility(View.INVISIBLE);
        buyButton.setVisibility(View.VISIBLE);
        // Starts the billing setup from the base class.
        initBillingClient();
        restoreButton.setVisibility(View.VISIBLE);

        LogDataStore.saveLogs("subscribe_page","before_result_page","b3","interaction","display");

        text1View.setVisibility(View.VISIBLE);
        buyTipsResultView.setVisibility(View.VISIBLE);
        buyTipsView.setVisibility(View.VISIBLE);
        bottomTextView.setVisibility(View.VISIBLE);
        buyPageEnterView.setText(R.string.ok_con);
        txtWithoutView.setVisibility(View.VISIBLE);
        restoreButton.setOnClickListener(new DiagnosisResultClickListener(this, 1));

        View closeTopTmp = findViewById(R.id.closeTopTmp);
        if(closeTopTmp != null){
            // The spacer is resized only when the platform defines status_bar_height, and then to
            // a fixed 20 dp rounded to the nearest pixel: at density 2.625, 52.5 + 0.5 gives 53.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                getResources().getDimensionPixelSize(resourceId);
                int resourceHeight = (int) (20.0f * getResources().getDisplayMetrics().density + 0.5f);
                ViewGroup.LayoutParams layoutParams2 = closeTopTmp.getLayoutParams();
                layoutParams2.height = resourceHeight;
                closeTopTmp.setLayoutParams(layoutParams2);
            }
        }









        Gson gson = new Gson();


        // A parse failure finishes the activity and breaks out of this block, skipping the report
        // code, though the scan animation below still starts.
        showReport:
        {
            try {
                Intent intent = getIntent();
                if (intent != null) {
                    imagePath = intent.getStringExtra("image_path");
                    // Malformed JSON in report_string makes Gson throw, and the catch turns that
                    // into finish().
                    String reportString = intent.getStringExtra("report_string");
                    // Convert the JSON string back to an object
                    report = gson.fromJson(reportString, PlantDiagnosisReport.class);

                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                break showReport;
            }


            isPremium = SubStateConfig.INSTANCE.isPremium();



            ImageUtils.loadImage(this,imagePath,resultImageView);

            // Load the image; the result is handed to the callback
            RequestBuilder blurRequest = Glide.with(this).asBitmap();
            blurRequest.load(imagePath);
            // The search_picload bitmap stands in as a thumbnail until the full image arrives.
            blurRequest.thumbnail(Glide.with(this).asBitmap().load(R.mipmap.search_picload));
            blurRequest.into(new BitmapLoadCallback(this, 1));


            // Keeps the first three characters and appends ***, so "Powdery mildew" becomes
            // "Pow***"; names under three characters do not match and stay unchanged.
            diseaseNameView.setText(report.getDiseaseName().replaceAll("(.{3}).*", "$1***"));

            // Only the first listed cause is used; an empty text leaves the view's existing text.
            if (!TextUtils.isEmpty(report.getPossibleCauses().get(0))) {
                causesView.setText(report.getPossibleCauses().get(0));
            }

            if (!TextUtils.isEmpty(report.getExpectedOutcome())) {
                outcomeView.setText(report.getExpectedOutcome());
            }

            if (!TextUtils.isEmpty(report.getPrevention())) {
                preventionView.setText(report.getPrevention());
            }
        }


        // The listener is attached before playAnimation so that no animator event is missed.
        scanAnimation.addAnimatorListener(new AnimationEventListener(this, 3));
        scanAnimation.playAnimation();
    }

    public final void showToast(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }



    /**
     * If no app can open the URL, startActivity throws and the error is only logged.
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

    @Override
    public final UriModelLoaderFactory createPresenter() {
        // The presenter is an AppPrefs, the type argument of BasePurchaseActivity, returned
        // through its UriModelLoaderFactory type.
        return new AppPrefs(this, 8);
    }





    @Override
    public final void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Request code 0x1234 (4660) closes this screen whatever the result code; other request
        // codes are ignored here.
        if (i == 0x1234 ) {
            finish();
        }
    }


    @Override
    public final void onDestroy(){

        // Each animation is cancelled and dropped only while it is still running; a stopped one
        // keeps its reference.
        if (scanAnimation != null && scanAnimation.isAnimating()) {
            scanAnimation.cancelAnimation();
            scanAnimation = null;
        }

        if (familyAnimation != null && familyAnimation.isAnimating()) {
            familyAnimation.cancelAnimation();
            familyAnimation = null;
        }

        if (genusAnimation != null && genusAnimation.isAnimating()) {
            genusAnimation.cancelAnimation();
            genusAnimation = null;
        }

        if (speciesAnimation != null && speciesAnimation.isAnimating()) {
            speciesAnimation.cancelAnimation();
            speciesAnimation = null;
        }


        // An Exception from the base release is logged, so super.onDestroy still runs.
        try {
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPriceUpdate(List list) {
        // The list must hold at least two products, because the price comes from index 1.
        productDetailsList.clear();
        productDetailsList.addAll(list);

        buyTipsResultView.setText(String.format(getString(R.string.subscribe_year_text_new),
                getPriceFromProductDetails((ProductDetails) list.get(1))));


        // The same price line is built again to head the combined text; its length ends the first
        // colour span.
        String string = String.format(getString(R.string.subscribe_year_text_new),
                getPriceFromProductDetails((ProductDetails) productDetailsList.get(1)));
        String string2 = getString(R.string.bottom_text_one);
        String string3 = getString(R.string.bottom_text_two);
        String string4 = getString(R.string.bottom_text_three);

        int length = string.length();
        int length2 = string2.length();
        int length3 = string3.length();
        int length4 = string4.length();
        // Pieces one, two and four are dark #10131E, and the last piece ends at the total length,
        // for example 60 for lengths 30, 10, 8 and 12.
        SpannableString spannableString = new SpannableString(string + string2 + string3 + string4);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#10131E"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#F46904"));
        spannableString.setSpan(foregroundColorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), length, length + length2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        PurchaseLinkSpan purchaseLinkSpan = new PurchaseLinkSpan(this, 0);
        // Only the third piece (bottom_text_two) is clickable and orange. With piece lengths 30,
        // 10 and 8 it covers characters 40 to 48.
        spannableString.setSpan(purchaseLinkSpan, length + length2, length + length2 + length3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, length + length2, length + length2 + length3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), length + length2 + length3, length + length2 + length3 + length4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        buyTipsView.setText(spannableString);

    }


    @Override
    public final void onPurchaseSuccess() {


        // Acts only when premium became true after this screen opened, so a user who was already
        // premium at open does not reach this path.
        if (SubStateConfig.INSTANCE.isPremium() && !isPremium) {

            // The home screen is refreshed through MainActivity's static instance when one exists.
            MainActivity mainActivityInstance = app.plant.identification.activitys.MainActivity.instance;
            if (mainActivityInstance != null) {
                mainActivityInstance.refreshHomeFragment();
            }

            LogDataStore.flushLogs("S_SUB_PAYOK");
            showToast(getResources().getString(R.string.trial_have_buy));
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    /**
     * Static helper that returns to MainActivity. finish runs even when starting MainActivity
     * fails, since only the start is inside the try.
     */
    public static void navigateToMain(DiagnosisResultSubscribeActivity diagnosisResultSubscribeActivity) {
        try {
            Intent intent = new Intent(diagnosisResultSubscribeActivity, MainActivity.class);
            // An existing MainActivity is brought forward and everything above it is cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            diagnosisResultSubscribeActivity.startActivity(intent);
            diagnosisResultSubscribeActivity.overridePendingTransition(R.anim.main_right_in, R.anim.main_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        diagnosisResultSubscribeActivity.finish();
    }


}
