/*
 * Clips a RelativeLayout's drawing to a mask kept by RoundCornerHelper. When a mask exists, draw
 * renders the normal content into an offscreen layer and then draws the mask over it with the
 * helper's transfer mode. The mask is rebuilt when the size changes or when setRadius gets a new
 * value.
 */
package app.plant.identification.view;

import app.ui.RoundCornerHelper;
import app.ui.RoundCornerHost;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout implements RoundCornerHost {

    private RoundCornerHelper mRoundRectViewUnits;

    public RoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the helper exists before onSizeChanged or draw run.
     */
    private void init() {
        mRoundRectViewUnits = new RoundCornerHelper(this);
    }

    @Override
    public void draw(Canvas canvas) {
        RoundCornerHelper cornerHelper = mRoundRectViewUnits;
        Bitmap mask = cornerHelper.maskBitmap;
        RoundCornerHost host = cornerHelper.host;
        // With no mask bitmap, the content is drawn unclipped.
        if (mask != null) {
            View view = (View) host;
            // The offscreen layer makes the transfer mode combine only with this view's pixels,
            // not with what lies beneath it.
            int layerId = canvas.saveLayer(0, 0, view.getWidth(), view.getHeight(),
                    cornerHelper.maskPaint, Canvas.ALL_SAVE_FLAG);
            host.superDraw(canvas);
            Paint paint = cornerHelper.fillPaint;
            paint.setXfermode(cornerHelper.xfermode);
            canvas.drawBitmap(cornerHelper.maskBitmap, 0, 0, paint);
            // fillPaint belongs to the helper and is reused, so its transfer mode is cleared after
            // use.
            paint.setXfermode(null);
            canvas.restoreToCount(layerId);
        } else {
            host.superDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRoundRectViewUnits.updateMask();
    }

    /**
     * Lets the helper's host draw through RelativeLayout.draw without re-entering the overridden
     * draw.
     */
    @Override
    public void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    public void setRadius(float radius) {
        RoundCornerHelper cornerHelper = mRoundRectViewUnits;
        // An equal radius skips rebuilding the mask and redrawing.
        if (cornerHelper.radius != radius) {
            cornerHelper.radius = radius;
            cornerHelper.updateMask();
            ((View) cornerHelper.host).invalidate();
        }
    }
}
