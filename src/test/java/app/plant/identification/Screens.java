/*
 * Turns an activity's window into test output. save renders the decor view into a PNG file, and if
 * the view has not been laid out yet it first measures and lays it out at the display size.
 * visibleTexts walks the view tree depth-first and collects the non-empty text of each visible
 * TextView.
 */
package app.plant.identification;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Helpers shared by ScreenshotTest and LaunchApp. */
final class Screens {
    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private Screens() {}

    /** Draws the decor view into a bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
    static void save(Activity a, File out) throws Exception {
        View decor = a.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) { // not laid out yet: use the display size
            android.util.DisplayMetrics dm = a.getResources().getDisplayMetrics();
            // EXACTLY specs force the decor to the full display width and height, and layout has
            // to follow measure before draw can place the children.
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
            w = dm.widthPixels; h = dm.heightPixels;
        }
        // ARGB_8888 keeps full colour and alpha, four bytes per pixel.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The null check covers a path with no parent directory; mkdirs creates any missing
        // folders and does nothing if they exist.
        if (out.getAbsoluteFile().getParentFile() != null) out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    /** Texts of all visible TextViews (incl. buttons, toolbar title), in tree order. */
    static List<String> visibleTexts(View v) {
        List<String> l = new ArrayList<>();
        collect(v, l);
        return l;
    }

    private static void collect(View v, List<String> l) {
        // A hidden or gone view cuts off its whole subtree, even children that are VISIBLE
        // themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts extend TextView, so their labels and typed text are collected too;
        // empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in index order, which gives pre-order, depth-first tree order.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), l);
        }
    }
}
