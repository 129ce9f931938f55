/*
 * Callbacks that drive ResultActivity through its loading and result stages, with index picking
 * the behavior of onEvent. onValue hands the image path to the activity's handler as message 2. In
 * onEvent, index 1 posts ResultActivityRunnable 0 to the UI thread. Index 2 reacts to the
 * subscription state by revealing results, launching the plant detail screen or opening the
 * subscribe screen. Index 0 or any other index plays the final animation. Each subscribe launch
 * here uses request code 273.
 */
package app.plant.identification.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;
import app.plant.identification.utils.billing.SubStateConfig;

import app.callback.EventCallback;
import app.callback.ValueCallback;
import app.logdata.LogDataStore;
import helper.PrefsHelper;

import java.util.ArrayList;
import java.util.Random;

public final class ResultCallbacks implements ValueCallback, EventCallback {
    public final int index;
    public final ResultActivity activity;

    public ResultCallbacks(ResultActivity resultActivity, int i) {
        this.index = i;
        this.activity = resultActivity;
    }

    @Override // app.callback.ValueCallback
    public final void onValue(Object obj) {
        Message obtainMessage;
        ResultActivity resultActivity = this.activity;
        int i = ResultActivity.mode;
        // obtainMessage binds the message to this handler, so sendMessage delivers it to the
        // activity's handler on that handler's thread.
        Handler handler = resultActivity.activityHandler;
        obtainMessage = handler.obtainMessage(2, StringTable.StringDecoder.decode(-23343098439378L));
        // The obj set by obtainMessage is replaced by filePath before sending message 2.
        obtainMessage.obj = resultActivity.filePath;
        handler.sendMessage(obtainMessage);
        // When App's retry limit has run out (zero or below), cachedCodeB is reset to 0 after the
        // message is queued.
        if (App.instance.getRetryLimit() <= 0) {
            App.instance.setCachedCodeB(0);
        }
    }

    @Override // app.callback.EventCallback
    public final void onEvent() {
        ResultActivity resultActivity = this.activity;
        switch (this.index) {
            case 0:
            default:
                // Makes fourContainer visible and plays fourAnimation through playLottie before
                // finishing the loading stage.
                resultActivity.fourContainer.setVisibility(View.VISIBLE);
                resultActivity.playLottie(resultActivity.fourAnimation, true, true, null);
                // progressDone is set before playFinalAnimation runs, so the refresh sees loading as
                // finished.
                resultActivity.progressDone = true;
                resultActivity.playFinalAnimation();
                return;
            case 1:
                int mode = ResultActivity.mode;
                resultActivity.getClass();
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it, so index 1 may fire from any thread.
                resultActivity.runOnUiThread(new ResultActivityRunnable(resultActivity, 0));
                return;
            case 2:
                // Branches on the ordinal of subscriptionState. 0 shows results or the paywall, 1
                // opens the subscribe screen directly, 2 only hides the loading animation, and
                // higher ordinals do nothing.
                int ordinal = resultActivity.subscriptionState.ordinal();
                if (ordinal == 0) {
                    String storedValue = PrefsHelper.getInstance().getString(StringTable.StringDecoder.decode(-23394638046930L), null);
                    if (!TextUtils.isEmpty(storedValue)) {
                        try {
                            // The parsed number is discarded. A stored value with no second
                            // segment, or a non-numeric one, throws, and the catch only prints it,
                            // so the flow continues.
                            Integer.parseInt(storedValue.split(StringTable.StringDecoder.decode(-23471947458258L))[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    resultActivity.resultImage.setVisibility(View.VISIBLE);
                    SubStateConfig subStateConfig = SubStateConfig.INSTANCE;
                    App app = App.instance;
                    // Premium users see the results at once. Others get the subscribe screen and,
                    // through fromCamera, the delayed tip.
                    if (subStateConfig.isPremium()) {
                        resultActivity.animationView.setVisibility(View.GONE);
                        resultActivity.resultLayout.setVisibility(View.VISIBLE);
                        ArrayList arrayList = resultActivity.resultList;
                        // With 3 or fewer results, premiumCheckPending is set and the customer
                        // button is shown here, rather than waiting for ResultPremiumListener's
                        // scroll-to-bottom. With 4 results this block is skipped.
                        if (arrayList.size() <= 3) {
                            resultActivity.premiumCheckPending = true;
                            if (!resultActivity.wasPremium && subStateConfig.isPremium()) {
                                // The log entry is written only when the button was not already
                                // visible, so repeat events do not log twice.
                                if (resultActivity.btnCustomer.getVisibility() != 0) {
                                    LogDataStore.saveLogs(StringTable.StringDecoder.decode(-23480537392850L), StringTable.StringDecoder.decode(-23532077000402L), StringTable.StringDecoder.decode(-23587911575250L), StringTable.StringDecoder.decode(-23609386411730L), StringTable.StringDecoder.decode(-23660926019282L));
                                }
                                resultActivity.btnCustomer.setVisibility(View.VISIBLE);
                            }
                        }
                        // launchedPlantInfo ensures PlantInfoActivityB is started at most once for
                        // this result screen.
                        if (!resultActivity.launchedPlantInfo && !resultActivity.ready) {
                            resultActivity.launchedPlantInfo = true;
                            // Opens PlantInfoActivityB with the full result list and the image
                            // path. A true ready flag also suppresses this launch.
                            PlantInfoActivityB.startWithFilePath(resultActivity, arrayList, resultActivity.filePath);
                        }
                    } else {
                        resultActivity.startActivityForResult(new Intent(resultActivity, ResultSubscribeActivity.class), 273);
                        resultActivity.overridePendingTransition(R.anim.main_right_in, R.anim.main_left_out);
                        // fromCamera lets the check below schedule the delayed tip
                        // follow-up only after the subscribe screen was opened.
                        resultActivity.fromCamera = true;
                    }
                    // Non-premium users reach this with fromCamera just set, so the tip is
                    // scheduled for them. Premium users skip it.
                    if (!subStateConfig.isPremium() && resultActivity.fromCamera) {
                        // ResultActivityRunnable 1 runs on blurLayout after 1000 ms.
                        resultActivity.blurLayout.postDelayed(new ResultActivityRunnable(resultActivity, 1), 1000L);
                        return;
                    }
                    return;
                } else if (ordinal == 1) {
                    // Ordinal 1 skips the result reveal and goes straight to the subscribe screen,
                    // with no slide transition, unlike the ordinal 0 path.
                    resultActivity.animationView.setVisibility(View.GONE);
                    resultActivity.startActivityForResult(new Intent(resultActivity, ResultSubscribeActivity.class), 273);
                    LogDataStore.saveLogs(StringTable.StringDecoder.decode(-23695285757650L), StringTable.StringDecoder.decode(-23759710267090L), StringTable.StringDecoder.decode(-23819839809234L), StringTable.StringDecoder.decode(-23841314645714L), StringTable.StringDecoder.decode(-23892854253266L));
                    return;
                } else if (ordinal == 2) {
                    // Ordinal 2 only hides the loading animation. The random draw below is
                    // discarded.
                    resultActivity.animationView.setVisibility(View.GONE);
                    new Random().nextInt(2500);
                    return;
                } else {
                    return;
                }
        }
    }
}
