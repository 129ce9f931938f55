/*
 * Shows one of two festival subscription offer pages, chosen by the "key_page" extra (1 or 2),
 * with a live countdown, plan prices from BillingManager and an optional blurred banner. onCreate
 * reads the page index, loads the end time and display settings from the "profile_config"
 * preferences, prepares billing with the page's tags and starts a background thread. That thread
 * posts the remaining milliseconds to a main-looper handler, which writes hours, minutes and
 * seconds into three text views. A subscribe tap logs the click, then either re-prepares billing
 * or launches the page's plan purchase. onDestroy stops the thread and releases billing.
 */
package app.plant.identification.activity.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.statistics.utils.action.Action0;
import app.logdata.LogDataStore;
import app.plant.identification.utils.BlurUtils;
import app.plant.identification.utils.StatusBarHelper;
import app.plant.identification.utils.billing.BillingManager;

public class ThemeActivity extends AppCompatActivity {
    private SharedPreferences profileConfig;
    private int pageIndex;
    private Button subscribeNow;
    private TextView hour;
    private TextView minute;
    private TextView second;
    private TextView tvOldPrice;
    private TextView tvPrice;
    private long endTimeMs;
    private ImageView bannerImage;

    /**
     * Pass 1 or 2 as type; any other value, including 0, gives a page with no countdown end time
     * or billing setup, and 0 makes onCreate finish at once.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ThemeActivity.class);
        intent.putExtra("key_page", type);
        activity.startActivity(intent);
    }

    // Posts the remaining time to the handler once a second until the end time has passed.
    private Thread countdownThread = new Thread() {
        @Override
        public void run() {
            // If the stored end time is missing (0) or already past, remain starts negative, the
            // loop never runs, and the time views keep whatever text the layout gives them.
            long remain = endTimeMs - System.currentTimeMillis();
            while (remain >= 0) {
                try {
                    remain = endTimeMs - System.currentTimeMillis();
                    Message message = countdownHandler.obtainMessage(1, remain);
                    countdownHandler.sendMessage(message);
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // onDestroy interrupts this thread; an interrupt during sleep lands here and
                    // the break ends the loop, so no more messages are posted.
                    break;
                }
            }
        }
    };
    /**
     * Runs on the main looper because the thread above cannot touch views directly; each message
     * has what 1 and the remaining time as a boxed Long.
     */
    private Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                long remain = (long) msg.obj;
                // Example: remain 3,723,000 ms gives 3723000/3600000 = 1 hour, 3723000/60000 = 62
                // % 60 = 2 minutes, 3723000/1000 = 3723 % 60 = 3 seconds, shown as "01", "02",
                // "03"; hours wrap at 99.
                long hours = remain / (1000 * 60 * 60) % 99;
                long minutes = remain / (1000 * 60) % 60;
                long seconds = remain / 1000 % 60;
                // Values below 10 get a leading "0" so each field shows at least two digits.
                hour.setText(String.format("%s%s", hours < 10 ? "0" : "", hours));
                minute.setText(String.format("%s%s", minutes < 10 ? "0" : "", minutes));
                second.setText(String.format("%s%s", seconds < 10 ? "0" : "", seconds));
            }
        }
    };
    private TextView tvNote;
    /**
     * Both callbacks are handed to every BillingManager.prepare call on this page.
     */
    private Action0 successAction = this::onBillingSuccess;
    private Action0 failAction = this::onAlreadyVip;

    private void onBillingSuccess() {
        if (isDestroyed()) {
            return;
        }
    }

    /**
     * Shows a toast and closes the page only when the app reports an active subscription;
     * otherwise the page stays open.
     */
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
        setContentView(R.layout.activity_theme);
        // A missing extra reads as 0 and the page closes before any view lookup, billing setup or
        // thread start.
        pageIndex = getIntent().getIntExtra("key_page", 0);
        if (pageIndex == 0) {
            finish();
            return;
        }
        profileConfig = App.getContext().getSharedPreferences("profile_config", Context.MODE_MULTI_PROCESS);
        hour = findViewById(R.id.hour);
        minute = findViewById(R.id.minute);
        second = findViewById(R.id.second);
        tvPrice = findViewById(R.id.tv_price);
        tvNote = findViewById(R.id.layout_privacy);
        bannerImage = findViewById(R.id.banner_image);
        if (pageIndex == 1) {
            // Page 1 and page 2 read different preference keys for the end time and different
            // billing tags; an absent key leaves the end time at 0.
            endTimeMs = profileConfig.getLong("AAC50C40D03FBC719D3BAE1668DD4542F298A31EF1F8CED9162830683AE87449", 0);
            BillingManager.prepare("festival", "page_01", this, successAction, failAction);
        } else if (pageIndex == 2) {
            endTimeMs = profileConfig.getLong("AAC50C40D03FBC719D3BAE1668DD45424FA06684A9CEBA16A1469CFB33372425", 0);
            BillingManager.prepare("festival", "page_02", this, successAction, failAction);
        }
        // The thread starts after the end time is set, because its first read of endTimeMs happens
        // as soon as it runs.
        if (countdownThread != null) {
            countdownThread.start();
        }
        tvOldPrice = findViewById(R.id.tv_old_price);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        // Shows the old price with a strike-through line.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        subscribeNow = findViewById(R.id.subscribe_button);
        subscribeNow.setText(String.format("%s %s", getString(R.string.subscribe_now), ">"));
        subscribeNow.setOnClickListener(this::onSubscribeClick);
        if (pageIndex == 1) {
            LogDataStore.saveLogs("subscribe_page", "festival", "page_01", "interaction", "display");
            // The banner is replaced with a blurred image only when a non-empty URL is stored;
            // otherwise the layout's own image stays.
            String imageUrl = profileConfig.getString("B63E05E184D9DD1CC32AE7C9FB5880FBEE74F7550AA8EEBD6235930383F017F9", null);
            if (!TextUtils.isEmpty(imageUrl)) {
                BlurUtils.loadBlurred(this, imageUrl, R.mipmap.full_sale_banner, bannerImage);
            }
            // A stored 0 (or a missing key) selects the placeholder_price format with the original
            // price as the crossed-out price; any other value selects the priceonly format with
            // the discounted price in that place and in the note.
            if (profileConfig.getInt("F38FDEF276110E1A526E9F754C70A35D4859B2F1F3B358A57651EACB02D70F7A", 0) == 0) {
                tvPrice.setText(String.format(getString(R.string.placeholder_price),
                        BillingManager.getPlanOnePrice()));
                tvOldPrice.setText(String.format(getString(R.string.placeholder_price),
                        BillingManager.getOriginalPrice()));
                tvNote.setText(String.format(getString(R.string.notice_subscription_text), BillingManager.getOriginalPrice()));
            } else {
                tvPrice.setText(String.format(getString(R.string.priceonly),
                        BillingManager.getPlanOnePrice()));
                tvOldPrice.setText(String.format(getString(R.string.priceonly),
                        BillingManager.getDiscountedPrice()));
                tvNote.setText(String.format(getString(R.string.good_opportunity), BillingManager.getDiscountedPrice()));
            }
        } else if (pageIndex == 2) {
            LogDataStore.saveLogs("subscribe_page", "festival", "page_02", "interaction", "display");
            String imageUrl = profileConfig.getString("B63E05E184D9DD1CC32AE7C9FB5880FB97F4EBCAE30D8478F6CBEEB8D76F9B00", null);
            if (!TextUtils.isEmpty(imageUrl)) {
                BlurUtils.loadBlurred(this, imageUrl, R.mipmap.full_sale_banner, bannerImage);
            }
            if (profileConfig.getInt("F38FDEF276110E1A526E9F754C70A35DBD7D52A7353383014E729D9EE4F010BB", 0) == 0) {
                tvPrice.setText(String.format(getString(R.string.placeholder_price),
                        BillingManager.getPlanTwoPrice()));
                tvOldPrice.setText(String.format(getString(R.string.placeholder_price),
                        BillingManager.getOriginalPrice()));
                tvNote.setText(String.format(getString(R.string.notice_subscription_text), BillingManager.getOriginalPrice()));
            } else {
                tvPrice.setText(String.format(getString(R.string.priceonly),
                        BillingManager.getPlanTwoPrice()));
                tvOldPrice.setText(String.format(getString(R.string.priceonly),
                        BillingManager.getDiscountedPrice()));
                tvNote.setText(String.format(getString(R.string.good_opportunity), BillingManager.getDiscountedPrice()));
            }
        }
        // The note text is filled in first and then hidden for VIP users, so it only shows for
        // others.
        if (App.getInstance().isVip()) {
            tvNote.setVisibility(View.GONE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
        }
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * The click is logged before the billing readiness check, so it is recorded even when no
     * purchase starts.
     */
    private void onSubscribeClick(View view) {
        if (pageIndex == 1) {
            LogDataStore.saveLogs("subscribe_page", "festival", "page_01", "interaction", "click");
        } else if (pageIndex == 2) {
            LogDataStore.saveLogs("subscribe_page", "festival", "page_02", "interaction", "click");
        }
        // When billing is not ready, it is prepared again with this page's tags and the user has
        // to tap again; nothing is queued.
        if (!BillingManager.isReady) {
            if (pageIndex == 1) {
                BillingManager.prepare("festival", "page_01", this, successAction, failAction);
            } else if (pageIndex == 2) {
                BillingManager.prepare("festival", "page_02", this, successAction, failAction);
            }
            showToast("Billing System is busy, Please wait a moment.");
            return;
        }
        if (pageIndex == 1) {
            purchasePlanOne();
        } else if (pageIndex == 2) {
            purchasePlanTwo();
        }
    }

    private void purchasePlanOne() {
        BillingManager.purchasePlanOne(this);
    }

    private void purchasePlanTwo() {
        BillingManager.purchasePlanTwo(this);

    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the countdown loop, and nulling the field makes a second call skip
        // this block; billing is released before super.onDestroy.
        if (countdownThread != null) {
            countdownThread.interrupt();
            countdownThread = null;
        }
        BillingManager.release(this);
        super.onDestroy();
    }
}
