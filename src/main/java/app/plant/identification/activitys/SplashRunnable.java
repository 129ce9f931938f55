/*
 * A Runnable with two jobs picked by kind: kind 0 releases the wake lock of the activity held by a
 * MainActivityCallback, and any other kind prepares the splash screen. The splash job runs only
 * once App.isOtherProcess is true and the SplashActivity is still alive. Until then it re-posts
 * itself on App.mainHandler every 250 ms. When ready, it fills cached screen metrics and
 * timestamps on App.instance and may rerun startWithCallbacks. It then reads splash state from
 * preferences and starts the activity's countdown timer.
 */
package app.plant.identification.activitys;

import helper.ImageUtils;
import helper.PrefsHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.plant.identification.App;

import java.util.Calendar;

import StringTable.StringDecoder;

public final class SplashRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public SplashRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      if (this.kind != 0) {
         if (App.isOtherProcess) {
            SplashActivity activity = (SplashActivity)target;
            if (!activity.isDestroyed()) {
               int delayType = SplashActivity.DELAY_TYPE;
               App app = App.instance;
               // -1 marks a metric not yet read; if any one of the three is -1, all three are
               // refreshed from the default display.
               if (app.screenWidth == -1 || app.screenHeight == -1 || app.screenDensity == -1) {
                  DisplayMetrics metrics = new DisplayMetrics();
                  activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                  app = App.instance;
                  app.screenWidth = metrics.widthPixels;
                  app.screenHeight = metrics.heightPixels;
                  app.screenDensity = metrics.densityDpi;
               }

               app = App.instance;
               // -1L marks the time as not loaded; a missing preference yields 0, which makes the
               // 30-minute test below true.
               if (app.cachedTimeD == -1L) {
                  PrefsHelper.getInstance();
                  String timeKey = StringDecoder.decode(-28591548475090L);
                  app.cachedTimeD = PrefsHelper.getLong(timeKey, 0L);
               }

               // 1,800,000 ms is 30 minutes. A cached time more than that away from now, in either
               // direction, or an empty primary value triggers startWithCallbacks.
               if (Math.abs(app.cachedTimeD - System.currentTimeMillis()) > 1800000L || TextUtils.isEmpty(App.instance.getPrimaryValue())) {
                  App.instance.startWithCallbacks(null, null);
               }

               App.instance.getFirstInstallTime();
               app = App.instance;
               long nowMillis = ImageUtils.getNowMillis();
               PrefsHelper.getInstance();
               String storedTimeKey = StringDecoder.decode(-27388957632210L);
               // cachedTimeA changes only when putLong reports that the write succeeded.
               if (PrefsHelper.putLong(nowMillis, storedTimeKey)) {
                  app.cachedTimeA = nowMillis;
               }

               activity.navigationBarHeight = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
               PrefsHelper.getInstance();
               activity.secondsLeft = PrefsHelper.getInt("day_of_month", activity.secondsLeft);
               activity.jumped = activity.getSharedPreferences("AppSharedPreferences", Context.MODE_MULTI_PROCESS).getBoolean("APP_SPLASH", false);
               activity.countDownTimer.start();
               PrefsHelper.getInstance();
               // Once the flag is true, this block is skipped. With no stored first-enter time,
               // the default 0 makes the elapsed time exceed 30 minutes, so the flag is set at
               // once.
               if (!PrefsHelper.getBoolean("key_set_user_back", false)) {
                  PrefsHelper.getInstance();
                  long firstEnterMillis = PrefsHelper.getLong("KEY_FIRST_ENTER_LOCAL_TIME_MILLIS", 0L);
                  if (System.currentTimeMillis() - firstEnterMillis >= 1800000L) {
                     PrefsHelper.getInstance();
                     PrefsHelper.putBoolean("key_set_user_back", true);
                  }
               }
               return;
            }
         }

         // not ready yet: check again shortly while the splash screen is alive
         if (!((SplashActivity)target).isDestroyed()) {
            App.mainHandler.postDelayed(this, 250L);
         }
      } else {
         ((MainActivityCallback)target).activity.wakeLock.release();
      }
   }
}
