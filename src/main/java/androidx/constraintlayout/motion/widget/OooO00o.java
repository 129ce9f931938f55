package androidx.constraintlayout.motion.widget;

import labeling.ImageLabelThread;
import labeling.LabelTask;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.plant.identification.activity.album.AlbumActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.utils.billing.BillingManagerUtil;
import app.plant.identification.utils.billing.listener.QuerySubFinishListener;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.ForcedSender;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.internal.o0OoOo0;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableCollection;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.OooOOO0_2;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.o000O00_2;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.OooOo_2;
import com.google.firebase.concurrent.OooOO0O_2;
import com.google.firebase.concurrent.OooOOO_2;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.logging.Logger;

import kotlin.collections.OooOo00_2;

import reporting.ReportSender;

import loading.Loader;

import loadmore.LoadMoreItem;

/**
 * Two-argument form: kind picks the case, and both target and argument are cast there. A
 * mismatched pair fails with ClassCastException only when run executes.
 */
public final class OooO00o implements Runnable {
    public final int OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;

    public OooO00o(int kind, Object target, Object argument) {
        this.OooO0o0 = kind;
        this.OooO0o = target;
        this.OooO0oO = argument;
    }

    @Override
    public final void run() {
        int kind = this.OooO0o0;
        Object argument = this.OooO0oO;
        Object target = this.OooO0o;
        switch (kind) {
            case 0:
                ViewTransition.OooO00o((ViewTransition) target, (View[]) argument);
                break;
            case 1:
                ResourcesCompat.FontCallback.OooO00o((ResourcesCompat.FontCallback) target, (Typeface) argument);
                break;
            case 2:
                DispatchQueue.OooO00o((DispatchQueue) target, (Runnable) argument);
                break;
            case 3:
                ProfileInstallerInitializer.OooO00o((ProfileInstallerInitializer) target, (Context) argument);
                break;
            case 4:
                LabelTask sourceTask = (LabelTask) target;
                List images = (List) argument;
                Object lock = LabelTask.lock;
                AlbumActivity activity = (AlbumActivity) sourceTask.callback;
                // Index 0 of allImages always holds null, followed by the given images. For
                // example, 3 images give 4 entries.
                activity.plantImageLoading.setVisibility(0);
                ArrayList allImages = activity.allImages;
                allImages.clear();
                allImages.add(null);
                allImages.addAll(images);
                activity.allImageAdapter.notifyDataSetChanged();
                ArrayList primaryLabels = new ArrayList();
                ArrayList secondaryLabels = new ArrayList();
                int pageType = activity.pageType;
                // pageType 0 labels plant and flower. pageType 1 labels food first, then plant and
                // fruit. Any other value leaves both label lists empty.
                if (pageType == 0) {
                    primaryLabels.add("plant");
                    primaryLabels.add("flower");
                } else if (pageType == 1) {
                    primaryLabels.add("food");
                    secondaryLabels.add("plant");
                    secondaryLabels.add("fruit");
                }

                // The task is reset before new work starts. results is cleared and any running
                // thread is interrupted and dropped, so old labels do not mix with the new set.
                LabelTask labelTask = (LabelTask) activity.labelTaskRef;
                labelTask.finished = false;
                ArrayList results = labelTask.results;
                results.clear();
                Thread thread = labelTask.thread;
                if (thread != null) {
                    thread.interrupt();
                    labelTask.thread = null;
                }

                // An empty image list is answered at once with empty results and marked finished,
                // without starting a thread.
                if (images.isEmpty()) {
                    ((AlbumActivity) labelTask.callback).showPlantImages(results);
                    labelTask.finished = true;
                } else {
                    ImageLabelThread labelThread = new ImageLabelThread(labelTask, images, primaryLabels, secondaryLabels);
                    labelTask.thread = labelThread;
                    labelThread.start();
                }
                break;
            case 5:
                BasePurchaseActivity purchaseActivity = (BasePurchaseActivity) target;
                List prices = (List) argument;
                OooOo00_2.OooOO0(purchaseActivity, "this$0");
                purchaseActivity.onPriceUpdate(prices);
                break;
            case 6:
                BillingManagerUtil.dispatchQuerySubscribe((BillingManagerUtil) target, (QuerySubFinishListener) argument);
                break;
            case 7:
                JobInfoSchedulerService.OooO00o((JobInfoSchedulerService) target, (JobParameters) argument);
                break;
            case 8:
                RemovalListeners.OooO00o((RemovalListener) target, (RemovalNotification) argument);
                break;
            case 9:
                OooOOO0_2 subscriber = (OooOOO0_2) target;
                subscriber.getClass();

                // Only InvocationTargetException is passed to the bus, unwrapped to its cause
                // together with the event, target and method. Any other exception propagates out
                // of run.
                try {
                    subscriber.OooO00o(argument);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    EventBus bus = subscriber.OooO00o;
                    Object subscriberTarget = subscriber.OooO0O0;
                    Method method = subscriber.OooO0OO;
                    SubscriberExceptionContext exceptionContext = new SubscriberExceptionContext(bus, argument, subscriberTarget, method);
                    bus.handleSubscriberException(cause, exceptionContext);
                }
                break;
            case 10:
                o000O00_2 aggregateFuture = (o000O00_2) target;
                ImmutableCollection collection = (ImmutableCollection) argument;
                Logger logger = o000O00_2.OooOO0o;
                aggregateFuture.OooO0OO(collection);
                break;
            case 11:
                Callables.OooO00o((Supplier) target, (Runnable) argument);
                break;
            case 12:
                ComponentRuntime.OooO0O0((OooOo_2) target, (Provider) argument);
                break;
            case 13:
                com.google.firebase.components.OooOo00_2 component = (com.google.firebase.components.OooOo00_2) target;
                Provider provider = (Provider) argument;
                ComponentRuntime.OooO0Oo(component, provider);
                break;
            case 14:
                Map.Entry entry = (Map.Entry) target;
                Event event = (Event) argument;
                EventHandler handler = (EventHandler) entry.getKey();
                handler.handle(event);
                break;
            case 15:
                com.google.firebase.concurrent.OooO00o threadFactory = (com.google.firebase.concurrent.OooO00o) target;
                Runnable runnable = (Runnable) argument;
                // The priority and StrictMode policy are applied to the current thread before the
                // task runs. A null policy leaves the existing one in place.
                int priority = threadFactory.OooO0oO;
                android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy policy = threadFactory.OooO0oo;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }

                runnable.run();
                break;
            case 16:
                Callable callable = (Callable) target;
                o0OoOo0 completer = (o0OoOo0) argument;

                // The future completes with either the result or the thrown Exception. An Error is
                // not caught, so it escapes and the future is left incomplete.
                try {
                    Object result = callable.call();
                    OooOO0O_2 resultFuture = (OooOO0O_2) completer.OooO0o0;
                    resultFuture.set(result);
                } catch (Exception e) {
                    OooOO0O_2 failedFuture = (OooOO0O_2) completer.OooO0o0;
                    failedFuture.setException(e);
                }
                break;
            case 17:
                OooOOO_2 sequentialExecutor = (OooOOO_2) target;
                Runnable task = (Runnable) argument;
                Semaphore semaphore = sequentialExecutor.OooO0o;

                // finally releases the semaphore and calls OooO00o() even when the task throws.
                try {
                    task.run();
                } finally {
                    semaphore.release();
                    sequentialExecutor.OooO00o();
                }
                break;
            case 18:
                ReportSender sender = (ReportSender) target;
                CountDownLatch latch = (CountDownLatch) argument;
                sender.getClass();

                // The send blocks at HIGHEST priority. Any failure is ignored, so the latch is
                // counted down either way and a waiting thread is always released.
                try {
                    ForcedSender.sendBlocking(sender.report, Priority.HIGHEST);
                } catch (Exception ignored) {
                }

                latch.countDown();
                break;
            // Every kind other than 0..18 lands here, with target as Loader and argument as
            // LoadMoreItem.
            default:
                Loader loader = (Loader) target;
                LoadMoreItem item = (LoadMoreItem) argument;
                int defaultCount = LoadMoreItem.DEFAULT_COUNT;
                loader.load(item);
        }
    }
}
