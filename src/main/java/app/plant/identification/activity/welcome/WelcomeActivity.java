/*
 * Drives the welcome screen. initView hides the title, progress bar and progress text, attaches a
 * listener to the Lottie intro animation before playing it, then flushes stored logs.
 * createPresenter builds an AnimatorHolder with fresh preferences and an integer animator running
 * from 0 to 100 over two seconds. Both of that animator's listeners receive this activity. This
 * class never starts the animator itself.
 */
package app.plant.identification.activity.welcome;

import app.plant.callback.AnimationEventListener;

import boot.AnimatorEndListener;
import boot.ProgressUpdateListener;

import markers.Marker2;

import animation2.AnimatorHolder;

import app.ui.dialog.UriModelLoaderFactory;

import app.logdata.LogDataStore;

import prefs.AppPrefs;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.common.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;

public class WelcomeActivity extends BaseActivity<AnimatorHolder> implements Marker2 {
    public TextView welcomeTitle;
    public ProgressBar progressBar;
    public TextView progressText;
    public LottieAnimationView startAnimation;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        AnimatorHolder animatorHolder = new AnimatorHolder(this);
        animatorHolder.prefs = new AppPrefs();

        // The accelerate interpolator makes the 0 to 100 count move slowly at first and quickly
        // near the end of the 2000 ms.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 100);
        valueAnimatorOfInt.setDuration(2000L);
        valueAnimatorOfInt.setInterpolator(new AccelerateInterpolator());
        animatorHolder.animator = valueAnimatorOfInt;
        animatorHolder.animator.addUpdateListener(new ProgressUpdateListener(this, 1));
        // The end listener gets the holder as well as the activity, so it can reach the holder's
        // prefs and animator once the count finishes.
        animatorHolder.animator.addListener(new AnimatorEndListener(1, animatorHolder, this));
        return animatorHolder;
    }

    @Override
    public final void initView() {
        this.welcomeTitle = (TextView) findViewById(R.id.welcomeTitle);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.progressText = (TextView) findViewById(R.id.progressText);
        // The three progress views start out gone, so only the Lottie intro shows at first.
        this.welcomeTitle.setVisibility(View.GONE);
        this.progressText.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);

        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.start);
        this.startAnimation = lottieAnimationView;
        // The listener is added before playAnimation so the start event of this run is not missed.
        lottieAnimationView.addAnimatorListener(new AnimationEventListener(this, 5));
        this.startAnimation.playAnimation();
        LogDataStore.flushLogs(StringTable.StringDecoder.decode(-7705122514642L));
    }
}
