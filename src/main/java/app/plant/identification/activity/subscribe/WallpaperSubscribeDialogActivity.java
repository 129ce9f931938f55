/*
 * Shows a wallpaper subscription prompt in a dialog-style activity, tagged "wallpaper"/"window"
 * for billing and logging. onCreate prepares billing, fills the price texts with the discounted
 * price, switches views by VIP status, sets up a CountdownTimer that closes the activity when it
 * finishes, and logs the display. The close button goes back, and the subscribe button either
 * re-prepares billing or starts a purchase. onDestroy releases billing and cancels the timer.
 */
package app.plant.identification.activity.subscribe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.statistics.utils.CountdownTimer;
import helper.ImageUtils;
import app.plant.identification.statistics.utils.action.Action0;
import app.plant.identification.view.RoundRelativeLayout;
import app.logdata.LogDataStore;
import app.plant.identification.utils.StatusBarHelper;
import app.plant.identification.utils.billing.BillingManager;
import app.plant.identification.view.VIPBuyPrivacyLayout;

public class WallpaperSubscribeDialogActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView closeButton;
    private RoundRelativeLayout subscribeButton;
    /**
     * Stays null if setupPopup fails to build the timer, which is why onDestroy checks it before
     * cancelling.
     */
    private CountdownTimer popup=null;
    private VIPBuyPrivacyLayout privacyLayout;
    private TextView priceText;
    private TextView trialText;
    private TextView originalPriceText;
    private TextView yearlyPriceText;

    private Action0 successAction = this::onBillingSuccess;
    private Action0 failAction = this::onAlreadyVip;

    private void onBillingSuccess() {
        if (isDestroyed()) {
            return;
        }
    }

    private void onAlreadyVip() {
        if (App.getInstance().isSubscribed()) {
            Toast.makeText(this, getResources().getString(R.string.already_vip), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(this);
        setContentView(R.layout.dialog_wallpaper_subscribe);
        BillingManager.prepare("wallpaper", "window", this, successAction, failAction);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(WallpaperSubscribeDialogActivity.this);
        subscribeButton = findViewById(R.id.subscribe_button);
        subscribeButton.setRadius(ImageUtils.dpToPx(this, 10));
        subscribeButton.setOnClickListener(WallpaperSubscribeDialogActivity.this);
        trialText = findViewById(R.id.trialle_text);
        privacyLayout = findViewById(R.id.layout_privacy);
        priceText = findViewById(R.id.priceText);
        // Both the trial text and the yearly price text use the discounted price.
        String priceTextString = String.format(getString(R.string.start_for_free_and_then_date), BillingManager.getDiscountedPrice());
        priceText.setText(priceTextString);
        originalPriceText = findViewById(R.id.originalPriceYear);
        yearlyPriceText = findViewById(R.id.yearly_price);
        String yearlyPrice = String.format(getString(R.string.full_sale_plan_yearly), BillingManager.getDiscountedPrice());
        yearlyPriceText.setText(yearlyPrice);
        // VIP users get a dimmed close button and the trial text instead of the price lines and
        // privacy block; everyone else sees the reverse.
        if (App.getInstance().isVip()) {
            closeButton.setAlpha(0.3f);
            priceText.setVisibility(View.GONE);
            privacyLayout.setVisibility(View.GONE);
            trialText.setVisibility(View.VISIBLE);
            originalPriceText.setVisibility(View.GONE);
            yearlyPriceText.setVisibility(View.GONE);
        } else {
            closeButton.setAlpha(1f);
            priceText.setVisibility(View.VISIBLE);
            privacyLayout.setVisibility(View.VISIBLE);
            trialText.setVisibility(View.GONE);
            originalPriceText.setVisibility(View.VISIBLE);
            yearlyPriceText.setVisibility(View.VISIBLE);
        }
        setupPopup();
        LogDataStore.saveLogs("subscribe_page", "wallpaper", "window", "interaction", "display");
        // A tap outside the dialog window does not close it; only the close button or back does.
        setFinishOnTouchOutside(false);
    }

    private void setupPopup() {
        try {
            // Only onFinish has an effect: it closes this activity. Any exception while building
            // the timer is caught, leaving popup null.
            this.popup = new CountdownTimer(this, new CountdownTimer.FinishListener() {
                @Override
                public void onFinish() {
                    try {
                        WallpaperSubscribeDialogActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onTick() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        // Release and cancel sit in one try so an exception there cannot skip super.onDestroy.
        try {
            BillingManager.release(this);
            if(popup!=null){
                popup.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            onBackPressed();
        } else if (subscribeButton == v) {
            // Without a ready billing client, billing is prepared again and the user must tap
            // again.
            if (!BillingManager.isReady) {
                BillingManager.prepare("wallpaper", "window", this, successAction, failAction);
                showToast("Billing System is busy, Please wait a moment.");
                return;
            }
            purchase();
            // The click is logged only when billing was ready and the purchase call has been made.
            LogDataStore.saveLogs("subscribe_page", "wallpaper", "window", "interaction", "click");
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void purchase() {
        BillingManager.purchase(this);
    }
}
