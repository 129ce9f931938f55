/*
 * Runs a rebound animation on a SmartRefreshLayout. When mViceState matches the mode (Refreshing
 * for the header, Loading for the footer), it cancels any earlier reboundAnimator, sets the kernel
 * to the matching pull state, and animates from mSpinner toward a scaled header or footer height.
 * In any other state, run does nothing.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import interpolator.ReboundInterpolator;

public final class OooOOOO implements Runnable {
    public final int OooO0o0;
    public final SmartRefreshLayout OooO;
    /**
     * Scale factor on the header or footer height; the product, truncated to int, is the
     * animation's end value.
     */
    public final float OooO0o;
    /**
     * Animator duration in milliseconds, used by both branches.
     */
    public final int OooO0oO;
    public final boolean OooO0oo;

    public OooOOOO(SmartRefreshLayout refreshLayout, float velocity, int animationOnly, boolean isDragging, int classisc) {
        OooO0o0 = classisc;
        OooO = refreshLayout;
        OooO0o = velocity;
        OooO0oO = animationOnly;
        OooO0oo = isDragging;
    }

    @Override
    public final void run() {
        SmartRefreshLayout layout = OooO;
        // mode 0 rebounds the header while refreshing, any other mode rebounds the footer while loading
        switch (OooO0o0) {
            case 0:
                int duration = OooO0oO;
                if (layout.mViceState == RefreshState.Refreshing) {
                    if (layout.reboundAnimator != null) {
                        // Cancelling first stops the earlier rebound from still driving mSpinner
                        // once the field points at the new animator.
                        layout.reboundAnimator.cancel();
                    }
                    // Horizontal center of the layout, for example 540 for a 1080-pixel-wide
                    // layout.
                    layout.mLastTouchX = layout.getMeasuredWidth() / 2f;
                    ((Oooo000_2) layout.mKernel).OooO0oo(RefreshState.PullDownToRefresh);
                    // Example: a header height of 200 and a factor of 0.5 give an end value of
                    // 100, animated from the current mSpinner.
                    layout.reboundAnimator = ValueAnimator.ofInt(layout.mSpinner, (int) (layout.mHeaderHeight * OooO0o));
                    layout.reboundAnimator.setDuration(duration);
                    layout.reboundAnimator.setInterpolator(new ReboundInterpolator(0));
                    layout.reboundAnimator.addUpdateListener(new OooO_2(this, 1));
                    layout.reboundAnimator.addListener(new OooO0o_2(this, 2));
                    layout.reboundAnimator.start();
                }
                break;
            default:
                if (layout.mViceState == RefreshState.Loading) {
                    if (layout.reboundAnimator != null) {
                        layout.reboundAnimator.cancel();
                    }
                    layout.mLastTouchX = layout.getMeasuredWidth() / 2f;
                    ((Oooo000_2) layout.mKernel).OooO0oo(RefreshState.PullUpToLoad);
                    // Negated because the footer branch moves mSpinner below zero: a footer height
                    // of 120 and a factor of 0.5 give -60.
                    layout.reboundAnimator = ValueAnimator.ofInt(layout.mSpinner, -(int) (layout.mFooterHeight * OooO0o));
                    layout.reboundAnimator.setDuration(OooO0oO);
                    layout.reboundAnimator.setInterpolator(new ReboundInterpolator(0));
                    layout.reboundAnimator.addUpdateListener(new OooO_2(this, 2));
                    layout.reboundAnimator.addListener(new OooO0o_2(this, 3));
                    layout.reboundAnimator.start();
                }
                break;
        }

    }
}
