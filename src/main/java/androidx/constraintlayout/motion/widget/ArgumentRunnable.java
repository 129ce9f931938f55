/*
 * Runs one deferred action chosen by kind, casting both a target and an extra argument to the
 * types that case needs. Kind 4 resets an album screen with a new image list and restarts image
 * labeling on a fresh thread. Kind 5 passes a price list to a purchase screen, and kind 6 forwards
 * a subscription query and its listener to billing. Any other kind does nothing.
 */
package androidx.constraintlayout.motion.widget;

import android.view.View;

import labeling.ImageLabelThread;
import labeling.LabelTask;

import app.plant.identification.activity.album.AlbumActivity;
import app.plant.identification.common.sub.BasePurchaseActivity;
import app.plant.identification.utils.billing.BillingManagerUtil;
import app.plant.identification.utils.billing.listener.QuerySubFinishListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The kind comes first here, unlike UiActionRunnable, whose constructor takes the target
     * first.
     */
    public ArgumentRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                LabelTask sourceTask = (LabelTask) target;
                // The argument must be a List, or this cast throws ClassCastException.
                List images = (List) argument;
                AlbumActivity activity = (AlbumActivity) sourceTask.context;
                activity.plantImageLoading.setVisibility(View.VISIBLE);
                ArrayList allImages = activity.allImages;
                allImages.clear();
                // A null entry is placed at index 0, so the image at index i of the argument ends
                // up at index i+1 in allImages.
                allImages.add(null);
                allImages.addAll(images);
                activity.allImageAdapter.notifyDataSetChanged();
                ArrayList primaryLabels = new ArrayList();
                ArrayList secondaryLabels = new ArrayList();
                int pageType = activity.pageType;
                // With pageType 0, the primary labels are plant and flower and there are no
                // secondary labels. With pageType 1, the primary label is food and the secondary
                // labels are plant and fruit. Any other value leaves both lists empty.
                if (pageType == 0) {
                    primaryLabels.add("plant");
                    primaryLabels.add("flower");
                } else if (pageType == 1) {
                    primaryLabels.add("food");
                    secondaryLabels.add("plant");
                    secondaryLabels.add("fruit");
                }

                // The activity's presenter must be a LabelTask, or this cast throws
                // ClassCastException.
                LabelTask labelTask = (LabelTask) activity.presenter;
                labelTask.finished = false;
                labelTask.advanced = false;
                ArrayList results = labelTask.results;
                // This is the same list that UiActionRunnable kind 6 passes to showPlantImages, so
                // clearing it also empties any earlier shown result.
                results.clear();
                Thread thread = labelTask.thread;
                // The previous labeling thread is interrupted before a new one starts; interrupt
                // only signals that thread, so it has to check the interrupt flag itself in order
                // to stop.
                if (thread != null) {
                    thread.interrupt();
                    labelTask.thread = null;
                }

                // An empty image list shows the now-empty results right away and marks the task
                // finished without starting a thread.
                if (images.isEmpty()) {
                    ((AlbumActivity) labelTask.context).showPlantImages(results);
                    labelTask.finished = true;
                } else {
                    ImageLabelThread labelThread = new ImageLabelThread(labelTask, images, primaryLabels, secondaryLabels);
                    // The thread is stored before it starts, so that a later run can find it and
                    // interrupt it.
                    labelTask.thread = labelThread;
                    labelThread.start();
                }
                break;
            case 5:
                BasePurchaseActivity purchaseActivity = (BasePurchaseActivity) target;
                List prices = (List) argument;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                // The price list is passed on as it is, with no check on its size or its elements.
                purchaseActivity.onPriceUpdate(prices);
                break;
            case 6:
                BillingManagerUtil.dispatchQuerySubscribe((BillingManagerUtil) target, (QuerySubFinishListener) argument);
                break;
        }
    }
}
