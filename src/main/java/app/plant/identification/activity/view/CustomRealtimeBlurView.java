/*
 * Swaps the parent view's blur step for a RenderScript Gaussian blur at a fixed radius of 25. The
 * source bitmap goes into one allocation and is blurred into a second allocation of the same type.
 * The result is then copied into the caller's output bitmap.
 */
package app.plant.identification.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;

public class CustomRealtimeBlurView extends RealtimeBlurView {
    public CustomRealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void blur(Bitmap bitmap, Bitmap out) {
        // from 0 to 25
        float radius = 25f;

        // A new RenderScript context is made on every call and destroyed at the end, so no
        // RenderScript state carries over between frames.
        RenderScript rs = RenderScript.create(getContext());
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 means four unsigned 8-bit channels per pixel, matching the allocation built from
        // the bitmap.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(radius);
        script.forEach(output);
        output.copyTo(out);
        rs.destroy();
    }
}
