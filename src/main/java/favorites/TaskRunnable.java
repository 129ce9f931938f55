/*
 * Bundles deferred actions for several screens, one per kind, meant to run later on a Handler or
 * the UI thread. Kind 0 pages the MomentFragment feed for FragmentHolder's load-more. Kind 2 posts
 * a check request for a snap and kind 3 may show the rating dialog. Kinds 1 and 4 to 8 finish an
 * activity or leave it for another screen. Kind 9 reacts to a video trial by subscription state,
 * and kind 11 opens the notification permission screen.
 */
package favorites;

import app.plant.callback.SnapHandler;

import helper.JsonPostTask;

import android.app.Activity;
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
import app.plant.identification.activity.NotificationPermission2Dialog;
import app.plant.identification.permission.PermissionRequestTestActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RateV2Dialog;

import listeners2.VideoTrialRunnable;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of many unrelated actions, chosen by kind. The runtime type of target must match what
 * that kind casts it to, or run throws ClassCastException. Any other kind does nothing.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunnable(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MomentFragment momentFragment = ((FragmentHolder) this.target).fragment;
                // pageIndex advances before scrollPending is checked, so a run with the flag clear
                // still moves on a page; a refresh puts it back to 0.
                int page = ++momentFragment.pageIndex;
                if (momentFragment.scrollPending) {
                    // each page holds 10 posts; the first page is shown on refresh
                    int start = page * 10;
                    // Example with 23 moments: page 1 takes 10 to 19 and calls loadMoreComplete.
                    // Page 2 takes 20 to 22 and, because its end of 30 passes 23, calls
                    // loadMoreEnd. Page 3 starts at 30 and only ends loading.
                    if (start < momentFragment.moments.size()) {
                        List arrayList = new ArrayList();
                        int end = start + 10;
                        if (end >= momentFragment.moments.size()) {
                            List list = momentFragment.moments;
                            arrayList = new ArrayList(list.subList(start, list.size()));
                            momentFragment.momentAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            arrayList = new ArrayList(momentFragment.moments.subList(start, end));
                            momentFragment.momentAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        MomentAdapter adapter = momentFragment.momentAdapter;
                        // Rows go onto the adapter's backing list and are announced from their
                        // first index, shifted by one when a header row sits above the data.
                        // Example: 10 rows plus 10 new give an index of 10, or 11 with a header.
                        adapter.getData().addAll(arrayList);
                        int insertStart = adapter.getData().size() - arrayList.size();
                        adapter.notifyItemRangeInserted((adapter.hasHeaderLayout() ? 1 : 0) + insertStart, arrayList.size());
                        // True only when the list was empty before this page; the call after this
                        // block redraws the whole list in every case anyway.
                        if (adapter.getData().size() == arrayList.size()) {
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
                    // Sends the cached result path, parsed as an integer, as {"ids": [id]} to the
                    // activity's checkUrl, and the reply goes to its snapHandler. A non-numeric
                    // path throws NumberFormatException, which is caught and only printed.
                    JSONObject post = new JSONObject();
                    JSONArray ids = new JSONArray();
                    ids.put(Integer.parseInt(SnapActivity.cachedResultPath));
                    post.put("ids", ids);
                    new JsonPostTask(((SnapHandler) this.target).activity, ((SnapHandler) this.target).activity.snapHandler, post, 4).execute(((SnapHandler) this.target).activity.checkUrl);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    // The static MainActivity instance may be null. The dialog appears only if
                    // that activity exists, is not destroyed and shouldShowBeginDialog returns
                    // true.
                    Activity activity = MainActivity.instance;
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
                // Kinds 5, 7 and 9 take a wrapper and use its owner field as the activity.
                DiagnosisResultSubscribeActivity.navigateToMain((DiagnosisResultSubscribeActivity) ((android.support.v4.media.session.ScreenCallback) this.target).owner);
                return;
            case 6:
                ResultSubscribeActivity.returnToMain((ResultSubscribeActivity) this.target);
                return;
            case 7:
                ResultSubscribeActivity.returnToMain((ResultSubscribeActivity) ((android.support.v4.media.session.ScreenCallback) this.target).owner);
                return;
            case 8: {
                int page = SubscribeVideoActivity.DEFAULT_PAGE;
                ((SubscribeVideoActivity) this.target).returnToHome();
                return;
            }
            case 9:
                // For a premium subscriber the owner shows the trial_have_buy text as a toast, and
                // VideoTrialRunnable kind 0 runs on the main thread two seconds later. Otherwise
                // its kind 1 runs on the owner's UI thread.
                if (SubStateConfig.INSTANCE.isPremium()) {
                    SubscribeVideoActivity activity = (SubscribeVideoActivity) ((android.support.v4.media.session.ScreenCallback) this.target).owner;
                    String message = activity.getResources().getString(R.string.trial_have_buy);
                    int page = SubscribeVideoActivity.DEFAULT_PAGE;
                    activity.showToast(message);
                    App.postDelayedOnMain(new VideoTrialRunnable(this, 0), 2000L);
                    return;
                }
                ((SubscribeVideoActivity) ((android.support.v4.media.session.ScreenCallback) this.target).owner).runOnUiThread(new VideoTrialRunnable(this, 1));
                return;
            case 11:
                // A delayed run could otherwise try to start an activity from one that has already
                // been destroyed.
                if (!((PermissionRequestTestActivity) this.target).isDestroyed()) {
                    ((PermissionRequestTestActivity) this.target).startActivity(new Intent((PermissionRequestTestActivity) this.target, NotificationPermission2Dialog.class));
                    return;
                }
                return;
            // Kinds 12 and up were library tasks (Glide, Play services, Guava, Crashlytics, remote
            // config) that no caller of this class builds.
            default:
                // Kind 10 also lands here and does nothing.
                return;
        }
    }
}
