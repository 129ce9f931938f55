/*
 * Shows one plant's profile inside the guide flow, built from an IdentifyInfo passed in the
 * launching intent. It fills the header text, picks a bundled sample image by position, and builds
 * up to three tabbed pages: details always, and care and info only when their data is non-empty.
 * pageViews and tabTitles are filled in the same order, so each title sits at the same index as
 * its page. Every page reports its measured height through onHeightMeasured, which resizes the
 * pager to fit the page at currentTab.
 */
package app.plant.identification.activity.boot;

import app.plant.callback.BackPressedCallback;
import app.plant.callback.PreviewPagerAdapter;

import prefs.AppPrefs;

import boot.BootClickListener2;
import boot.BootPageChangeListener;

import app.ui.dialog.UriModelLoaderFactory;

import helper.ImageUtils;
import helper.PrefsHelper;

import app.logdata.LogDataStore;

import app.plant.identification.activitys.PlantInfoPageListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.plant_info.CustomScrollView;
import app.plant.identification.activitys.plant_info.MeasureViewPager;
import app.plant.identification.activitys.plant_info.OnHeightMeasuredListener;
import app.plant.identification.activitys.plant_info.PlantInfoCarePage;
import app.plant.identification.activitys.plant_info.PlantInfoDetailsPage;
import app.plant.identification.activitys.plant_info.PlantInfoItem;
import app.plant.identification.activitys.plant_info.PlantInfoPage;
import app.plant.identification.common.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public class BootPlantInfoActivity extends BaseActivity<AppPrefs> implements OnHeightMeasuredListener {
    /**
     * Used when the intent carries no "key_position"; 0 selects the first bundled guide image.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Index into pageViews of the tab on screen; onHeightMeasured uses it to ignore heights
     * reported by the other pages.
     */
    public int currentTab;
    public ImageView resultImage;
    public View resultImageContainer;
    public IdentifyInfo plantInfo;
    public TextView commonNameText;
    /**
     * Pages in tab order; index-aligned with tabTitles and cleared at the start of initView.
     */
    public final ArrayList<PlantInfoItem> pageViews = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public PlantInfoDetailsPage detailsPage;
    public TextView plantName;
    public TextView locationText;
    public TextView timeText;
    public View locationLayout;
    public View timeLayout;
    /**
     * Chooses the header image: values 0 to 3 load one of four bundled images, and any other value
     * loads nothing.
     */
    public int position;
    public View wikiButton;
    public CustomScrollView scrollView;
    public TabLayout tabLayout;
    public MeasureViewPager viewPager;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_boot_plant_info;
    }

    @Override
    public final void onHeightMeasured(PlantInfoItem source, int height) {
        // viewPager stays null until initView looks it up, so a height reported before then is
        // dropped.
        if (viewPager != null) {
            // currentTab must lie within pageViews, or get throws IndexOutOfBoundsException.
            PlantInfoItem page = pageViews.get(currentTab);
            // Only the visible page may resize the pager; heights from pages on other tabs are
            // ignored.
            if (page == source) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                // The height never drops below 400 pixels: a page measuring 250 gives 400, and one
                // measuring 900 gives 900.
                lp.height = Math.max(height, 400);
                viewPager.setLayoutParams(lp);
            }
        }
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 1);
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is missing; an object of another type
        // would fail this cast.
        plantInfo = (IdentifyInfo) intent.getSerializableExtra("key_plant_fav");
        position = intent.getIntExtra("key_position", DEFAULT_POSITION);
        intent.getIntExtra("KEY_PAGE", 0);
        // Finishing and returning here means no view lookup or page build runs without plant data.
        if (plantInfo == null) {
            finish();
            return;
        }
        final Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        PrefsHelper.getInstance().putBoolean("key_search", true);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 8));
        wikiButton = findViewById(R.id.btnWiki);
        commonNameText = findViewById(R.id.firstCommonName);
        scrollView = findViewById(R.id.scrollView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        locationLayout = findViewById(R.id.locationLayout);
        timeLayout = findViewById(R.id.timeLayout);
        findViewById(R.id.btnTry).setOnClickListener(new BootClickListener2(this, 1));

        // Only the first common name is shown; a null or empty list hides the view.
        if (plantInfo.getCommonNames() != null && !plantInfo.getCommonNames().isEmpty()) {
            commonNameText.setText(plantInfo.getCommonNames().get(0));
        } else {
            commonNameText.setVisibility(View.GONE);
        }
        scrollView.setOnScrollChangedListener(new PlantInfoPageListener(this, 0));
        resultImage = findViewById(R.id.resultImage);
        resultImageContainer = findViewById(R.id.resultImageContainer);
        plantName = findViewById(R.id.plantName);
        locationText = findViewById(R.id.location_text);
        timeText = findViewById(R.id.time_text);
        // Clearing first keeps a repeated initView from adding duplicate tabs.
        pageViews.clear();
        tabTitles.clear();
        // All three pages are built and given this listener, but only those added to pageViews
        // below are shown.
        detailsPage = new PlantInfoDetailsPage(this, plantInfo);
        PlantInfoItem detailPage2 = new PlantInfoCarePage(this, plantInfo);
        PlantInfoItem detailPage = new PlantInfoPage(this, plantInfo);
        detailsPage.setUpdateListener(this);
        detailPage2.setUpdateListener(this);
        detailPage.setUpdateListener(this);
        pageViews.add(detailsPage);
        tabTitles.add(getString(R.string.details));
        // The care tab appears if any one care field has text; TextUtils.isEmpty counts null as
        // empty.
        if (!TextUtils.isEmpty(plantInfo.getTime()) || !TextUtils.isEmpty(plantInfo.getWater())
                || !TextUtils.isEmpty(plantInfo.getSoil()) || !TextUtils.isEmpty(plantInfo.getHardiness())
                || !TextUtils.isEmpty(plantInfo.getFertilizer()) || !TextUtils.isEmpty(plantInfo.getPruning())
                || !TextUtils.isEmpty(plantInfo.getPropagation()) || !TextUtils.isEmpty(plantInfo.getRegion())) {
            pageViews.add(detailPage2);
            tabTitles.add(getString(R.string.care));
        }
        if (!TextUtils.isEmpty(plantInfo.getDescription())) {
            pageViews.add(detailPage);
            tabTitles.add(getString(R.string.info));
        }
        // With only the details tab there is nothing to switch between, so the tab strip is
        // hidden.
        if (tabTitles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        // The TabLayout is linked before the adapter is set; it picks up the adapter change and
        // builds tabs from it.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new PreviewPagerAdapter(this, 1));
        viewPager.addOnPageChangeListener(new BootPageChangeListener(this));
        LogDataStore.saveLogs("normal_page", "guide_page", "page_02", "interaction", "display");
        View bottomTmp = findViewById(R.id.bottomTmp);
        if (bottomTmp != null) {
            // getIdentifier returns 0 when the platform has no resource with this name, which
            // sends control to the outer else.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // The value is the navigation bar height in pixels; the bottomTmp spacer takes
                // that height.
                int heightResId = getResources().getDimensionPixelSize(resourceId);
                if (heightResId > 0) {
                    ViewGroup.LayoutParams layoutParams = bottomTmp.getLayoutParams();
                    layoutParams.height = heightResId;
                    bottomTmp.setLayoutParams(layoutParams);
                } else {
                    // A zero-height bar collapses the spacer and hides it, the same as a missing
                    // resource.
                    bottomTmp.getLayoutParams().height = 0;
                    bottomTmp.setVisibility(View.GONE);
                }
            } else {
                bottomTmp.getLayoutParams().height = 0;
                bottomTmp.setVisibility(View.GONE);
            }

        }
        resultImageContainer.setVisibility(View.VISIBLE);
        // Each case loads a bundled image, showing the placeholder until the load finishes.
        switch (position) {
            case 0:
                Glide.with(this)
                        .load(R.mipmap.guide_flower_01)
                        .apply(RequestOptions.placeholderOf(R.mipmap.search_picload))
                        .into(resultImage);
                break;
            case 1:
                Glide.with(this)
                        .load(R.mipmap.guide_flower_02)
                        .apply(RequestOptions.placeholderOf(R.mipmap.search_picload))
                        .into(resultImage);

                break;
            case 2:
                Glide.with(this)
                        .load(R.mipmap.guide_flower_03)
                        .apply(RequestOptions.placeholderOf(R.mipmap.search_picload))
                        .into(resultImage);

                break;
            case 3:
                Glide.with(this)
                        .load(R.mipmap.guide_flower_04)
                        .apply(RequestOptions.placeholderOf(R.mipmap.search_picload))
                        .into(resultImage);
                break;
        }
        plantName.setText(plantInfo.getEnName());
        // The location row is shown only when a location name is present.
        if (plantInfo != null && !TextUtils.isEmpty(plantInfo.getLocationName())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(plantInfo.getLocationName());
        } else {
            locationLayout.setVisibility(View.GONE);

        }
        // A save time of 0 hides the time row; otherwise it is formatted with the pattern shown,
        // such as 2024/03/05 14:07.
        if (plantInfo != null && plantInfo.getSaveTime() != 0L) {
            timeLayout.setVisibility(View.VISIBLE);
            timeText.setText(ImageUtils.formatDate(plantInfo.getSaveTime(), "yyyy/MM/dd HH:mm"));
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        // The wiki button uses listener code 0 and the "try" button code 1; both listeners receive
        // this activity.
        wikiButton.setOnClickListener(new BootClickListener2(this, 0));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
