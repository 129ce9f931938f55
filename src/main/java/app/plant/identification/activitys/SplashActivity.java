/*
 * Shows the launch screen. onCreate records the launch and sets the layout. It then sizes a bottom
 * spacer to the system navigation bar height, found by resource name, or hides the spacer when
 * that height is missing or zero. Last, it posts a SplashRunnable on the app's main handler after
 * 250 ms. A 3000 ms count-down timer is created with the activity and cancelled in onDestroy.
 */
package app.plant.identification.activitys;

import app.plant.callback.ActivityCountDownTimer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import appinfo.AppInfo;

public class SplashActivity extends AppCompatActivity {
    public static final int DELAY_TYPE = 0; // 默认值为 0

    public boolean jumped;
    public int secondsLeft = 0;

    /**
     * Created once per instance, with 3000 ms and the type 1 passed to its constructor; onDestroy
     * cancels it.
     */
    public final ActivityCountDownTimer countDownTimer = new ActivityCountDownTimer(this, 3000L, 1);
    public int navigationBarHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.recordLaunch(this);
        setContentView(R.layout.activity_splash);

        View bottomTmp = findViewById(R.id.bottomTmp);
        if (bottomTmp != null) {
            // 通过资源ID获取导航栏高度
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // 获取导航栏高度
                int navHeight = getResources().getDimensionPixelSize(resourceId);
                if (navHeight > 0) {
                    // 设置bottomTmp的高度
                    ViewGroup.LayoutParams layoutParams = bottomTmp.getLayoutParams();
                    layoutParams.height = navHeight;
                    bottomTmp.setLayoutParams(layoutParams);
                } else {
                    // The height is set in place without setLayoutParams; this does no harm
                    // because the view is hidden right after.
                    bottomTmp.getLayoutParams().height = 0;
                    bottomTmp.setVisibility(View.GONE);
                }
            } else {
                bottomTmp.getLayoutParams().height = 0;
                bottomTmp.setVisibility(View.GONE);
            }
        }
        Runnable runnable = new SplashRunnable(this,1);
        // Defers the next step by 250 ms via the shared handler.
        App.mainHandler.postDelayed(runnable, 250L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Failures while cancelling are only printed, so they cannot escape teardown; the
        // superclass call has already run by then.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
