/*
 * Shows a captured food photo and the result of recognising it. initView reads "image_path" and
 * closes the screen if it is missing. It loads the image and sets up a horizontal list of Calorie
 * items. It then builds an ImageRecognitionHandler with error, success and no-network callbacks
 * (CalorieResultListener codes 0, 1, 2) and sends it message 1 carrying the path. The adapter
 * reports a chosen item through onValue, which shows its name and calorie text. onDestroy sets
 * slot 0 of the handler's requestInFlight array.
 */
package app.plant.identification.activity.calorie;

import prefs.AppPrefs;

import calorie.network.ImageRecognitionHandler;

import calorie.ui.CalorieResultClickListener;
import calorie.ui.CalorieResultListener;

import app.ui.dialog.UriModelLoaderFactory;

import helper.ImageUtils;

import app.callback.ValueCallback;

import app.logdata.LogDataStore;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activity.calorie.adapter.CalorieAdapter;
import app.plant.identification.activity.calorie.bean.Calorie;
import app.plant.identification.common.BaseActivity;

import java.util.ArrayList;

public class CalorieResultActivity extends BaseActivity<AppPrefs> implements ValueCallback {
    /**
     * Index of the single slot in the handler's requestInFlight array that onDestroy sets.
     */
    public static final int INITIAL_INDEX = 0;
    public String imagePath;
    public ImageView resultImage;
    public RecyclerView calorieList;
    public TextView nameText;
    public TextView calorieText;
    public View noNetworkLayout;
    public View successLayout;
    public View loadingLayout;
    public View noFoundLayout;
    public ImageRecognitionHandler resultHandler;
    public TextView toolbarTitle;
    public final ArrayList<Calorie> items = new ArrayList<>();
    public CalorieAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calorie_result;
    }

    @Override
    public final UriModelLoaderFactory createPresenter() {
        return new AppPrefs(this, 4);
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        // Content is drawn behind a transparent status bar; topTmp is then sized to the status bar
        // height so the layout starts below it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);

        View topTmp = findViewById(R.id.topTmp);
        if (topTmp != null) {
            // getIdentifier returns 0 when the resource does not exist; the spacer then keeps its
            // layout height.
            int resourceID = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceID > 0) {
                int statusBarHeight = this.getResources().getDimensionPixelSize(resourceID);
                ViewGroup.LayoutParams tmpLayoutParams = topTmp.getLayoutParams();
                tmpLayoutParams.height = statusBarHeight;
                topTmp.setLayoutParams(tmpLayoutParams);
            }
        }
        toolbarTitle = findViewById(R.id.toolbarTitle);
        resultImage = findViewById(R.id.resultImage);
        Intent intent = getIntent();
        // Both early exits come before the handler is built, so no recognition request is sent
        // without a path.
        if (intent == null) {
            finish();
            return;
        }
        imagePath = intent.getStringExtra("image_path");
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        toolbarTitle.setOnClickListener(new CalorieResultClickListener(this, 0));
        ImageUtils.loadImage(this, this.imagePath, this.resultImage);
        calorieList = findViewById(R.id.rvCalorie);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Items scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        calorieList.setLayoutManager(manager);
        adapter = new CalorieAdapter(R.layout.item_calorie, items);
        // The adapter reports the chosen Calorie back to this activity through onValue.
        adapter.onCheckListener = this;
        calorieList.setAdapter(adapter);

        loadingLayout = findViewById(R.id.loadingLayout);
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        noFoundLayout = findViewById(R.id.noFoundLayout);
        successLayout = findViewById(R.id.successLayout);
        nameText = findViewById(R.id.tvName);
        calorieText = findViewById(R.id.tvCalorie);
        findViewById(R.id.cardClose).setOnClickListener(new CalorieResultClickListener(this, 1));
        findViewById(R.id.noNetworkClose).setOnClickListener(new CalorieResultClickListener(this, 2));
        findViewById(R.id.noFoundClose).setOnClickListener(new CalorieResultClickListener(this, 3));
        ImageRecognitionHandler handler = new ImageRecognitionHandler();
        handler.context = this;
        resultHandler = handler;
        resultHandler.errorCallback = new CalorieResultListener(this, 0);
        resultHandler.successCallback = new CalorieResultListener(this, 1);
        resultHandler.noNetworkCallback = new CalorieResultListener(this, 2);
        // Message what=1 with the image path as obj starts recognition; results come back through
        // the three callbacks set above.
        resultHandler.sendMessage(resultHandler.obtainMessage(1, imagePath));
        LogDataStore.saveLogs("normal_page", "food_result_page", "page", "interaction", "display");

    }

    @Override
    public final void onValue(Object index) {
        // The value must be a Calorie; any other type throws ClassCastException here.
        Calorie item = (Calorie) index;
        // Every row is redrawn, then the header shows the chosen item's name and calorie text.
        adapter.notifyDataSetChanged();
        nameText.setText(item.getName());
        calorieText.setText(item.getCalorie());
        LogDataStore.saveLogs("normal_page", "food_result_page", "tab", "interaction", "click");
    }

    @Override
    public final void onDestroy() {
        // resultHandler is null if initView finished early, so the flag step is skipped.
        if (resultHandler != null) {
            // Flag the pending recognition request so its result is ignored
            boolean[] requestInFlight = resultHandler.requestInFlight;
            if (requestInFlight != null) {
                // The flag is set before super.onDestroy, while the handler may still deliver a
                // response.
                requestInFlight[INITIAL_INDEX] = true;
            }
        }
        super.onDestroy();
    }

}
