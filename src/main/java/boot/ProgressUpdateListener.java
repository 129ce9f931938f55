/*
 * Updates progress bars on four screens on every frame of an integer value animator, with the
 * screen chosen by mode. Each frame reads the animated value as an Integer, so the animator must
 * produce Integer values (as ValueAnimator.ofInt does) or the cast fails. Modes 0 and 2 and the
 * default branch also store the value in a field of the activity and update a text label. Mode 1
 * only shows and moves the welcome screen's bar.
 */
package boot;

import android.animation.ValueAnimator;

import app.plant.identification.activity.boot.BootLoadingActivity;
import app.plant.identification.activity.welcome.WelcomeActivity;
import app.plant.identification.activitys.DiagnosisResultActivity;
import app.plant.identification.activitys.ResultActivity;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int mode;

    public ProgressUpdateListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                BootLoadingActivity bootLoadingActivity = (BootLoadingActivity) this.target;
                int i = BootLoadingActivity.DEFAULT_INDEX;
                bootLoadingActivity.getClass();
                // ChainedStepCallback step 5 starts its run to 100 from currentProgress, so that
                // animation picks up where this one stopped.
                bootLoadingActivity.currentProgress = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                bootLoadingActivity.progressBar.setProgress(bootLoadingActivity.currentProgress);
                // For example, a frame value of 42 shows "42%".
                bootLoadingActivity.progressLabel.setText(bootLoadingActivity.currentProgress + "%");
                return;
            case 1:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                // The bar is made visible on every frame, so it appears with the first update.
                welcomeActivity.progressBar.setVisibility(0);
                welcomeActivity.progressBar.setProgress(intValue);
                return;
            case 2:
                DiagnosisResultActivity diagnosisResultActivity = (DiagnosisResultActivity) this.target;
                // The value is kept in progressValue before it is applied to the bar and the
                // label.
                diagnosisResultActivity.progressValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();

                diagnosisResultActivity.progress.setProgress(diagnosisResultActivity.progressValue);
                // The text pattern is decoded at run time and filled with the stored value.
                diagnosisResultActivity.progressLabel.setText(String.format(StringTable.StringDecoder.decode(-10797498967762L), Integer.valueOf(diagnosisResultActivity.progressValue)));
                return;
            default:
                ResultActivity resultActivity = (ResultActivity) this.target;
                int i2 = ResultActivity.mode;
                resultActivity.getClass();
                // The same store-then-display order is used for ResultActivity.
                resultActivity.progressValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();

                resultActivity.progress.setProgress(resultActivity.progressValue);
                resultActivity.progressLabel.setText(String.format(StringTable.StringDecoder.decode(-23373163210450L), Integer.valueOf(resultActivity.progressValue)));
                return;
        }
    }
}
