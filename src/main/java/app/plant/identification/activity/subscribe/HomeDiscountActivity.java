/*
 * Shows a discounted subscription offer built around the user's most recent plant identification.
 * onCreate registers this page and its two callbacks with BillingManager. initViews then parses
 * the stored result, fills in the prices, starts a once-per-second countdown and loads the photo
 * with a blurred background. When billing calls back, openResultIfSubscribed opens ResultActivity
 * for the stored image, but only if the user is now subscribed and was not when the page opened.
 * onDestroy releases billing and cancels both timers.
 */
package app.plant.identification.activity.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.statistics.utils.action.Action0;
import app.logdata.LogDataStore;
import imaging.BitmapCopier;
import helper.ImageUtils;
import prefs.AppPrefs;
import app.plant.identification.utils.StatusBarHelper;
import app.plant.identification.utils.billing.BillingManager;
import app.plant.identification.view.VIPBuyPrivacyLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class HomeDiscountActivity extends Activity {
    private ImageView cancel;
    private ImageView subscribe;
    private TextView countdown;
    private ImageView bgImg;
    private VIPBuyPrivacyLayout vipBuyPrivacyLayout;
    private ImageView resultImg;
    private TextView title;
    private TextView price;
    private TextView offPrice;
    private TextView originPrice;
    /**
     * Stays 0 unless the "first_time" preference supplies a value, because it is passed as that
     * lookup's fallback.
     */
    private long firstTimeTime;
    private Timer mTimer;
    /**
     * Milliseconds left in the offer; only the timer thread changes it after initViews sets it.
     */
    private long remainingTime;
    /**
     * Stays null when the stored JSON is missing or fails to parse, and initViews finishes the
     * page in that case.
     */
    private IdentifyInfo localInfo;

    Timer timer = new Timer();

    /**
     * Subscription state captured at creation, so a purchase made on this page can be told apart
     * from an existing subscription.
     */
    private boolean isVip;

    private int getKeepTimes= 11;

    /**
     * Both actions are handed to BillingManager.register, which decides when to run them.
     */
    private Action0 destroyAction = this::checkDestroyed;
    private Action0  resultAction = this::openResultIfSubscribed;

    private void checkDestroyed() {
        if (isDestroyed()) {

        }
    }

    /**
     * Acts only on a change from unsubscribed to subscribed, so a user who already subscribed is
     * not redirected to the result screen.
     */
    private void openResultIfSubscribed() {
        if (App.getInstance().isSubscribed()) {
            if (!isVip) {
                Intent intent = new Intent(this, ResultActivity.class);
                String imagePath = localInfo.getLocalPath();
                intent.putExtra("image_path", imagePath);
                intent.putExtra("FREE_TIMES", App.getInstance().getFreeTimes());
                startActivity(intent);
                // MainActivity.instance can be null when the main screen is not alive, so the home
                // refresh is skipped then.
                if (MainActivity.instance != null) {
                    MainActivity.instance.refreshHomeFragment();
                }
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(this);
        setContentView(R.layout.activity_vip_back);
        // Registers before the views are built, with the same source tags used by the click
        // handler's re-registration and by the logs.
        BillingManager.register("recent_result", "discount", this, destroyAction, resultAction);
        initViews();
        isVip = App.getInstance().isSubscribed();
        LogDataStore.saveLogs("subscribe_page", "recent_result", "discount", "interaction", "display");

    }

    private void initViews() {
        countdown = (TextView) findViewById(R.id.countdown_number);
        title = (TextView) findViewById(R.id.title);
        cancel = (ImageView) findViewById(R.id.close);
        price = (TextView) findViewById(R.id.bottom_price);
        vipBuyPrivacyLayout = (VIPBuyPrivacyLayout) findViewById(R.id.deal_layout);
        resultImg = (ImageView)findViewById(R.id.result_img);
        bgImg = (ImageView)findViewById(R.id.picture);
        offPrice = (TextView)findViewById(R.id.off_price);
        originPrice = (TextView)findViewById(R.id.origin_price);

        Gson gson = new Gson();
        try {
            String info = App.getInstance().getRecentIdentifyInfo();
            localInfo = gson.fromJson(info, IdentifyInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            // finish() does not end this method, so execution falls through to the null check
            // below, which returns.
            finish();
        }
        // nothing to show without the stored result
        if (localInfo == null) {
            finish();
            return;
        }

        // VIP users see the membership title and no price or privacy block.
        if (App.getInstance().isVip()) {
            title.setText(app.plant.identification.R.string.mine_vip);
            cancel.setAlpha(25);

            price.setText(app.plant.identification.R.string.no_ads);
            price.setVisibility(View.GONE);
            vipBuyPrivacyLayout.setVisibility(View.GONE);
        } else {
            title.setText(app.plant.identification.R.string.daily_deall);
            cancel.setAlpha(255);
            price.setText(String.format(getString(R.string.pay_price), BillingManager.getDiscountPrice()));
        }
        subscribe = (ImageView)findViewById(R.id.btn_buy);
        offPrice.setText(String.format(getString(R.string.vip_original_price), BillingManager.getDiscountPrice()));

        // Draws a strike-through on the original price so it reads as the crossed-out price beside
        // the discount.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        originPrice.setText(String.format(getString(R.string.vip_original_price), BillingManager.getOriginalPrice()));

        // When billing is not ready, the handler registers again and asks the user to wait.
        // Otherwise it launches the purchase and then logs the click.
        subscribe.setOnClickListener(view -> {
            if (!BillingManager.isReady) {
                BillingManager.register("recent_result", "discount", this, destroyAction, resultAction);
                showToast("Billing System is busy, Please wait a moment.");
                return;
            }
            startPurchase();
            LogDataStore.saveLogs("subscribe_page", "recent_result", "discount", "interaction", "click");

        });

        // With no stored value this yields 0, which makes remainingTime far below zero, so the
        // countdown shows 00:00:00 at once.
        firstTimeTime = AppPrefs.getInstance().getLong("first_time", firstTimeTime);
        // the offer counts down 24 hours from the stored first_time
        remainingTime = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - firstTimeTime);
        mTimer = new Timer();
        // Runs on the Timer's background thread with no initial delay and a 1000 ms period; the
        // view is changed only through runOnUiThread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The decrement comes before display, so the first value shown is already one
                // second below the computed remainder.
                remainingTime -= 1000;
                // Once below zero, every later tick keeps showing 00:00:00, because the timer runs
                // until onDestroy cancels it.
                if (remainingTime < 0) {
                    runOnUiThread(() -> {
                        showExpired();
                    });
                } else {
                    // Example: first_time two hours ago gives 86,400,000 − 7,200,000 = 79,200,000
                    // ms. The first tick makes it 79,199,000, which splits into 21 h, 59 min and
                    // 59 s.
                    long hours = remainingTime / (60 * 60 * 1000);
                    long minutes = ((remainingTime % (60 * 60 * 1000)) / (60 * 1000));
                    long seconds = (((remainingTime % (60 * 60 * 1000)) % (60 * 1000)) / 1000);
                    runOnUiThread(() -> {
                        showRemaining(hours, minutes, seconds);
                    });
                }

            }

            private void showExpired() {
                countdown.setText("00:00:00");
            }

            private void showRemaining(long hours, long minutes, long seconds) {
                // Pads single digits with a leading zero, so 5 becomes "05" and the text reads
                // like "21:59:59".
                String hour = hours > 9 ? String.valueOf(hours) : "0" + hours;
                String minute = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
                String second = seconds > 9 ? String.valueOf(seconds) : "0" + seconds;
                countdown.setText(String.format("%s:%s:%s", hour, minute, second));
            }

        }, 0, 1000);



        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Glide.with(this).load(localInfo.getLocalPath())
                .apply(RequestOptions.placeholderOf(2131623964))
                .into(resultImg);

        // Without a remote image, the background is a copy of the local photo blurred at radius
        // 25. Otherwise the downloaded first image is blurred at radius 20.
        if (localInfo.getImages().isEmpty() || TextUtils.isEmpty(localInfo.getImages().get(0))) {
            Glide.with(this)
                    .asBitmap()
                    .load(localInfo.getLocalPath())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Blurs a copy from BitmapCopier instead of the bitmap Glide
                            // delivered.
                            Bitmap bg = BitmapCopier.copy(bitmap);
                            ImageUtils.blur(HomeDiscountActivity.this, bg, 25);
                            bgImg.setImageBitmap(bg);
                        }
                    });
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(localInfo.getImages().get(0))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Here the delivered bitmap itself is blurred and displayed.
                            ImageUtils.blur(HomeDiscountActivity.this, bitmap, 20);
                            bgImg.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    private void startPurchase() {
        // Uses launchPurchase, whereas the achievement page calls launchSubscription.
        BillingManager.launchPurchase(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Guarded so that a failure while releasing billing cannot skip the timer cancellation
        // below.
        try {
            BillingManager.release(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        timer.cancel();
        // mTimer is still null when initViews returned early because no stored result was found.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
