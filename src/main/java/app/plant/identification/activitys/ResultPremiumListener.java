/*
 * Scroll listener for ResultActivity. It reveals the customer button once the user reaches the
 * bottom of a visible result layout, but only for users who are premium now and were not before.
 */
package app.plant.identification.activitys;

import android.view.View;
import app.plant.identification.App;
import app.plant.identification.activitys.plant_info.SmartScrollListener;
import app.plant.identification.utils.billing.SubStateConfig;

import app.logdata.LogDataStore;

public final class ResultPremiumListener implements SmartScrollListener {
    public final ResultActivity activity;

    public ResultPremiumListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override // app.plant.identification.activitys.plant_info.SmartScrollListener
    public final void onScrolledToBottom() {
        ResultActivity resultActivity = this.activity;
        // 0 is View.VISIBLE. Once the premium layout has been seen, premiumCheckPending stays true for
        // later scrolls.
        if (resultActivity.resultLayout.getVisibility() == 0) {
            resultActivity.premiumCheckPending = true;
        }
        // A true wasPremium blocks the button here. premiumCheckPending may also have been set
        // already by ResultCallbacks for short result lists.
        if (!resultActivity.wasPremium && resultActivity.premiumCheckPending) {
            App app = App.instance;
            if (SubStateConfig.INSTANCE.isPremium()) {
                // Logged only the first time the button turns visible, since later scrolls find it
                // already shown.
                if (resultActivity.btnCustomer.getVisibility() != 0) {
                    LogDataStore.saveLogs(StringTable.StringDecoder.decode(-17287194552018L), StringTable.StringDecoder.decode(-17338734159570L), StringTable.StringDecoder.decode(-17394568734418L), StringTable.StringDecoder.decode(-17416043570898L), StringTable.StringDecoder.decode(-17467583178450L));
                }
                resultActivity.btnCustomer.setVisibility(View.VISIBLE);
            }
        }
    }
}
