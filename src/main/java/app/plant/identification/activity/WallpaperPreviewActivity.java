/*
 * Full-screen pager that previews the wallpapers passed in the intent extras (KEY_DATA list,
 * KEY_POSITION start index) and offers a set button for free ones. onCreate inflates one page view
 * per wallpaper, so pageViews and wallpapers share indexes with currentPosition. A press fades the
 * overlay controls in and a release fades them out, via two 500 ms animators. Two main-looper
 * WallpaperHandlers are created; onResume posts message 1 to the delayed one each time the screen
 * resumes. onPause stops the video on the current dynamic page. onDestroy interrupts the loading
 * thread, stops the shared player, disposes subscriptions, dismisses the waiting dialog and
 * cancels the animators.
 */
package app.plant.identification.activity;

import app.plant.callback.WallpaperSetClickListener;
import helper.PressScaleTouchListener;
import app.plant.callback.WallpaperAnimationUpdater;
import app.plant.callback.VisibilityAnimatorListener;
import app.plant.callback.WallpaperHandler;
import app.plant.callback.WallpaperPageChangeListener;
import app.plant.callback.PreviewPagerAdapter;

import app.ui.dialog.ThemedDialog;

import app.logdata.LogDataStore;

import app.ui.SingletonMediaPlayer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.plant.identification.R;
import app.plant.identification.activity.home.bean.WallpaperBean;
import app.plant.identification.view.MediaPlayerSurfaceView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo;

// 壁纸预览页面，用于显示壁纸的详细信息并且设置壁纸
public class WallpaperPreviewActivity extends AppCompatActivity
{
    // UI组件
    public View btnBack;
    public ViewPager viewPager;

    /**
     * Stays null when the intent has no extras, because onCreate returns before filling it.
     * onPause checks for this.
     */
    public List<WallpaperBean> wallpapers;
    public View btnLeft;
    public View btnRight;
    public View ivKind;
    // 设置按钮层
    public View btnSetContainer;
    public View btnSet;
    /**
     * Built in onCreate without being shown; onDestroy dismisses it only if it is showing.
     */
    public ThemedDialog waitingDialog;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    /**
     * Raw list of Disposable. onDestroy disposes each non-null entry that is not already disposed.
     */
    public final ArrayList disposables = new ArrayList();
    /**
     * Interrupted and cleared in onDestroy when set.
     */
    public Thread loadingThread;


    // 默认显示的图片序号
    public static final int DEFAULT_POSITION = 0;
    // 当前显示的图片序号
    public int currentPosition;

    /**
     * Both handlers run on the main looper and differ only by their mode argument (0 here, 1
     * below).
     */
    public final WallpaperHandler messageHandler = new WallpaperHandler(this, Looper.getMainLooper(), 0);

    public final WallpaperHandler delayedHandler = new WallpaperHandler(this, Looper.getMainLooper(), 1);

    // 图片view列表
    public final ArrayList<View> pageViews = new ArrayList<>();
    // 图片适配器
    public final PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(this, 0);



    /**
     * The current page's item view tag decides the state. Its string form is parsed with
     * Boolean.valueOf, which accepts "true" in any case: a tag of true shows the set button, while
     * null or anything else hides it. ivKind is hidden either way. Only when isFromHandler is set
     * does a free dynamic page also start its surface playback. An IOException from play is
     * logged, and the button stays visible.
     */
    public static void updatePageState(WallpaperPreviewActivity activity, boolean isFromHandler) {
        View itemView = activity.pageViews.get(activity.currentPosition).findViewById(R.id.item);
        Object isFree = itemView.getTag();
        if(isFree != null && Boolean.valueOf(String.valueOf(isFree))){
            activity.btnSetContainer.setVisibility(View.VISIBLE);
            activity.ivKind.setVisibility(View.GONE);
            if(isFromHandler){
                if(activity.wallpapers.get(activity.currentPosition).isDynamic()){    //自动播放
                    try {
                        MediaPlayerSurfaceView surfaceView = activity.pageViews.get(activity.currentPosition).findViewById(R.id.surface);
                        surfaceView.play();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            activity.btnSetContainer.setVisibility(View.GONE);
            activity.ivKind.setVisibility(View.GONE);
        }
    }

    public static void showToast(WallpaperPreviewActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Null-safe, and a no-op when the dialog is not showing.
     */
    public static void dismissDialog(ThemedDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only DOWN and UP change the animators: each cancels the opposite fade before starting
        // its own. The event always goes on to super, so the pager still receives it.
        // Without extras (or after destroy) there are no animators.
        if (hideAnimator == null) return super.dispatchTouchEvent(event);
        // getAction is compared without masking, so extra-finger pointer events match neither case
        // and leave the animators alone.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (hideAnimator.isRunning()) {
                    hideAnimator.cancel();
                }
                showAnimator.start();
                break;
            case MotionEvent.ACTION_UP:
                if (showAnimator.isRunning()) {
                    showAnimator.cancel();
                }
                hideAnimator.start();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the grid screen, the toast appears only when request 16 returns RESULT_OK.
        if (16 == requestCode && resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, getString(R.string.wallpeper_set_successful), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        setContentView(R.layout.activity_wallpaper_preview);
        Bundle data = getIntent().getExtras();

        // Without extras the layout is shown but no views, listeners or animators are set up.
        if (data == null)
        {
            return;
        }

        wallpapers = (List) data.getSerializable("KEY_DATA");
        // Falls back to the first page when KEY_POSITION is absent.
        currentPosition = data.getInt("KEY_POSITION", DEFAULT_POSITION);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        RelativeLayout container = (RelativeLayout) findViewById(R.id.container);

        LayoutInflater inflater = LayoutInflater.from(this);
        for (Object wallpaper : wallpapers)
        {
            // Inflated with the pager as parent for layout params but not attached to it.
            View pageView = inflater.inflate(R.layout.item_gallery, viewPager, false);
            pageViews.add(pageView);
        }

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnTouchListener(new PressScaleTouchListener());
        btnBack.setOnClickListener(new WallpaperSetClickListener(this, 0));

        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);
        ivKind = findViewById(R.id.ivKind);

        btnSet = findViewById(R.id.btnSet);
        btnSetContainer = findViewById(R.id.btnSetContainer);
        // Stays hidden until updatePageState finds the current page free.
        btnSetContainer.setVisibility(View.GONE);
        btnSet.setOnClickListener(new WallpaperSetClickListener(this, 1));

        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
        viewPager.setOffscreenPageLimit(0);
        // The page change listener is added only after this call, so it is not told about the
        // starting page.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new WallpaperPageChangeListener(this));

        // 设置页面显示隐藏动画
        showAnimator = ValueAnimator.ofFloat(btnLeft.getAlpha(), 1f);
        showAnimator.setDuration(500);
        showAnimator.setInterpolator(new AccelerateInterpolator());
        showAnimator.addUpdateListener(new WallpaperAnimationUpdater(this, 0));
        showAnimator.addListener(new VisibilityAnimatorListener(this, 0));

        hideAnimator = ValueAnimator.ofFloat(btnLeft.getAlpha(), 0f);
        hideAnimator.setDuration(500);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        hideAnimator.addUpdateListener(new WallpaperAnimationUpdater(this, 1));
        hideAnimator.addListener(new VisibilityAnimatorListener(this, 1));

        ThemedDialog dialog = new ThemedDialog(this, R.style.CustomDialog);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_wallpaper_waiting);
        waitingDialog = dialog;
        LogDataStore.saveLogs("normal_page", "wallpaper_view", "view", "interaction", "display");
    }

    @Override
    public final void onDestroy() {
        if (loadingThread != null) {
            loadingThread.interrupt();
            loadingThread = null;

        }
        // getInstance is called only for its effect; the player is then read from the static
        // field. It is stopped and reset only if it is playing.
        SingletonMediaPlayer.getInstance();
        MediaPlayer player = SingletonMediaPlayer.instance;
        if (player != null && player.isPlaying()) {
            SingletonMediaPlayer.instance.stop();
            SingletonMediaPlayer.instance.reset();
        }

        for(Object disposable : disposables){
            if(disposable != null){
                if(!((Disposable) disposable).isDisposed()){
                    ((Disposable) disposable).dispose();
                }
            }
        }

        dismissDialog(waitingDialog);

        // The animators are set to null after cancel, and dispatchTouchEvent checks for null, so
        // late touch events do not restart them.
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }

        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
        // super.onDestroy runs last, after all cleanup has used the activity's fields.
        super.onDestroy();
    }



    @Override
    public final void onPause() {
        super.onPause();
        // The null and bounds checks cover an activity started without extras. On a dynamic page,
        // the item view is made visible again over the surface before playback stops.
        if(wallpapers != null && currentPosition < wallpapers.size() && wallpapers.get(currentPosition).isDynamic()){
            pageViews.get(currentPosition).findViewById(R.id.item).setVisibility(View.VISIBLE);
            ((MediaPlayerSurfaceView) pageViews.get(currentPosition).findViewById(R.id.surface)).stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Message 1 reaches delayedHandler one second after each resume, including the first one
        // after onCreate.
        delayedHandler.sendEmptyMessageDelayed(1, 1000L);
    }

}
