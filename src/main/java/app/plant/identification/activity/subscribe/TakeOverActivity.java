/*
 * Shows a purchase prompt that tells the user how many free uses remain, or that they have run
 * out, and offers the plan at productDetails index 1. startForResult opens it with KEY_WHAT_PAGE
 * set to 0, and initView reads that value into fromPage. fromPage decides whether closing reports
 * result 256, whether a busy billing client is restarted, and which click event is logged.
 * onPriceUpdate fills productDetails and the price texts, and onPurchaseSuccess closes the screen
 * with result 2 once the user is premium.
 */
package app.plant.identification.activity.subscribe;

import app.plant.callback.BackPressedCallback;

import prefs.AppPrefs;

import listeners2.PurchaseLinkSpan;
import listeners2.TakeOverLinkClickListener;

import app.ui.dialog.UriModelLoaderFactory;

import app.logdata.LogDataStore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.utils.billing.SubStateConfig;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class TakeOverActivity extends BasePurchaseActivity<AppPrefs> implements View.OnClickListener {
    public static final int DEFAULT_PAGE = 0;

    public TextView timesText;
    public TextView normalText;
    public TextView runoutText;
    public TextView yearText;
    public ImageView closeButton;
    public View buyButton;
    public View buyerButton;
    /**
     * Records which caller opened the screen: 0 by default, while 3 selects a separate click log
     * tag.
     */
    public int fromPage = DEFAULT_PAGE;
    public View freeTimeLayout;
    public View runoutLayout;
    public TextView cancelRefundText;
    public TextView privacyText;
    public TextView termsText;
    /**
     * Filled by onPriceUpdate; only index 1 is read here, both for the purchase and for the price
     * texts.
     */
    public final ArrayList productDetails = new ArrayList<>();

    /**
     * Always passes page 0, so screens opened this way take the DEFAULT_PAGE paths.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TakeOverActivity.class);
        intent.putExtra("KEY_WHAT_PAGE", 0);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        return R.layout.dialog_take_over;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);
    }

    @Override
    public final void initView() {
        // Without extras, fromPage keeps DEFAULT_PAGE.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            fromPage = extras.getInt("KEY_WHAT_PAGE", DEFAULT_PAGE);
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 14));
        initBillingClient();

        closeButton = findViewById(R.id.btnClose);
        buyButton = findViewById(R.id.btnBuy);
        buyerButton = findViewById(R.id.btnBuyBuyer);
        freeTimeLayout = findViewById(R.id.freeTimeLayout);
        runoutLayout = findViewById(R.id.runoutLayout);
        findViewById(R.id.normalLayout);
        findViewById(R.id.buyerLayout);
        timesText = findViewById(R.id.timesText);
        normalText = findViewById(R.id.normal_text);
        // Lets the clickable span that onPriceUpdate sets on this text respond to taps.
        normalText.setMovementMethod(LinkMovementMethod.getInstance());
        runoutText = findViewById(R.id.runoutText);
        yearText = findViewById(R.id.yearText);
        // A positive retry limit shows the count, formatted into only_1 and set in bold, followed
        // by free_times_left_today; a limit of 3 is passed in as the string "3". A limit of zero
        // or less hides the free-time layout and shows the run-out layout instead.
        if (App.instance.getRetryLimit() > 0) {
            String str = String.format(getString(R.string.only_1), String.valueOf(App.instance.getRetryLimit()));
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timesText.append(spannableString);
            timesText.append(getResources().getString(R.string.free_times_left_today));
        } else {
            freeTimeLayout.setVisibility(View.GONE);
            runoutLayout.setVisibility(View.VISIBLE);
            String str = getString(R.string.run_out);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The run-out text is built as free_times, then run_out in bold, then run_out_text_3,
            // appended after whatever the view already holds.
            runoutText.append(getString(R.string.free_times));
            runoutText.append(spannableString);
            runoutText.append(getString(R.string.run_out_text_3));
        }
        cancelRefundText = findViewById(R.id.cancelAndRefund);
        privacyText = findViewById(R.id.privacyPolicy);
        termsText = findViewById(R.id.termsAndCondition);
        closeButton.setOnClickListener(this);
        buyerButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        cancelRefundText.setOnClickListener(new TakeOverLinkClickListener(this, 0));
        privacyText.setOnClickListener(new TakeOverLinkClickListener(this, 1));
        termsText.setOnClickListener(new TakeOverLinkClickListener(this, 2));
        // A touch outside the window does not finish the activity.
        setFinishOnTouchOutside(false);
    }

    public final void openUrl(String url) {
        Intent intent;
        Uri uri = Uri.parse(url);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 32 for request 16 closes this screen too, reporting 256 for page 0 just as
        // the close button does.
        if (requestCode == 16 && 32 == resultCode) {
            if (fromPage == DEFAULT_PAGE) {
                setResult(256);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            // Close reports 256 only for page 0; other pages finish with no explicit result.
            if (fromPage == DEFAULT_PAGE) {
                setResult(256);
            }
            TakeOverActivity.this.finish();
        } else if (v == buyButton || v == buyerButton) {
            // Only DEFAULT_PAGE restarts the billing client when it is busy; other pages just show
            // the toast.
            if (getBp() == null || !getBp().isReady()) {
                if (fromPage == DEFAULT_PAGE) {
                    initBillingClient();
                }
                Toast.makeText(this, "Billing System is busy, Please wait a moment.", Toast.LENGTH_LONG).show();
                return;
            }
            // Both buy buttons buy the same product, entry 1, and only after two products have
            // arrived.
            if (productDetails.size() > 1) {
                purchase((ProductDetails) productDetails.get(1));
            }
            // Click events are logged only for pages 0 and 3, each under its own tag.
            if (fromPage == DEFAULT_PAGE) {
                LogDataStore.saveLogs("subscribe_page", "free_time_tip", "page", "interaction",
                        "click");
            } else if (fromPage == 3) {
                LogDataStore.saveLogs("subscribe_page", "save_time_out", "page", "interaction",
                        "click");
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Billing resources are released before super.onDestroy, and a failure there is only
            // printed.
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPurchaseSuccess() {
        // Nothing happens unless the premium state is already set when success is reported.
        if (SubStateConfig.INSTANCE.isPremium()) {
            LogDataStore.flushLogs("S_SUB_PAYOK");
            Toast.makeText(this, getResources().getString(R.string.trial_have_buy), Toast.LENGTH_SHORT).show();
            MainActivity mainActivity = MainActivity.instance;
            if (mainActivity != null) {
                mainActivity.refreshHomeFragment();
            }
            // Unlike the close path, success reports 2 whatever fromPage holds.
            setResult(2);
            finish();
        }
    }

    @Override
    public final void onPriceUpdate(List list) {
        // productDetails is replaced on each call; with fewer than two products, both texts keep
        // their previous contents.
        productDetails.clear();
        productDetails.addAll(list);
        if (list.size() > 1) {
            yearText.setText(String.format(getString(R.string.subscribe_year_text_new), getPriceFromProductDetails((ProductDetails) list.get(1))));
            // The footer uses the same four-piece layout as in SubscribeVideoActivity but in grey,
            // with the second bottom string clickable and orange. For example, a 20-character
            // price line and bottom strings of 10, 8 and 12 characters give spans of 0 to 20, 20
            // to 30, 30 to 38 for the link, and 38 to 50.
            String str2 = String.format(getString(R.string.subscribe_year_text_new),
                    getPriceFromProductDetails((ProductDetails) productDetails.get(1)));
            String str3 = getString(R.string.bottom_text_one);
            String str4 = getString(R.string.bottom_text_two);
            String str5 = getString(R.string.bottom_text_three);
            int lenStart = str2.length();
            int lenC1 = str3.length();
            int lenC2 = str4.length();
            int lenC3 = str5.length();
            SpannableString spannable = new SpannableString(str2 + str3 + str4 + str5);
            ForegroundColorSpan grey = new ForegroundColorSpan(Color.parseColor("#C8C8C8"));
            ForegroundColorSpan orange = new ForegroundColorSpan(Color.parseColor("#F46904"));
            PurchaseLinkSpan clickable = new PurchaseLinkSpan(this, 4);
            int indexEnd1 = lenStart + lenC1;
            spannable.setSpan(grey, 0, lenStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#C8C8C8")), lenStart, indexEnd1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(clickable, indexEnd1, lenC2 + indexEnd1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(orange, indexEnd1, indexEnd1 + lenC2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#C8C8C8")), indexEnd1 + lenC2, indexEnd1 + lenC2 + lenC3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            normalText.setText(spannable);
        }
    }
}
