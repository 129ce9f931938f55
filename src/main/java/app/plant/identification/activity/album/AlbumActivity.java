/*
 * Shows an image picker with two grids in one scrolling list: a header grid of at most 16 files
 * above a grid of all files, each four columns wide. initView builds both adapters over the
 * activity's own lists, hides the header grid behind a spinner and starts an AlbumLoaderThread.
 * showPlantImages later fills the header grid, or hides it and shows a toast when the list is
 * empty. pageType, read from the "key_page" extra, switches the header wording and toasts between
 * plant and food. A RESULT_OK with request code 256 returns the path of imageFile to the caller
 * and closes the screen.
 */
package app.plant.identification.activity.album;

import album.AlbumLoaderThread;

import album.AlbumPickCallback;

import app.logdata.LogDataStore;

import app.plant.callback.BackPressedCallback;

import fav.callbacks.FavClickListener;

import labeling.LabelTask;

import prefs.AppPrefs;

import view.AlbumView;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activity.album.adapter.AllImageAdapter;
import app.plant.identification.activity.album.adapter.PlantImageAdapter;
import app.plant.identification.common.BaseActivity;

import com.google.mlkit.vision.label.ImageLabeler;
import com.google.mlkit.vision.label.ImageLabeling;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.io.File;
import java.util.ArrayList;

public class AlbumActivity extends BaseActivity<LabelTask> implements AlbumView {
    public View headerView;
    public static final int DEFAULT_PAGE = 0;
    /**
     * Read from the "key_page" extra: 0 selects plant wording and 1 food wording. Any other value
     * sets no header label text and shows no empty-list toast.
     */
    public int pageType;
    public RecyclerView plantRecyclerView, allRecyclerView;
    public ProgressBar plantImageLoading;
    public TextView plantImageLabel, allImageLabel;
    /**
     * Must name an existing file by the time a RESULT_OK with request code 256 arrives, or
     * onActivityResult shows an error toast and keeps the screen open.
     */
    public File imageFile;
    /**
     * initView passes these list objects to the adapters, and showPlantImages refills plantImages
     * in place before it notifies the adapter.
     */
    public final ArrayList<File> allImages = new ArrayList<>();
    public final ArrayList<File> plantImages = new ArrayList<>();
    public PlantImageAdapter plantImageAdapter;
    public AllImageAdapter allImageAdapter;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public final LabelTask createPresenter() {
        // The presenter gets an empty results list, fresh prefs and the ML Kit on-device
        // labeler with default options.
        LabelTask presenter = new LabelTask(this);
        presenter.results = new ArrayList<>();
        AppPrefs appPrefs = new AppPrefs();
        presenter.prefs = appPrefs;
        ImageLabeler labeler = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS);
        presenter.labeler = labeler;
        return presenter;
    }

    @Override
    public final void initView() {
        pageType = getIntent().getIntExtra("key_page", DEFAULT_PAGE);
        // Inflated with no parent because it is attached later as the header item of
        // allImageAdapter, so the header grid scrolls with the all-images grid.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_album, null);
        // false asks for light status bar icons.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        View root = findViewById(R.id.album_root_container);
        View statusBarBackground = findViewById(R.id.status_bar_background);
        ViewCompat.setOnApplyWindowInsetsListener(root, new androidx.core.view.inputmethod.StatusBarSpacerListener(2, statusBarBackground));
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 5));

        View toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setOnClickListener(new FavClickListener(this, 4));

        plantImageLabel = headerView.findViewById(R.id.plantImageLabel);
        allImageLabel = headerView.findViewById(R.id.allImageLabel);
        plantImageLoading = headerView.findViewById(R.id.plantImageLoading);
        plantRecyclerView = headerView.findViewById(R.id.rvPlantImage);
        // At start only the spinner is visible in the header, until showPlantImages runs.
        plantImageLoading.setVisibility(View.VISIBLE);
        plantImageLabel.setVisibility(View.GONE);
        plantRecyclerView.setVisibility(View.GONE);
        allImageLabel.setVisibility(View.GONE);

        PlantImageAdapter plantImageAdapter = new PlantImageAdapter(R.layout.item_all_image, plantImages);
        plantImageAdapter.context = this;
        this.plantImageAdapter = plantImageAdapter;
        plantImageAdapter.itemCallback = new AlbumPickCallback(this, 0);
        plantRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        plantRecyclerView.setAdapter(plantImageAdapter);

        allRecyclerView = findViewById(R.id.rvAllImage);
        AllImageAdapter allImageAdapter = new AllImageAdapter(R.layout.item_all_image, allImages);
        allImageAdapter.context = this;
        this.allImageAdapter = allImageAdapter;
        // The header takes the first adapter position, ahead of the first file in allImages.
        allImageAdapter.addHeaderView(headerView);
        allImageAdapter.itemCallback = new AlbumPickCallback(this, 1);
        allRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        allRecyclerView.setAdapter(allImageAdapter);

        // Started last, after both adapters are attached to their lists.
        AlbumLoaderThread albumLoaderThread = new AlbumLoaderThread(this, 0);
        albumLoaderThread.start();
        LogDataStore.saveLogs("normal_page", "album_page", "page", "interaction", "display");
    }

    /**
     * Fills the header grid from files. The spinner is hidden in both branches.
     */
    public final void showPlantImages(ArrayList<File> files) {
        // On an empty list plantImages is not cleared, but the grid and label are hidden, so no
        // earlier images stay on screen.
        if (files.isEmpty()) {
            plantImageLoading.setVisibility(View.GONE);
            plantImageLabel.setVisibility(View.GONE);
            plantRecyclerView.setVisibility(View.GONE);
            if (pageType == 0) {
                Toast.makeText(this, getString(R.string.there_may_be_no_plant_in_the_current_album), Toast.LENGTH_SHORT).show();
            } else if (pageType == 1) {
                Toast.makeText(this, getString(R.string.there_may_be_no_food_in_the_current_album), Toast.LENGTH_SHORT).show();
            }
        }else {
            plantImageLoading.setVisibility(View.GONE);
            plantImageLabel.setVisibility(View.VISIBLE);
            if (pageType == 0) {
                plantImageLabel.setText(R.string.plant_image);
            } else if (pageType == 1) {
                plantImageLabel.setText(R.string.food_image);
            }
            plantRecyclerView.setVisibility(View.VISIBLE);
            // Cleared before refilling, so a repeated call replaces the entries instead of
            // appending to them.
            plantImages.clear();
            // Capped at 16 items, four rows of the four-column grid: 40 files show the first 16,
            // and 10 files show all 10. subList is a view of files, and addAll copies its entries
            // into plantImages.
            if (files.size()<=16){
                plantImages.addAll(files);
            }else {
                plantImages.addAll(files.subList(0, 16));
            }
            plantImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 256 with RESULT_OK is handled. Cancelled or other results leave the
        // screen open.
        if (requestCode != 256 || resultCode != Activity.RESULT_OK)
            return;
        if (imageFile == null || !imageFile.exists()) {
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            return;
        }
        // The caller gets the absolute path under the "key_path" extra.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key_path", imageFile.getAbsolutePath());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

}
