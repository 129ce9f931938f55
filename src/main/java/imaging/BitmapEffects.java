package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

/**
 * Camera and bitmap helpers shared by the camera, post and home screens (also imported as
 * media.BitmapEffects and bitmaps.BitmapEffects; callers point here).
 */
public final class BitmapEffects {

    /** The longer side of a processed photo is at most this many pixels. */
    public static final int MAX_SIDE = 1024;

    private BitmapEffects() {
    }

    /** Opens the first back-facing camera; null when there is none or it cannot be opened. */
    public static Camera openCamera() {
        try {
            return Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** PNG bytes of the bitmap. */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A copy of the bitmap with its corners rounded to the given radius in pixels. */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }

    /** The drawable as a bitmap: its own bitmap when it has one, else drawn at its intrinsic size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Prepares a cropped photo for saving: scaled down so its longer side is at most MAX_SIDE. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
