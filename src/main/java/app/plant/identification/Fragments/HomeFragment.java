/*
 * Runs the home tab: feature buttons that open other activities, a muted looping-style background
 * video, a wallpaper switcher and a teaser for a stored identification result. lazyInit finds the
 * views, attaches press-scale touch feedback and click listeners, prepares a MediaPlayer whose
 * output goes to a SurfaceView once surfaceCreated fires, and restores the wallpaper "shown" flags
 * from preferences. onLazyLoad calls refreshData to show or hide the subscription views, then
 * restarts the video from the beginning. onInvisible pauses it, and onDestroy releases it and
 * cancels the spin animation. onClick sends each button to its activity; btnChange picks a random
 * wallpaper not yet shown in the current cycle and saves the updated flags.
 */
package app.plant.identification.Fragments;

import favorites.HomeAnimationListener;
import favorites.HomeClickListener;
import favorites.HomeImageTarget;
import favorites.PlayerPreparedListener;

import helper.AppConstants;
import helper.EncodedStrings;
import helper.PressScaleTouchListener;
import helper.PrefsHelper;

import StringTable.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SearchActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.WallpaperActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.home.bean.WallpaperBean;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.common.MainViewPagerFragment;
import app.plant.identification.utils.billing.SubStateConfig;

import app.logdata.LogDataStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import appinfo.AppInfo;

import com.bumptech.glide.request.RequestOptions;

public class HomeFragment extends MainViewPagerFragment implements View.OnClickListener, SurfaceHolder.Callback {
      public static final int DEFAULT_STATE;

      public View btnSnap;

      public View btnSearch;

      public View btnDiagnosis;

      public View btnWallpaper;

      public View btnCalories;

      public View btnPhoto;

      public View btnVideoSubscribeEnter;

      public View btnChange;

      /**
       * Created in lazyInit, restarted on each onLazyLoad, paused in onInvisible, and released and
       * set to null in onDestroy; the null checks elsewhere depend on that last step.
       */
      public MediaPlayer mediaPlayer;

      public CardView btnFestival;

      public TextView userType;

      /**
       * One Integer per wallpaper plus a final slot for the default background, read from and
       * written back to KEY_HOME_WALLPAPER as a string of digits.
       */
      public final ArrayList wallpaperFlags = new ArrayList();

      public ImageView srcImage;

      public ImageView dstImage;

      public TextView plantName;

      public View subscribeEnter;

      public TextView tvSimilar;

      public RelativeLayout homeContainer;

      /**
       * Kept in a field so that onDestroy can cancel a spin still running.
       */
      public RotateAnimation changeAnimation;

      static {
            DEFAULT_STATE = 0;
      }

      @Override
      public final int getLayoutId() {
            return R.layout.fragment_home;
      }

      @Override
      public final void lazyInit() {
            AppInfo.init(getContext());
            btnSnap = this.rootView.findViewById(R.id.btnSnap);
            // Each feature button gets a press-scale touch listener as well as this fragment as
            // its click listener, so that onClick can tell the buttons apart by identity.
            this.btnSnap.setOnTouchListener(new PressScaleTouchListener());
            this.btnSnap.setOnClickListener(this);
            btnSearch = this.rootView.findViewById(R.id.btnSearch);
            this.btnSearch.setOnClickListener(this);
            this.btnDiagnosis = this.rootView.findViewById(R.id.btnDiagnosis);
            this.btnDiagnosis.setOnTouchListener(new PressScaleTouchListener());
            this.btnDiagnosis.setOnClickListener(this);
            btnWallpaper = this.rootView.findViewById(R.id.btnWallpaper);
            this.btnWallpaper.setOnTouchListener(new PressScaleTouchListener());
            this.btnWallpaper.setOnClickListener(this);
            this.btnCalories = this.rootView.findViewById(R.id.btnCalories);
            this.btnCalories.setOnTouchListener(new PressScaleTouchListener());
            this.btnCalories.setOnClickListener(this);
            btnPhoto = this.rootView.findViewById(R.id.btnPhoto);
            ImageView ivGoPremium = (ImageView) this.rootView.findViewById(R.id.ivGoPremium);
            TextView tvGoPremium = (TextView) this.rootView.findViewById(R.id.tvGoPremium);
            btnChange = this.rootView.findViewById(R.id.btnChange);
            this.btnChange.setOnClickListener(this);
            this.btnFestival = (CardView) this.rootView.findViewById(R.id.btnFestival);
            userType = (TextView) this.rootView.findViewById(R.id.userType);
            SurfaceView surfaceView = (SurfaceView) this.rootView.findViewById(R.id.surface);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // This fragment receives the surface callbacks; surfaceCreated is what connects the
            // player to the surface once it exists.
            surfaceHolder.addCallback(this);

            // The player plays a raw resource from this package, addressed by numeric id, with
            // both volumes at 0. prepare() is synchronous, and any failure is caught and printed,
            // so the rest of lazyInit still runs. Without an activity, no data source is set.
            mediaPlayer = new MediaPlayer();
            try {
                  if (getActivity() != null) {
                        mediaPlayer.setDataSource(getActivity(), Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131755012"));
                        mediaPlayer.setVolume(0f, 0f);
                        mediaPlayer.prepare();
                        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(0));
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            }

            this.homeContainer = this.rootView.findViewById(R.id.homeContainer);


            // A custom background is loaded only when App holds a non-empty secondary value.
            // R.mipmap.home_bg shows while it loads, and the result goes to HomeImageTarget mode
            // 0.
            if (!TextUtils.isEmpty(App.instance.getSecondaryValue())) {
                  if (getActivity() != null) {
                        Glide.with(this.getActivity()).load(App.instance.getSecondaryValue()).apply(RequestOptions.placeholderOf(R.mipmap.home_bg)).into(new HomeImageTarget(this, 0));
                  }
            }
            // A "count" of 0 in the "count" preferences, which is also the value when the key is
            // missing, sets first_home_sub to true.
            if (getActivity().getSharedPreferences("count", Context.MODE_PRIVATE).getInt("count", 0) == 0) {
                  PrefsHelper.getInstance().putBoolean("first_home_sub", true);
            }
            // one digit per wallpaper: 1 once it has been shown, 0 otherwise
            String wallpaperFlagsStr = PrefsHelper.getInstance().getString("KEY_HOME_WALLPAPER", null);
            if (!TextUtils.isEmpty(wallpaperFlagsStr)) {
                  try {
                        // Each character becomes the digit it encodes; for example, "0110"
                        // restores [0, 1, 1, 0]. If the list length no longer fits the wallpaper
                        // list, onClick resets it later.
                        for (int i = 0; i < wallpaperFlagsStr.length(); i++) {
                              wallpaperFlags.add(wallpaperFlagsStr.charAt(i) - '0');
                        }
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }
            srcImage = this.rootView.findViewById(R.id.srcImage);
            dstImage = this.rootView.findViewById(R.id.dstImage);
            plantName = this.rootView.findViewById(R.id.plantName);
            this.subscribeEnter = this.rootView.findViewById(R.id.subscribeEnter);
            tvSimilar = (TextView) this.rootView.findViewById(R.id.tvSimilar);
            this.btnVideoSubscribeEnter = this.rootView.findViewById(R.id.btnVideoSubscribeEnter);
            // The teaser starts hidden, and only refreshData reveals it, once a stored result
            // parses.
            subscribeEnter.setVisibility(View.GONE);
            this.btnPhoto.setOnTouchListener(new PressScaleTouchListener());
            // The photo button and the video subscription entry use modes 1 and 2 of
            // HomeClickListener. showIdentifyResult gives mode 0 to the teaser.
            btnPhoto.setOnClickListener(new HomeClickListener(this, 1));
            this.btnVideoSubscribeEnter.setOnTouchListener(new PressScaleTouchListener());
            this.btnVideoSubscribeEnter.setOnClickListener(new HomeClickListener(this, 2));
            updateUserTypeLabel();
            LogDataStore.saveLogs("normal_page", "home_page", "home_page", "interaction", "display");
      }


      @Override
      public final void surfaceCreated(SurfaceHolder holder) {
            mediaPlayer.setDisplay(holder);
      }

      @Override
      public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      }

      @Override
      public final void surfaceDestroyed(SurfaceHolder holder) {
      }

      @Override
      public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }

      @Override
      public final void refreshData() {
            // Premium users lose the video subscription entry. The teaser needs a non-empty
            // tertiary value, a non-premium user, and both the retry limit and the cached code at
            // 0 or below. If either counter is positive, neither branch runs and subscribeEnter
            // keeps whatever visibility it had.
            try {
                  SubStateConfig config = SubStateConfig.INSTANCE;
                  if (config.isPremium()) {
                        btnVideoSubscribeEnter.setVisibility(View.GONE);
                  }
                  if (!TextUtils.isEmpty(App.instance.getTertiaryValue()) && !config.isPremium()) {
                        if (App.instance.getRetryLimit() <= 0 && App.instance.getCachedCodeD() <= 0) {
                              try {
                                    // The tertiary value is read as IdentifyInfo JSON. A parse or
                                    // display failure lands in the catch and hides the teaser.
                                    IdentifyInfo identifyInfo = new Gson().fromJson(App.instance.getTertiaryValue(), IdentifyInfo.class);
                                    showIdentifyResult(identifyInfo);
                                    subscribeEnter.setVisibility(View.VISIBLE);
                              } catch (Exception e) {
                                    int defaultValue = AppConstants.DEFAULT_VALUE;
                                    subscribeEnter.setVisibility(View.GONE);
                              }
                        }
                  } else {
                        subscribeEnter.setVisibility(View.GONE);
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      @Override
      public final void onLazyLoad() {
            // refreshData runs each time the tab is lazily loaded, so the subscription views
            // follow the current premium state. The video always restarts from position 0.
            refreshData();
            if (mediaPlayer != null) {
                  mediaPlayer.seekTo(0);
                  mediaPlayer.start();
            }
            // The festival card is only hidden here, never shown again, so it stays hidden once
            // the user has been premium while this view existed.
            if (SubStateConfig.INSTANCE.isPremium()) {
                  btnFestival.setVisibility(View.GONE);
            }
      }

      @Override
      public final void onInvisible() {
            // Only pauses; onLazyLoad rewinds and starts again, so the video never resumes
            // mid-way.
            if (mediaPlayer != null) {
                  mediaPlayer.pause();
            }
      }

      /**
       * Fills the teaser card from a stored result. The local photo goes to HomeImageTarget mode
       * 1. The first remote image, if there is one and it is not empty, goes to mode 3; otherwise
       * the local photo is loaded again into mode 2.
       */
      public final void showIdentifyResult(IdentifyInfo identifyInfo) {
            Gson gson = new Gson();
            try {
                  RequestBuilder requestBuilder = Glide.with(this).asBitmap();
                  requestBuilder.load(identifyInfo.getLocalPath());
                  requestBuilder.into(new HomeImageTarget(this, 1));
                  if (!identifyInfo.getImages().isEmpty() && !TextUtils.isEmpty(identifyInfo.getImages().get(0))) {
                        RequestBuilder urlRequest = Glide.with(this).asBitmap();
                        urlRequest.load(identifyInfo.getImages().get(0));
                        urlRequest.into(new HomeImageTarget(this, 3));
                  } else {
                        RequestBuilder localRequest = Glide.with(this).asBitmap();
                        localRequest.load(identifyInfo.getLocalPath());
                        localRequest.into(new HomeImageTarget(this, 2));
                  }
                  // The score is shown as a truncated percent: 0.876 becomes 87.6, then 87, then
                  // "87%".
                  tvSimilar.setText((int) (identifyInfo.getScore() * 100.0) + "%");
                  // Keeps the first three characters and masks the rest. "Monstera" becomes
                  // "Mon***" and "Fig" becomes "Fig***"; names under three characters do not match
                  // and are left as they are.
                  plantName.setText(identifyInfo.getEnName().replaceAll("(.{3}).*", "$1***"));
            } catch (Exception e) {
                  e.printStackTrace();
            }
            // These listeners are set outside the try, so the teaser stays clickable even if image
            // or text loading fails.
            subscribeEnter.setOnTouchListener(new PressScaleTouchListener());
            subscribeEnter.setOnClickListener(new HomeClickListener(this, 0));
      }

      /**
       * The null check lets this run before lazyInit has found the label. It shows "PRO" for
       * premium users and the lite string otherwise.
       */
      public final void updateUserTypeLabel() {
            if (userType == null) return;
            boolean premium = SubStateConfig.INSTANCE.isPremium();
            if (premium) {
                  userType.setText("PRO");
            } else {
                  userType.setText(R.string.lite);
            }
      }

      @Override
      public final void onClick(View view) {
            // Each launch button logs a click event with its own name, then opens its activity
            // with the bottom_in enter animation.
            if (view == btnSnap) {
                  LogDataStore.saveLogs("normal_page", "home_page", "identify_plant", "interaction", "click");
                  if (getActivity() != null) {
                        this.startActivity(new Intent(getActivity(), SnapActivity.class));
                        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
                  }
            } else {
                  if (view == btnSearch) {
                        LogDataStore.saveLogs("normal_page", "home_page", "search", "interaction", "click");
                        if (getActivity() != null) {
                              this.startActivity(new Intent(getActivity(), SearchActivity.class));
                              getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
                        }
                  } else {
                        if (view == btnWallpaper) {
                              LogDataStore.saveLogs("normal_page", "home_page", "wallpaper", "interaction", "click");
                              if (getActivity() != null) {
                                    this.startActivity(new Intent(getActivity(), WallpaperActivity.class));
                                    getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
                              }
                        } else {
                              if (view == btnDiagnosis) {
                                    LogDataStore.saveLogs("normal_page", "home_page", "diagnosis", "interaction", "click");
                                    if (getActivity() != null) {
                                          this.startActivity(new Intent(getActivity(), DiagnosisActivity.class));
                                          getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
                                    }
                              } else {
                                    if (view == btnCalories) {
                                          LogDataStore.saveLogs("normal_page", "home_page", "food_calories", "interaction", "click");
                                          this.startActivity(new Intent(getActivity(), CalorieActivity.class));
                                          getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
                                    } else {
                                          if (view == btnChange) {
                                                // Disabling the button blocks further taps. This
                                                // method never enables it again.
                                                btnChange.setEnabled(false);
                                                if (getActivity() != null) {
                                                      Gson gson = new Gson();
                                                      List wallpapers = null;
                                                      // The wallpaper list is parsed from
                                                      // EncodedStrings.keyFour. An empty or unparsable
                                                      // value leaves it null, which leads to the toast
                                                      // below.
                                                      if (!TextUtils.isEmpty(EncodedStrings.keyFour)) {
                                                            try {
                                                                  wallpapers = (List) gson.fromJson(EncodedStrings.keyFour, new WallpaperListTypeToken().getType());
                                                            } catch (Exception e) {
                                                                  e.printStackTrace();
                                                            }
                                                      }
                                                      if (wallpapers != null && !wallpapers.isEmpty()) {
                                                            // the extra last slot stands for the default background
                                                            if (wallpaperFlags.size() != wallpapers.size() + 1) {
                                                                  // A length mismatch resets every flag. For example,
                                                                  // 4 wallpapers need 5 flags, so a stored "0110" is
                                                                  // replaced with [0, 0, 0, 0, 0].
                                                                  wallpaperFlags.clear();
                                                                  for (int i = 0; i < wallpapers.size() + 1; i++) {
                                                                        wallpaperFlags.add(0);
                                                                  }
                                                            }
                                                            // The candidates are the slots still at 0; for
                                                            // example, flags [1, 0, 1, 1, 0] give [1, 4]. When
                                                            // every slot has been shown, all flags return to 0
                                                            // and every slot becomes a candidate again, which
                                                            // starts a new cycle.
                                                            ArrayList availableIndices = new ArrayList();
                                                            for (int i = 0; i < wallpaperFlags.size(); i++) {
                                                                  if ((Integer) wallpaperFlags.get(i) == 0) {
                                                                        availableIndices.add(i);
                                                                  }
                                                            }

                                                            if (availableIndices.isEmpty()) {
                                                                  for (int i = 0; i < wallpaperFlags.size(); i++) {
                                                                        availableIndices.add(i);
                                                                        wallpaperFlags.set(i, 0);
                                                                  }
                                                            }

                                                            Object selectedObj = availableIndices.get(new Random().nextInt(availableIndices.size()));
                                                            int selectedIndex = (Integer) selectedObj;
                                                            int defaultValue = AppConstants.DEFAULT_VALUE;

                                                            // The last slot selects the default background. An
                                                            // empty URL is stored, App.wallpaperUrl is cleared
                                                            // only if that write succeeds, and home_bg is loaded
                                                            // into HomeImageTarget mode 4.
                                                            if (selectedIndex == wallpaperFlags.size() - 1) {
                                                                  App app = App.instance;
                                                                  if (PrefsHelper.getInstance().putString(StringDecoder.decode(-28737577363154L), "")) {
                                                                        app.wallpaperUrl = "";
                                                                  }
                                                                  Glide.with(getActivity()).load(R.mipmap.home_bg).into(new HomeImageTarget(this, 4));
                                                            } else {
                                                                  // A wallpaper's image URL is stored and copied to
                                                                  // App only when it is non-empty and the write
                                                                  // succeeds. It is handed to HomeImageTarget mode 5
                                                                  // either way.
                                                                  String url = ((WallpaperBean) wallpapers.get(selectedIndex)).getConImage();
                                                                  if (!TextUtils.isEmpty(url)) {
                                                                        App app = App.instance;
                                                                        if (PrefsHelper.getInstance().putString(StringDecoder.decode(-28737577363154L), url)) {
                                                                              app.wallpaperUrl = url;
                                                                        }
                                                                  }
                                                                  Glide.with(getActivity()).load(((WallpaperBean) wallpapers.get(selectedIndex)).getConImage()).into(new HomeImageTarget(this, 5));
                                                            }

                                                            // The chosen slot is marked as shown and all flags
                                                            // are saved as digits; for example, [0, 1, 0, 0, 1]
                                                            // becomes "01001", which lazyInit reads back on the
                                                            // next start.
                                                            wallpaperFlags.set(selectedIndex, 1);
                                                            StringBuilder wallpaperStatus = new StringBuilder();
                                                            for (Integer flag : (ArrayList<Integer>) wallpaperFlags) {
                                                                  wallpaperStatus.append(flag.intValue());
                                                            }
                                                            PrefsHelper.getInstance().putString("KEY_HOME_WALLPAPER", wallpaperStatus.toString());
                                                            int finalValue = AppConstants.DEFAULT_VALUE;
                                                      } else {
                                                            // With no wallpaper list, the user sees a toast and
                                                            // the flags are left unchanged.
                                                            Toast.makeText(getActivity(), getString(R.string.the_network_is_in_good_condition), Toast.LENGTH_SHORT).show();
                                                      }
                                                }
                                                // Spins the button once, 0 to 360 degrees about its
                                                // own centre (type 1 is relative to self, with 0.5
                                                // pivots), for 1000 ms with acceleration. The spin
                                                // also runs when no wallpaper list was available.
                                                changeAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                                                changeAnimation.setDuration(1000L);
                                                changeAnimation.setAnimationListener(new HomeAnimationListener(this));
                                                changeAnimation.setInterpolator(new AccelerateInterpolator());
                                                btnChange.startAnimation(changeAnimation);
                                          }
                                    }
                              }
                        }
                  }
            }
      }

      @Override
      public final void onDestroy() {
            // The player is stopped, released and set to null, so later null checks skip it.
            // Exceptions from the player are caught, so super.onDestroy is still reached.
            try {
                  if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            }
            if (changeAnimation != null) {
                  changeAnimation.cancel();
                  changeAnimation = null;
            }
            super.onDestroy();
      }
}
