/*
 * Removes one captured photo from the diagnosis screen and redraws the preview strip. The bitmap
 * and its matching entry in selectedImages are removed at the same index, so the two lists stay
 * aligned. Each of the three preview slots is then refilled from the shortened list with a
 * rounded, center-cropped image, or cleared if nothing is left for it. Last, the done button is
 * enabled only while at least one photo remains.
 */
package app.plant.callback;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import app.plant.identification.activity.DiagnosisActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public final class DiagnosisImageRemoveListener implements View.OnClickListener {

    public final DiagnosisActivity activity;
    /**
     * Fixed at construction; once an earlier photo is removed, later photos shift down, so this
     * index then points at whatever now occupies that slot.
     */
    public final int index;

    public DiagnosisImageRemoveListener(DiagnosisActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<Bitmap> capturedBitmaps = activity.capturedBitmaps;
        // An index at or past the end is ignored; for example, with two photos, index 2 does
        // nothing.
        if (index < capturedBitmaps.size()) {
            capturedBitmaps.remove(index);
            // Removed at the same index so that selectedImages stays parallel to capturedBitmaps;
            // both lists must have the same length.
            activity.selectedImages.remove(index);

            // Cập nhật lại UI
            for (int i = 0; i < 3; i++) {
                if (i < capturedBitmaps.size()) {
                    RequestManager requestManager = Glide.with(activity);
                    RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                    requestBuilder.load(capturedBitmaps.get(i));

                    // RESOURCE caches only the decoded, transformed result on disk, not the source
                    // data.
                    RequestBuilder requestBuilderWithOptions = requestBuilder.apply(
                            RequestOptions.diskCacheStrategyOf(
                                    DiskCacheStrategy.RESOURCE
                            )
                    );

                    // Tạo transformation để bo tròn các góc của hình ảnh
                    CenterCrop cropTransformation = new CenterCrop();
                    // Converts 12dp to pixels for the current screen; at density 3.0 this gives
                    // 36px, truncated to an int on the next line.
                    float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.getResources().getDisplayMetrics());
                    RoundedCorners transformation = new RoundedCorners((int) cornerRadius);

                    // Kết hợp các transformation để bo tròn các góc
                    requestBuilderWithOptions = (RequestBuilder) requestBuilderWithOptions.transform(
                            new MultiTransformation(cropTransformation, transformation)
                    );

                    // Tải ảnh vào ImageView xem trước
                    requestBuilderWithOptions.into(activity.previewImages[i]);
                    activity.previewDeleteButtons[i].setVisibility(View.VISIBLE);
                } else {
                    // An emptied slot loses its image and delete button, so a removed photo cannot
                    // stay visible in a trailing slot.
                    activity.previewImages[i].setImageDrawable(null);
                    activity.previewDeleteButtons[i].setVisibility(View.GONE);
                }
            }

            // With the list empty, the done button is disabled so nothing can be submitted.
            boolean canSubmit = (capturedBitmaps.size() > 0);
            activity.doneButton.setEnabled(canSubmit);
        }
    }
}
