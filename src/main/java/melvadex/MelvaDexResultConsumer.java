/*
 * Handles the outcome of posting from MelvaDexActivity as an RxJava consumer whose role is fixed
 * by mode. Mode 0 receives the ResponseResult2 of a completed request, and any other mode receives
 * the error Throwable. Both paths hide the activity's waiting dialog before showing a toast.
 */
package melvadex;

import favorites.TaskRunnable;

import helper.PrefsHelper;

import android.widget.Toast;

import app.plant.identification.App;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.plant.identification.repository.bean.ResponseResult2;

import io.reactivex.rxjava3.functions.Consumer;

public final class MelvaDexResultConsumer implements Consumer {
    public final int mode;
    public final MelvaDexActivity activity;

    @Override
    public final void accept(Object obj) {
        int i2 = mode;
        MelvaDexActivity this$0 = activity;
        switch (i2) {
            case 0:
                ResponseResult2 result = (ResponseResult2) obj;
                this$0.waitingDialog.hide();
                // Only code 0 counts as success. It stores a true flag under "should_refresh_l",
                // schedules TaskRunnable mode 3 on the main thread after 500 ms and closes the
                // activity. Any other code only shows a toast and leaves the activity open.
                if (result.code == 0) {
                    PrefsHelper.getInstance();
                    PrefsHelper.putBoolean("should_refresh_l", true);
                    Toast.makeText(this$0, "Post success.", Toast.LENGTH_LONG).show();
                    App.postDelayedOnMain(new TaskRunnable(this, 3), 500L);
                    this$0.finish();
                } else {
                    Toast.makeText(this$0, "Post failure..", Toast.LENGTH_LONG).show();
                }
                return;

            default:
                // Any non-zero mode casts to Throwable, so a non-Throwable value would throw
                // ClassCastException. The error itself is not shown to the user.
                Throwable throwable = (Throwable) obj;
                this$0.waitingDialog.hide();
                Toast.makeText(this$0, "Something get wrong,Please try agin", Toast.LENGTH_LONG).show();
                return;
        }
    }

    public MelvaDexResultConsumer(MelvaDexActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
