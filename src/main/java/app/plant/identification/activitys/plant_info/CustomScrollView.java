/*
 * A ScrollView that tells a SmartScrollListener when the user lifts a finger while the content
 * sits at its bottom edge. onOverScrolled records whether the last over-scroll was clamped at the
 * top or the bottom, and onTouchEvent checks those flags on ACTION_UP. Bottom notices are spaced
 * at least 500 ms apart.
 */
package app.plant.identification.activitys.plant_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private boolean isScrolledToTop;
    private boolean isScrolledToBottom;
    private ScrollChangedListener onScrollChangedListener;
    private long lastBottomTime;
    private SmartScrollListener mSmartScrollChangedListener;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts as at-top, so a touch release before any over-scroll notifies nothing.
        this.isScrolledToTop = true;
        this.isScrolledToBottom = false;
        // 0 lets the first bottom notice pass the 500 ms gap check.
        this.lastBottomTime = 0L;
    }

    private void notifyScrollChangedListeners() {
        // Example: after a notice at 10,000 ms, a release at 10,400 ms is dropped, while one at
        // 10,600 ms can notify.
        if (System.currentTimeMillis() - this.lastBottomTime <= 500L) {
            return;
        }
        if (this.isScrolledToTop) {
            return;
        }
        if (this.isScrolledToBottom) {
            this.lastBottomTime = System.currentTimeMillis();
            if (this.mSmartScrollChangedListener != null) {
                this.mSmartScrollChangedListener.onScrolledToBottom();
            }
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A scrollY at or below 0 can only mean the top edge, so the bottom flag is cleared; a
        // positive scrollY can only mean the bottom edge. clampedY tells whether that edge was
        // actually reached.
        if (scrollY <= 0) {
            this.isScrolledToTop = clampedY;
            this.isScrolledToBottom = false;
        } else {
            this.isScrolledToTop = false;
            this.isScrolledToBottom = clampedY;
        }

    }

    @Override
    public void onScrollChanged(int cl, int ct, int ol, int ot) {
        super.onScrollChanged(cl, ct, ol, ot);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The check runs when the finger lifts, not during the drag.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            this.notifyScrollChangedListeners();
        }

        return super.onTouchEvent(ev);
    }

    public void setOnScrollChangedListener(ScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public void setScanScrollChangedListener(SmartScrollListener scrollListener) {
        this.mSmartScrollChangedListener = scrollListener;
    }
}
