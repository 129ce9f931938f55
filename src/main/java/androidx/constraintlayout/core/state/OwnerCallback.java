/*
 * One class implements five unrelated callback interfaces, and each callback casts the stored
 * owner to the type that callback expects. An instance therefore works only for the callback that
 * matches its owner; any other call fails with ClassCastException. Wallpaper clicks open a preview
 * at the tapped item's index. Favourite clicks mark the item viewed and open plant details. A
 * failed JSON post sends an "error" message to the task's handler. Window insets become margins on
 * a screen's top and bottom bars, and favourite tabs get their titles.
 */
package androidx.constraintlayout.core.state;

import identify.IdentifyConverter;

import helper.AppExecutorHub;
import helper.JsonPostTask;

import app.callback.EventCallback;
import app.callback.ValueCallback;

import app.ui.FavItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.plant.identification.App;
import app.plant.identification.Fragments.v2.FavFragmentV2;
import app.plant.identification.Fragments.v2.FavPlantChildFragment;
import app.plant.identification.R;
import app.plant.identification.activity.WallpaperActivity;
import app.plant.identification.activity.WallpaperPreviewActivity;
import app.plant.identification.activity.home.bean.WallpaperBean;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.greendao.PlantFav;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

// Shared callback: the int field selects the action where one method serves several cases.
public final class OwnerCallback implements TabLayoutMediator.TabConfigurationStrategy, FavItemClickListener, ValueCallback, OnApplyWindowInsetsListener, EventCallback {
    public final int kind;
    public final Object owner;

    public OwnerCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onValue(Object obj) {
        WallpaperActivity activity = (WallpaperActivity) this.owner;
        WallpaperBean bean = (WallpaperBean) obj;
        ArrayList list = activity.wallpapers;
        // indexOf matches by equals, so a bean that is not in the list gives -1, and that value is
        // passed on unchanged.
        int position = list.indexOf(bean);
        Intent intent = new Intent(activity, WallpaperPreviewActivity.class);
        Bundle bundle = new Bundle();
        // The whole list is serialized into the extras, so each element must be Serializable for
        // the intent to be sent.
        bundle.putSerializable("KEY_DATA", list);
        bundle.putInt("KEY_POSITION", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public final void onItemClick(PlantFav plantFav) {
        FavPlantChildFragment fragment = (FavPlantChildFragment) this.owner;
        // Opening an unviewed favourite marks it viewed and lowers the app's counter.
        if (plantFav.getPlantStatus() != 0) {
            plantFav.setPlantStatus(0);
            AppExecutorHub.getInstance();
            // Saves the status change at once, replacing the stored row that has the same key.
            AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(plantFav);
            App app = App.instance;
            // The counter drops only when the status was non-zero, so reopening an item that is
            // already viewed leaves the count alone.
            app.setUnviewedFavCount(app.getUnviewedFavCount() - 1);
        }
        ArrayList list = new ArrayList<>();
        // The details screen takes a list, so the single favourite is converted and sent as a
        // one-element list.
        list.add(IdentifyConverter.toIdentifyInfo(plantFav));
        PlantInfoActivityB.startFromFavorites(fragment.getActivity(), list);
    }

    @Override
    public final void onEvent() {
        // Reports a failure by sending the task's handler a message with the task's code and
        // "error" as payload; if there is no handler, nothing is sent.
        JsonPostTask task = (JsonPostTask) this.owner;
        Handler handler = task.handler;
        if (handler != null) {
            Message message = new Message();
            message.what = task.messageWhat;
            message.obj = "error";
            handler.sendMessage(message);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        MelvaDexActivity activity = (MelvaDexActivity) this.owner;
        // Any failure while reading insets or updating a layout is swallowed, and the margins keep
        // their previous values.
        try {
            // Top bar takes the top inset, bottom bar the bottom inset (system bars and keyboard).
            Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
            View topBar = activity.topBar;
            if (topBar != null) {
                ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
                // Only margin-capable layout params can hold the inset; other bars are left as
                // they are.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    params.topMargin = insets.top;
                    // The params are set back on the view so that it lays out again with the new
                    // margin.
                    activity.topBar.setLayoutParams(params);
                }
            }
            View bottomBar = activity.bottomBar;
            if (bottomBar != null) {
                ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    params.bottomMargin = insets.bottom;
                    activity.bottomBar.setLayoutParams(params);
                }
            }
        } catch (Throwable ignored) {
        }
        // Returning CONSUMED stops the insets from reaching child views, so the bar margins are
        // the only adjustment made.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        FavFragmentV2 fragment = (FavFragmentV2) this.owner;
        // Position 0 gets the plant_1 title, and every other position gets the diagnosis title.
        tab.setText(fragment.getString(i == 0 ? R.string.plant_1 : R.string.diagnosis));
    }
}
