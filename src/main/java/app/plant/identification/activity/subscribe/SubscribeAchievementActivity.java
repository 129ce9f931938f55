/*
 * Subscription page opened from the achievement screen. onCreate registers with BillingManager,
 * creates a CountdownTimer whose finish callback closes the page, builds the views and logs the
 * display. Tapping the rounded card launches a subscription if billing is ready, and otherwise
 * registers again and asks the user to wait. Once billing reports a subscription,
 * finishIfSubscribed shows a toast, refreshes the home screen and closes the page. onDestroy
 * releases billing.
 */
package app.plant.identification.activity.subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.statistics.utils.CountdownTimer;
import helper.ImageUtils;
import app.plant.identification.statistics.utils.action.Action0;
import app.plant.identification.view.RoundRelativeLayout;
import app.logdata.LogDataStore;
import app.plant.identification.utils.StatusBarHelper;
import app.plant.identification.utils.billing.BillingManager;
import app.plant.identification.view.VIPBuyPrivacyLayout;

/**
 * VIP subscription page for the achievement page
 */
public class SubscribeAchievementActivity extends Activity{

    private ImageView closeButton;

    private RoundRelativeLayout roundLayout;

    private TextView statusText;

    private TextView priceText;

    private TextView originalPriceText;

    private VIPBuyPrivacyLayout privacyLayout;

    private TextView discountText;


    /**
     * Stays null if the CountdownTimer constructor throws inside initPurchaseGuard.
     */
    private CountdownTimer purchaseGuard = null;



    /**
     * Passed to BillingManager.register and run at whatever point billing chooses to call it.
     */
    private  Action0  resultAction = this::finishIfSubscribed;

    private  Action0 destroyAction = this::checkDestroyed;

    private void checkDestroyed() {
        if (isDestroyed()) {

        }
    }

    /**
     * Unlike the discount page, it does not compare against the state at creation, so it finishes
     * whenever the user is subscribed at callback time.
     */
    private void finishIfSubscribed() {
        if (App.getInstance().isSubscribed()) {
            showToast(getResources().getString(R.string.key_result_activity_unlocked));
            if (MainActivity.instance != null) {
                MainActivity.instance.refreshHomeFragment();
            }

            finish();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(this);
        setContentView(R.layout.activity_new_vip2);

        // Uses the same source tags as the click handler's re-registration and the display and
        // click logs.
        BillingManager.register("achievement", "page", this, destroyAction, resultAction);

        initPurchaseGuard();

        initViews();

        LogDataStore.saveLogs("subscribe_page", "achievement", "page", "interaction", "display");

    }


    private void initViews() {
        roundLayout=(RoundRelativeLayout)findViewById(R.id.home_pick);
        closeButton=(ImageView)findViewById(2131296599);
        statusText=(TextView)findViewById(R.id.your_status);
        originalPriceText=(TextView)findViewById(2131296540) ;
        // Both texts show the original price but through different format strings: pay_price here
        // and tv_v2_home_duration_later for priceText.
        originalPriceText.setText(String.format(getString(R.string.pay_price), BillingManager.getOriginalPrice()));
        privacyLayout=(VIPBuyPrivacyLayout)findViewById(R.id.privacy_layout);
        priceText=(TextView)findViewById(R.id.num);
        priceText.setText(String.format(getString(R.string.tv_v2_home_duration_later), BillingManager.getOriginalPrice()));
        discountText=(TextView)findViewById(R.id.discount);

        roundLayout.setRadius(ImageUtils.dpToPx(this, 10));

        // For VIP users the prices, discount and privacy block are hidden. Non-VIP users get
        // priceText and discountText made visible, while the other two views keep the layout's
        // visibility.
        if (App.getInstance().isVip()) {
            closeButton.setAlpha(25);
            statusText.setText(getResources().getString(R.string.pro_user));
            originalPriceText.setVisibility(View.GONE);
            privacyLayout.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);

        } else {
            closeButton.setAlpha(255);
            statusText.setText(getResources().getString(R.string.key_image_analyze_sub_top_tip));
            priceText.setVisibility(View.VISIBLE);
            discountText.setVisibility(View.VISIBLE);

        }


        roundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers again instead of purchasing while billing is not ready, so a later tap
                // can succeed.
                if (!BillingManager.isReady) {
                    BillingManager.register("achievement", "page", SubscribeAchievementActivity.this, destroyAction, resultAction);

                     showToast("Billing System is busy, Please wait a moment.");

                    return;
                }
                startPurchase();

                LogDataStore.saveLogs("subscribe_page", "achievement", "page", "interaction", "click");

            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly without invoking super.onBackPressed().
        finish();
    }


    /**
     * Construction errors are caught and logged so the page still opens without the guard. Its
     * finish callback closes this activity, and its tick and cancel callbacks do nothing.
     */
    private void initPurchaseGuard() {
        try {
            purchaseGuard = new CountdownTimer(this, new CountdownTimer.FinishListener() {
                @Override
                public void onFinish() {
                    try {
                        SubscribeAchievementActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTick() {

                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startPurchase() {

        // Starts the subscription flow through BillingManager using this activity.
        BillingManager.launchSubscription(this);

    }




    @Override
    protected void onDestroy() {

        // A failure while releasing billing is logged so that super.onDestroy() still runs.
        try {
            BillingManager.release(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


}
