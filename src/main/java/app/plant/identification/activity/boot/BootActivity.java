/*
 * Runs a selection screen of four cards, where a tap picks one card. Every card is first dimmed
 * and flattened. The tapped card then gets full opacity, an elevation and 10dp margins on two
 * sides, and selectedIndex records it. The close and try buttons use BootClickListener, and a
 * bottom spacer is sized to the system navigation bar height. The screen display and each card tap
 * are logged through LogDataStore.
 */
package app.plant.identification.activity.boot;

import app.plant.callback.BackPressedCallback;

import prefs.AppPrefs;

import app.logdata.LogDataStore;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.plant.identification.R;
import app.plant.identification.common.BaseActivity;

import boot.BootClickListener;

public class BootActivity extends BaseActivity<AppPrefs> implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled in initView in a fixed order. The index into this array is the value stored in
     * selectedIndex.
     */
    public final CardView[] cards = new CardView[4];
    /**
     * Index 0 to 3 of the last tapped card. It is 0 before any tap.
     */
    public int selectedIndex = 0;
    /**
     * 10dp in pixels, used both as the margin and as the elevation of the selected card.
     */
    public int margin;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_boot;
    }

    @Override
    public final AppPrefs createPresenter() {
        return new AppPrefs(this, 2);
    }

    @Override
    public final void initView() {
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 6));
        // applyDimension scales by screen density, and the cast drops the fraction: at density
        // 2.625 the 26.25 px becomes 26.
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // Size the bottom spacer to the navigation bar height, or hide it when there is none
        View bottomTmp = findViewById(R.id.bottomTmp);
        if (bottomTmp != null) {
            // getIdentifier returns 0 when the platform has no such dimen, and the resId > 0 check
            // catches that case.
            int resId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resId > 0) {
                int navigationBarHeight = getResources().getDimensionPixelSize(resId);
                if (navigationBarHeight > 0) {
                    ViewGroup.LayoutParams bottomParams = bottomTmp.getLayoutParams();
                    bottomParams.height = navigationBarHeight;
                    bottomTmp.setLayoutParams(bottomParams);
                } else {
                    // A zero height also hides the spacer, so no empty gap is left at the bottom.
                    bottomTmp.getLayoutParams().height = 0;
                    bottomTmp.setVisibility(View.GONE);
                }
            } else {
                bottomTmp.getLayoutParams().height = 0;
                bottomTmp.setVisibility(View.GONE);
            }
        }
        cards[0] = findViewById(R.id.oneFlower);
        cards[1] = findViewById(R.id.twoFlower);
        cards[2] = findViewById(R.id.threeFlower);
        cards[3] = findViewById(R.id.fourFlower);

        // All four ids must be found in the layout, because the loop calls a method on every
        // entry.
        for (CardView card : cards) {
            card.setOnClickListener(this);
        }
        View btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new BootClickListener(this, 0));
        View btnTry = findViewById(R.id.btnTry);
        btnTry.setOnClickListener(new BootClickListener(this, 1));
        LogDataStore.saveLogs("normal_page", "guide_page", "page_01", "interaction", "display");
    }

    /**
     * Returns every card to the unselected look, so that only one card stays raised after onClick.
     */
    public final void resetCards() {
        for (CardView card : cards) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            card.setLayoutParams(params);
            card.setElevation(0);
            card.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the four cards route here, and any other view is ignored. Each branch logs the tap,
        // resets all cards and then raises the tapped one.
        if (view == cards[0]) {
            LogDataStore.saveLogs("normal_page", "guide_page", "flower_01", "interaction", "click");
            resetCards();
            selectedIndex = 0;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cards[0].getLayoutParams();
            // Margins per card: card 0 gets right and bottom, card 1 left and bottom, card 2 right
            // and top, and card 3 left and top.
            params.setMargins(0, 0, margin, margin);
            cards[0].setLayoutParams(params);
            cards[0].setElevation(margin);
            cards[0].setAlpha(1);
        } else if (view == cards[1]) {
            LogDataStore.saveLogs("normal_page", "guide_page", "flower_02", "interaction", "click");
            resetCards();
            selectedIndex = 1;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cards[1].getLayoutParams();
            params.setMargins(margin, 0, 0, margin);
            cards[1].setLayoutParams(params);
            cards[1].setElevation(margin);
            cards[1].setAlpha(1);
        } else if (view == cards[2]) {
            LogDataStore.saveLogs("normal_page", "guide_page", "flower_03", "interaction", "click");
            resetCards();
            selectedIndex = 2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cards[2].getLayoutParams();
            params.setMargins(0, margin, margin, 0);
            cards[2].setLayoutParams(params);
            cards[2].setElevation(margin);
            cards[2].setAlpha(1);
        } else if (view == cards[3]) {
            LogDataStore.saveLogs("normal_page", "guide_page", "flower_04", "interaction", "click");
            resetCards();
            selectedIndex = 3;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cards[3].getLayoutParams();
            params.setMargins(margin, margin, 0, 0);
            cards[3].setLayoutParams(params);
            cards[3].setElevation(margin);
            cards[3].setAlpha(1);
        }
    }
}
