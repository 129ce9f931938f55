/*
 * Builds a white rounded-rectangle bitmap the size of the host view, and holds a DST_IN transfer
 * mode and a paint next to it for compositing. The constructor requires the host to be a View,
 * turns on its drawing, and sets a corner radius of 13dp. On each call with a laid-out view,
 * updateMask recycles the previous mask and draws a new one.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public final class RoundCornerHelper {
    public final RoundCornerHost host;

    public final Paint fillPaint;
    public Bitmap maskBitmap;
    public float radius;

    /**
     * With DST_IN, destination pixels are kept only where the source has alpha, scaled by that
     * alpha.
     */
    public final PorterDuffXfermode xfermode =
            new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public final Paint maskPaint = new Paint();

    public RoundCornerHelper(RoundCornerHost host) {
        if (!View.class.isInstance(host)) {
            throw new RuntimeException("Not a View");
        }
        this.host = host;
        View v = (View) host;
        // Clears the will-not-draw flag so the view's draw pass runs.
        v.setWillNotDraw(false);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setColor(0xFFFFFFFF);

        float density = v.getResources().getDisplayMetrics().density;
        // Example: at density 3.0 the radius is 39 pixels.
        radius = density * 13.0f;
    }

    public final void updateMask() {
        View v = (View) host;
        // A view that is not yet laid out, or a radius of zero, leaves the existing mask as it is.
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        if (radius <= 0) return;

        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }

        // If allocation fails, the error is printed and maskBitmap stays null, so code that reads
        // it must handle a missing mask.
        try {
            maskBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (maskBitmap != null) {
            Canvas canvas = new Canvas(maskBitmap);
            canvas.drawRoundRect(new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()),
                    radius, radius, fillPaint);
        }
    }
}
