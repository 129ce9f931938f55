/*
 * Shows a four-question help screen in which tapping a question row toggles its answer panel and
 * collapses the other three, so after any tap at most one answer is open. onCreate makes the
 * window draw under a transparent status bar, inflates the layout, binds the rows and their
 * ExpandableLayout panels, and registers the activity itself as the click listener for all four
 * rows. A spacer view is then sized to the system status bar height so the content starts below
 * it. onClick finds the tapped row by comparing references against the stored fields.
 */
package app.plant.identification.activity;

import favorites.ClickDispatcher;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.plant.identification.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import appinfo.AppInfo;

/**
 * 帮助
 */
public class FaqActivity extends Activity implements View.OnClickListener {

    /**
     * These row fields are compared by reference in onClick, so they must hold the same view
     * instances that the listener is attached to below.
     */
    public RelativeLayout questionOne;
    public RelativeLayout questionTwo;
    public RelativeLayout questionThree;
    public RelativeLayout questionFour;
    /**
     * Answer panels, paired with the question rows by number.
     */
    public ExpandableLayout answerOne;
    public ExpandableLayout answerTwo;
    public ExpandableLayout answerThree;
    public ExpandableLayout answerFour;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the content extend under the status bar. Together with the transparent
        // colour set next, the topTmp spacer sized at the end of this method provides the offset.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        AppInfo.init(this);
        setContentView(R.layout.activity_faq);
        findViewById(R.id.toolbar_title).setOnClickListener(new ClickDispatcher(this, 1));
        // The lookups must follow setContentView: before it they return null, and the listener
        // calls below would throw.
        answerOne = (ExpandableLayout) findViewById(R.id.exp_1);
        answerTwo = (ExpandableLayout) findViewById(R.id.exp_2);
        answerThree = (ExpandableLayout) findViewById(R.id.exp_3);
        answerFour = (ExpandableLayout) findViewById(R.id.exp_4);

        questionOne = (RelativeLayout) findViewById(R.id.que_one);
        questionTwo = (RelativeLayout) findViewById(R.id.que_two);
        questionThree = (RelativeLayout) findViewById(R.id.que_three);
        questionFour = (RelativeLayout) findViewById(R.id.que_four);

        questionOne.setOnClickListener(this);
        questionTwo.setOnClickListener(this);
        questionThree.setOnClickListener(this);
        questionFour.setOnClickListener(this);
        // topTmp is optional in the layout; if it is absent, no offset is applied.
        View mTopView = findViewById(R.id.topTmp);
        if (mTopView != null) {
            // Looks up the platform dimen by name. An id of 0 means it was not found, and the
            // spacer then keeps its height from the layout.
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int height = getResources().getDimensionPixelSize(resourceId);
                ViewGroup.LayoutParams params = mTopView.getLayoutParams();
                params.height = height;
                mTopView.setLayoutParams(params);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // For example, tapping row two while answer one is open toggles answerTwo open and
        // collapses answerOne, answerThree and answerFour. Any other view falls through every
        // branch and does nothing.
        if (v == questionOne) {
            answerOne.toggle();
            answerTwo.collapse();
            answerThree.collapse();
            answerFour.collapse();
        } else if (v == questionTwo) {
            answerTwo.toggle();
            answerOne.collapse();
            answerThree.collapse();
            answerFour.collapse();
        } else if (v == questionThree) {
            answerThree.toggle();
            answerOne.collapse();
            answerTwo.collapse();
            answerFour.collapse();
        } else if (v == questionFour) {
            answerFour.toggle();
            answerOne.collapse();
            answerTwo.collapse();
            answerThree.collapse();
        }
    }
}
