package app.plant.identification.utils.billing;

import android.app.Activity;

import app.billing.SortComparator;
import app.billing.SubQueryListener;
import app.billing.ToastUtils;
import app.plant.identification.App;
import app.plant.identification.statistics.utils.action.Action0;
import app.plant.identification.utils.billing.listener.IPurchaseListener;
import app.plant.identification.utils.billing.listener.ProductDetailsQuerySuccessListener;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Billing for the paywalls that are plain activities: one BillingManagerUtil for the open page.
 * init (also named register, prepare and pay) connects it; once connected it asks for the details
 * of SubStateConfig.getSubIds() and for the subscriptions owned. The first action runs when the
 * details are in, the second when the subscription state is saved: after that query (SubQueryListener
 * saves what the billing client reports) and after a purchase the client reports. source and
 * placement name the opening page; this version asks for the same products on every page.
 * Product 0 (monthly): getMonthlyPrice, monthlyPrice, getPlanOnePrice; buyMonthly, purchasePlanOne.
 * Product 1 (yearly): getPrice, getYearlyPrice, getPlanTwoPrice, firstPrice and getOriginalPrice
 * (its full price), getDiscountPrice, getDiscountedPrice and thirdPrice (the first phase of its
 * offer); every other purchase method buys it. A price is null until the details are in, or when the
 * product has no offer.
 */
public final class BillingManager {
    public static boolean isReady;

    private static BillingManagerUtil client;
    private static Activity activity;
    private static Action0 onPrices;
    private static Action0 onState;
    // Kept after release, so a page opened later shows the prices at once.
    private static List<ProductDetails> details = new ArrayList<>();
    private static final Listener listener = new Listener();

    private BillingManager() {
    }

    public static void init(String source, String placement, Activity activity, Action0 onPrices, Action0 onState) {
        BillingManager.activity = activity;
        BillingManager.onPrices = onPrices;
        BillingManager.onState = onState;
        if (client == null) {
            client = new BillingManagerUtil(activity, listener);
        } else {
            client.init(activity);
        }
    }

    public static void register(String source, String placement, Activity activity, Action0 onPrices, Action0 onState) {
        init(source, placement, activity, onPrices, onState);
    }

    public static void prepare(String source, String placement, Activity activity, Action0 onPrices, Action0 onState) {
        init(source, placement, activity, onPrices, onState);
    }

    public static void pay(String source, String placement, Activity activity, Action0 onPrices, Action0 onState) {
        init(source, placement, activity, onPrices, onState);
    }

    /** Ends the connection when the page that opened it closes. */
    public static void release(Activity activity) {
        if (activity != BillingManager.activity) {
            return;
        }
        if (client != null) {
            client.release();
        }
        client = null;
        BillingManager.activity = null;
        onPrices = null;
        onState = null;
        isReady = false;
    }

    public static String getMonthlyPrice() { return price(0, false); }
    public static String monthlyPrice() { return price(0, false); }
    public static String getPlanOnePrice() { return price(0, false); }
    public static String getPrice() { return price(1, false); }
    public static String getYearlyPrice() { return price(1, false); }
    public static String getPlanTwoPrice() { return price(1, false); }
    public static String firstPrice() { return price(1, false); }
    public static String getOriginalPrice() { return price(1, false); }
    public static String getDiscountPrice() { return price(1, true); }
    public static String getDiscountedPrice() { return price(1, true); }
    public static String thirdPrice() { return price(1, true); }

    public static void buyMonthly(Activity activity) { buy(activity, 0); }
    public static void purchasePlanOne(Activity activity) { buy(activity, 0); }
    public static void buyYearly(Activity activity) { buy(activity, 1); }
    public static void purchasePlanTwo(Activity activity) { buy(activity, 1); }
    public static void purchase(Activity activity) { buy(activity, 1); }
    public static void subscribe(Activity activity) { buy(activity, 1); }
    public static void launchPurchase(Activity activity) { buy(activity, 1); }
    public static void launchSubscription(Activity activity) { buy(activity, 1); }
    public static void specialOffer(Activity activity) { buy(activity, 1); }

    // The full price is the last pricing phase of the first offer, as BasePurchaseActivity reads it.
    private static String price(int index, boolean firstPhase) {
        if (index >= details.size()) {
            return null;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.get(index).getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.get(firstPhase ? 0 : phases.size() - 1).getFormattedPrice();
    }

    // The outcome comes back through the listener: the stand-in ends every flow unpaid.
    private static void buy(Activity activity, int index) {
        if (client != null && index < details.size()) {
            client.subscribe(activity, details.get(index));
        }
    }

    private static void run(Action0 action) {
        if (action != null) {
            action.call();
        }
    }

    private static final class Listener implements IPurchaseListener, ProductDetailsQuerySuccessListener {
        @Override
        public void onBillingSetupFinished() {
            isReady = true;
            client.getSubscriptionListingDetails(SubStateConfig.getSubIds(), this);
            client.querySubscribe(new SubQueryListener(value -> App.mainHandler.post(() -> run(onState))));
        }

        @Override
        public void onBillingServiceDisconnected() {
            isReady = false;
        }

        @Override
        public void onProductDetailsQuerySuccess(List<ProductDetails> list) {
            if (list != null && !list.isEmpty()) {
                Collections.sort(list, new SortComparator(SubStateConfig.getSubIds(), 0));
                details = list;
                App.mainHandler.post(() -> run(onPrices));
            }
        }

        @Override
        public void onProductPurchased(List<Purchase> purchases) {
            SubStateConfig.saveSubStatus(true);
            App.mainHandler.post(() -> run(onState));
        }

        @Override
        public void onProductPending() {
            ToastUtils.showToast(null, "Purchase is pending. Please wait for confirmation.");
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
            if (errorCode == 1) {
                ToastUtils.showToast(null, "Payment fail, please try again.");
            }
        }
    }
}
