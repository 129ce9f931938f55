package favorites;

import app.plant.callback.SnapHandler;
import app.plant.callback.TextHelpers;

import helper.JsonPostTask;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import app.plant.identification.App;
import app.plant.identification.Fragments.MomentFragment;
import app.plant.identification.R;
import app.plant.identification.activity.PlantResultActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.adapter.MomentAdapter;
import app.plant.identification.camera.SubmitButton;
import app.plant.identification.permission.NotificationPermissionTestDialog;
import app.plant.identification.permission.PermissionRequestTestActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RateV2Dialog;

import app.ui.submit.SubmitAnimEndListener;
import listeners2.VideoTrialRunnable;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.o00000O0_2;
import com.google.common.util.concurrent.o00O0OO_2;
import com.google.common.util.concurrent.oO0Ooooo;
import com.google.common.util.concurrent.oO0o0o;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of many unrelated actions, chosen by kind. The runtime type of target must match what
 * that kind casts it to, or run throws ClassCastException. Any kind outside 0 to 26 falls to the
 * default branch, which treats target as a ConfigRealtimeHttpClient.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public Object target;

    /**
     * Always uses kind 15. The pending result may be null, and then run does nothing.
     */
    public TaskRunnable(BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 15;
        this.target = pendingResult;
    }

    public TaskRunnable(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MomentFragment momentFragment = ((FragmentHolder) this.target).fragment;
                // The page index advances on every run, even when no scroll is pending.
                int page = ++momentFragment.pageIndex;
                if (momentFragment.scrollPending) {
                    // each page holds 10 posts; the first page is shown on refresh
                    int start = page * 10;
                    // With 25 moments and page 2, start is 20 and end is 30. Since 30 >= 25, items
                    // 20 to 24 are taken and load-more ends. On page 3, start is 30, which is not
                    // below 25, so only loadMoreEnd is called.
                    if (start < momentFragment.moments.size()) {
                        List arrayList = new ArrayList();
                        int end = start + 10;
                        if (end >= momentFragment.moments.size()) {
                            List list = momentFragment.moments;
                            // Copying the sublist keeps later changes to moments out of the
                            // adapter's data.
                            arrayList = new ArrayList(list.subList(start, list.size()));
                            momentFragment.momentAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            arrayList = new ArrayList(momentFragment.moments.subList(start, end));
                            loadmore.LoadMoreHelper loadMore = momentFragment.momentAdapter.getLoadMoreModule();
                            // The load-more state is only marked complete when the adapter shows a
                            // load-more view.
                            if (loadMore.hasLoadMoreView()) {
                                loadMore.loadMoreStatus = LoadMoreStatus.Complete;
                                loadMore.adapter.notifyItemChanged(loadMore.getLoadMoreViewPosition());
                                loadMore.checkDisableLoadMoreIfNotFullPage();
                            }
                        }
                        MomentAdapter adapter = momentFragment.momentAdapter;
                        adapter.data.addAll(arrayList);
                        // This is the position of the first new item, computed after addAll. A
                        // header layout shifts it down by one.
                        int insertStart = adapter.data.size() - arrayList.size();
                        adapter.notifyItemRangeInserted((adapter.hasHeaderLayout() ? 1 : 0) + insertStart, arrayList.size());
                        // When the adapter was empty before this page, the whole data set is
                        // refreshed.
                        if (adapter.data.size() == arrayList.size()) {
                            adapter.notifyDataSetChanged();
                        }
                        momentFragment.momentAdapter.notifyDataSetChanged();
                    } else {
                        momentFragment.momentAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                return;
            }
            case 1:
                ((PlantResultActivity) this.target).finish();
                return;
            case 2:
                try {
                    JSONObject post = new JSONObject();
                    JSONArray ids = new JSONArray();
                    // parseInt throws if the cached path is not an integer string. The catch below
                    // only prints the error, so no post is sent.
                    ids.put(Integer.parseInt(SnapActivity.cachedResultPath));
                    post.put("ids", ids);
                    new JsonPostTask(((SnapHandler) this.target).activity, ((SnapHandler) this.target).activity.snapHandler, post, 4).execute(((SnapHandler) this.target).activity.imagePath);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    Activity activity = MainActivity.instance;
                    // MainActivity.instance may be null, or may refer to a destroyed activity. The
                    // rate dialog is shown only on a live one.
                    if (activity != null && RateV2Dialog.shouldShowBeginDialog() && !activity.isDestroyed()) {
                        RateV2Dialog.showRateDialog(activity);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 4:
                DiagnosisResultSubscribeActivity.navigateToMain((DiagnosisResultSubscribeActivity) this.target);
                return;
            case 5:
                // Kinds 5, 7 and 9 take a wrapper and use its OooO0o field as the activity.
                DiagnosisResultSubscribeActivity.navigateToMain((DiagnosisResultSubscribeActivity) ((android.support.v4.media.session.OooOOO_2) this.target).OooO0o);
                return;
            case 6:
                ResultSubscribeActivity.returnToMain((ResultSubscribeActivity) this.target);
                return;
            case 7:
                ResultSubscribeActivity.returnToMain((ResultSubscribeActivity) ((android.support.v4.media.session.OooOOO_2) this.target).OooO0o);
                return;
            case 8: {
                int page = SubscribeVideoActivity.DEFAULT_PAGE;
                ((SubscribeVideoActivity) this.target).returnToHome();
                return;
            }
            case 9:
                // A premium user gets a toast, and VideoTrialRunnable kind 0 runs 2000 ms later.
                // Everyone else gets kind 1, posted to the UI thread at once.
                if (SubStateConfig.INSTANCE.isPremium()) {
                    SubscribeVideoActivity activity = (SubscribeVideoActivity) ((android.support.v4.media.session.OooOOO_2) this.target).OooO0o;
                    String message = activity.getResources().getString(R.string.trial_have_buy);
                    int page = SubscribeVideoActivity.DEFAULT_PAGE;
                    activity.showToast(message);
                    App.postDelayedOnMain(new VideoTrialRunnable(this, 0), 2000L);
                    return;
                }
                ((SubscribeVideoActivity) ((android.support.v4.media.session.OooOOO_2) this.target).OooO0o).runOnUiThread(new VideoTrialRunnable(this, 1));
                return;
            case 10:
                SubmitButton.from(((SubmitAnimEndListener) this.target).button).reset();
                return;
            case 11:
                // The dialog activity is not started from a destroyed activity.
                if (!((PermissionRequestTestActivity) this.target).isDestroyed()) {
                    ((PermissionRequestTestActivity) this.target).startActivity(new Intent((PermissionRequestTestActivity) this.target, NotificationPermissionTestDialog.class));
                    return;
                }
                return;
            case 12: {
                com.bumptech.glide.OooOOO0_2 listener = (com.bumptech.glide.OooOOO0_2) this.target;
                listener.OooO0oO.OooO0OO(listener);
                return;
            }
            case 13: {
                queue.QueueWorker worker = (queue.QueueWorker) this.target;
                // This loop has no exit, so it holds its thread. An interrupt only restores the
                // thread's interrupt flag before the next item is taken.
                while (true) {
                    try {
                        worker.process((queue.QueueItem) worker.pending.remove());
                    } catch (InterruptedException e3) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 14:
                TextHelpers.checkNotNull(this.target);
                throw null;
            case 15: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                if (pendingResult != null) {
                    pendingResult.finish();
                    return;
                }
                return;
            }
            case 16: {
                zaaw zaaw = (zaaw) this.target;
                zaaw.zaf(zaaw).cancelAvailabilityErrorNotifications(zaaw.zac(zaaw));
                return;
            }
            case 17:
                zabq.zaj((zabq) this.target);
                return;
            case 18:
                zact.zac((zact) this.target).zae(new ConnectionResult(4));
                return;
            case 19: {
                com.google.android.gms.common.api.internal.OooO0O0_2 lockOwner = (com.google.android.gms.common.api.internal.OooO0O0_2) this.target;
                // The lock is released in finally, so an exception from the call cannot leave it
                // held.
                lockOwner.OooOOO0.lock();
                try {
                    com.google.android.gms.common.api.internal.OooO0O0_2.OooO0Oo((com.google.android.gms.common.api.internal.OooO0O0_2) this.target);
                } finally {
                    lockOwner = (com.google.android.gms.common.api.internal.OooO0O0_2) this.target;
                    lockOwner.OooOOO0.unlock();
                }
                return;
            }
            case 20:
                // The listener is read and called while holding OooO0OO's monitor. When it is
                // null, nothing is called.
                synchronized (((com.google.android.gms.tasks.OooOO0_2) this.target).OooO0OO) {
                    Object onCanceledListener = ((com.google.android.gms.tasks.OooOO0_2) this.target).OooO0Oo;
                    if ((OnCanceledListener) onCanceledListener != null) {
                        ((OnCanceledListener) onCanceledListener).onCanceled();
                    }
                }
                return;
            case 21:
                // Lifecycle order: startUp, notifyStarted, then run only if the service is still
                // running, then shutDown and notifyStopped. A throw from startUp or from the final
                // shutDown reaches the outer catch and is reported through notifyFailed.
                try {
                    ((AbstractExecutionThreadService) ((com.google.common.util.concurrent.OooO_2) this.target).OooO0O0).startUp();
                    ((com.google.common.util.concurrent.OooO_2) this.target).notifyStarted();
                    if (((com.google.common.util.concurrent.OooO_2) this.target).isRunning()) {
                        try {
                            ((AbstractExecutionThreadService) ((com.google.common.util.concurrent.OooO_2) this.target).OooO0O0).run();
                        } catch (Throwable th) {
                            // If run fails, shutDown is still attempted. A failure there is only
                            // logged, and the run failure is the one reported.
                            try {
                                ((AbstractExecutionThreadService) ((com.google.common.util.concurrent.OooO_2) this.target).OooO0O0).shutDown();
                            } catch (Exception e4) {
                                AbstractExecutionThreadService.logger.log(Level.WARNING, "Error while attempting to shut down the service after failure.", e4);
                            }
                            ((com.google.common.util.concurrent.OooO_2) this.target).notifyFailed(th);
                            return;
                        }
                    }
                    ((AbstractExecutionThreadService) ((com.google.common.util.concurrent.OooO_2) this.target).OooO0O0).shutDown();
                    ((com.google.common.util.concurrent.OooO_2) this.target).notifyStopped();
                    return;
                } catch (Throwable th2) {
                    ((com.google.common.util.concurrent.OooO_2) this.target).notifyFailed(th2);
                    return;
                }
            case 22: {
                o00000O0_2 task = (o00000O0_2) this.target;
                // One iteration runs while holding the lock, and it is skipped once the future is
                // cancelled. The lock is released in finally on every path.
                task.OooO0OO.lock();
                try {
                    try {
                        com.google.common.util.concurrent.o0OOO0o_2 future = ((o00000O0_2) this.target).OooO00o;
                        Objects.requireNonNull(future);
                        if (!future.isCancelled()) {
                            ((o00000O0_2) this.target).OooO0o0.runOneIteration();
                        }
                    } catch (Throwable th3) {
                        // On failure the service is shut down, marked failed, and its future is
                        // cancelled. A shutDown error is only logged.
                        try {
                            ((o00000O0_2) this.target).OooO0o0.shutDown();
                        } catch (Exception e5) {
                            AbstractScheduledService.logger.log(Level.WARNING, "Error while attempting to shut down the service after failure.", e5);
                        }
                        ((o00000O0_2) this.target).notifyFailed(th3);
                        com.google.common.util.concurrent.o0OOO0o_2 future = ((o00000O0_2) this.target).OooO00o;
                        Objects.requireNonNull(future);
                        future.cancel();
                    }
                } finally {
                    ((o00000O0_2) this.target).OooO0OO.unlock();
                }
                return;
            }
            case 23:
                try {
                    ((Closeable) this.target).close();
                    return;
                } catch (IOException | RuntimeException e6) {
                    ClosingFuture.logger.log(Level.WARNING, "thrown by close()", e6);
                    return;
                }
            case 24: {
                ClosingFuture closingFuture = (ClosingFuture) this.target;
                o00O0OO_2 willClose = o00O0OO_2.WILL_CLOSE;
                o00O0OO_2 closing = o00O0OO_2.CLOSING;
                // The state moves WILL_CLOSE to CLOSING before close() runs, and CLOSING to CLOSED
                // after it.
                closingFuture.checkAndUpdateState(willClose, closing);
                ((ClosingFuture) this.target).close();
                ((ClosingFuture) this.target).checkAndUpdateState(closing, o00O0OO_2.CLOSED);
                return;
            }
            case 25: {
                oO0o0o timeoutFuture = (oO0o0o) this.target;
                if (timeoutFuture != null) {
                    ListenableFuture listenableFuture = timeoutFuture.OooO0o0;
                    if (listenableFuture != null) {
                        // Clearing target makes any later run of this instance return at once,
                        // because the cast then yields null.
                        this.target = null;
                        // If the delegate has already finished, its own result is passed through
                        // instead of a timeout.
                        if (listenableFuture.isDone()) {
                            timeoutFuture.setFuture(listenableFuture);
                            return;
                        }
                        try {
                            Delayed delayed = timeoutFuture.OooO0o;
                            timeoutFuture.OooO0o = null;
                            String str = "Timed out";
                            String message;
                            try {
                                if (delayed != null) {
                                    long delay = delayed.getDelay(TimeUnit.MILLISECONDS);
                                    long abs = Math.abs(delay);
                                    // Lateness over 10 ms is added to the message. For example, a
                                    // delay of -15 ms gives "Timed out (timeout delayed by 15 ms
                                    // after scheduled time)".
                                    if (abs > 10) {
                                        StringBuilder sb = new StringBuilder(75);
                                        sb.append("Timed out");
                                        sb.append(" (timeout delayed by ");
                                        sb.append(abs);
                                        sb.append(" ms after scheduled time)");
                                        str = sb.toString();
                                    }
                                }
                                String valueOf = String.valueOf(str);
                                String valueOf2 = String.valueOf(listenableFuture);
                                StringBuilder sb2 = new StringBuilder(valueOf.length() + 2 + valueOf2.length());
                                sb2.append(valueOf);
                                sb2.append(": ");
                                sb2.append(valueOf2);
                                message = sb2.toString();
                            } catch (Throwable th4) {
                                timeoutFuture.setException(new oO0Ooooo(str));
                                throw th4;
                            }
                            timeoutFuture.setException(new oO0Ooooo(message));
                        } finally {
                            // The delegate is always cancelled with interruption, even when
                            // setting the exception throws.
                            listenableFuture.cancel(true);
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 26:
                ((CrashlyticsBackgroundWorker) this.target).isExecutorThread.set(Boolean.TRUE);
                return;
            default:
                ((ConfigRealtimeHttpClient) this.target).beginRealtimeHttpStream();
                return;
        }
    }
}
