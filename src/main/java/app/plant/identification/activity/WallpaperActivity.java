/*
 * Shows wallpapers in a three-column grid built from a JSON list held in EncodedStrings.keyFour.
 * Loading runs only while a network is connected. Video entries (".mp4") are marked dynamic, and
 * only the first of them is free. If the JSON string is still empty, the spinner stays up and the
 * screen waits for a WallpaperConfigEvent on EventBus, which retries the load. The activity
 * registers with EventBus in onCreate, before the first load, and unregisters in onDestroy.
 */
package app.plant.identification.activity;

import fav.callbacks.FavClickListener;

import helper.PermissionRequester;
import helper.EncodedStrings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.flag.WallpaperConfigEvent;
import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.home.bean.WallpaperBean;
import app.plant.identification.adapter.WallpaperAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import appinfo.AppInfo;

import org.greenrobot.eventbus.EventBus;

import StringTable.StringDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WallpaperActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public View noNetworkLayout;
    public RecyclerView recyclerView;
    /**
     * Raw list shared with the adapter. Entries are only ever appended, never cleared. The
     * visibility check in the event handler keeps a second successful load from adding them twice.
     */
    public final ArrayList wallpapers = new ArrayList();
    public static final int DEFAULT_PAGE = 0;


    public final void loadWallpapers() {
        ArrayList conList = wallpapers;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecoder.decode(-57346354521810L));
        // A missing service is treated the same as no connection: the spinner is hidden and the
        // no-network layout is shown.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

        if(networkInfo != null && networkInfo.isConnected()){
            Gson gson = new Gson();
            String data = EncodedStrings.keyFour;
            // An empty JSON string means the config has not arrived yet. The spinner stays visible
            // and the method returns, waiting for WallpaperConfigEvent to call it again.
            if(TextUtils.isEmpty(data)){
                progressBar.setVisibility(View.VISIBLE);
            }else{
                try {
                    // A parse failure is only logged. The list keeps its previous contents, and
                    // the grid is still shown below, possibly empty.
                    conList.addAll((Collection) gson.fromJson(data, new WallpaperListTypeToken().getType()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // only the first video wallpaper is free
                boolean isFree = true;
                // The ".mp4" test is a substring match anywhere in the image string. For [a.jpg,
                // b.mp4, c.mp4]: a is static and free, b is dynamic and free, c is dynamic and not
                // free.
                for(Object wallpaperObj : conList){
                    WallpaperBean wallpaperBean = (WallpaperBean) wallpaperObj;
                    if(wallpaperBean.getConImage().contains(".mp4")){

                        wallpaperBean.setDynamic(true);
                        if(isFree){
                            wallpaperBean.setFree(true);
                            isFree = false;
                        }else{
                            wallpaperBean.setFree(false);
                        }

                    }else{
                        wallpaperBean.setDynamic(false);
                        wallpaperBean.setFree(true);
                    }
                }

                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
                recyclerView.setLayoutManager(mLayoutManager);

                WallpaperAdapter mAdapter = new WallpaperAdapter(this, conList);

                mAdapter.imageListener = new androidx.constraintlayout.core.state.OwnerCallback(this, 4);
                recyclerView.setAdapter(mAdapter);
                // Storage write permission is requested only below Android 13 (TIRAMISU), and only
                // when it is not already granted. On newer versions the grid loads with no request
                // at all.
                int readExternalStoragePermission = ContextCompat.checkSelfPermission(App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean grantedExternalStorage = readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
                ArrayList permissions = new ArrayList();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!grantedExternalStorage) {
                        PermissionRequester.requestPermissions(this, null, (String[]) permissions.toArray(new String[0]));
                    }
                }
            }
            // Returning here keeps the connected path from falling through to the no-network
            // views.
            return;
        }
        // Reached only when there is no active connected network.
        progressBar.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void finish() {
        super.finish();
        // Replaces the default exit transition; it must run right after super.finish() to apply.
        overridePendingTransition(R.anim.no_slide, R.anim.bottom_out);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (16 == requestCode) {
            // Shows the raw result code for request 16, whether or not the wallpaper was set.
            Toast.makeText(this, "Set Live Wallpaper: " + resultCode, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        setContentView(R.layout.activity_wallpaper);
        WindowInsetsControllerCompat decor = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        // False asks for light status-bar icons, suited to a dark bar background.
        decor.setAppearanceLightStatusBars(false);
        View rootContainer = findViewById(R.id.wallpaper_root_container);
        View statusBarBackground = findViewById(R.id.status_bar_background);
        ViewCompat.setOnApplyWindowInsetsListener(rootContainer, new androidx.core.view.inputmethod.StatusBarSpacerListener(1, statusBarBackground));

        findViewById(R.id.toolbarTitle).setOnClickListener(new FavClickListener(this, 3));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Registering before the first load lets any config event posted from here on trigger a
        // retry.
        EventBus.getDefault().register(this);
        loadWallpapers();
    }

    @Override
    public final void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity and its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWallpaperActivityGetConfigEvent(WallpaperConfigEvent event) {
        // A visible grid means a load already succeeded. Ignoring the event keeps the shared list
        // from being filled twice.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            return;
        }
        // The event arrived but the JSON string is still empty, so the wait is treated as failed:
        // the spinner is hidden and the no-network layout is shown.
        if (TextUtils.isEmpty(EncodedStrings.keyFour)) {
            progressBar.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        // loadWallpapers checks connectivity again, so this can still end on the no-network
        // layout.
        loadWallpapers();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
