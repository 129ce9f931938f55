/*
 * Shows a dialog-style subscription offer, opened with an integer KEY_WHAT_PAGE extra that
 * defaults to 3. Only page type 3 starts billing, wires the buy button, fills the collection-limit
 * icon and texts, sizes the window to 90% by 70% of the screen and logs a display event. Any other
 * value leaves the inflated layout with only the close button active. onPriceUpdate fills the
 * terms and price texts once at least two products arrive, and onPurchaseSuccess closes the dialog
 * when the user is premium.
 */
package app.plant.identification.activity.subscribe;

import fav.callbacks.FavClickListener;

import app.plant.callback.BackPressedCallback;

import prefs.AppPrefs;

import listeners2.PurchaseLinkSpan;

import app.ui.dialog.UriModelLoaderFactory;

import app.logdata.LogDataStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RoundRelativeLayout;
import app.plant.identification.view.VIPBuyPrivacyLayout;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅页面-dialog
 */
public class SubscribeDialogActivity extends BasePurchaseActivity<AppPrefs> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public RoundRelativeLayout btnBuy;
    public TextView btnBuyTips;
    public ImageView btnClose;
    public ImageView headIcon;
    public LinearLayout dialogContainer;
    public TextView title, buyText, yearText;
    /**
     * Cleared and refilled on every onPriceUpdate, even when fewer than two products arrive and no
     * text is updated.
     */
    public final ArrayList<ProductDetails> priceDetailsList = new ArrayList<>();

    //页面类型，3：收藏保存已达上限
    public int pageType = 3;

    @Override
    public final int getLayoutId() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        return R.layout.dialog_subscribe;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);
    }

    /**
     * pageType is read first because every later branch depends on it; without extras, or without
     * the key, it stays 3.
     */
    @Override
    public final void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pageType = extras.getInt("KEY_WHAT_PAGE", 3);
        }
        // Billing is set up only for page type 3, so other types never receive prices.
        if (pageType == 3) {
            initBillingClient();
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 12));
        {
            btnClose = findViewById(R.id.btnClose);
            title = findViewById(R.id.title);
            headIcon = findViewById(R.id.headIcon);
            btnClose.setOnClickListener(this);
            btnBuy = findViewById(R.id.btnBuy);
            dialogContainer = findViewById(R.id.dialogContainer);
            buyText = findViewById(R.id.buyText);
            // 10dp converted to pixels; at density 2.75 this is 27.5, truncated to 27.
            int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            btnBuy.setRadius(radius);
            btnBuyTips = findViewById(R.id.text_buy_tips);
            // Needed for the PurchaseLinkSpan in onPriceUpdate to react to taps.
            btnBuyTips.setMovementMethod(LinkMovementMethod.getInstance());
            VIPBuyPrivacyLayout bottomTest = findViewById(R.id.bottomText);
            yearText = findViewById(R.id.yearText);

            // Only page type 3 gets a buy handler; for other types a tap on the button does
            // nothing.
            if (pageType == 3) {
                btnBuy.setOnClickListener(new FavClickListener(this, 9));
            }

        }


        if (pageType == 3) {
            headIcon.setImageResource(R.mipmap.adstart_collection);
            title.setText(getString(R.string.you_collection_cannot_save_more));
            title.setTextColor(Color.parseColor("#FF6868"));
            dialogContainer.setBackgroundResource(R.drawable.bg_white_rect_round);
            buyText.setText(getString(R.string.go_pro_to_save_more));

            Display display = this.getWindowManager().getDefaultDisplay();
            // 获取当前屏幕的宽度和高度
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();

            // 设置对话框的宽度为屏幕宽度的90%，高度为屏幕高度的70%
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // Sizes the window from the display size: a 1080x2400 display gives 972x1680, with
            // fractions truncated by the int cast.
            params.width = (int) (screenWidth * 0.9f);
            params.height = (int) (screenHeight * 0.7f);
            this.getWindow().setAttributes(params);
            //保存超过上限
            LogDataStore.saveLogs("subscribe_page", "save_time_out", "page",
                    "interaction", "display");
        }

        //不可取消弹窗，关闭只能点击右上角关闭按钮
        setFinishOnTouchOutside(false);
    }

    /**
     * Finishes only when both codes match; any other combination is only passed to super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x10 && resultCode == 0x20) {
            finish();
        }
    }

    /**
     * btnClose is the only view registered with this listener, so any other view reaching here is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == btnClose) {
            finish();
        }
    }

    /**
     * An exception from release() is logged so super.onDestroy() still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The size check guards the index 1 reads. With fewer than two products the texts keep their
     * previous content. The text is four concatenated strings; with lengths 20, 10, 15 and 5 the
     * third part, [30,45), gets the clickable span and the #F46904 colour.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onPriceUpdate(@NonNull List<ProductDetails> productDetailsList) {
        priceDetailsList.clear();
        priceDetailsList.addAll(productDetailsList);
        if (productDetailsList.size() > 1) {
            String rawTxt1 = String.format(getString(R.string.subscribe_year_text_new),
                    getPriceFromProductDetails(priceDetailsList.get(1)));
            String rawTxt2 = getString(R.string.bottom_text_one);
            String rawTxt3 = getString(R.string.bottom_text_two);
            String rawTxt4 = getString(R.string.bottom_text_three);
            int startClickText = rawTxt1.length();
            int startCancelColor = rawTxt1.length() + rawTxt2.length();
            int endCancelAndRefund = rawTxt1.length() + rawTxt2.length() + rawTxt3.length();

            StringBuilder builder = new StringBuilder();
            builder.append(rawTxt1).append(rawTxt2).append(rawTxt3).append(rawTxt4);
            SpannableString spanableInfoFlowPrice = new SpannableString(builder.toString());

            // 创建一个 ForegroundColorSpan 对象，并设置颜色为你想要的颜色
            ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(Color.parseColor("#10131E"));
            ForegroundColorSpan cancelColorSpan = new ForegroundColorSpan(Color.parseColor("#F46904"));
            PurchaseLinkSpan helpLinkSpan = new PurchaseLinkSpan(this, 2);

            spanableInfoFlowPrice.setSpan(priceColorSpan, 0, startClickText, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanableInfoFlowPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), startClickText, startCancelColor, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanableInfoFlowPrice.setSpan(helpLinkSpan, startCancelColor, endCancelAndRefund, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanableInfoFlowPrice.setSpan(cancelColorSpan, startCancelColor, endCancelAndRefund, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanableInfoFlowPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#10131E")), endCancelAndRefund, endCancelAndRefund + rawTxt4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            btnBuyTips.setText(spanableInfoFlowPrice);
            yearText.setText(String.format(getString(R.string.subscribe_year_text_new),
                    getPriceFromProductDetails(productDetailsList.get(1))));
        }
    }

    /**
     * Checks only the current premium state, so it closes the dialog whenever the user is premium
     * when this runs. It flushes the logs, shows a short toast, refreshes MainActivity's home
     * fragment when an instance exists, then finishes.
     */
    @Override
    public final void onPurchaseSuccess() {
        if (SubStateConfig.INSTANCE.isPremium()) {
            LogDataStore.flushLogs("S_SUB_PAYOK");

            Resources resources = this.getResources();
            String text = resources.getString(R.string.trial_have_buy);
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            if (MainActivity.instance != null)
                MainActivity.instance.refreshHomeFragment();
            finish();
        }
    }

}
