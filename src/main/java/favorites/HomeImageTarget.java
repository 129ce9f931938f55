/*
 * Receives images loaded by Glide for the home screen and routes each one by an integer kind fixed
 * at construction. Kinds 1 to 3 expect a Bitmap and put a rounded version into an image view;
 * kinds 2 and 3 blur it first. Every other kind expects a Drawable and sets it as the home
 * container's background. The resource is cast without any check, so each load must produce the
 * type that its kind expects.
 */
package favorites;

import helper.ImageUtils;
import imaging.BitmapCopier;
import imaging.BitmapEffects;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import app.plant.identification.Fragments.HomeFragment;

public final class HomeImageTarget extends SimpleTarget {
    public final int kind;
    public final HomeFragment fragment;

    public HomeImageTarget(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    /**
     * Every kind sets the same container background here, so the split into cases has no effect on
     * the result.
     */
    public void applyBackground(Drawable drawable) {
        switch (this.kind) {
            case 0:
            case 4:
                this.fragment.homeContainer.setBackground(drawable);
                return;
            default:
                this.fragment.homeContainer.setBackground(drawable);
                return;
        }
    }

    public void setBlurredImage(Bitmap bitmap) {
        switch (this.kind) {
            case 1:
                // Each branch skips silently when the fragment is detached, meaning it has no
                // context or activity, because the pixel conversion needs display metrics from one
                // of them.
                if (this.fragment.getContext() != null) {
                    // Kind 1 rounds the corners without blurring. The 10 dp radius is converted to
                    // pixels for the screen density; for example, density 3 gives 30 px.
                    this.fragment.srcImage.setImageBitmap(BitmapEffects.roundCorners(bitmap, TypedValue.applyDimension(1, 10.0f, this.fragment.getContext().getResources().getDisplayMetrics())));
                    return;
                }
                return;
            case 2:
                if (this.fragment.getActivity() != null) {
                    // Kind 2 blurs the bitmap returned by BitmapCopier.copy at radius 25. The
                    // default kind instead blurs the delivered bitmap itself, at radius 20.
                    Bitmap copied = BitmapCopier.copy(bitmap);
                    ImageUtils.blur(this.fragment.getActivity(), copied, 25);
                    this.fragment.dstImage.setImageBitmap(BitmapEffects.roundCorners(copied, TypedValue.applyDimension(1, 10.0f, this.fragment.getActivity().getResources().getDisplayMetrics())));
                    return;
                }
                return;
            default:
                if (this.fragment.getContext() != null) {
                    ImageUtils.blur(this.fragment.getContext(), bitmap, 20);
                    this.fragment.dstImage.setImageBitmap(BitmapEffects.roundCorners(bitmap, TypedValue.applyDimension(1, 10.0f, this.fragment.getContext().getResources().getDisplayMetrics())));
                    return;
                }
                return;
        }
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        switch (this.kind) {
            case 0:
            case 4:
                applyBackground((Drawable) obj);
                return;
            case 1:
            case 2:
            case 3:
                // Kinds 1 to 3 cast the resource to Bitmap, so their loads must be requested as
                // bitmaps.
                setBlurredImage((Bitmap) obj);
                return;
            default:
                applyBackground((Drawable) obj);
                return;
        }
    }
}
