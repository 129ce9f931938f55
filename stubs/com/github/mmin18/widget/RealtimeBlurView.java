// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview), which no registry here serves.
// A small working replacement: on each draw it copies what the window shows behind the view, at a
// quarter of the size, passes it through blur(in, out) (a subclass does the blurring; here it only
// copies), and draws the result scaled up over its bounds.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    /** Set while a blur view copies the window, so blur views skip drawing into that copy. */
    private static boolean capturing;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] location = new int[2];
    private Bitmap in;
    private Bitmap out;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blur(Bitmap bitmap, Bitmap out) {
        new Canvas(out).drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (capturing || width == 0 || height == 0) {
            return;
        }
        int w = Math.max(1, width / 4);
        int h = Math.max(1, height / 4);
        if (in == null || in.getWidth() != w || in.getHeight() != h) {
            in = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        in.eraseColor(0);
        Canvas copy = new Canvas(in);
        copy.scale(w / (float) width, h / (float) height);
        getLocationInWindow(location);
        copy.translate(-location[0], -location[1]);
        capturing = true;
        try {
            getRootView().draw(copy);
        } finally {
            capturing = false;
        }
        blur(in, out);
        canvas.drawBitmap(out, null, new Rect(0, 0, width, height), paint);
    }
}
