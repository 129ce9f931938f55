package app.plant.callback;

import android.animation.Animator;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import animation2.AnimatorHolder;

import listeners2.DiagnosisResultShowRunnable;
import listeners2.ResultShowRunnable;

import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;
import app.plant.identification.activity.welcome.WelcomeActivity;

/**
 * Animation end listener for several screens; kind picks the owner: 0 DiagnosisActivity finish
 * button, 1 SnapActivity finish button, 2 PermissionGuideActivity step animations (nothing to do
 * at their end), 3 and 4 the scan animations of the diagnosis and identification paywalls (the
 * hidden parts of the result are then revealed one by one), 5 WelcomeActivity start animation.
 */
public final class AnimationEventListener implements Animator.AnimatorListener {
    public final Object host;
    public final int kind;

    public AnimationEventListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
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
        switch (kind) {
            case 0: {
                // The crop was added to the previews: back to the camera for the next shot. Lottie also
                // ends the animation that showCropImage cancels while the crop shows: that end is skipped.
                DiagnosisActivity activity = (DiagnosisActivity) host;
                if (activity.isDestroyed() || activity.cropping) {
                    return;
                }
                activity.cropLayout.setVisibility(View.GONE);
                activity.startCamera();
                return;
            }
            case 1: {
                // The crop result intent was stored by the crop listener; open the result screen.
                SnapActivity activity = (SnapActivity) host;
                if (activity.isDestroyed() || activity.intent == null) {
                    return;
                }
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        new Pair<View, String>(activity.cropImageView, "shared_image_"));
                activity.startActivity(activity.intent, options.toBundle());
                activity.finish();
                return;
            }
            case 3: {
                DiagnosisResultSubscribeActivity activity = (DiagnosisResultSubscribeActivity) host;
                if (activity.isDestroyed()) {
                    return;
                }
                activity.familyAnimation.setVisibility(View.VISIBLE);
                activity.familyAnimation.playAnimation();
                int[] modes = {2, 0, 3, 1, 4};
                for (int i = 0; i < modes.length; i++) {
                    activity.scanAnimation.postDelayed(new DiagnosisResultShowRunnable(activity, modes[i]), 500L * (i + 1));
                }
                return;
            }
            case 4: {
                ResultSubscribeActivity activity = (ResultSubscribeActivity) host;
                if (activity.isDestroyed()) {
                    return;
                }
                activity.animationFamily.setVisibility(View.VISIBLE);
                activity.animationFamily.playAnimation();
                int[] modes = {2, 0, 3, 1, 4};
                for (int i = 0; i < modes.length; i++) {
                    activity.scanAnimation.postDelayed(new ResultShowRunnable(activity, modes[i]), 500L * (i + 1));
                }
                return;
            }
            case 5: {
                // The start animation is over: show the title and run the progress to 100.
                WelcomeActivity activity = (WelcomeActivity) host;
                activity.welcomeTitle.setVisibility(View.VISIBLE);
                activity.progressText.setVisibility(View.VISIBLE);
                ((AnimatorHolder) activity.presenter).animator.start();
                return;
            }
            default:
                return;
        }
    }
}
