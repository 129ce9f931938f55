/*
 * Shows a detail screen for one identified plant, built from an IdentifyInfo passed in the
 * launching Intent together with a file path, an index and a page type. initView binds the views,
 * picks which tab pages exist from which fields of the record are filled, sets up the pager and
 * tabs over those pages, and shows either a single header image or a sideways gallery depending on
 * how many images the record has. Pages report their measured height through onHeightMeasured, and
 * the pager is resized only for the page at pageIndex, so pages and pageIndex must stay in step. A
 * returned note is passed to the details page in onActivityResult, and the gallery view is
 * released in onDestroy.
 */
package app.plant.identification.activitys;

import app.plant.callback.BackPressedCallback;
import app.plant.callback.PreviewPagerAdapter;

import fav.callbacks.FavClickListener;

import helper.ImageUtils;
import helper.PrefsHelper;

import app.logdata.LogDataStore;

import prefs.AppPrefs;

import app.ui.dialog.UriModelLoaderFactory;

import com.bumptech.glide.request.RequestOptions;

import postshow.BitmapLoadCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.plant_info.CustomScrollView;
import app.plant.identification.activitys.plant_info.MeasureViewPager;
import app.plant.identification.activitys.plant_info.OnHeightMeasuredListener;
import app.plant.identification.activitys.plant_info.PlantGalleryPage;
import app.plant.identification.activitys.plant_info.PlantInfoCarePage;
import app.plant.identification.activitys.plant_info.PlantInfoDetailsPage;
import app.plant.identification.activitys.plant_info.PlantInfoItem;
import app.plant.identification.activitys.plant_info.PlantInfoPage;
import app.plant.identification.adapter.PlantInfoImageAdapter;
import app.plant.identification.common.BaseActivity;
import app.plant.identification.utils.gallery.GalleryRecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements OnHeightMeasuredListener so that the tab pages built in initView can report their
 * heights back to it.
 */
public class PlantInfoActivity extends BaseActivity<AppPrefs> implements OnHeightMeasuredListener {
    public ImageView resultImageView;
    public View resultImageContainer;
    public ImageView localPathImage;
    public View localPathLayout;
    public TextView plantNameView;
    public TextView locationText;
    public TextView timeText;
    public CustomScrollView scrollView;
    public View locationLayout;
    public View timeLayout;
    public MeasureViewPager viewPager;
    public TabLayout tabLayout;

    public View headLayout;
    public View headFrameLayout;
    public TextView headTimeText;
    public TextView headContentText;
    public RadioGroup headRadioGroup;
    /**
     * Filled in initView with the four head radio buttons in layout order.
     */
    public final ArrayList headRadioButtons = new ArrayList();
    /**
     * Four strings loaded from resources in initView, alongside the head radio buttons.
     */
    public final ArrayList peopleTalks = new ArrayList();

    public View toolbarTitle;
    public GalleryRecyclerView resultList;

    public TextView firstCommonName;
    public View wikiButton;
    public View saveButton;

    public PlantInfoImageAdapter imageAdapter;
    /**
     * Copy of the record's image list; its size chooses between the single header image and the
     * gallery.
     */
    public final ArrayList imageUrls = new ArrayList();

    public PlantInfoDetailsPage detailsPage;
    public PlantGalleryPage galleryPage;


    /**
     * Tab pages in display order; pageTitles holds each page's title at the same position, so both
     * lists are always added to together.
     */
    public final ArrayList pages = new ArrayList();
    public final ArrayList pageTitles = new ArrayList();
    public IdentifyInfo identifyInfo;
    /**
     * Read from the KEY_PAGE extra; 1 shows the head frame layout, and any other value hides it.
     */
    public int pageType;
    public int index = 0;
    public String filePath;

    /**
     * Position of the page whose height sizes the pager; it starts at 0, which is always the
     * details page.
     */
    public int pageIndex;

    @Override
    public final int getLayoutId() {
        // The action bar is hidden as a side effect of supplying the layout id.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        return R.layout.activity_plantinfo;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);

    }

    @Override
    public final void initView() {
        // The key_plant_fav extra must hold an IdentifyInfo, because identifyInfo is dereferenced
        // from the save-button check onward.
        Intent intent = getIntent();
        filePath = intent.getStringExtra("key_file_path");
        index = intent.getIntExtra("key_index", 0);
        identifyInfo = (IdentifyInfo) intent.getSerializableExtra("key_plant_fav");
        pageType = intent.getIntExtra("KEY_PAGE", 0);
        // The soft keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The key_search flag is set through PrefsHelper each time this screen is initialised.
        PrefsHelper.getInstance().putBoolean("key_search", true);
        if (pageType == 1) {
            new Random().nextInt(2);
        }
        // Back presses go through a BackPressedCallback that is tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 19));
        wikiButton = findViewById(R.id.btnWiki);
        toolbarTitle = findViewById(R.id.toolbar_title);
        resultList = findViewById(R.id.resultList);
        firstCommonName = findViewById(R.id.firstCommonName);
        scrollView = findViewById(R.id.scrollView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        headTimeText = findViewById(R.id.tvHeadTime);
        headContentText = findViewById(R.id.tvHeadContent);
        headRadioGroup = findViewById(R.id.rgHeadGroup);
        headLayout = findViewById(R.id.rlHeadLayout);
        headFrameLayout = findViewById(R.id.flHeadLayout);
        locationLayout = findViewById(R.id.locationLayout);
        timeLayout = findViewById(R.id.timeLayout);
        saveButton = findViewById(R.id.btnSave);
        findViewById(R.id.btnList);
        // Both lists are cleared before filling, so each run of initView leaves exactly four
        // entries in each.
        headRadioButtons.clear();
        headRadioButtons.add((RadioButton) findViewById(R.id.rbHead1));
        headRadioButtons.add((RadioButton) findViewById(R.id.rbHead2));
        headRadioButtons.add((RadioButton) findViewById(R.id.rbHead3));
        headRadioButtons.add((RadioButton) findViewById(R.id.rbHead4));

        peopleTalks.clear();
        peopleTalks.add(getString(R.string.people_talk_1));
        peopleTalks.add(getString(R.string.people_talk_2));
        peopleTalks.add(getString(R.string.people_talk_3));
        peopleTalks.add(getString(R.string.people_talk_4));

        // Save stays hidden when there is no file path; with a path, it shows only when
        // isDisEnable returns false.
        if (TextUtils.isEmpty(filePath)) {
            saveButton.setVisibility(View.GONE);
        } else {
            saveButton.setVisibility(!identifyInfo.isDisEnable() ? View.VISIBLE : View.GONE);
        }
        // Only the first common name is shown, and a null or empty list hides the view.
        if (identifyInfo.getCommonNames() == null || identifyInfo.getCommonNames().isEmpty()) {
            firstCommonName.setVisibility(View.GONE);
        } else {
            firstCommonName.setText(identifyInfo.getCommonNames().get(0));
        }
        headLayout.setVisibility(View.GONE);
        // The radio group and the two click listeners below share listener classes and are told
        // apart by their index arguments: 0 for the toolbar title and 1 for the save button.
        headRadioGroup.setOnCheckedChangeListener(new DateSelectListener(this, 0));
        {
            PlantInfoClickListener plantInfoClickListener = new PlantInfoClickListener(this, 0);
            toolbarTitle.setOnClickListener(plantInfoClickListener);
        }
        {
            PlantInfoClickListener plantInfoClickListener = new PlantInfoClickListener(this, 1);
            saveButton.setOnClickListener(plantInfoClickListener);
        }
        PlantInfoPageListener scrollListener = new PlantInfoPageListener(this, 2);
        scrollView.setOnScrollChangedListener(scrollListener);
        resultImageView =  findViewById(R.id.resultImage);
        resultImageContainer = findViewById(R.id.resultImageContainer);
        localPathImage = findViewById(R.id.ivLocalPath);
        localPathLayout = findViewById(R.id.localPathLayout);
        plantNameView = findViewById(R.id.plantName);
        locationText = findViewById(R.id.location_text);
        timeText = findViewById(R.id.time_text);
        LinearLayout adContainer = findViewById(R.id.adContainer);
        RelativeLayout adLayout = findViewById(R.id.adLayout);
        pages.clear();
        pageTitles.clear();
        // Only the details, care and info pages get this activity as their height listener, so
        // heights reported by the gallery page never reach onHeightMeasured through this wiring.
        detailsPage = new PlantInfoDetailsPage(this, identifyInfo);
        detailsPage.setModel(false);
        galleryPage = new PlantGalleryPage(this, identifyInfo);

        PlantInfoItem plantInfoCarePage = new PlantInfoCarePage(this, identifyInfo);
        PlantInfoItem plantInfoPage = new PlantInfoPage(this, identifyInfo);

        detailsPage.setUpdateListener(this);
        plantInfoCarePage.setUpdateListener(this);
        plantInfoPage.setUpdateListener(this);
        // Details is always the first tab and Gallery always the last, with Care and Info between
        // them when present.
        pages.add(detailsPage);
        pageTitles.add(getString(R.string.details));
        // Care is added when at least one of eight care fields is non-empty; for example, a record
        // with only water text and an empty description gets the tabs Details, Care and Gallery.
        if (!TextUtils.isEmpty(identifyInfo.getTime()) ||
                !TextUtils.isEmpty(identifyInfo.getWater()) ||
                !TextUtils.isEmpty(identifyInfo.getSoil()) ||
                !TextUtils.isEmpty(identifyInfo.getHardiness()) ||
                !TextUtils.isEmpty(identifyInfo.getFertilizer()) ||
                !TextUtils.isEmpty(identifyInfo.getPruning()) ||
                !TextUtils.isEmpty(identifyInfo.getPropagation()) ||
                !TextUtils.isEmpty(identifyInfo.getRegion())) {
            pages.add(plantInfoCarePage);
            pageTitles.add(getString(R.string.care));
        }
        if (!TextUtils.isEmpty(identifyInfo.getDescription())) {
            pages.add(plantInfoPage);
            pageTitles.add(getString(R.string.info));
        }
        pages.add(galleryPage);
        pageTitles.add(getString(R.string.gallery));
        if (pageTitles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        // The tab layout is bound to the pager, which then gets its adapter and a page-change
        // listener built from this activity.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new PreviewPagerAdapter(this, 2));
        {
            PlantInfoPageListener2 pageChangeListener2 = new PlantInfoPageListener2(this);
            viewPager.addOnPageChangeListener(pageChangeListener2);
        }
        imageUrls.clear();
        // getImages must return a non-null list, or addAll throws; zero or one image uses the
        // single header image, and two or more switch to the gallery.
        imageUrls.addAll(identifyInfo.getImages());
        if (imageUrls == null || imageUrls.size() <= 1) {
            resultList.setVisibility(View.GONE);
            resultImageContainer.setVisibility(View.VISIBLE);
            if (imageUrls.size() == 1) {
                // Glide loads the only image into a BitmapLoadCallback, with a placeholder shown
                // while it loads.
                com.bumptech.glide.Glide.with(this).load((String) imageUrls.get(0)).apply(RequestOptions.placeholderOf(R.mipmap.search_picload)).into(new BitmapLoadCallback(this, 2));
            }
        } else {
            resultList.setVisibility(View.VISIBLE);
            resultImageContainer.setVisibility(View.GONE);
            imageAdapter = new PlantInfoImageAdapter(this, imageUrls);
            // The gallery scrolls sideways.
            resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            resultList.setAdapter(imageAdapter);
            // The gallery is configured in one chain that starts at position 0 and ends by calling
            // setUp.
            resultList.initFlingSpeed(9000).initPageParams(0, 40).setAnimFactor(0.1f).setAnimType(0).initPosition(0).setUp();
        }
        // Without a local path the local image block is hidden; with one, Glide loads the path
        // straight into its image view.
        if (!TextUtils.isEmpty(identifyInfo.getLocalPath())) {
            com.bumptech.glide.Glide.with(this).load(identifyInfo.getLocalPath()).into(localPathImage);
        } else {
            localPathLayout.setVisibility(View.GONE);
        }
        plantNameView.setText(identifyInfo.getEnName());
        // The location row appears only when the record has a location name, and the time row only
        // when its save time is non-zero.
        if (identifyInfo == null || TextUtils.isEmpty(identifyInfo.getLocationName())) {
            locationLayout.setVisibility(View.GONE);
        } else {
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(identifyInfo.getLocationName());
        }
        if (identifyInfo == null || identifyInfo.getSaveTime() == 0) {
            timeLayout.setVisibility(View.GONE);
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            // The save time is shown with the pattern yyyy/MM/dd HH:mm, on a 24-hour clock with
            // zero-padded fields.
            timeText.setText(ImageUtils.formatDate(identifyInfo.getSaveTime(), "yyyy/MM/dd HH:mm"));
        }

        wikiButton.setOnClickListener(new FavClickListener(this, 11));
        if (pageType == 1) {
            headFrameLayout.setVisibility(View.VISIBLE);
        } else {
            headFrameLayout.setVisibility(View.GONE);
        }
        // A display event for this page is logged each time initView runs.
        LogDataStore.saveLogs("normal_page", "plant_info", "page", "interaction", "display");
    }

    // Resizes the pager to the measured height of the currently shown page.
    @Override
    public final void onHeightMeasured(PlantInfoItem plantInfoItem, int height) {
        // Heights from any page other than the one at pageIndex are ignored, and the comparison is
        // by identity. The pager's layout params must be LinearLayout params, or the cast fails. A
        // floor of 400 keeps the pager from collapsing: a reported 120 becomes 400, while 900
        // stays 900.
        if (viewPager != null && pages.get(pageIndex) == plantInfoItem) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.height = Math.max(height, 400);
            viewPager.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 16 with result 32 and non-null data puts the returned Text extra into the
        // details page's note. Request 16 with any other result goes to the base class. Request
        // 273 closes this screen whatever its result.
        if (16 == requestCode && 32 == resultCode && data != null) {
            detailsPage.setNote(data.getStringExtra("Text"));
        } else if (requestCode == 273) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        // The gallery is released before the base teardown, and the null check covers a destroy
        // that happens before initView has bound it.
        GalleryRecyclerView galleryRecyclerView = resultList;
        if (galleryRecyclerView != null) {
            galleryRecyclerView.release();
        }
        super.onDestroy();
    }
}
