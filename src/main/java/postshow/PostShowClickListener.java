/*
 * Dispatches clicks on PostShowActivity controls by mode: 0 opens the crop layer or asks for
 * storage permission, 1 goes back, 2 plays the unlike animation, and any other mode plays the like
 * animation, logs the tap and may report the like to the server. This listener changes no like
 * count or liked state itself. The server report is sent only while the post's "_Click" preference
 * is false, and UpdateResultConsumer sets it to true after a code 0 reply.
 */
package postshow;

import helper.PrefsHelper;

import app.api.ApiClient;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.logdata.LogDataStore;
import app.plant.identification.App;
import app.plant.identification.activity.permission.PermissionGuideActivity;
import app.plant.identification.activity.post.PostShowActivity;
import app.plant.identification.repository.request.PlantPostLikeBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import imaging.BitmapEffects;

public final class PostShowClickListener implements View.OnClickListener {

    public final int mode;
    public final PostShowActivity activity;

    public PostShowClickListener(PostShowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0:

                int permission = ContextCompat.checkSelfPermission(
                        App.instance,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );

                // From Android 13 (TIRAMISU) on, the storage permission is not checked at all.
                // Below that version, 0 means PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || permission == 0) {

                    activity.cropLayout.setVisibility(View.VISIBLE);

                    // With no background drawable, the crop layer opens with whatever image the
                    // crop view already holds.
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

                    // Without the permission, the guide screen opens with request code 256 and the
                    // key_postshow flag, which is the same pair PostShowPermissionRunnable uses.
                    intent.putExtra("key_postshow", true);

                    activity.startActivityForResult(
                            intent,
                            256
                    );
                }

                break;

            case 1:

                activity.getOnBackPressedDispatcher().onBackPressed();

                break;

            case 2:

                activity.unlikeAnimView.playAnimation();
                break;

            default:

                activity.likeAnimView.playAnimation();

                LogDataStore.saveLogs(
                        "normal_page",
                        "moment_inside",
                        "like",
                        "interaction",
                        "click"
                );

                String key =
                        activity.postUuid
                                + "_Click";

                // Repeated likes of the same post reach the server only until one reply succeeds.
                // Each tap still plays the animation and logs the tap.
                if (!PrefsHelper.getInstance().getBoolean(key, false)) {

                    ApiClient.api.updatePlantPostLike(
                                    "https://plants.example/computer/updatePlantPostLike",
                                    new PlantPostLikeBody(activity.postUuid)
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new UpdateResultConsumer(
                                            activity,
                                            activity.postUuid,
                                            0
                                    )
                            );
                }

                break;
        }
    }
}
