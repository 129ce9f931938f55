/*
 * Runs after the diagnosis animations finish. Type 0 maps activity.remainingRetries through
 * IntArrayUtils.toZeroBased and branches on the index. Index 0 shows the result directly for
 * premium users or opens the subscription screen for others. Index 1 opens a subscription result
 * screen with request code 273, and index 2 only hides the loading animation. Any other type
 * reveals the fourth container, plays its animation with no completion callback, marks the first
 * animation done and calls playFourAnimation.
 */
package app.plant.identification.activitys;

import android.content.Intent;
import android.view.View;

import app.plant.identification.App;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.utils.billing.SubStateConfig;

import app.callback.EventCallback;
import StringTable.StringDecoder;
import app.logdata.LogDataStore;

import com.google.gson.Gson;

/**
 * 订阅检查回调 - 按 type 分派诊断完成后的订阅与动画逻辑
 */
public final class DiagnosisSubscriptionCallback implements EventCallback {
    public final int type;
    public final DiagnosisResultActivity activity;

    public DiagnosisSubscriptionCallback(DiagnosisResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onEvent() {
        switch (type) {
            case 0: {
                switch (IntArrayUtils.toZeroBased(activity.remainingRetries)) {
                    case 0:
                        activity.btnDetail.setVisibility(View.VISIBLE);
                        if (SubStateConfig.INSTANCE.isPremium()) {
                            View view = activity.animationView;
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                            View view2 = activity.resultLayout;
                            if (view2 != null) {
                                view2.setVisibility(View.VISIBLE);
                            }
                            // plantInfoOpened limits this automatic opening to once per activity,
                            // and canScroll being true also suppresses it.
                            if (!activity.plantInfoOpened && !activity.canScroll) {
                                activity.plantInfoOpened = true;
                                DiagnosisPlantInfoActivity.start(activity, activity.report, activity.imagePath, activity.imagePaths);
                            }
                        } else {
                            activity.openSubscribe();
                            // Setting trialConsumed lets the check below schedule its delayed
                            // runnable on the non-premium path.
                            activity.trialConsumed = true;
                        }
                        if (!SubStateConfig.INSTANCE.isPremium() && activity.trialConsumed) {
                            // The runnable is posted through blurLayout, so it runs on the UI
                            // thread 1000 ms later.
                            activity.blurLayout.postDelayed(new androidx.constraintlayout.helper.widget.UiActionRunnable(activity, 8), 1000L);
                            break;
                        }
                        break;
                    case 1:
                        activity.animationView.setVisibility(View.GONE);
                        Intent intent = new Intent(activity, DiagnosisResultSubscribeActivity.class);
                        // The two extras carry the image path and the report serialized to JSON
                        // with Gson, so the receiving screen has to parse the report back.
                        intent.putExtra(StringDecoder.decode(-10818973804242L), activity.imagePath);
                        intent.putExtra(StringDecoder.decode(-10866218444498L), new Gson().toJson(activity.report));
                        // Request code 273 lets the activity tell this screen's reply apart in
                        // onActivityResult.
                        activity.startActivityForResult(intent, 273);
                        LogDataStore.saveLogs(StringDecoder.decode(-10926347986642L),
                                StringDecoder.decode(-10990772496082L),
                                StringDecoder.decode(-11050902038226L),
                                StringDecoder.decode(-11072376874706L),
                                StringDecoder.decode(-11123916482258L));
                        break;
                    case 2:
                        try {
                            // Only the loading animation is hidden; the null check and the empty
                            // catch make this do nothing when the view is missing.
                            View view3 = activity.animationView;
                            if (view3 != null) {
                                view3.setVisibility(View.GONE);
                                break;
                            }
                        } catch (Exception e) {
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            default: {
                activity.fourContainer.setVisibility(View.VISIBLE);
                activity.playLottie(activity.fourAnimation, true, true, null);
                // The flag is set before playFourAnimation is called, so that call already sees it
                // as true.
                activity.firstAnimationDone = true;
                activity.playFourAnimation();
                break;
            }
        }
    }
}
