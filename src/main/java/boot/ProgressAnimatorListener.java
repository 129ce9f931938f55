/*
 * Acts only when an animation ends, writing a final percentage into a progress label and then
 * running an optional follow-up callback. The mode picks the activity type and activity is cast to
 * it: 0 means BootLoadingActivity, 1 means DiagnosisResultActivity, and any other value means
 * ResultActivity. If the activity has already been destroyed, nothing happens, so neither the
 * label nor next is touched after the screen closes.
 */
package boot;

import android.animation.Animator;
import android.widget.TextView;

import app.callback.EventCallback;
import app.plant.identification.activity.boot.BootLoadingActivity;
import app.plant.identification.activitys.DiagnosisResultActivity;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.common.BaseActivity;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final BaseActivity activity;
    public final EventCallback next;
    /**
     * The percentage shown at the end, fixed at construction rather than read from the animator.
     */
    public final int value;
    public final int mode;

    public ProgressAnimatorListener(BaseActivity baseActivity, int i, EventCallback eventCallback, int i2) {
        this.mode = i2;
        this.activity = baseActivity;
        this.value = i;
        this.next = eventCallback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        boolean z;
        switch (this.mode) {
            case 0:
                // Each mode requires an activity of the matching type; any other type throws a
                // ClassCastException here.
                z = ((BootLoadingActivity) this.activity).isDestroyed();
                break;
            case 1:
                z = ((DiagnosisResultActivity) this.activity).isDestroyed();
                break;
            default:
                ((ResultActivity) this.activity).getClass();
                z = this.activity.isDestroyed();
                break;
        }

        if (z) {
            return;
        }

        switch (this.mode) {
            case 0:
                BootLoadingActivity bootLoadingActivity = (BootLoadingActivity) this.activity;
                // Plain concatenation, so a value of 100 shows "100%".
                bootLoadingActivity.progressLabel.setText(this.value + "%");
                if (this.next != null) {
                    this.next.onEvent();
                    return;
                }
                return;
            case 1:
                DiagnosisResultActivity diagnosisResultActivity = (DiagnosisResultActivity) this.activity;

                TextView textView = diagnosisResultActivity.progressLabel;
                // The label pattern is decoded at run time and filled with value through
                // String.format.
                String str = StringTable.StringDecoder.decode(-8156094080722L);
                Object[] objArr = {Integer.valueOf(this.value)};

                textView.setText(String.format(str, objArr));
                if (this.next != null) {
                    this.next.onEvent();
                    return;
                }
                return;
            default:
                ResultActivity resultActivity = (ResultActivity) this.activity;

                TextView textView2 = resultActivity.progressLabel;
                String str2 = StringTable.StringDecoder.decode(-16634359523026L);
                Object[] objArr2 = {Integer.valueOf(this.value)};

                textView2.setText(String.format(str2, objArr2));
                // When next is null, updating the label is the only effect.
                if (this.next != null) {
                    this.next.onEvent();
                    return;
                }
                return;
        }
    }
}
