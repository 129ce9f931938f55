/*
 * Handles the Rx results of the diagnosis flow by a type fixed at construction. Type 2 stores the
 * decoded bitmap list on the activity and starts the diagnosis request; type 0 handles a diagnosis
 * outcome; type 1 and any other type handle errors. Every branch first returns if the activity is
 * finishing or destroyed, so no view is touched after teardown. A success fills the result views,
 * arms the save button, consumes a free attempt for non-premium users and sets remainingRetries,
 * which DiagnosisSubscriptionCallback reads after the animations.
 */
package app.plant.identification.activitys;

import android.text.TextUtils;
import android.view.View;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.entity.DiagnosisResult;
import app.plant.identification.entity.PlantDiagnosisReport;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.utils.request.NetworkConnectionException;

import app.result.DiagnosisFailure;
import app.result.DiagnosisSuccess;
import app.logdata.LogDataStore;
import fav.callbacks.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import StringTable.StringDecoder;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Consumer类 - 按 type 处理诊断请求的结果与错误
 */
public final class DiagnosisResultConsumer implements Consumer {
    public final int type;
    public final DiagnosisResultActivity activity;

    public DiagnosisResultConsumer(DiagnosisResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                DiagnosisResult diagnosisResult = (DiagnosisResult) obj;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (diagnosisResult instanceof DiagnosisSuccess) {
                    PlantDiagnosisReport plantDiagnosisReport = ((DiagnosisSuccess) diagnosisResult).report;
                    activity.report = plantDiagnosisReport;
                    activity.diseaseName.setText(plantDiagnosisReport.getDiseaseName());
                    activity.description.setText(activity.report.getDescription());
                    com.bumptech.glide.Glide.with(activity).load(activity.imagePath).apply(RequestOptions.placeholderOf(R.mipmap.result_picload)).into(activity.takeImg);
                    // Clearing canRate re-enables the one-time save branch of
                    // DiagnosisResultClickListener for this new report.
                    activity.canRate = false;
                    activity.saveShimmer.startShimmerAnimation();
                    // Type 6 has no case of its own in the click listener, so it reaches the
                    // default save branch.
                    activity.saveShimmer.setOnClickListener(new DiagnosisResultClickListener(activity, 6));
                    activity.resultLayout.setOnClickListener(new ClickHandler(4, activity, plantDiagnosisReport));
                    try {
                        // 非会员消耗一次免费次数
                        int i;
                        // Premium users keep their count and i only mirrors it. For a free user
                        // with a limit of 1, i becomes 1 and the stored limit drops to 0; with 0
                        // left, i is 0 and nothing is decremented.
                        if (SubStateConfig.INSTANCE.isPremium()) {
                            i = App.instance.getRetryLimit();
                        } else if (App.instance.getRetryLimit() > 0) {
                            i = App.instance.getRetryLimit();
                            App.instance.setRetryLimit(App.instance.getRetryLimit() - 1);
                        } else {
                            i = 0;
                        }
                        try {
                            // The value is 2 only for a non-premium user who had no attempts left
                            // before this result, and 1 in every other case: a free user at limit
                            // 0 gets 2, and a free user at limit 3 gets i = 3 and so 1.
                            if (!SubStateConfig.INSTANCE.isPremium() && i <= 0) {
                                activity.remainingRetries = 2;
                            } else {
                                activity.remainingRetries = 1;
                            }
                            // An empty disease name, or one containing the string from the table,
                            // counts as no result. By this point a free attempt has already been
                            // consumed above.
                            if (TextUtils.isEmpty(plantDiagnosisReport.getDiseaseName()) || plantDiagnosisReport.getDiseaseName().contains(StringDecoder.decode(-10690124785362L))) {
                                View view = activity.resultLayout;
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                                activity.showNoResult();
                                return;
                            }
                            App.instance.setCachedCode(0);
                            // decodedText carries the disease name into the later send-image actions.
                            activity.decodedText = plantDiagnosisReport.getDiseaseName();
                            activity.noFreeTimes = true;
                            activity.playFourAnimation();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.showNoResult();
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
                // A result that is neither a success nor a failure leaves the screen unchanged.
                if (diagnosisResult instanceof DiagnosisFailure) {
                    try {
                        View view2 = activity.animationView;
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                        View view3 = activity.noPlantLayout;
                        if (view3 != null) {
                            view3.setVisibility(View.VISIBLE);
                        }
                        // A failed diagnosis also uses up a free attempt for non-premium users,
                        // and the > 0 check keeps the count from going below 0.
                        if (!SubStateConfig.INSTANCE.isPremium() && (App.instance.getRetryLimit() > 0)) {
                            App.instance.setRetryLimit(App.instance.getRetryLimit() - 1);
                        }
                    } catch (Exception unused) {
                    }
                }
                break;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Logs are flushed before the error is classified, so both error paths below pass
                // through here.
                LogDataStore.flushLogs(StringDecoder.decode(-10724484523730L));
                // These five exception types count as connectivity problems and show the
                // no-network layout; any other error shows the no-result view.
                if ((th instanceof NetworkConnectionException) || (th instanceof UnknownHostException) || (th instanceof ConnectException) || (th instanceof TimeoutException) || (th instanceof SocketTimeoutException)) {
                    try {
                        View view4 = activity.animationView;
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                        }
                        View view5 = activity.noNetworkLayout;
                        if (view5 != null) {
                            view5.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                }
                activity.showNoResult();
                break;
            }
            case 2: {
                List list = (List) obj;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The bitmaps are stored first so they are on the activity when requestDiagnosis
                // runs.
                activity.bitmaps = list;
                activity.requestDiagnosis();
                break;
            }
            default: {
                // The error is not inspected here; any error reaching this branch leads to the
                // no-result view.
                Throwable th = (Throwable) obj;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.showNoResult();
                break;
            }
        }
    }
}
