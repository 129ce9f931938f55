/*
 * Shows the identification results passed in the intent as a serialized list, and the first result
 * drives the header, tabs, buttons and text. initView reads the extras, finishes when there is no
 * result, binds the views and builds an ordered list of tab pages. It wires those pages into a
 * ViewPager and shows either one image or a horizontal gallery built from the first image of each
 * result. Pages report their measured height through onHeightMeasured, which resizes the pager
 * only for the selected page. It also reads and sets flags on the static ResultActivity.instance
 * to decide whether the customer button appears.
 */
package app.plant.identification.activitys;

import app.logdata.LogDataStore;
import app.plant.callback.BackPressedCallback;
import app.plant.callback.PreviewPagerAdapter;

import helper.ImageUtils;
import helper.PressScaleTouchListener;
import helper.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.FeedbackDialog;
import app.plant.identification.App;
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
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.utils.gallery.GalleryRecyclerView;
import app.ui.dialog.UriModelLoaderFactory;
import prefs.AppPrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.common.reflect.FeedbackDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlantInfoActivityB extends BaseActivity<AppPrefs>  implements OnHeightMeasuredListener {

    public static final int SWITCH_MODE = 0;
    public View btnWiki;
    public View toolbarTitle;
    public GalleryRecyclerView resultList;
    /**
     * Holds the first image path of each result, in list order; its size decides between the
     * single image and the gallery.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public View localPathLayout;

    public TextView firstCommonName;
    public TextView locationText, timeText, plantName;
    public TextView headTime, headContent;
    public CustomScrollView scrollView;
    public TabLayout tabLayout;
    public MeasureViewPager viewPager;
    public RadioGroup headRadioGroup;
    public View headLayout, headFrameLayout;
    public PlantInfoImageAdapter imageAdapter;

    public FeedbackDialog feedbackDialog;
    public View locationLayout, timeLayout;
    public View btnSave, btnCustomer, btnList;
    /**
     * Fades from transparent to opaque; initView sets its duration to 350 ms.
     */
    public final AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
    public PlantInfoDetailsPage detailsPage;
    public PlantInfoCarePage carePage;
    public PlantInfoPage infoPage;
    public PlantGalleryPage galleryPage;
    /**
     * The four head radio buttons in order rbHead1 to rbHead4, refilled on each initView.
     */
    public final ArrayList<RadioButton> headRadioButtons = new ArrayList<>();
    /**
     * Filled in initView with the four people_talk string resources, in order.
     */
    public final ArrayList<String> talkTexts = new ArrayList<>();
    public String filePath;
    public String resultKey;

    public ImageView resultImage;
    public View resultImageContainer;

    public TextView saveText;
    public LottieAnimationView lottieView;

    /**
     * currentPageIndex indexes pages and is compared in onHeightMeasured; initialIndex comes from
     * key_index and sets the gallery's starting position; pageType comes from KEY_PAGE, and only
     * the value 1 shows the head frame.
     */
    public int currentPageIndex, initialIndex = 0, pageType;

    /**
     * pages and pageTitles are parallel lists, so index i of one matches index i of the other.
     */
    public final ArrayList<PlantInfoItem> pages = new ArrayList<>();
    public final ArrayList<String> pageTitles = new ArrayList<>();
    public List<IdentifyInfo> plantFavList;
    /**
     * The first entry of plantFavList, or null when the list is null or empty; a null value makes
     * initView finish the activity.
     */
    public IdentifyInfo identifyInfo;

    /**
     * Passes KEY_PAGE 2 and an explicit null file path, so initView hides the save and list
     * buttons and builds no feedback dialog.
     */
    public static void startFromFavorites(FragmentActivity activity, ArrayList<IdentifyInfo> identifyList) {
        Intent intent = new Intent(activity, PlantInfoActivityB.class);
        intent.putExtra("key_plant_fav", identifyList);
        intent.putExtra("KEY_PAGE", 2);
        intent.putExtra("key_file_path", (String) null);
        activity.startActivity(intent);
    }

    /**
     * Passes KEY_PAGE 0 and the analysis file path, which shows the save and list buttons and
     * builds the feedback dialog; neither starter sets key_result or key_index, so initView reads
     * null and 0 for them.
     */
    public static void startWithFilePath(Context context, ArrayList<IdentifyInfo> identifyList, String analysisFilePath) {
        Intent intent = new Intent(context, PlantInfoActivityB.class);
        intent.putExtra("key_plant_fav", identifyList);
        intent.putExtra("KEY_PAGE", 0);
        intent.putExtra("key_file_path", analysisFilePath);
        context.startActivity(intent);
    }

    @Override
    public final void initView() {
        final Intent intent = getIntent();
        // Unchecked cast; the extra must hold a serializable list of IdentifyInfo, as both
        // starters provide.
        plantFavList = (List<IdentifyInfo>) getIntent().getSerializableExtra("key_plant_fav");
        resultKey = intent.getStringExtra("key_result");
        filePath = intent.getStringExtra("key_file_path");
        identifyInfo = (plantFavList == null || plantFavList.size() == 0) ? null : plantFavList.get(0);
        initialIndex = intent.getIntExtra("key_index", 0);
        fadeAnimation.setDuration(350L);
        pageType = intent.getIntExtra("KEY_PAGE", 0);
        if (identifyInfo == null) {
            // Returns before any view lookup, so every view field stays null when the activity
            // closes this way.
            finish();
            return;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        PrefsHelper.getInstance().putBoolean("key_search", true);

        if (pageType == 1) {
            new Random().nextInt(2);
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 20));
        btnWiki = findViewById(R.id.btnWiki);
        toolbarTitle = findViewById(R.id.toolbar_title);
        resultList = findViewById(R.id.resultList);
        firstCommonName = findViewById(R.id.firstCommonName);
        scrollView = findViewById(R.id.scrollView);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        headTime = findViewById(R.id.tvHeadTime);
        headContent = findViewById(R.id.tvHeadContent);
        headRadioGroup = findViewById(R.id.rgHeadGroup);
        headLayout = findViewById(R.id.rlHeadLayout);
        headFrameLayout = findViewById(R.id.flHeadLayout);
        locationLayout = findViewById(R.id.locationLayout);
        timeLayout = findViewById(R.id.timeLayout);
        btnSave = findViewById(R.id.btnSave);
        btnList = findViewById(R.id.btnList);
        btnList.setVisibility(View.VISIBLE);
        saveText = findViewById(R.id.save_text);
        lottieView = findViewById(R.id.lottie);
        btnCustomer = findViewById(R.id.btnCustomer);

        headRadioButtons.clear();
        headRadioButtons.add(findViewById(R.id.rbHead1));
        headRadioButtons.add(findViewById(R.id.rbHead2));
        headRadioButtons.add(findViewById(R.id.rbHead3));
        headRadioButtons.add(findViewById(R.id.rbHead4));

        talkTexts.clear();
        talkTexts.add(getString(R.string.people_talk_1));
        talkTexts.add(getString(R.string.people_talk_2));
        talkTexts.add(getString(R.string.people_talk_3));
        talkTexts.add(getString(R.string.people_talk_4));
        // The save button shows only when a non-empty file path was passed.
        if (TextUtils.isEmpty(filePath)) {
            btnSave.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
        }
        // For a result flagged as already saved, disables save, swaps in the disabled background
        // and the saved label, and hides the Lottie view.
        if (identifyInfo.isDisEnable()) {
            btnSave.setEnabled(!identifyInfo.isDisEnable());
            btnSave.setBackground(getResources().getDrawable(R.drawable.bg_disable_rect_round_radius_dp4));
            saveText.setText(getResources().getString(R.string.saved));
            lottieView.setVisibility(View.GONE);
        }
        // Shows the first common name, or hides the field when the list is null or empty.
        if (identifyInfo.getCommonNames() != null && !identifyInfo.getCommonNames().isEmpty()) {
            firstCommonName.setText(identifyInfo.getCommonNames().get(0));
        } else {
            firstCommonName.setVisibility(View.GONE);
        }
        btnList.setVisibility(TextUtils.isEmpty(filePath) ? View.GONE : View.VISIBLE);
        btnList.setOnClickListener(new PlantInfoBClickListener(this,0));
        headLayout.setVisibility(View.GONE);
        headRadioGroup.setOnCheckedChangeListener(new DateSelectListener(this,1));

        toolbarTitle.setOnClickListener(new PlantInfoBClickListener(this, 1));

        btnSave.setOnClickListener(new PlantInfoBClickListener(this, 2));


        LinearLayout adContainer = findViewById(R.id.adContainer);
        RelativeLayout adLayout = findViewById(R.id.adLayout);

        scrollView.setScanScrollChangedListener(new PlantInfoPageListener(this, 3));

        resultImage = findViewById(R.id.resultImage);
        resultImageContainer = findViewById(R.id.resultImageContainer);
        ImageView ivLocalPath = findViewById(R.id.ivLocalPath);
        localPathLayout = findViewById(R.id.localPathLayout);
        plantName = findViewById(R.id.plantName);
        locationText = findViewById(R.id.location_text);
        timeText = findViewById(R.id.time_text);
        btnCustomer.setOnTouchListener(new PressScaleTouchListener());
        btnCustomer.setOnClickListener(new PlantInfoWikiListener(this, 0));

        // Clears both lists before rebuilding, so a repeated initView does not duplicate tabs.
        pages.clear();
        pageTitles.clear();
        detailsPage = new PlantInfoDetailsPage(this, identifyInfo);
        galleryPage = new PlantGalleryPage(this, identifyInfo);
        carePage = new PlantInfoCarePage(this, identifyInfo);
        infoPage = new PlantInfoPage(this, identifyInfo);
        // Registering this activity lets these pages report their heights back through
        // onHeightMeasured.
        detailsPage.setUpdateListener(this);
        detailsPage.setModel(false);
        detailsPage.notifyData();
        carePage.setUpdateListener(this);
        infoPage.setUpdateListener(this);

        // Tab order is always details first and gallery last; care is added when at least one care
        // field is non-empty, and info when the description is non-empty. For example, with no
        // care data and an empty description, pages becomes details then gallery, giving two tabs.
        pages.add(detailsPage);
        pageTitles.add(getString(R.string.details));
        if (!(TextUtils.isEmpty(identifyInfo.getTime()) && TextUtils.isEmpty(identifyInfo.getWater()) && TextUtils.isEmpty(identifyInfo.getSoil()) && TextUtils.isEmpty(identifyInfo.getHardiness())
            && TextUtils.isEmpty(identifyInfo.getFertilizer()) && TextUtils.isEmpty(identifyInfo.getPruning()) && TextUtils.isEmpty(identifyInfo.getPropagation()) && TextUtils.isEmpty(identifyInfo.getRegion()))) {
            pages.add(carePage);
            pageTitles.add(getString(R.string.care));
        }
        if (!TextUtils.isEmpty(identifyInfo.getDescription())) {
            pages.add(infoPage);
            pageTitles.add(getString(R.string.info));
        }
        pages.add(galleryPage);
        pageTitles.add(getString(R.string.gallery));
        if (pageTitles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new PreviewPagerAdapter(this, 3));
        viewPager.addOnPageChangeListener(new PlantInfoBPageListener(this));
        // This checks only for null, not emptiness, so an empty path still builds the dialog.
        if (filePath != null) {
            feedbackDialog = new FeedbackDialogBuilder(this, filePath, 1, resultKey).build();
        }
        imagePaths.clear();
        // A single result sets feedbackEnabled on the live ResultActivity, which the block below
        // then reads.
        if (plantFavList.size() == 1) {
            //feedback判断入口
            ResultActivity activity = ResultActivity.instance;
            if (activity != null) {
                activity.feedbackEnabled = true;
            }
        }
        // The customer button shows only when a file path exists, ResultActivity is alive, its
        // chat has not been shown, feedback is enabled and the user is premium. The display log
        // fires only when the button was not already visible, so a repeat does not log twice.
        if (filePath != null) {
            ResultActivity activity = ResultActivity.instance;
            if (activity != null && !activity.chatShown && activity.feedbackEnabled) {
                App app = App.instance;
                if (SubStateConfig.INSTANCE.isPremium()) {
                    if (btnCustomer.getVisibility() != View.VISIBLE) {
                        LogDataStore.saveLogs("normal_page", "feedback_sub", "tips", "interaction", "display");

                    }
                    btnCustomer.setVisibility( View.VISIBLE);
                }
            }
        }
        // Each result must have at least one image, or get(0) throws.
        for (IdentifyInfo identifyInfo : plantFavList) {
            imagePaths.add(identifyInfo.getImages().get(0));
        }
        // With zero or one path, the single image view is used. With exactly one, it loads the
        // first result's local path rather than the list entry. Three results give three paths and
        // select the gallery branch instead.
        if (imagePaths != null && imagePaths.size() <= 1) {
            resultList.setVisibility(View.GONE);
            resultImageContainer.setVisibility(View.VISIBLE);
            if (imagePaths.size() == 1) {
                Glide.with(this)
                        .load(identifyInfo.getLocalPath()).into(resultImage);
            }
        } else {
            resultList.setVisibility(View.VISIBLE);
            resultImageContainer.setVisibility(View.GONE);
            imageAdapter = new PlantInfoImageAdapter(this, imagePaths);
            resultList
                    .setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            resultList.setAdapter(imageAdapter);
            resultList.setUpdatePositionListener(new PlantInfoBDestroyListener(this));
            // Sets up the paged gallery and starts it at initialIndex, which is 0 from both
            // starters.
            resultList.initFlingSpeed(9000).initPageParams(0, 40)
                    .setAnimFactor(0.1f).setAnimType(0)
                    .initPosition(initialIndex).setUp();
        }

        // Always hidden here, whatever the result holds.
        localPathLayout.setVisibility(View.GONE);
        plantName.setText(identifyInfo.getEnName());
        // Location shows only when the result has a non-empty location name.
        if (identifyInfo != null && !TextUtils.isEmpty(identifyInfo.getLocationName())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(identifyInfo.getLocationName());
        } else {
            locationLayout.setVisibility(View.GONE);
        }
        // A save time of 0 means none is recorded and hides the row; otherwise it is formatted as
        // year/month/day hour:minute.
        if (identifyInfo != null && identifyInfo.getSaveTime() != 0) {
            timeLayout.setVisibility(View.VISIBLE);
            timeText.setText(ImageUtils.formatDate(identifyInfo.getSaveTime(), "yyyy/MM/dd HH:mm"));
        } else {
            timeLayout.setVisibility(View.GONE);
        }

        btnWiki.setOnClickListener(new PlantInfoWikiListener(this, 1));

        // Only pageType 1 shows the head frame; the starters shown pass 0 or 2, so it stays hidden
        // for them.
        if (pageType == 1) {
            headFrameLayout.setVisibility(View.VISIBLE);
        } else {
            headFrameLayout.setVisibility(View.GONE);
        }
        LogDataStore.saveLogs("normal_page", "plant_info", "page", "interaction", "display");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 检查请求代码
        if (16 == requestCode && 32 == resultCode && data != null) {
            // 获取备注文本
            String text = data.getStringExtra("Text");
            detailsPage.setNote(text);
        } else if (requestCode == 273) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        if (resultList != null) {
            resultList.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onHeightMeasured(PlantInfoItem page, int height) {
        if (viewPager != null && pages.get(currentPageIndex) == page) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.height = Math.max(height, 400);
            viewPager.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);
    }

    @Override
    public final int getLayoutId() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        return R.layout.activity_plantinfo;
    }

}
