/*
 * Works as a clickable span in text, opening the google_play_help string resource for one of five
 * purchase screens. The activity is stored as BasePurchaseActivity, and the mode casts it back to
 * a concrete screen, so the mode and the activity type must agree. Mode 2 launches a VIEW intent
 * itself, while the other modes hand the string to that screen's own openUrl.
 */
package listeners2;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import app.plant.identification.R;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;
import app.plant.identification.activity.subscribe.SubscribeDialogActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.activity.subscribe.TakeOverActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;

public final class PurchaseLinkSpan extends ClickableSpan {
    /**
     * Mode 0 expects DiagnosisResultSubscribeActivity, 1 ResultSubscribeActivity, 2
     * SubscribeDialogActivity and 3 SubscribeVideoActivity, and any other value expects
     * TakeOverActivity. A mismatch throws ClassCastException on click.
     */
    public final int mode;

    public PurchaseLinkSpan(BasePurchaseActivity basePurchaseActivity, int i) {
        this.mode = i;
        this.activity = basePurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DiagnosisResultSubscribeActivity diagnosisResultSubscribeActivity = (DiagnosisResultSubscribeActivity) this.activity;
                String string = diagnosisResultSubscribeActivity.getString(R.string.google_play_help);
                int i = DiagnosisResultSubscribeActivity.defaultCode;
                diagnosisResultSubscribeActivity.openUrl(string);
                return;
            case 1:
                ResultSubscribeActivity resultSubscribeActivity = (ResultSubscribeActivity) this.activity;
                String string2 = resultSubscribeActivity.getString(R.string.google_play_help);
                int i2 = ResultSubscribeActivity.DEFAULT_VALUE;
                resultSubscribeActivity.openUrl(string2);
                return;
            case 2:
                SubscribeDialogActivity subscribeDialogActivity = (SubscribeDialogActivity) this.activity;
                String string3 = subscribeDialogActivity.getString(R.string.google_play_help);
                int i3 = SubscribeDialogActivity.DEFAULT_VALUE;
                // Uri.parse does not validate the string, so a value that no app can handle fails
                // only at startActivity.
                Uri parse = Uri.parse(string3);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    subscribeDialogActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                SubscribeVideoActivity subscribeVideoActivity = (SubscribeVideoActivity) this.activity;
                String string4 = subscribeVideoActivity.getString(R.string.google_play_help);
                int i4 = SubscribeVideoActivity.DEFAULT_PAGE;
                subscribeVideoActivity.openUrl(string4);
                return;
            default:
                // Every mode outside 0 to 3, negatives included, lands here.
                TakeOverActivity takeOverActivity = (TakeOverActivity) this.activity;
                String string5 = takeOverActivity.getString(R.string.google_play_help);
                int i5 = TakeOverActivity.DEFAULT_PAGE;
                takeOverActivity.openUrl(string5);
                return;
        }
    }

    public final BasePurchaseActivity activity;
}
