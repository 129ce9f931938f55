/*
 * Handles the outcome of a MomentFragment feed request. Kind 0 receives the response and any other
 * kind a failure. A response with code 0 loses every post whose uuid repeats an earlier one, is
 * stored as the fragment's moments, and has its first page shown. A failure calls loadPosts again
 * until the retry count in pageSize reaches 3.
 */
package favorites;

import android.widget.Toast;

import app.plant.identification.Fragments.MomentFragment;
import app.plant.identification.activity.result.bean.PlantPost;
import app.plant.identification.repository.bean.ResponseResult2;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MomentResultConsumer implements Consumer {
    public final int kind;
    public final MomentFragment fragment;

    public MomentResultConsumer(MomentFragment momentFragment, int i) {
        this.kind = i;
        this.fragment = momentFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MomentFragment momentFragment = this.fragment;
        switch (i) {
            case 0:
                ResponseResult2 responseResult2 = (ResponseResult2) obj;
                // 8 is View.GONE. The spinner is hidden, the refresh ended and pageSize reset
                // whatever the code is, so later failures get a fresh set of retries.
                momentFragment.loadingAnimation.setVisibility(8);
                momentFragment.refreshLayout.finishRefresh(true);
                momentFragment.pageSize = 0;
                momentFragment.isLoading = false;
                if (responseResult2.code == 0) {
                    List list = responseResult2.result;
                    // Keeps the first post for each uuid, in arrival order; the inner loop scans
                    // what has been kept so far. Example: uuids a, b, a, c give a, b, c.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PlantPost plantPost = (PlantPost) it.next();
                        boolean z = true;
                        Iterator it2 = arrayList.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                if (((PlantPost) it2.next()).getUuid().equals(plantPost.getUuid())) {
                                    z = false;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (z) {
                            arrayList.add(plantPost);
                        }
                    }
                    momentFragment.moments = arrayList;
                    // Only the first 10 posts are shown, or fewer if fewer arrived. TaskRunnable
                    // kind 0 adds the rest page by page, counting again from the first page.
                    momentFragment.pageIndex = 0;
                    momentFragment.momentAdapter.setList(new ArrayList(momentFragment.moments.subList(0, Math.min(10, momentFragment.moments.size()))));
                } else {
                    // 1 is Toast.LENGTH_LONG; the server's msg is shown and moments keeps its
                    // earlier contents.
                    Toast.makeText(momentFragment.getContext(), responseResult2.msg, 1).show();
                }
                return;
            default:
                // Counts failures from 0: the first and second give pageSize 1 and 2 and retry,
                // the third reaches 3, marks the refresh failed and shows the toast.
                momentFragment.pageSize++;
                if (momentFragment.pageSize < 3) {
                    momentFragment.loadPosts();
                    return;
                } else {
                    momentFragment.refreshLayout.finishRefresh(false);
                    Toast.makeText(momentFragment.getContext(), "loading list failed!", 1).show();
                    return;
                }
        }
    }
}
