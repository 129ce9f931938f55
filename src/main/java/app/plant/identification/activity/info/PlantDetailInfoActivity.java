/*
 * Shows a plant's pictures in a horizontal, paged gallery, taking an IdentifyInfo from the
 * key_plant_fav Intent extra. If that extra is missing the activity closes at once and sets up
 * nothing. Otherwise initView copies the info's images into a list the activity owns, builds the
 * adapter over that list and configures the GalleryRecyclerView. The toolbar title is wired to a
 * FavClickListener, and onDestroy releases the gallery.
 */
package app.plant.identification.activity.info;

import fav.callbacks.FavClickListener;

import prefs.AppPrefs;

import app.ui.dialog.UriModelLoaderFactory;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.adapter.PlantInfoImageAdapter;
import app.plant.identification.common.BaseActivity;
import app.plant.identification.utils.gallery.GalleryRecyclerView;

import java.util.ArrayList;

public class PlantDetailInfoActivity extends BaseActivity<AppPrefs> {

    public static final int INITIAL_STATE = 0;

    public View toolbarTitle;
    public GalleryRecyclerView resultList;
    public PlantInfoImageAdapter imageAdapter;
    /**
     * Raw list, filled once in initView and handed to the adapter, so the adapter and the activity
     * share this same list object.
     */
    public final ArrayList images = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_plant_detail_info;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this,6);
    }

    @Override
    public final void initView() {
        IdentifyInfo identifyInfo = (IdentifyInfo) getIntent().getSerializableExtra("key_plant_fav");
        // Returning right after finish matters: getImages below would throw on a null info, and no
        // views or adapter get built for a closing screen.
        if (identifyInfo == null) {
            finish();
            return;
        }
        toolbarTitle = findViewById(R.id.toolbarTitle);
        findViewById(R.id.btnWiki);
        resultList = findViewById(R.id.resultList);

        // The images are copied in rather than used directly, so the list the adapter holds
        // belongs to this activity.
        images.addAll(identifyInfo.getImages());
        imageAdapter = new PlantInfoImageAdapter(this, images);
        resultList.setLayoutManager(new LinearLayoutManager(PlantDetailInfoActivity.this, LinearLayoutManager.HORIZONTAL, false));
        resultList.setAdapter(imageAdapter);
        resultList.initFlingSpeed(9000)
                .initPageParams(0, 40)
                .setAnimFactor(0.1f)
                .setAnimType(0)
                .initPosition(0)
                .setUp();
        toolbarTitle.setOnClickListener(new FavClickListener(PlantDetailInfoActivity.this,7));
    }

    @Override
    public final void onDestroy() {
        // resultList stays null when initView returned early for a missing extra, so the check
        // keeps release from being called on null.
        if (resultList != null) {
            resultList.release();
        }
        super.onDestroy();
    }
}
