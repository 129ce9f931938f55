/*
 * A paywall screen shows a banner, two selectable plan cards and a buy button. Its variant comes
 * from the integer extra "KEY_WHAT_PAGE", which the static launch helpers put on the Intent.
 * onCreate reads that extra into pageType, calls BillingManager.pay with a source tag and two
 * callbacks, and then builds the views. initViews sets the banner and texts for each variant and
 * logs a display event, and updatePlanViews repaints the cards from the two selection flags. Plan
 * clicks flip the flags; the buy button either calls pay again while billing is not ready or
 * starts one of three purchase flows, and onDestroy releases billing and stops the timers.
 */
package app.plant.identification.activity.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.Timer;
import java.util.TimerTask;

public class SubscribePictureActivity extends Activity implements View.OnClickListener {
    public static String buyFromKey = "buy_from";
    public static String meiriDisTimesKey = "meiri_dis_times";
    public static String meiriDisShowKey = "meiri_dis_show";


    /**
     * Opens variant 0 without expecting a result. The custom transition is applied only when the
     * caller is an Activity, because overridePendingTransition exists only on Activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SubscribePictureActivity.class);
        intent.putExtra("KEY_WHAT_PAGE", 0);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(2130772039, 2130772003);
        }
    }

    /**
     * Opens variant 2 with request code 16. initViews calls setResult(32) for this variant as soon
     * as the screen is built, and finish plays the matching exit transition only for this variant.
     */
    public static void launchCollection(Activity activity) {
        Intent intent = new Intent(activity, SubscribePictureActivity.class);
        intent.putExtra("KEY_WHAT_PAGE", 2);
        activity.startActivityForResult(intent, 16);
        activity.overridePendingTransition(2130771983, 2130772026);
    }

    /**
     * Opens variant 3 with request code 1 and the default transition. No setResult call is made
     * for this variant, so the caller receives the platform default RESULT_CANCELED.
     */
    public static void launchSetting(Activity activity) {
        Intent intent = new Intent(activity, SubscribePictureActivity.class);
        intent.putExtra("KEY_WHAT_PAGE", 3);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Opens variant 1, the only variant that shows and runs the offer countdown.
     */
    public static void launch30Off(Context context) {
        Intent intent = new Intent(context, SubscribePictureActivity.class);
        intent.putExtra("KEY_WHAT_PAGE", 1);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(2130772039, 2130772003);
        }
    }

    /**
     * Variant selector: 0 snap, 1 30off, 2 collection, 3 setting. It stays 0 when the Intent has
     * no extras. Any other value matches no branch, so no pay call, banner or display log happens
     * for it.
     */
    private int pageType = 0;
    private View dismissButton;
    private RelativeLayout contentLayout;
    private ImageView headerImage;
    private TextView actionButtonText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView priceLabel;
    private VIPBuyPrivacyLayout privacyLayout;
    private TextView priceDetail;
    private RoundRelativeLayout firstPlanLayout;
    private ImageView firstPlanIcon;
    private RoundRelativeLayout secondPlanLayout;
    private ImageView secondPlanIcon;
    private TextView planDescription;
    private RoundRelativeLayout buyLayout;
    private TextView closeText;
    /**
     * onClick and initViews always set these two flags as a pair with exactly one of them true.
     * updatePlanViews checks the second flag first and the first flag last, so the first-plan
     * block would win if both were ever true.
     */
    private boolean firstPlanSelected = false;
    private boolean secondPlanSelected = false;
    private CountdownTimer tracker = null;

    private TextView countdownText;
    /**
     * Holds the offer time still left for variant 1. After initViews sets it, only the Timer
     * thread reads and changes it.
     */
    private long remainingMillis;
    /**
     * Created only for variant 1 and null for the others, which is why onDestroy checks it before
     * cancelling.
     */
    private Timer countdownTimer;

    private void checkDestroyed(){
        if (isDestroyed()){

        }
    }

    /**
     * When App reports a subscription, the screen tells the user, refreshes the main screen
     * if it is alive, and closes.
     */
    private void finishIfSubscribed(){
        if (App.getInstance().isSubscribed()){
            Toast.makeText(this,getResources().getString(2131821231),Toast.LENGTH_SHORT).show();
            if (MainActivity.instance != null){
                MainActivity.instance.refreshHomeFragment();
            }
            finish();
        }
    }
    /**
     * Both callbacks are held in fields, so every pay call in onCreate and onClick passes the same
     * two instances.
     */
    private Action0 onPurchaseAction = () -> {
        checkDestroyed();
    };
    private Action0 subscribedCheckAction = () -> {
        finishIfSubscribed();
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this);
        setContentView(2131492928);

        // getExtras returns null when the Intent carries no extras, which leaves pageType at its
        // default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("KEY_WHAT_PAGE", 0);
        }
        // The second string tags the source screen for billing. The same variant-to-tag mapping
        // appears again in onClick and in the logging calls, so a new variant must be added in all
        // three places.
        if (pageType == 0) {
            BillingManager.pay("pic_page", "snap", this,onPurchaseAction,subscribedCheckAction);
        } else if (pageType == 2) {
            BillingManager.pay("pic_page", "collection", this,onPurchaseAction,subscribedCheckAction);
        } else if (pageType == 3) {
            BillingManager.pay("pic_page", "setting", this,onPurchaseAction,subscribedCheckAction);
        } else if (pageType == 1) {
            BillingManager.pay("pic_page", "30off", this,onPurchaseAction,subscribedCheckAction);
        }
        // initViews must run before any other method touches the view fields; updatePlanViews,
        // which initViews calls at its end, relies on every card, icon and text view being found
        // first.
        initViews();
        initTracker();
    }

    private void initTracker() {
        // Creation is wrapped in try, so a failure only prints the stack trace and leaves tracker
        // null. onDestroy checks for that null before cancelling.
        try {
            tracker = new CountdownTimer(this, new CountdownTimer.FinishListener() {
                @Override
                public void onTick() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        contentLayout = findViewById(R.id.content_layout);
        privacyLayout = findViewById(R.id.privacy_layout);
        priceDetail = findViewById(R.id.price_detail_text);
        dismissButton = findViewById(R.id.close_btn);
        dismissButton.setOnClickListener(v -> onCloseClicked(v));
        // The header height keeps a 660:1080 ratio to the screen width. A 1080 px wide screen
        // gives 660 px, and a 720 px wide screen gives 480 px after the cast truncates.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.weight = App.getInstance().getScreenWidth();
        layoutParams.height = (int) (App.getInstance().getScreenWidth() * 660f / 1080f);
        contentLayout.setLayoutParams(layoutParams);
        closeText = findViewById(R.id.close_text);
        closeText.setOnClickListener(view -> onBackClicked(view));
        buyLayout = findViewById(R.id.buy_layout);
        buyLayout.setRadius(ImageUtils.dpToPx(this, 10));
        buyLayout.setOnClickListener(this);
        firstPlanLayout = findViewById(R.id.first_layout);
        firstPlanLayout.setRadius(ImageUtils.dpToPx(this, 32));
        secondPlanLayout = findViewById(R.id.second_layout);
        secondPlanLayout.setRadius(ImageUtils.dpToPx(this, 32));
        secondPlanIcon = findViewById(R.id.second_label);
        firstPlanIcon = findViewById(R.id.first_label);

        actionButtonText = findViewById(R.id.action_button_text);
        // VIP users get a different button label and no close button, so the close text and the
        // back key become the only ways out.
        if (App.getInstance().isVip()) {
            actionButtonText.setText(2131820676);
            dismissButton.setVisibility(View.GONE);
        } else {
            actionButtonText.setText(2131820655);
            dismissButton.setVisibility(View.VISIBLE);
        }
        priceLabel = findViewById(R.id.price_text);
        subtitleText = findViewById(R.id.price_subtitle);
        titleText = findViewById(R.id.first_plan_text);
        planDescription = findViewById(R.id.plan_description);
        countdownText = findViewById(R.id.count_down_text);

        // The second plan is selected by default, so updatePlanViews first paints the second-plan
        // state.
        firstPlanSelected = false;
        secondPlanSelected = true;
        priceLabel.setText(String.format(getString(2131820663), BillingManager.monthlyPrice()));
        subtitleText.setText(2131821183);

        headerImage = findViewById(R.id.banner_image);
        if (pageType == 0) {
            headerImage.setImageResource(2131623943);
            countdownText.setVisibility(View.GONE);
            closeText.setText(getResources().getText(2131820754));
            LogDataStore.saveLogs("subscribe_page", "pic_page", "snap", "interaction", "display");
        } else if (pageType == 2) {
            setResult(32);
            headerImage.setImageResource(2131623946);
            countdownText.setVisibility(View.GONE);
            closeText.setText(getResources().getText(2131820754));
            LogDataStore.saveLogs("subscribe_page", "pic_page", "collection", "interaction", "display");
        } else if (pageType == 3) {
            headerImage.setImageResource(2131623942);
            countdownText.setVisibility(View.GONE);
            closeText.setText(getString(2131820964));
            LogDataStore.saveLogs("subscribe_page", "pic_page", "setting", "interaction", "display");
        } else if (pageType == 1) {
            headerImage.setImageResource(2131623939);
            countdownText.setText("");
            closeText.setText(getResources().getText(2131820754));
            // java.util.Timer runs its task on its own background thread. Each tick therefore
            // works out the numbers there and posts the view update with runOnUiThread, because
            // views may only be changed on the UI thread.
            countdownTimer = new Timer();
            // the offer lasts three days from the app's start time
            remainingMillis = 3 * 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - App.getInstance().getStartTime());
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The first run comes at delay 0 and subtracts 1000 at once, so the first
                    // shown value is one second below the computed remainder.
                    remainingMillis -= 1000;

                    if (remainingMillis < 0) {
                        runOnUiThread(() -> showExpired());
                    } else {
                        // Hours are not wrapped at 24. For example, 223,199,000 ms gives 61 hours,
                        // then 3,599,000 ms left over gives 59 minutes and 59 seconds, shown as
                        // 61:59:59.
                        long hours = remainingMillis / (60 * 60 * 1000);
                        long min = (remainingMillis % (60 * 60 * 1000)) / (60 * 1000);
                        long sec = (remainingMillis % (60 * 60 * 1000)) % (60 * 1000) / 1000;

                        runOnUiThread(() -> showCountdown(hours, min, sec));
                    }
                }

                private void showExpired() {
                    countdownText.setText(getText(2131821202) + "00:00:00");
                }

                private void showCountdown(long hours, long min, long sec) {
                    // Values below 10 get a leading zero; a value of 100 hours or more prints in
                    // full as three digits.
                    countdownText.setText(String.format("%s %s:%s:%s", getString(2131821202), hours > 9 ? hours : "0" + hours, min > 9 ? min : "0" + min, sec > 9 ? sec : "0" + sec));
                }
            }, 0, 1000);
            // Only this variant makes the countdown visible; the other three hide it.
            countdownText.setVisibility(View.VISIBLE);
            LogDataStore.saveLogs("subscribe_page", "pic_page", "30off", "interaction", "display");
        }
        updatePlanViews();
        firstPlanLayout.setOnClickListener(this);
        secondPlanLayout.setOnClickListener(this);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Repaints the two plan cards, their icons, the price texts and the description from the two
     * flags. It runs once from initViews and again after each plan click.
     */
    private void updatePlanViews() {
        if (secondPlanSelected) {
            firstPlanIcon.setImageResource(2131624046);
            secondPlanIcon.setImageResource(2131624045);
            priceDetail.setText(String.format(getString(2131821179), BillingManager.firstPrice()));
            // Variant 1 builds a three-part description. Each colour span's bounds come from the
            // lengths of the parts: with lengths 10, 6 and 8, the spans cover [0,10), [10,16) and
            // [16,24), and the middle span holds the formatted thirdPrice.
            if (pageType == 1) {
                secondPlanLayout.setBackgroundResource(2131623944);
                String firstPart = getString(2131821184);
                String lastPart = String.format(getString(2131821185), BillingManager.thirdPrice());
                String secondPart = getString(2131821186);
                SpannableStringBuilder planDes = new SpannableStringBuilder(String.format("%s%s%s",
                        firstPart,
                        lastPart,
                        secondPart
                ));
                ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(2131099963));
                planDes.setSpan(span1, 0, firstPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#45BA86"));
                int start = firstPart.length();
                int end = firstPart.length() + lastPart.length();
                planDes.setSpan(span2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan span3 = new ForegroundColorSpan(getResources().getColor(2131099963));
                end = firstPart.length() + lastPart.length() + secondPart.length();
                start = firstPart.length() + lastPart.length();
                planDes.setSpan(span3, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // For VIP users the price detail and the privacy layout are hidden. The first-plan
                // block does not show them again, so they stay hidden after switching plans.
                if (App.getInstance().isVip()) {
                    planDescription.setText(getResources().getText(2131821187));
                    subtitleText.setText(getResources().getText(2131821187));
                    priceDetail.setVisibility(View.GONE);
                    privacyLayout.setVisibility(View.GONE);
                } else {
                    planDescription.setText(planDes);
                    subtitleText.setText(String.format(this.getString(2131820675), BillingManager.monthlyPrice()));
                }
                // For variant 1 this replaces the firstPrice text set at the top of the block with
                // the thirdPrice text.
                priceDetail.setText(String.format(getString(2131821179), BillingManager.thirdPrice()));
            } else {
                planDescription.setTextColor(getResources().getColor(2131099963));
                if (App.getInstance().isVip()) {
                    planDescription.setText(getResources().getText(2131821187));
                    subtitleText.setText(getResources().getText(2131821187));
                    priceDetail.setVisibility(View.GONE);
                    privacyLayout.setVisibility(View.GONE);
                } else {
                    planDescription.setText(String.format(getString(2131821188), BillingManager.firstPrice()));
                    subtitleText.setText(String.format(this.getString(2131820675), BillingManager.monthlyPrice()));
                }
                secondPlanLayout.setBackgroundResource(2131623944);
            }
            firstPlanLayout.setBackgroundResource(2131623955);
            priceLabel.setTextColor(getResources().getColor(2131099965));

            // The subtitle text set above stays hidden in the second-plan state and appears only
            // once the first plan is selected.
            subtitleText.setVisibility(View.GONE);
            titleText.setTextColor(getResources().getColor(2131099964));
            planDescription.setVisibility(View.VISIBLE);
        }
        // The first-plan state swaps the icons and backgrounds, shows the monthly price detail and
        // the subtitle, and hides the plan description.
        if (firstPlanSelected) {
            secondPlanIcon.setImageResource(2131624046);
            firstPlanIcon.setImageResource(2131624045);
            priceDetail.setText(String.format(getString(2131821177), BillingManager.monthlyPrice()));
            firstPlanLayout.setBackgroundResource(2131623944);
            secondPlanLayout.setBackgroundResource(2131623955);
            titleText.setTextColor(getResources().getColor(2131099965));
            planDescription.setVisibility(View.GONE);
            priceLabel.setTextColor(getResources().getColor(2131099964));
            subtitleText.setTextColor(getResources().getColor(2131099963));
            subtitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BillingManager.release and the tracker cancel share one try block, so an exception in
        // release skips the cancel. The Timer is cancelled outside that block, so it still stops
        // and no further ticks post updates to this destroyed Activity.
        try {
            BillingManager.release(this);
            if (tracker != null) {
                tracker.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The back key just calls finish, like the close button and the close text, so every exit goes
     * through the overridden finish and its variant 2 transition.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Plan card clicks only flip the flags and repaint; nothing is bought until the buy layout
        // is tapped.
        if (v == firstPlanLayout) {
            firstPlanSelected = true;
            secondPlanSelected = false;
            updatePlanViews();
        } else if (v == secondPlanLayout) {
            firstPlanSelected = false;
            secondPlanSelected = true;
            updatePlanViews();
        } else if (v == buyLayout) {
            // While billing is not ready, the click calls pay again with this page's tag, shows a
            // wait message and returns, without buying anything or logging a click.
            if (!BillingManager.isReady) {
                if (pageType == 1) {
                    BillingManager.pay("pic_page", "30off", this,onPurchaseAction,subscribedCheckAction);
                } else if (pageType == 0) {
                    BillingManager.pay("pic_page", "snap", this,onPurchaseAction,subscribedCheckAction);
                } else if (pageType == 2) {
                    BillingManager.pay("pic_page", "collection", this,onPurchaseAction,subscribedCheckAction);
                } else if (pageType == 3) {
                    BillingManager.pay("pic_page", "setting", this,onPurchaseAction,subscribedCheckAction);
                }

                Toast.makeText(this, "Billing System is busy, Please wait a moment.", Toast.LENGTH_LONG).show();
                return;
            }

            // A first-plan click starts a one-off purchase and returns before the click log. A
            // second-plan click outside variant 1 starts a subscription and also returns. Only the
            // variant 1 special offer, or a state with neither flag set, reaches the logging
            // below.
            if (firstPlanSelected) {
                startPurchase();
                return;
            } else if (secondPlanSelected) {
                if (pageType != 1) {
                    startSubscription();
                    return;
                } else {
                    startSpecialOffer();
                }
            }

            if (pageType == 0) {
                LogDataStore.saveLogs("subscribe_page", "pic_page", "snap", "interaction", "click");
            } else if (pageType == 2) {
                LogDataStore.saveLogs("subscribe_page", "pic_page", "collection", "interaction", "click");
            } else if (pageType == 3) {
                LogDataStore.saveLogs("subscribe_page", "pic_page", "setting", "interaction", "click");
            } else if (pageType == 1) {
                LogDataStore.saveLogs("subscribe_page", "pic_page", "30off", "interaction", "click");
            }
        }
    }


    /**
     * Thin wrapper that passes this Activity to BillingManager's one-off purchase flow, used for
     * the first plan.
     */
    private void startPurchase() {
        BillingManager.purchase(this);
    }

    /**
     * Thin wrapper for the subscription flow, used for the second plan on variants 0, 2 and 3.
     */
    private void startSubscription() {
        BillingManager.subscribe(this);
    }

    /**
     * Thin wrapper for the special offer flow, used only for the second plan on variant 1.
     */
    private void startSpecialOffer() {
        BillingManager.specialOffer(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override follows super.finish and mirrors the one used in
        // launchCollection; the other variants keep the default exit animation.
        if (pageType == 2) {
            overridePendingTransition(2130772026, 2130771985);
        }
    }
}
