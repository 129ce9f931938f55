/*
 * Receives an image loaded by Glide and shows it in one of three activities, chosen by mode. Modes
 * 0 and 1 expect a Bitmap and go through showBitmap: mode 0 crops it to a circle for
 * PostShowActivity's head image, and mode 1 blurs it for the diagnosis screen. Any other mode
 * expects a Drawable and puts it straight into the plant info result image.
 */
package postshow;

import helper.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.activity.post.PostShowActivity;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.activitys.PlantInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLoadCallback extends SimpleTarget {

    /**
     * Mode chooses both the expected resource type and the activity class that activity is cast
     * to, so the two must match or the cast fails.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public BitmapLoadCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object result, Transition transition) {
        switch (mode) {
            case 0:
            case 1:
                showBitmap((Bitmap) result);
                break;

            default:
                Drawable drawable = (Drawable) result;
                ((PlantInfoActivity) activity).resultImageView.setImageDrawable(drawable);
                break;
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;

        switch (mode) {
            case 0: {
                CircleImageView face = ((PostShowActivity) activity).headImage;

                // Cut a centred square out of the bitmap and mask it to a circle.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float left, top, right, bottom, dstRight;
                // For a 300x200 bitmap the else branch gives left 50, right 250, a 200-pixel side
                // and radius 100. For a 200x300 bitmap the square is the top 200 rows, not the
                // middle ones.
                if (width <= height) {
                    top = 0;
                    bottom = width;
                    left = 0;
                    right = width;
                    height = width;
                    // This is integer division, so an odd side such as 201 gives radius 100.
                    dstRight = width / 2;
                } else {
                    left = (width - height) / 2;
                    top = 0;
                    right = width - left;
                    bottom = height;
                    dstRight = height / 2;
                    width = height;
                }

                Bitmap circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();

                android.graphics.Rect src = new android.graphics.Rect((int) left, (int) top, (int) right, (int) bottom);

                // top is always 0 and bottom equals the square's side, so dst covers the whole
                // output bitmap.
                android.graphics.Rect dst = new android.graphics.Rect((int) top, (int) top, (int) bottom, (int) bottom);
                RectF rectF = new RectF(dst);
                Canvas c = new Canvas(circleBitmap);
                paint.setAntiAlias(true);
                c.drawARGB(0, 0, 0, 0);
                int color = -12434878;
                paint.setColor(color);
                c.drawCircle(dstRight, dstRight, dstRight, paint);
                // SRC_IN keeps the source pixels only where the circle was drawn, so the corners
                // stay transparent from the clear above.
                Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);


                paint.setXfermode(xfermode);

                c.drawBitmap(bitmap, src, dst, paint);

                face.setImageBitmap(circleBitmap);

                break;
            }

            default: {
                DiagnosisResultSubscribeActivity act = (DiagnosisResultSubscribeActivity) activity;

                // Skips the update when the image arrives after the activity was destroyed.
                if (!act.isDestroyed()) {
                    ImageView view = act.blurImageView;

                    ImageUtils.blur(act, bitmap, 20);

                    view.setImageBitmap(bitmap);
                }
                break;
            }
        }
    }
}
