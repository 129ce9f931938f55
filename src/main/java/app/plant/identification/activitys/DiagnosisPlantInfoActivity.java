/*
 * Shows a plant diagnosis report. start() turns a PlantDiagnosisReport into JSON and passes it,
 * with a file path and a list of image paths, as intent extras. initView reads these back, finds
 * and wires the views, sets up up to three images, and fills four lists and two styled text lines
 * from the report. Whether the save button shows depends on the file path, and whether it is
 * enabled depends on the report's save flag. onActivityResult consumes two request codes itself
 * and passes every other result to the base class.
 */
package app.plant.identification.activitys;

import helper.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.callback.BackPressedCallback;
import app.plant.callback.TextHelpers;

import app.plant.identification.R;
import app.plant.identification.activitys.plant_info.CustomScrollView;
import app.plant.identification.adapter.DiagnosisListAdapter;
import app.plant.identification.common.BaseActivity;
import app.plant.identification.entity.PlantDiagnosisReport;

import app.logdata.LogDataStore;

import prefs.AppPrefs;

import app.ui.dialog.UriModelLoaderFactory;

import ui.FeedbackDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.reflect.FeedbackDialogBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiagnosisPlantInfoActivity extends BaseActivity<AppPrefs> {
    /**
     * Set to 0 in the static block. start() always sends it as KEY_PAGE, and initView uses it as
     * the fallback when that extra is absent.
     */
    public static final int DEFAULT_PAGE;
    /**
     * True when the report has no save action recorded yet. When false, initView shows the save
     * button in its disabled "saved" state.
     */
    public Boolean canSave;
    public String filePath;
    public FeedbackDialog feedbackDialog;
    public LottieAnimationView lottieView;
    public View rightContainer;
    public View saveButton;
    /**
     * Holds image path strings from the intent. Only the first three are ever displayed.
     */
    public ArrayList selectedImages;
    public TextView saveText;
    public View wikiButton;
    public View toolbarTitle;

    public PlantDiagnosisReport report;
    public int page;
    public String diagnosisResult;

    /**
     * Fades from fully transparent to opaque. initView sets its duration to 350 ms.
     */
    public final AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);

    public RecyclerView possibleCausesList;
    public RecyclerView immediateActionsList;
    public RecyclerView shortTermCareList;
    public RecyclerView longTermCareList;

    public TextView outcomeText;
    public TextView preventionText;

    public ImageView mainImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public View resultImageContainer;
    public TextView plantName;
    public CustomScrollView scrollView;

    public DiagnosisPlantInfoActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        // Hides the action bar while supplying the layout id, so the screen relies on its own
        // toolbar_title view.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        return R.layout.activity_diagnosis_plant_info;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 8);
    }

    @Override
    public final void initView() {

        Intent intent = getIntent();
        this.diagnosisResult = intent.getStringExtra("key_diagnosis_result");
        this.filePath = intent.getStringExtra("key_file_path");
        this.selectedImages = intent.getStringArrayListExtra("key_selected_images");

        // Rebuilds the report from the JSON written by start(). Every list and text filled below
        // reads from this object.
        this.report = new Gson().fromJson(this.diagnosisResult, PlantDiagnosisReport.class);
        // For example, if hasTakenSaveAction is true, canSave becomes false and the save button is
        // shown as disabled with the "saved" label.
        this.canSave = !this.report.getHasTakenSaveAction();

        this.fadeAnimation.setDuration(350L);
        this.page = intent.getIntExtra("KEY_PAGE", DEFAULT_PAGE);
        // The keyboard stays hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        PrefsHelper.getInstance().getClass();
        PrefsHelper.putBoolean("key_search", true);
        if (this.page == 1) {
            new Random().nextInt(2);
        }

        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 15));

        this.wikiButton = findViewById(R.id.btnWiki);
        this.toolbarTitle = findViewById(R.id.toolbar_title);
        TextView plantNameTextView = (TextView) findViewById(R.id.firstCommonName);
        this.scrollView = (CustomScrollView) findViewById(R.id.scrollView);

        this.possibleCausesList = (RecyclerView) findViewById(R.id.rvPossibleCauses);
        this.immediateActionsList = (RecyclerView) findViewById(R.id.rvImmediateActions);
        this.shortTermCareList = (RecyclerView) findViewById(R.id.rvShortTermCare);
        this.longTermCareList = (RecyclerView) findViewById(R.id.rvLongTermCare);

        // All four lists use the same setup, so the outer CustomScrollView does all the scrolling.
        setupList(this.possibleCausesList);
        setupList(this.immediateActionsList);
        setupList(this.shortTermCareList);
        setupList(this.longTermCareList);

        this.outcomeText = (TextView) findViewById(R.id.tvOutcome);
        this.preventionText = (TextView) findViewById(R.id.tvPrevention);
        this.saveButton = findViewById(R.id.btnSave);
        this.saveText = (TextView) findViewById(R.id.save_text);
        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie);

        // TextUtils.isEmpty treats both null and "" as no file, and either hides the save button.
        if (TextUtils.isEmpty(this.filePath)) {
            this.saveButton.setVisibility(View.GONE);
        } else {
            this.saveButton.setVisibility(View.VISIBLE);
        }
        // This check runs on its own, separate from the visibility check above. A report that is
        // already saved therefore shows a disabled, relabelled button whenever a file path exists,
        // and the Lottie view is hidden as well.
        if (!this.canSave) {
            this.saveButton.setEnabled(false);
            this.saveButton.setBackground(getResources().getDrawable(R.drawable.bg_disable_rect_round_radius_dp4));
            this.saveText.setText(getResources().getString(R.string.saved));
            this.lottieView.setVisibility(View.GONE);
        }

        this.toolbarTitle.setOnClickListener(new ActivityClickListener(this, 0));
        this.saveButton.setOnClickListener(new DiagnosisActionListener(this, 0));
        this.scrollView.setScanScrollChangedListener(new PlantInfoPageListener(this, 0));

        this.resultImageContainer = findViewById(R.id.resultImageContainer);
        this.mainImage = (ImageView) findViewById(R.id.img_main);
        this.secondImage = (ImageView) findViewById(R.id.img_second);
        this.thirdImage = (ImageView) findViewById(R.id.img_third);
        this.rightContainer = findViewById(R.id.rightContainer);
        this.plantName = (TextView) findViewById(R.id.plantName);

        // Only null is checked here, so an empty path still builds the feedback dialog even though
        // the save button is hidden for it.
        if (this.filePath != null) {
            FeedbackDialog dialog = new FeedbackDialogBuilder(this, this.filePath, 1, this.diagnosisResult).build();
            this.feedbackDialog = dialog;
        }

        // The image area is always shown. Only its contents change with the number of images.
        this.resultImageContainer.setVisibility(View.VISIBLE);
        List<String> list = this.selectedImages;
        // One image hides the right column. Two show the second image and hide the third. Three or
        // more fill both slots and ignore the rest. A null or empty list shows the placeholder
        // instead.
        if (list != null && !list.isEmpty()) {
            int size = this.selectedImages.size();
            // The first path always goes to the main image, whatever the list size.
            com.bumptech.glide.Glide.with(this).load((String) this.selectedImages.get(0)).into(this.mainImage);
            if (size == 1) {
                this.rightContainer.setVisibility(View.GONE);
            } else if (size == 2) {
                this.rightContainer.setVisibility(View.VISIBLE);
                this.secondImage.setVisibility(View.VISIBLE);
                this.thirdImage.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(this).load((String) this.selectedImages.get(1)).into(this.secondImage);
            } else if (size >= 3) {
                this.rightContainer.setVisibility(View.VISIBLE);
                this.secondImage.setVisibility(View.VISIBLE);
                this.thirdImage.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(this).load((String) this.selectedImages.get(1)).into(this.secondImage);
                com.bumptech.glide.Glide.with(this).load((String) this.selectedImages.get(2)).into(this.thirdImage);
            }
        } else {
            this.mainImage.setImageResource(R.mipmap.all_nopicture);
            this.rightContainer.setVisibility(View.GONE);
        }

        plantName.setText(report.getDiseaseName());
        this.wikiButton.setOnClickListener(new DiagnosisActionListener(this, 1));

        // The first list comes straight from the report. The other three all come from its
        // treatment suggestions object.
        this.possibleCausesList.setAdapter(new DiagnosisListAdapter(report.getPossibleCauses()));
        this.immediateActionsList.setAdapter(new DiagnosisListAdapter(report.getTreatmentSuggestions().getImmediateActions()));
        this.shortTermCareList.setAdapter(new DiagnosisListAdapter(report.getTreatmentSuggestions().getShortTermCare()));
        this.longTermCareList.setAdapter(new DiagnosisListAdapter(report.getTreatmentSuggestions().getLongTermCare()));

        // Each line joins a localized label with the report's text, styled by setStyledLabel.
        setStyledLabel(this.outcomeText, getString(R.string.expect_outcome), report.getExpectedOutcome());
        setStyledLabel(this.preventionText, getString(R.string.prevention), report.getPrevention());


        // Records one display event for this page each time initView runs.
        LogDataStore.saveLogs("normal_page", "diagnosis_plant_info", "page", "interaction", "display");
    }

    /**
     * A LinearLayoutManager with no orientation given lays items out vertically. Turning off
     * nested scrolling lets each list grow to full height inside the scroll view.
     */
    public final void setupList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Spans are measured from s. Characters 0 to s.length() are black and bold, and the rest up to
     * f.length() are gray. For example, s = "Prevention" makes characters 0 to 10 bold, and
     * everything after is gray. A null s2 is replaced by "" before joining.
     */
    public static void setStyledLabel(final TextView textView, final String s, final String s2) {
        final String f = TextHelpers.concatThree(s, " ", (s2 == null) ? "" : s2);
        final SpannableString spannableString = new SpannableString(f);
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at the edges is not styled.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), s.length(), f.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * The file path may be null, which hides the save button and skips the feedback dialog. Every
     * launch sends DEFAULT_PAGE.
     */
    public static void start(final Context context, final PlantDiagnosisReport plantDiagnosisReport, final String s, final ArrayList list) {
        final Intent intent = new Intent(context, (Class)DiagnosisPlantInfoActivity.class);

        intent.putExtra("key_diagnosis_result", new Gson().toJson(plantDiagnosisReport));
        intent.putExtra("KEY_PAGE", DEFAULT_PAGE);
        intent.putExtra("key_file_path", s);
        intent.putStringArrayListExtra("key_selected_images", list);
        context.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    static {
        DEFAULT_PAGE = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 16, result code 32 and non-null data is consumed here and
        // never reaches super.
        if (16 == requestCode && 32 == resultCode && data != null) {
            data.getStringExtra("Text");
            return;
        }
        // Request code 273 closes this screen whatever the result code.
        if (requestCode == 273) {
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
