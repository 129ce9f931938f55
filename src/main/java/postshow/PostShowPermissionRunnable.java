/*
 * Runs deferred work on PostShowActivity by mode: mode 0 reveals the go-cut button, and any other
 * mode opens the crop layer if identifyFlag is set. Opening repeats PostShowClickListener's mode 0
 * steps. On Android 13 or with storage permission granted, it shows the crop layer and copies the
 * background image into the crop view. Otherwise it opens the permission guide with request code
 * 256 and the key_postshow extra.
 */
package postshow;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.permission.PermissionGuideActivity;
import app.plant.identification.activity.post.PostShowActivity;

import imaging.BitmapEffects;

public final class PostShowPermissionRunnable implements Runnable {

    public final int mode;
    public final PostShowActivity activity;

    public PostShowPermissionRunnable(PostShowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:
                // The button is looked up by id, so it must exist in the activity's current layout
                // or findViewById returns null.
                activity.findViewById(R.id.btnGoCut).setVisibility(View.VISIBLE);
                break;

            default:

                // With identifyFlag false, this mode does nothing at all.
                if (activity.identifyFlag) {

                    int permission = ContextCompat.checkSelfPermission(
                            App.instance,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );

                    // The TIRAMISU check comes first, so on Android 13 and later the permission
                    // result is ignored. Below that version, 0 means PERMISSION_GRANTED.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || permission == 0) {

                        activity.cropLayout.setVisibility(View.VISIBLE);

                        if (activity.backgroundImage.getDrawable() != null) {
                            activity.cropImageView.setImageBitmap(
                                    BitmapEffects.drawableToBitmap(
                                            activity.backgroundImage.getDrawable()
                                    )
                            );
                        }

                    } else {

                        Intent intent = new Intent(
                                activity,
                                PermissionGuideActivity.class
                        );

                        intent.putExtra("key_postshow", true);

                        activity.startActivityForResult(
                                intent,
                                256
                        );
                    }
                }

                break;
        }
    }
}
