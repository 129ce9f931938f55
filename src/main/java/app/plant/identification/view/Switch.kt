/*
 * A two-state toggle view that draws a track and a thumb itself and animates the thumb between its
 * ends. A click flips isChecked, whose setter notifies onCheckListener and starts an
 * ObjectAnimator that moves progress from its current value toward 1 or 0; each progress change
 * requests a redraw. onDraw paints the track over the full size, then the thumb positioned from
 * progress, with the checked state choosing which pair of drawables is used.
 */
package app.plant.identification.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import app.callback.ValueCallback
import app.plant.callback.TextHelpers
import app.plant.identification.R

class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var checkTrackDrawable: Drawable? = null
    var checkThumbDrawable: Drawable? = null
    var uncheckTrackDrawable: Drawable? = null
    var uncheckThumbDrawable: Drawable? = null
    var onCheckListener: ValueCallback? = null
    /**
     * The running animation is kept here so that a new toggle can cancel it before starting
     * another.
     */
    var animator: ObjectAnimator? = null
    /**
     * Stored in pixels; it insets the thumb from the top and bottom and is also passed to
     * mapRange.
     */
    private var thumbPadding: Float = 0f
    /**
     * A value of 0 means unset, and onDraw then fills it from the measured size.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    // Animated through ObjectAnimator by the property name "progress"
    var progress = 0F
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * The setter acts only on a real change: it reports the new value to the listener first and
     * then starts the animation.
     */
    var isChecked = false
        set(value) {
            if (field != value) {
                field = value
                if (onCheckListener != null) {
                    onCheckListener?.onValue(isChecked)
                }
                startAnim()
            }
        }

    init {
        this.checkTrackDrawable = context.getDrawable(R.drawable.switch_track_on)
        this.checkThumbDrawable = context.getDrawable(R.drawable.switch_thumb_on)
        this.uncheckTrackDrawable = context.getDrawable(R.drawable.switch_track_off)
        this.uncheckThumbDrawable = context.getDrawable(R.drawable.switch_thumb_on)
        setOnClickListener { isChecked = !isChecked }
    }

    /**
     * Overrides the measured size used for drawing from the next draw onward; passing 0 for either
     * value falls back to the measured size.
     */
    fun setSize(width: Int, height: Int) {
        this.viewWidth = width
        this.viewHeight = height
    }

    fun setThumbPadding(dpValue: Float) {
        // applyDimension with COMPLEX_UNIT_DIP scales by display density, so 4 dp becomes 8 px at
        // density 2.0.
        thumbPadding = dp2px(dpValue)
    }

    private fun dp2px(dpValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics)
    }

    /**
     * The left edge comes from mapRange using progress and the difference viewWidth - viewHeight,
     * and the thumb is viewHeight wide. For example, with width 100, height 40 and padding 4, the
     * difference is 60, top is 4, bottom is 36 and right is left plus 40; the values are truncated
     * to Int.
     */
    private fun drawThumb(canvas: Canvas) {
        if (isChecked) {
            checkThumbDrawable?.let {
                checkThumbDrawable?.apply {
                    setBounds(
                        TextHelpers.mapRange(
                            (viewWidth - viewHeight).toFloat(),
                            thumbPadding,
                            progress,
                            thumbPadding
                        ).toInt(),
                        thumbPadding.toInt(),
                        (TextHelpers.mapRange(
                            (viewWidth - viewHeight).toFloat(),
                            thumbPadding, progress, thumbPadding
                        ) + viewHeight).toInt(),
                        (viewHeight - thumbPadding).toInt()
                    )
                }
                checkThumbDrawable?.draw(canvas)
            }
        } else {
            uncheckThumbDrawable?.let {
                uncheckThumbDrawable?.apply {
                    setBounds(
                        TextHelpers.mapRange(
                            (viewWidth - viewHeight).toFloat(),
                            thumbPadding,
                            progress,
                            thumbPadding
                        ).toInt(),
                        thumbPadding.toInt(),
                        (TextHelpers.mapRange(
                            (viewWidth - viewHeight).toFloat(),
                            thumbPadding,
                            progress,
                            thumbPadding
                        ) + viewHeight).toInt(),
                        (viewHeight - thumbPadding).toInt()
                    )
                }
                uncheckThumbDrawable?.draw(canvas)
            }
        }
    }

    private fun drawTrack(canvas: Canvas) {
        // The track drawable follows isChecked directly, so it switches at the moment of the
        // toggle while the thumb is still sliding.
        if (isChecked) {
            checkTrackDrawable?.apply {
                setBounds(0, 0, viewWidth, viewHeight)
                draw(canvas)
            }
        } else {
            uncheckTrackDrawable?.apply {
                setBounds(0, 0, viewWidth, viewHeight)
                draw(canvas)
            }
        }
    }

    /**
     * Cancelling first keeps two animators from driving progress at once. Starting from the
     * current progress means a toggle made at 0.4 animates from 0.4 back to 0 rather than jumping.
     */
    private fun startAnim() {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, "progress", progress, if (isChecked) 1f else 0f)
        animator?.duration = 300
        animator?.start()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero sizes fall back to the measured size here, since setSize may never have been
        // called.
        if (viewWidth == 0)
            viewWidth = measuredWidth
        if (viewHeight == 0)
            viewHeight = measuredHeight
        // The track is drawn first so that the thumb paints on top of it.
        drawTrack(canvas)
        drawThumb(canvas)
    }
}
