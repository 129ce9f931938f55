/*
 * Updates the screen or wallpaper engine held in target when a broadcast arrives, and type picks
 * the branch. For types 0, 1, 3 and 4 it asks ConnectivityManager, through the target's own
 * getSystemService, for the active network. It then sets a boolean on the target and toggles its
 * no-network image and photo button; types 5 and 6 only set the boolean. Type 2 ignores
 * connectivity: it reads a wallpaper path from a broadcast with one specific action, stores it on
 * the engine and in preferences, and prepares the player if the engine is visible. The
 * connectivity branches never read the intent, so each delivery triggers a fresh query.
 */
package app.plant.callback;

import helper.PrefsHelper;


import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.plant.identification.R;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.VideoWallpaper;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.plant.identification.dialog.PersonalDetailsDialog;



/**
 * One receiver for several screens. type fixes how target is cast: 0 DiagnosisActivity, 1
 * SnapActivity, 2 LiveWallpaperEngine, 3 CalorieActivity, 4 MomentPostActivity, 5
 * MelvaDexActivity, 6 PersonalDetailsDialog. A
 * mismatched target throws ClassCastException on the first broadcast.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Chooses the branch in onReceive; a value outside 0 to 6 matches no case, so a broadcast then
     * does nothing at all.
     */
    public final int type;
    /**
     * Held as a plain strong reference for the receiver's whole lifetime; its real class is only
     * checked by the cast in the branch that type selects.
     */
    public final Object target;

    public ConnectivityReceiver(Object target, int type){
        this.type = type;
        this.target = target;
    }

    /**
     * Runs once per delivered broadcast and keeps no state of its own between calls; every effect
     * lands on target or, for type 2, on preferences.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type){
            case 0:
                DiagnosisActivity diagnosisActivity = (DiagnosisActivity) target;

                // getActiveNetworkInfo returns null when there is no default network, so the null
                // case below is treated exactly like a network that exists but is not connected.
                NetworkInfo info = ((ConnectivityManager) diagnosisActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info != null) {
                    // Connected: the flag becomes true, the warning image is removed with GONE so
                    // it takes no layout space, and the photo button is shown.
                    if (info.isConnected()) {
                        diagnosisActivity.networkConnected = true;
                        diagnosisActivity.noNetImage.setVisibility(View.GONE);
                        diagnosisActivity.takePhotoButton.setVisibility(View.VISIBLE);
                    } else {
                        diagnosisActivity.networkConnected = false;
                        diagnosisActivity.noNetImage.setVisibility(View.VISIBLE);
                        // INVISIBLE, not GONE, keeps the button's layout space, so the surrounding
                        // views do not shift when connectivity drops and returns.
                        diagnosisActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // No active network at all, for example with every radio off, gives the same
                    // flag and views as the disconnected case above.
                    diagnosisActivity.networkConnected = false;
                    diagnosisActivity.noNetImage.setVisibility(View.VISIBLE);
                    diagnosisActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                // Same three-way logic as type 0, applied to the SnapActivity fields of the same
                // names.
                SnapActivity snapActivity = (SnapActivity) target;

                NetworkInfo info2 = ((ConnectivityManager) snapActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info2 != null) {
                    if (info2.isConnected()) {
                        snapActivity.networkConnected = true;
                        snapActivity.noNetImage.setVisibility(View.GONE);
                        snapActivity.takePhotoButton.setVisibility(View.VISIBLE);
                    } else {
                        snapActivity.networkConnected = false;
                        snapActivity.noNetImage.setVisibility(View.VISIBLE);
                        snapActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    snapActivity.networkConnected = false;
                    snapActivity.noNetImage.setVisibility(View.VISIBLE);
                    snapActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                // getAction is checked for null first so that equals is never called on a null
                // action.
                if (intent != null && intent.getAction() != null) {
                    // Only this exact action string is acted on; any other broadcast delivered to
                    // a type-2 receiver leaves the engine untouched.
                    if (intent.getAction().equals("app.plant.identification.wallpaper")) {
                        String path = intent.getStringExtra("key_path");
                        String url = intent.getStringExtra("key_url");
                        // Both extras must be non-null and non-empty; if url is missing, the
                        // update is skipped even when path is present.
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(url)) {
                            // getWallpaperInfo returns null while a static wallpaper is set, so
                            // the toast appears only when the active live wallpaper is the
                            // VideoWallpaper service.
                            WallpaperInfo info3 = WallpaperManager.getInstance(context).getWallpaperInfo();
                            if (info3 != null && info3.getServiceName().equals(VideoWallpaper.class.getName())) {
                                // The engine's wallpaper object serves as the Context for both the
                                // toast and the string lookup.
                                Toast.makeText(((LiveWallpaperEngine) target).wallpaper, ((LiveWallpaperEngine) target).wallpaper.getString(R.string.wallpeper_set_successful), Toast.LENGTH_LONG).show();
                            }
                            ((LiveWallpaperEngine) target).wallpaper.wallpaperName = path;
                            // Besides the in-memory fields, the path is written to preferences
                            // under "key_set_wallpaper_path".
                            PrefsHelper.getInstance().putString("key_set_wallpaper_path", path);
                            ((LiveWallpaperEngine) target).wallpaper.videoUri = Uri.parse(path);
                            // When the engine is not visible, only wallpaperName, the stored
                            // preference and videoUri change here; no player is prepared in this
                            // method.
                            if (((LiveWallpaperEngine) target).visible) {
                                ((LiveWallpaperEngine) target).preparePlayer();
                            }
                        }
                    }
                }
                break;
            case 3:
                CalorieActivity calorieActivity = (CalorieActivity) target;

                NetworkInfo info4 = ((ConnectivityManager) calorieActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info4 != null) {
                    if (info4.isConnected()) {
                        // For CalorieActivity the connectivity result is stored in cameraOpened;
                        // the views follow the same pattern as type 0.
                        calorieActivity.cameraOpened = true;
                        calorieActivity.noNetImage.setVisibility(View.GONE);
                        calorieActivity.takePhotoButton.setVisibility(View.VISIBLE);
                    } else {
                        calorieActivity.cameraOpened = false;
                        calorieActivity.noNetImage.setVisibility(View.VISIBLE);
                        calorieActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    calorieActivity.cameraOpened = false;
                    calorieActivity.noNetImage.setVisibility(View.VISIBLE);
                    calorieActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                MomentPostActivity momentActivity = (MomentPostActivity) target;

                NetworkInfo info5 = ((ConnectivityManager) momentActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info5 != null) {
                    if (info5.isConnected()) {
                        // For MomentPostActivity the connectivity result goes into cameraReady,
                        // with the same view changes as type 0.
                        momentActivity.cameraReady = true;
                        momentActivity.noNetImage.setVisibility(View.GONE);
                        momentActivity.takePhotoButton.setVisibility(View.VISIBLE);
                    } else {
                        momentActivity.cameraReady = false;
                        momentActivity.noNetImage.setVisibility(View.VISIBLE);
                        momentActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    momentActivity.cameraReady = false;
                    momentActivity.noNetImage.setVisibility(View.VISIBLE);
                    momentActivity.takePhotoButton.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                MelvaDexActivity melvaDexActivity = (MelvaDexActivity) target;

                NetworkInfo info6 = ((ConnectivityManager) melvaDexActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info6 != null) {
                    if (info6.isConnected()) {
                        // MelvaDexActivity only gets the flag here; no views are touched by this
                        // branch.
                        melvaDexActivity.isNetworkAvailable = true;
                    } else {
                        melvaDexActivity.isNetworkAvailable = false;
                    }
                } else {
                    melvaDexActivity.isNetworkAvailable = false;
                }
                break;
            case 6:
                PersonalDetailsDialog detailsDialog = (PersonalDetailsDialog) target;

                NetworkInfo info7 = ((ConnectivityManager) detailsDialog.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info7 != null) {
                    if (info7.isConnected()) {
                        // isLoggedIn is set from the network state alone; nothing here reads any
                        // account data.
                        detailsDialog.isLoggedIn = true;
                    } else {
                        detailsDialog.isLoggedIn = false;
                    }
                } else {
                    detailsDialog.isLoggedIn = false;
                }
                break;
        }
    }
}
