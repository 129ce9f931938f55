/*
 * Routes taps from many screens through one listener: onClick switches on kind, casts owner to the
 * type that kind expects, and does that screen's action, such as starting another activity,
 * finishing the current one, returning a note result, launching the camera, starting a purchase or
 * playing an animation. Owner and kind are fixed at construction, so a mismatched pair shows up
 * only at click time, as a ClassCastException. Several branches record an interaction through
 * LogDataStore before they act.
 */
package fav.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.logdata.LogDataStore;
import app.plant.identification.R;
import app.plant.identification.activity.MapActivity;
import app.plant.identification.activity.MoreHelpActivity;
import app.plant.identification.activity.NoteDialogActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.album.AlbumActivity;
import app.plant.identification.activity.album.adapter.AllImageAdapter;
import app.plant.identification.activity.boot.WInfoActivity;
import app.plant.identification.activity.permission.PermissionGuideActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;
import app.plant.identification.activity.subscribe.SubscribeDialogActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.PlantInfoActivity;
import app.plant.identification.adapter.ChatAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProductDetails;

import helper.ImageUtils;
import helper.PrefsHelper;

/**
 * One click listener for many screens; kind picks the action and the type of owner:
 * 0 FavFragmentV2 map buttons, 1 LanguageActivity, 3 WallpaperActivity, 4 AlbumActivity and
 * 7 PlantDetailInfoActivity title (back), 2 NoteDialogActivity save, 5 AllImageAdapter camera tile,
 * 6 GuideActivity OK, 8 PermissionGuideActivity back, 9 SubscribeDialogActivity buy, 10 MainActivity
 * camera button, 11 PlantInfoActivity wiki, 13 ChatAdapter help, 14 MomentAdapter like (owner: the
 * like animation view).
 */
public final class FavClickListener implements View.OnClickListener {
    /**
     * Held by reference; its runtime type must match what the branch for kind casts it to.
     */
    public final Object owner;
    /**
     * Chooses the branch in onClick; a value without its own case goes to the default branch.
     */
    public final int kind;

    public FavClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = (Fragment) owner;
                // The click is logged before the map screen starts.
                LogDataStore.saveLogs("normal_page", "album_page", "go_found", "interaction", "click");
                fragment.startActivity(new Intent(fragment.getContext(), MapActivity.class));
                return;
            }
            case 2: {
                NoteDialogActivity activity = (NoteDialogActivity) owner;
                activity.hideKeyboard();
                // The existing result intent of the activity carries the typed text under the Text
                // key.
                activity.resultIntent.putExtra("Text", activity.noteInput.getText().toString());
                // The note screens read the text under request 16 with result 32.
                activity.setResult(32, activity.resultIntent);
                // setResult has to come before finish so that the caller receives the note.
                activity.finish();
                return;
            }
            case 4:
                ((AlbumActivity) owner).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5: {
                AllImageAdapter adapter = (AllImageAdapter) owner;
                // The adapter's context must be the AlbumActivity, because the camera result is
                // delivered to that activity.
                AlbumActivity activity = (AlbumActivity) adapter.context;
                // The photo is written to imageFile, which onActivityResult(256) hands back.
                activity.imageFile = ImageUtils.getOutputFile(activity);
                // The authority is the package name plus .fileprovider and must match the provider
                // declared for the app; the camera gets a content Uri, not a file path.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", activity.imageFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Without write permission on the Uri, the camera app could not store the photo
                // there.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    // Starting the camera throws when no app handles the capture intent; the catch
                    // shows a short toast instead of crashing.
                    activity.startActivityForResult(intent, 256);
                } catch (Exception e) {
                    Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                Activity activity = (Activity) owner;
                // Snap and Diagnosis show the guide until this is set.
                PrefsHelper.putBoolean("KEY_ENTER_GUIDE_ACTIVITY", true);
                // The permission screen answers the caller's request in the guide's place.
                Intent intent = new Intent(activity, PermissionGuideActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                activity.startActivity(intent);
                // Finishing the guide takes it off the back stack, so the permission screen
                // returns straight to the guide's caller.
                activity.finish();
                return;
            }
            case 9: {
                SubscribeDialogActivity activity = (SubscribeDialogActivity) owner;
                // When the billing client is missing or not ready, it is set up again and this tap
                // only shows a wait message; the user must tap again to buy.
                if (activity.getBp() == null || !activity.getBp().isReady()) {
                    activity.initBillingClient();
                    Toast.makeText(activity, "Billing System is busy, Please wait a moment.", Toast.LENGTH_SHORT).show();
                } else {
                    // Index 1 is bought only when at least two products are loaded; with fewer,
                    // the tap still logs the buy event but starts no purchase.
                    if (activity.priceDetailsList.size() > 1) {
                        activity.purchase((ProductDetails) activity.priceDetailsList.get(1));
                    }
                    LogDataStore.saveLogs("subscribe_page", "save_time_out", "buy", "interaction", "click");
                }
                return;
            }
            case 10: {
                MainActivity activity = (MainActivity) owner;
                // Page 1 is the moments feed, where the button posts instead of identifying.
                if (activity.viewPager.getCurrentItem() == activity.fragmentList.indexOf(activity.momentFragment)) {
                    activity.cameraTipView.setVisibility(View.INVISIBLE);
                    // Along with hiding the camera tip, a preference flag whose key comes from the
                    // string table decoder is set to false.
                    PrefsHelper.putBoolean(StringTable.StringDecoder.decode(-13297169934034L), false);
                    activity.startActivity(new Intent(activity, MomentPostActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, SnapActivity.class));
                }
                // The slide-in from the bottom applies to whichever of the two screens was
                // started.
                activity.overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
                return;
            }
            case 11: {
                PlantInfoActivity activity = (PlantInfoActivity) owner;
                // Spaces become underscores to form the article title, e.g. Rosa canina gives
                // Rosa_canina; a null English name would throw here.
                String enName = activity.identifyInfo.getEnName().replace(" ", "_");
                Intent intent = new Intent(activity, WInfoActivity.class);
                // WInfoActivity reads the page address from the url extra.
                intent.putExtra("url", "https://en.wikipedia.org/wiki/" + enName);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_slide);
                return;
            }
            case 13: {
                // The help screen is started from the adapter's activity, because the adapter
                // itself cannot start activities.
                Activity activity = ((ChatAdapter) owner).activity;
                LogDataStore.saveLogs("normal_page", "feedback_sub", "help", "interaction", "click");
                activity.startActivity(new Intent(activity, MoreHelpActivity.class));
                return;
            }
            case 14:
                ((LottieAnimationView) owner).playAnimation();
                return;
            // Kinds with no case of their own, such as 12, also reach here and need an Activity
            // owner.
            default:
                // 1, 3, 7 and 8: the title or back button closes the screen.
                ((Activity) owner).finish();
        }
    }
}
