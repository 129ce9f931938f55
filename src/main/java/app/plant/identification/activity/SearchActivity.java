/*
 * Runs the plant search screen. On open it shows five random "hot search" chips drawn without
 * repeats from a fixed list of 24 names, above a two-column grid of GooglePlantSnap results. The
 * grid's adapter works over the activity's own results list. The search button checks the trimmed
 * input, hides the keyboard and the hot list, and hands the search to SearchHandler as message 2
 * with object "result". Typing, focus, the editor action, the back button and chip clicks go to
 * separate listener classes, some told apart by an index. A running task is cancelled by setting
 * cancelFlags[0], on delete and on destroy. finish() may show a rating dialog once instead of
 * closing.
 */
package app.plant.identification.activity;

import app.plant.callback.EditorActionListener;
import app.plant.callback.SearchClickListener;
import app.plant.callback.SearchHandler;
import app.plant.callback.SearchFocusListener;
import app.plant.callback.InputTextWatcher;

import helper.PressScaleTouchListener;
import helper.PrefsHelper;
import helper.JsonPostTask;

import app.logdata.LogDataStore;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.session.ScreenCallback;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.adapter.SearchViewAdapter;
import app.plant.identification.utils.FlowLayout;
import app.plant.identification.view.RateV2Dialog;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import appinfo.AppInfo;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {
    // RecyclerView
    public RecyclerView resultRecyclerView;
    // 结果适配器
    public SearchViewAdapter searchAdapter;
    // 输入框
    public EditText inputEdit;
    // 删除
    public ImageView btnDelete;
    // 搜索
    public ImageView btnSearch;
    // 获取到数据后要显示的效果
    public View successView;
    // 结果
    public final ArrayList<GooglePlantSnap> results = new ArrayList<>();
    // 搜索
    public final SearchHandler handler = new SearchHandler(this);
    // 空页面
    public View noResultLayout;
    // 网络
    public View noNetworkLayout;
    // 动效
    public LottieAnimationView loadingAnimation;

    // 热搜
    public View hotSearchContainer;

    // 热搜列表
    public FlowLayout hotFlowLayout;

    // 随机展示的搜索列表
    public final String[] plantNames = new String[]{"Acanthus mollis", "Acer campestre",
            "Acer negundo", "Acer platanoides", "Acer pseudoplatanus", "Achillea millefolium",
            "Alcea rosea", "Ajuga reptans", "Albizia julibrissin", "Alnus glutinosa",
            "Anthriscus sylvestris", "Aquilegia vulgaris", "Bellis perennis", "Borago officinalis",
            "Canna indica", "Cardamine pratensis", "Chelidonium majus", "Centaurea jacea",
            "Clematis vitalba", "Cornus sanguinea", "Corylus avellana", "Cosmos bipinnatus",
            "Cotinus coggygria", "Crataegus monogyna"};

    // 搜索任务
    public JsonPostTask searchTask;

    // 取消标记
    public boolean[] cancelFlags;
    /**
     * This is the base for listener indices: the back button uses DEFAULT_INDEX, while hot-search
     * chips use +1 with SearchClickListener and the editor action uses +1 with
     * EditorActionListener.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        // The layout must be set before the three init steps. They run in order because initView
        // finds the views that initListener and initData then use.
        setContentView(R.layout.activity_search);
        getIntent().getStringExtra("Shouldshow");
        // 初始化控件
        initView();
        // 初始化事件
        initListener();
        // 初始化内置的要请求的列表
        initData();

        LogDataStore.saveLogs("normal_page", "search_page", "page", "interaction", "display");
    }

    /**
     * 实例化控件
     */
    private void initView() {
        noNetworkLayout = findViewById(R.id.noNetworkLayout);
        noResultLayout = findViewById(R.id.search_noresult_layout);
        View emptyView = findViewById(R.id.empty_view);
        btnDelete = findViewById(R.id.btnDelete);
        inputEdit = findViewById(R.id.input);
        btnSearch = findViewById(R.id.btnSearch);
        successView = findViewById(R.id.search_success);
        hotSearchContainer = findViewById(R.id.hotSearchContainer);
        hotFlowLayout = findViewById(R.id.hotFlowLayout);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        // The adapter is built over the same results instance, so changes to that list change what
        // the adapter was given.
        resultRecyclerView = findViewById(R.id.recyclerView);
        //设置列表样式
        resultRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // 结果集
        results.clear();
        // 适配器
        searchAdapter = new SearchViewAdapter(this, results);
        // 设置结果集
        resultRecyclerView.setAdapter(searchAdapter);
        // The adapter receives a ScreenCallback bound to this activity with code 6.
        searchAdapter.activityHolder = new ScreenCallback(this, 6);
    }

    /**
     * 设置事件监听
     */
    private void initListener() {
        // The text watcher is built with code 3; the focus listener takes only the activity.
        inputEdit.addTextChangedListener(new InputTextWatcher(this, 3));
        btnDelete.setOnClickListener(this);
        inputEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        inputEdit.setOnEditorActionListener(new EditorActionListener(this, DEFAULT_INDEX+1));
        findViewById(R.id.btnBack).setOnClickListener(new SearchClickListener(this, DEFAULT_INDEX));
        btnSearch.setOnTouchListener(new PressScaleTouchListener());
        btnSearch.setOnClickListener(this);
    }

    /**
     * 设置初始内容
     */
    private void initData() {
        // The start state shows only the hot-search area, with loading and no-network hidden and
        // focus on the search container.
        loadingAnimation.setVisibility(View.GONE);
        // 设置网络展示不可见
        noNetworkLayout.setVisibility(View.GONE);
        // 初始化焦点
        findViewById(R.id.searchContainer).requestFocus();
        // 热搜容器显示
        hotSearchContainer.setVisibility(View.VISIBLE);

        // 初始化热搜列表
        if (hotFlowLayout != null) {
            hotFlowLayout.removeAllViews();
        }
        // 用来保留展示的内容
        final List<String> list = new ArrayList<>();
        // indexList holds 0 to 23. Each pick removes its index, so no name repeats. The loop needs
        // at least five names, or nextInt(0) would throw.
        final List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < plantNames.length; i++) {
            indexList.add(i);
        }

        // 初始化把内容填充到页面
        Random random = new Random();
        while (list.size() < 5) {
            // Example: if the first draw from 24 returns 5, index 5 is removed and "Achillea
            // millefolium" is added; the next draw is from the 23 that remain.
            int randomIndex = random.nextInt(indexList.size());
            int plantIndex = indexList.remove(randomIndex); // 从索引列表中移除已选择的索引
            list.add(plantNames[plantIndex]); // 根据索引从plantNames数组中取出应该被选择的元素
        }

        TextView textView;
        // This is the pixel size of 1 dp, cut to an int (2.625 becomes 2). At 3 it gives margins
        // of 12, 9, 12, 9 px and padding of 45, 21, 42, 24 px.
        int densityDpi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // A single LayoutParams object is shared by all five chips.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(densityDpi*4,densityDpi *3,densityDpi * 4,densityDpi * 3);
        for (int j = 0; j < list.size(); j++) {
            textView = new TextView(this);
            textView.setPadding(densityDpi * 15, densityDpi * 7, densityDpi * 14, densityDpi * 8);
            textView.setText(list.get(j));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setSingleLine();
            textView.setTextColor(Color.WHITE);
            textView.setBackground(getResources().getDrawable(R.drawable.bg_gray_rect_round_dp20));
            textView.setLayoutParams(params);
            hotFlowLayout.addView(textView,params);
            // Every chip gets its own SearchClickListener with index 1.
            textView.setOnClickListener(new SearchClickListener(SearchActivity.this, DEFAULT_INDEX + 1));
        }
    }

    @Override
    public final void finish() {
        // The rating dialog appears only when "key_search" is true (true if never set), the user
        // has not rated or sent feedback, and shouldShowExitDialog agrees. The flag is then
        // cleared so this happens at most once, and the activity stays open that time.
        if (PrefsHelper.getInstance().getBoolean("key_search", true) && !RateV2Dialog.hasRatedOrFeedback() && RateV2Dialog.shouldShowExitDialog() ) {
            RateV2Dialog.showRateDialog(this);
            PrefsHelper.getInstance().putBoolean("key_search", false);
        } else {
            // The exit animation is applied right after finishing: no_slide for the screen
            // returned to, bottom_out for this one.
            super.finish();
            // 第一个定义的是新进入的acitivity, 第二个定义当前的activity退出以后退到的activity
            overridePendingTransition(R.anim.no_slide, R.anim.bottom_out);
        }
    }

    @Override
    public void onClick(View v) {

        if (v == btnDelete) {   // 点击了删除按钮
            // Delete clears the input, marks any running task as cancelled and hides the loading
            // animation; the results list is left as it is.
            inputEdit.setText("");
            if (null != searchTask && null != cancelFlags) {
                cancelFlags[0] = true;
            }
            loadingAnimation.setVisibility(View.GONE);
        } else if (v == btnSearch) {
            // Input is trimmed first, so "   " counts as empty and "ab" is too short, while "rose"
            // passes.
            String input = inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(this, "Please enter your content.", Toast.LENGTH_SHORT).show();
            } else if (input.length() < 3) {
                Toast.makeText(this, "Please enter 3 characters at least.", Toast.LENGTH_SHORT).show();
            } else {
                if (v == btnSearch) {
                    noResultLayout.setVisibility(View.GONE);
                    if (inputEdit != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                        }
                    }
                } else {
                    noResultLayout.setVisibility(View.GONE);
                }
                hotSearchContainer.setVisibility(View.GONE);
                // The search itself runs in SearchHandler, reached by message what 2 carrying
                // "result".
                handler.sendMessage(handler.obtainMessage(2, "result"));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // On destroy the task is also marked cancelled and its reference dropped, but only when
        // both the task and the flags exist.
        if (null != searchTask && null != cancelFlags) {
            cancelFlags[0] = true;
            searchTask = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_DOWN hides the keyboard, including a tap on the input itself, and the event
        // is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (inputEdit != null) {
                    imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
