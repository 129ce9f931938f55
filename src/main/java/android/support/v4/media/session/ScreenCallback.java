package android.support.v4.media.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.callback.ValueCallback;
import app.logdata.LogDataStore;
import app.plant.callback.ActivityHandler;
import app.plant.identification.App;
import app.plant.identification.Fragments.MapFragment;
import app.plant.identification.R;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.dialog.FreeUpdateWatingDialog;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.utils.billing.SubStateConfig;
import app.ui.MenuClickListener;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;

import crop.CropCompleteListener;
import crop.CropOutcome;

import fav.callbacks.PowerMenuClickListener;

import favorites.CameraMoveRunnable;
import favorites.PlantMarkerObserver;
import favorites.TaskRunnable;

import geo.OnLocationListener;

import helper.AppExecutorHub;
import helper.ImageUtils;
import helper.PlantFavQueries;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * One callback class for many screens; kind picks the role and the type of its owner:
 * 2 MapFragment location listener, 15 its favourites loader (owner: the kind 2 listener),
 * 3 PowerMenuClickListener and 12 MenuClickListener menu items, 4 ChatActivity and 6 SearchActivity
 * holders (their adapters read owner), 5 DiagnosisActivity and 7 SnapActivity crop results,
 * 8 DiagnosisResultSubscribeActivity, 9 ResultSubscribeActivity and 10 SubscribeVideoActivity
 * restore checks, 11 the rate callback of FreeUpdateWatingDialog (owner: its ActivityHandler),
 * 13 and 14 the store page of the rating dialogs.
 */
public final class ScreenCallback implements CropCompleteListener, ValueCallback, OnMenuItemClickListener,
        OnLocationListener, Runnable, Callable {
    public final Object owner;
    public final int kind;

    public ScreenCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kinds 5 and 7: the cropped square is saved, then the finish animation plays. */
    @Override
    public void onCropComplete(CropOutcome result) {
        Activity activity = (Activity) owner;
        boolean snap = kind == 7;
        LogDataStore.saveLogs("normal_page", snap ? "cut_page" : "diagnosis_cut_page", "button", "interaction", "click");
        Bitmap bitmap = result.bitmap;
        if (result.error != null || bitmap == null) {
            Toast.makeText(activity, "Crop image fail, please try again.", Toast.LENGTH_SHORT).show();
            if (snap) {
                ((SnapActivity) activity).cropLayout.setVisibility(View.GONE);
            } else {
                ((DiagnosisActivity) activity).cropLayout.setVisibility(View.GONE);
            }
            return;
        }
        String path = ImageUtils.saveBitmap(bitmap);
        if (snap) {
            SnapActivity snapActivity = (SnapActivity) activity;
            // The finish animation's end listener starts this intent.
            snapActivity.intent = new Intent(snapActivity, ResultActivity.class);
            snapActivity.intent.putExtra("image_path", path);
            snapActivity.finishButton.playAnimation();
        } else {
            DiagnosisActivity diagnosisActivity = (DiagnosisActivity) activity;
            // Three preview slots; a further crop is not added.
            if (diagnosisActivity.capturedBitmaps.size() < 3) {
                DiagnosisActivity.imagePath = path;
                diagnosisActivity.selectedImages.add(path);
                DiagnosisActivity.addPreviewImage(diagnosisActivity, bitmap);
            }
            diagnosisActivity.cropping = false; // the crop is done; the animation's end closes it
            diagnosisActivity.finishButton.playAnimation();
        }
    }

    /** Kinds 8, 10 and 9: the restore query has saved the subscription state. */
    @Override
    public void onValue(Object value) {
        Activity activity = (Activity) owner;
        activity.runOnUiThread(kind == 10 ? new TaskRunnable(this, 9) : this);
    }

    /** Kinds 3 and 12: the row's popup menu. */
    @Override
    public void onItemClick(int position, Object item) {
        if (kind == 3) {
            PowerMenuClickListener listener = (PowerMenuClickListener) owner;
            dismiss(listener.menus);
            AppExecutorHub.daoSession.getDiagnosisPlantInfoDao().delete(listener.info);
            refreshFavourites();
            return;
        }
        MenuClickListener listener = (MenuClickListener) owner;
        dismiss(listener.menus);
        // Position 0 is Post, 1 is Delete.
        if (position == 0) {
            LogDataStore.saveLogs("normal_page", "album_page", "post_button", "interaction", "click");
            Intent intent = new Intent(App.instance, MelvaDexActivity.class);
            intent.putExtra("KEY_IMAGE_PATH", listener.fav.getPhoto());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(intent);
        } else {
            AppExecutorHub.daoSession.getPlantFavDao().delete(listener.fav);
            refreshFavourites();
        }
    }

    /** Kind 2: the map's location fix; the favourites with a place become markers. */
    @Override
    public void onLocationChanged(Location location) {
        if (MainActivity.instance != null) {
            MainActivity.instance.location = location;
        }
        if (((MapFragment) owner).googleMap == null) {
            return;
        }
        Observable.fromCallable(new ScreenCallback(this, 15))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlantMarkerObserver(this));
    }

    /** Kind 15: loads the favourites; with none placed, the map centres on the device. */
    @Override
    public Object call() {
        List<PlantFav> favs = PlantFavQueries.getAllFavs();
        for (PlantFav fav : favs) {
            if (fav.getLat() != 0.0d && fav.getLon() != 0.0d) {
                return favs;
            }
        }
        new Handler(Looper.getMainLooper()).post(new CameraMoveRunnable(this));
        return favs;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
            case 9: {
                Activity activity = (Activity) owner;
                if (SubStateConfig.INSTANCE.isPremium()) {
                    Toast.makeText(activity, activity.getString(R.string.trial_have_buy), Toast.LENGTH_SHORT).show();
                    App.postDelayedOnMain(new TaskRunnable(this, kind == 8 ? 5 : 7), 2000L);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.trial_not_have_buy), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 13:
            case 14:
                openStorePage();
                return;
            default:
        }
    }

    /** Kind 11: the rating dialog is done, so the waiting screen under it closes. */
    public void closeWaitingScreen() {
        ((FreeUpdateWatingDialog) ((ActivityHandler) owner).target).finish();
    }

    private static void dismiss(PowerMenu[] menus) {
        if (menus[0] != null) {
            menus[0].dismiss();
        }
    }

    private static void refreshFavourites() {
        if (MainActivity.instance != null && MainActivity.instance.favFragment != null) {
            MainActivity.instance.favFragment.refreshCurrentChild();
        }
    }

    private static void openStorePage() {
        String id = App.instance.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id));
            App.instance.startActivity(intent);
        }
    }
}
