/*
 * Routes value, event and billing callbacks into app code through one object built with a code, a
 * target and an argument. onValue branches on kind. Code 1 saves a text value on the App and in
 * preferences. Codes 3 to 6 dismiss a dialog and request permissions for an activity. Any other
 * code re-posts a JSON request with a token. onEvent and the two billing responses ignore kind and
 * always cast the fields to their own fixed types.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import app.ui.dialog.ThemedDialog;

import helper.PermissionRequester;
import helper.PrefsHelper;
import helper.JsonPostTask;

import app.callback.EventCallback;
import app.callback.ValueCallback;

import app.plant.identification.App;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;
import app.plant.identification.utils.billing.BillingManagerUtil;
import app.plant.identification.utils.billing.listener.PurchaseHistorySuccessListener;
import app.plant.identification.utils.billing.listener.QuerySubFinishListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import StringTable.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class stands for many callbacks. kind picks the branch, and each branch casts the two
 * Object fields to its own types. A code paired with the wrong arguments fails with
 * ClassCastException only when the callback fires.
 */
@SuppressWarnings("unchecked")
public final class ArgumentCallback implements ValueCallback, EventCallback,
        PurchasesResponseListener, PurchaseHistoryResponseListener {
    // Selects which of the callbacks this instance stands for.
    public final int kind;
    /**
     * Receiver of the callback; its type depends on the branch, for example App for kind 1 and a
     * billing listener for the purchase responses.
     */
    public final Object target;
    /**
     * Second input, such as a chained callback, a URL array, a permission list or the
     * BillingManagerUtil; only the chained callbacks are checked for null.
     */
    public final Object argument;

    public ArgumentCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onValue(Object value) {
        // Java matches case labels wherever they stand, so default takes 2 and any code other than
        // 1, 3, 4, 5 and 6, even though it is written before case 3.
        switch (this.kind) {
            case 1:
                App app = (App) this.target;
                ValueCallback valueCallback = (ValueCallback) this.argument;
                String text = (String) value;
                // The text is kept both on the App and in preferences; nothing here checks it for
                // null.
                app.primaryValue = text;
                PrefsHelper.getInstance();
                PrefsHelper.putString(StringDecoder.decode(-29905808467666L), text);
                // Records when the value arrived on the App and in preferences, using two separate
                // clock reads that can differ slightly.
                app.cachedTimeD = System.currentTimeMillis();
                PrefsHelper.getInstance();
                PrefsHelper.putLong(System.currentTimeMillis(), StringDecoder.decode(-29978822911698L));
                // The chained callback is optional and receives the same text only after the value
                // and the time have both been saved.
                if (valueCallback != null) {
                    valueCallback.onValue(text);
                    return;
                }
                return;
            default:
                JsonPostTask jsonPostTask = (JsonPostTask) this.target;
                String[] urls = (String[]) this.argument;
                String token = (String) value;
                // The token goes into the original task's body object itself, so the new task
                // below is built with that same, changed object.
                JSONObject body = jsonPostTask.body;
                try {
                    body.put("token", token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                boolean[] timeOutNotified = jsonPostTask.tokenTimeOutNotified;
                // A null flag array counts as not notified, so the request is sent; once its first
                // element is true, nothing is sent.
                if (timeOutNotified == null || !timeOutNotified[0]) {
                    // Only the first URL is used; an empty array throws
                    // ArrayIndexOutOfBoundsException here.
                    new JsonPostTask(jsonPostTask.context, jsonPostTask.handler, body, jsonPostTask.messageWhat).execute(urls[0]);
                    return;
                }
                return;
            case 3:
                DiagnosisActivity diagnosisActivity = (DiagnosisActivity) this.target;
                List diagnosisPermissions = (List) this.argument;
                ThemedDialog diagnosisDialog = (ThemedDialog) value;
                // Cases 3 to 6 differ only in the activity type cast from target: each closes the
                // dialog, then asks for every permission in the list.
                diagnosisDialog.dismiss();
                // toArray with a String[] seed yields a String array; a non-String element in the
                // list throws ArrayStoreException.
                PermissionRequester.requestPermissions(diagnosisActivity, null, (String[]) diagnosisPermissions.toArray(new String[0]));
                return;
            case 4:
                SnapActivity snapActivity = (SnapActivity) this.target;
                List snapPermissions = (List) this.argument;
                ThemedDialog snapDialog = (ThemedDialog) value;
                snapDialog.dismiss();
                PermissionRequester.requestPermissions(snapActivity, null, (String[]) snapPermissions.toArray(new String[0]));
                return;
            case 5:
                CalorieActivity calorieActivity = (CalorieActivity) this.target;
                List caloriePermissions = (List) this.argument;
                ThemedDialog calorieDialog = (ThemedDialog) value;
                calorieDialog.dismiss();
                PermissionRequester.requestPermissions(calorieActivity, null, (String[]) caloriePermissions.toArray(new String[0]));
                return;
            case 6:
                MomentPostActivity momentPostActivity = (MomentPostActivity) this.target;
                List momentPermissions = (List) this.argument;
                ThemedDialog momentDialog = (ThemedDialog) value;
                momentDialog.dismiss();
                PermissionRequester.requestPermissions(momentPostActivity, null, (String[]) momentPermissions.toArray(new String[0]));
                return;
        }
    }

    @Override
    public void onEvent() {
        // onEvent ignores kind: target must be an App and argument an EventCallback or null,
        // whatever code built this instance.
        App app = (App) this.target;
        EventCallback eventCallback = (EventCallback) this.argument;
        // Sets primaryValue to a fixed decoded constant; unlike onValue it writes nothing to
        // preferences and records no time.
        app.primaryValue = StringDecoder.decode(-29884333631186L);
        if (eventCallback != null) {
            eventCallback.onEvent();
        }
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
        // Both billing responses ignore kind too: target must be the matching listener and
        // argument the BillingManagerUtil, and the result and list pass through unchanged.
        BillingManagerUtil.dispatchPurchaseHistory((PurchaseHistorySuccessListener) this.target, (BillingManagerUtil) this.argument, billingResult, list);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingManagerUtil.dispatchQuerySubscribeResult((QuerySubFinishListener) this.target, (BillingManagerUtil) this.argument, billingResult, list);
    }
}
