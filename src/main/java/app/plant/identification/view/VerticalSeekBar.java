/*
 * Sizes the bar with width and height swapped and draws it turned a quarter turn, so the stock
 * horizontal logic runs on an upright frame. Touches are mapped to progress here.
 */
package app.plant.identification.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * The camera screens' zoom bar: a SeekBar turned upright, with its lowest value at the bottom.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base bar gets the swapped size, so its track runs along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once the canvas is turned -90°, the bar would be drawn above the view, and shifting by
        // the height moves it back into view.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: with a max of 100 and a height of 400, a touch at y = 100 gives 100 -
                // 25 = 75. The top gives the max and the bottom gives 0.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
