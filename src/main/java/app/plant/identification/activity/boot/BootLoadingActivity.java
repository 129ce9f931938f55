/*
 * Drives a loading screen that runs a chain of Lottie steps, an animated progress bar and a
 * background BootDataLoader at the same time. initView animates the progress from 0 to 95 over
 * 2000 ms, shows the first step container, and plays the first animation with a chain of
 * ChainedStepCallback objects that ends in a BootStepCallback. The flags loadingDone and
 * animationDone gate tryFinishLoading, which plays the closing step only when both are true. The
 * "key_position" extra picks which of four guide images is shown.
 */
package app.plant.identification.activity.boot;

import app.plant.callback.BackPressedCallback;

import prefs.AppPrefs;

import boot.BootStepCallback;
import boot.ChainedStepCallback;
import boot.ProgressUpdateListener;
import boot.AnimatorEndListener;
import boot.BootDataLoader;
import boot.ProgressAnimatorListener;

import app.callback.EventCallback;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.common.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.request.RequestOptions;

public class BootLoadingActivity extends BaseActivity<AppPrefs> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * In initView each view gets a string tag equal to its field name.
     */
    public LottieAnimationView oneAnimation, twoAnimation, threeAnimation, fourAnimation;
    /**
     * Holds the latest progress animation. animateProgress cancels a running one before it
     * replaces it.
     */
    public ValueAnimator progressAnimator;
    public TextView progressLabel;
    public ProgressBar progressBar;
    public View oneContainer, twoContainer, threeContainer, fourContainer;
    public IdentifyInfo identifyInfo;
    public ImageView resultImage;
    public int currentProgress, position;
    /**
     * Both are reset to false in initView, and tryFinishLoading acts only when both are true.
     */
    public boolean animationDone, loadingDone;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_boot_loading;
    }

    @Override
    public final AppPrefs createPresenter() {
        return new AppPrefs(this, 0);
    }

    @Override
    public final void initView() {
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 7));
        // Cleared before any animation or the loader starts, so an earlier value cannot let
        // tryFinishLoading pass its check.
        loadingDone = false;
        animationDone = false;

        progressBar = findViewById(R.id.progress);
        progressLabel = findViewById(R.id.tvProgressLabel);

        oneContainer = findViewById(R.id.oneContainer);
        twoContainer = findViewById(R.id.twoContainer);
        threeContainer = findViewById(R.id.threeContainer);
        fourContainer = findViewById(R.id.fourContainer);

        // INVISIBLE keeps the space of each container in the layout while hiding it.
        oneContainer.setVisibility(View.INVISIBLE);
        twoContainer.setVisibility(View.INVISIBLE);
        threeContainer.setVisibility(View.INVISIBLE);
        fourContainer.setVisibility(View.INVISIBLE);

        oneAnimation = findViewById(R.id.oneAnimation);
        twoAnimation = findViewById(R.id.twoAnimation);
        threeAnimation = findViewById(R.id.threeAnimation);
        fourAnimation = findViewById(R.id.fourAnimation);

        oneAnimation.setTag("oneAnimation");
        twoAnimation.setTag("twoAnimation");
        threeAnimation.setTag("threeAnimation");
        fourAnimation.setTag("fourAnimation");

        // Stops at 95 rather than 100 and passes no final callback.
        animateProgress(0, 95, 2000, null);

        // Steps are chained so that each one starts the next when it finishes
        BootStepCallback callbackFourth = new BootStepCallback(this, 0);
        ChainedStepCallback callbackThird = new ChainedStepCallback(this, callbackFourth, 0);
        ChainedStepCallback callbackSecond = new ChainedStepCallback(this, callbackThird, 1);
        oneContainer.setVisibility(View.VISIBLE);
        ChainedStepCallback startStep = new ChainedStepCallback(this, callbackSecond, 2);
        playLottieAnimation(oneAnimation, true, false, startStep);
        resultImage = findViewById(R.id.resultImage);
        position = getIntent().getIntExtra("key_position", DEFAULT_INDEX);
        // Values outside 0 to 3 load no image, so resultImage keeps its layout content.
        if (position == 0){
            com.bumptech.glide.Glide.with(this).load(R.mipmap.guide_flower_01).apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(resultImage);
        }else if (position == 1){
            com.bumptech.glide.Glide.with(this).load(R.mipmap.guide_flower_02).apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(resultImage);
        }else if (position == 2){
            com.bumptech.glide.Glide.with(this).load(R.mipmap.guide_flower_03).apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(resultImage);
        }else if (position == 3){
            com.bumptech.glide.Glide.with(this).load(R.mipmap.guide_flower_04).apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(resultImage);
        }

        // Started last, after both flags are reset and the first animation has begun.
        BootDataLoader loader = new BootDataLoader(this);
        loader.start();
    }

    /**
     * Does nothing until both flags are true. Each call after that plays the closing step on
     * fourAnimation again, chained to a BootStepCallback tagged 1.
     */
    public final void tryFinishLoading() {
        if (loadingDone && animationDone) {
            BootStepCallback callback = new BootStepCallback(this, 1);
            ChainedStepCallback endStep = new ChainedStepCallback(this, callback, 5);
            playLottieAnimation(fourAnimation, true, false, endStep);
        }
    }

    public final void animateProgress(int startValue, int endValue, int duration, ChainedStepCallback finalCallback) {
        // ValueAnimator still delivers cancel and end events to the cancelled animator's own
        // listeners.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(startValue, endValue);
        progressAnimator.setDuration(duration);
        // The update listener receives the int values. The end listener gets endValue and
        // finalCallback, which may be null, as in initView.
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 0));
        progressAnimator.addListener(new ProgressAnimatorListener(this, endValue, finalCallback, 0));
        progressAnimator.start();
    }

    public final void playLottieAnimation(LottieAnimationView animationView, boolean isLoading, boolean loop, EventCallback finalCallback) {
        boolean isCurrentlyAnimating = animationView.isAnimating();
        if (isCurrentlyAnimating) {
            animationView.cancelAnimation();
        }
        // true picks the load asset and false the tick asset. Both are read from the widget folder
        // of the app assets.
        String animationFileName = isLoading ? "identify_list_load.json" : "identify_list_tick.json";
        String fullAnimationPath = "widget/" + animationFileName;
        animationView.setAnimation(fullAnimationPath);
        // A repeat count of 0 plays once, so the end listener fires. With loop true the animation
        // repeats and does not end by itself.
        animationView.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        // Clears listeners from an earlier play on the same view, so an old callback does not fire
        // when this run ends.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new AnimatorEndListener(0, this, finalCallback));
        animationView.playAnimation();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
