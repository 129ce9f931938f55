// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
// registry here serves. A small working replacement for pull-to-refresh only: dragging the content
// down while it is scrolled to the top reveals the header; letting go past the header's height
// starts a refresh (OnRefreshListener.onRefresh) until finishRefresh. It has no footer, so
// load-more stays off.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup {
    private final int touchSlop;
    private final int headerHeight;
    private ClassicsHeader header;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Load-more is not supported: only false (the one value callers give) keeps its meaning. */
    public void setEnableLoadMore(boolean enabled) {
    }

    /** There is no footer to follow, so this has nothing to change. */
    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
    }

    /** Ends a refresh: the header shows the outcome briefly, then the content slides back. */
    public void finishRefresh(boolean success) {
        if (header != null) {
            header.setText(success ? ClassicsHeader.REFRESH_HEADER_FINISH : ClassicsHeader.REFRESH_HEADER_FAILED);
        }
        postDelayed(() -> {
            refreshing = false;
            setOffset(0);
        }, 400);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setOffset(int offset) {
        this.offset = offset;
        if (header != null && !refreshing) {
            header.setText(offset >= headerHeight ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLING);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child == header ? headerHeight : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = child == header ? offset - headerHeight : offset;
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
        }
    }

    /** True once a downward drag starts while the content is at its top and no refresh runs. */
    private boolean pulled(MotionEvent event) {
        View content = content();
        return !refreshing && header != null && event.getY() - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = pulled(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return !refreshing && header != null;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = pulled(event);
                }
                if (dragging) {
                    setOffset(Math.max(0, Math.round((event.getY() - downY) / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (offset >= headerHeight) {
                    refreshing = true;
                    header.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
                    setOffset(headerHeight);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return dragging;
        }
    }
}
