/*
 * Handles the back gesture for many screens from one callback: the mode given at construction
 * picks a branch, and that branch casts the stored activity to the screen class it expects, so a
 * mode paired with the wrong activity throws ClassCastException on the first back press. A branch
 * either consumes back by changing the screen's state (leaving a crop view, hiding an overlay,
 * showing a rate or feedback dialog), or finishes the activity, sometimes with a result code and
 * transition, or forwards back. Forwarding disables this callback, calls the dispatcher's
 * onBackPressed so the press reaches the next enabled callback or the activity's default handling,
 * then re-enables it. Without the disable step the dispatcher would pick this same callback again
 * and recurse. Some branches also write PrefsHelper flags before closing.
 */
package app.plant.callback;

import helper.GifFileEncoder;
import helper.PrefsHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.ChatActivity;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.MenuAboutActivity;
import app.plant.identification.activity.ReceiveFreeTimesDialogActivity;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.album.AlbumActivity;
import app.plant.identification.activity.boot.BootActivity;
import app.plant.identification.activity.boot.BootPlantInfoActivity;
import app.plant.identification.activity.post.PostShowActivity;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;
import app.plant.identification.activity.subscribe.SubscribeDialogActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.activity.subscribe.TakeOverActivity;
import app.plant.identification.activitys.DiagnosisPlantInfoActivity;
import app.plant.identification.activitys.DiagnosisResultActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.PlantInfoActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.common.BaseActivity2;
import app.plant.identification.permission.PermissionRequestTestActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RateV2Dialog;

public final class BackPressedCallback extends OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; values 0 to 21 each have a case, and any other
     * value falls to the BaseActivity2 branch.
     */
    public final int mode;
    /**
     * The screen this callback is registered for; each branch casts it to the class that branch
     * needs.
     */
    public final AppCompatActivity activity;

    public BackPressedCallback(AppCompatActivity appCompatActivity, int i) {
        // Enabled from the start, so it takes back presses as soon as it is added to a dispatcher.
        super(true);
        this.mode = i;
        this.activity = appCompatActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                // Mode 0 always forwards; re-enabling afterwards keeps the callback active for the
                // next press.
                setEnabled(false);
                ((ChatActivity) this.activity).getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                return;
            case 1:
                DiagnosisActivity diagnosisActivity = (DiagnosisActivity) this.activity;
                // pageType 1 forwards at once, so the crop check below only applies to other page
                // types.
                if (diagnosisActivity.pageType == 1) {
                    setEnabled(false);
                    diagnosisActivity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                    return;
                } else if (diagnosisActivity.cropping) {
                    // While cropping, back leaves the crop view and restarts the camera instead of
                    // closing; the static imagePath is cleared so no image path is kept from the
                    // abandoned crop.
                    diagnosisActivity.cropping = false;
                    diagnosisActivity.cropLayout.setVisibility(View.GONE);
                    DiagnosisActivity.imagePath = null;
                    diagnosisActivity.startCamera();
                    return;
                } else {
                    setEnabled(false);
                    diagnosisActivity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                    return;
                }
            case 2:
                ((MenuAboutActivity) this.activity).finish();
                return;
            case 3:
                ReceiveFreeTimesDialogActivity receiveFreeTimesDialogActivity = (ReceiveFreeTimesDialogActivity) this.activity;
                int i = receiveFreeTimesDialogActivity.pageType;
                // pageType 1 returns result code 256; pageType 2 sets key_show_toast_free_times
                // and stores the current time in milliseconds under
                // key_show_toast_free_times_millis; any other page type just finishes.
                if (i == 1) {
                    receiveFreeTimesDialogActivity.setResult(256);
                } else if (i == 2) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putBoolean("key_show_toast_free_times", true);
                    PrefsHelper.getInstance().getClass();
                    // putLong takes the value before the key, the reverse of putBoolean's order
                    // above.
                    PrefsHelper.putLong(System.currentTimeMillis(), "key_show_toast_free_times_millis");
                }
                receiveFreeTimesDialogActivity.finish();
                return;
            case 4:
                SnapActivity snapActivity = (SnapActivity) this.activity;
                // Same three-way choice as mode 1: forward on pageType 1, leave the crop view and
                // clear SnapActivity.cachedPhotoPath while cropping, otherwise forward.
                if (snapActivity.pageType == 1) {
                    setEnabled(false);
                    snapActivity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                    return;
                } else if (snapActivity.cropping) {
                    snapActivity.cropping = false;
                    snapActivity.cropLayout.setVisibility(View.GONE);
                    SnapActivity.cachedPhotoPath = null;
                    snapActivity.startCamera();
                    return;
                } else {
                    setEnabled(false);
                    snapActivity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                    return;
                }
            case 5:
                AlbumActivity albumActivity = (AlbumActivity) this.activity;
                // Reports cancellation to whichever screen started the album for a result.
                albumActivity.setResult(Activity.RESULT_CANCELED);
                albumActivity.finish();
                return;
            case 6:
                BootActivity bootActivity = (BootActivity) this.activity;
                int i2 = BootActivity.DEFAULT_INDEX;
                bootActivity.getClass();
                PrefsHelper.getInstance().getClass();
                // -1 is the default returned when the key is unset.
                int i3 = PrefsHelper.getInt("KEY_PERMISSION_GUIDE_PLAN_51", -1);
                if (i3 == -1) {
                    PrefsHelper.getInstance().getClass();
                    i3 = PrefsHelper.getInt("KEY_PERMISSION_GUIDE_PLAN_51", -1);
                }
                // Any stored value except 0, including the -1 default, allows the permission
                // screen. For example, with the key unset, canPostNotifications() false and
                // checkSplitItem(0) true, PermissionRequestTestActivity opens and MainActivity is
                // never started from here.
                if (i3 != 0) {
                    if (!GifFileEncoder.canPostNotifications() && App.checkSplitItem(0)) {
                        PermissionRequestTestActivity.start(bootActivity, true);
                        bootActivity.finish();
                        // Finishing before the transition call removes the boot screen from the
                        // back stack, and right_in with left_out animates the switch.
                        bootActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        return;
                    }
                }
                Intent intent = new Intent(bootActivity, MainActivity.class);
                // An existing MainActivity is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                bootActivity.startActivity(intent);
                bootActivity.finish();
                bootActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                return;
            case 7:
                // Mode 7 consumes back and does nothing, so back cannot leave that screen while
                // this callback is enabled.
                return;
            case 8:
                // Same routing as mode 6, starting from BootPlantInfoActivity: permission screen
                // when the same three conditions hold, otherwise MainActivity reused through
                // CLEAR_TOP and SINGLE_TOP.
                BootPlantInfoActivity bootPlantInfoActivity = (BootPlantInfoActivity) this.activity;
                int i5 = BootPlantInfoActivity.DEFAULT_POSITION;
                bootPlantInfoActivity.getClass();
                PrefsHelper.getInstance().getClass();
                int i6 = PrefsHelper.getInt("KEY_PERMISSION_GUIDE_PLAN_51", -1);
                if (i6 == -1) {
                    PrefsHelper.getInstance().getClass();
                    i6 = PrefsHelper.getInt("KEY_PERMISSION_GUIDE_PLAN_51", -1);
                }
                if (i6 != 0) {
                    if (!GifFileEncoder.canPostNotifications() && App.checkSplitItem(0)) {
                        PermissionRequestTestActivity.start(bootPlantInfoActivity, true);
                        bootPlantInfoActivity.finish();
                        bootPlantInfoActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        return;
                    }
                }
                Intent intent2 = new Intent(bootPlantInfoActivity, MainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                bootPlantInfoActivity.startActivity(intent2);
                bootPlantInfoActivity.finish();
                bootPlantInfoActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                return;
            case 9:
                PostShowActivity postShowActivity = (PostShowActivity) this.activity;
                // cropEnabled chooses which PrefsHelper flag is set before closing: true writes
                // should_delete, false writes should_refresh_like.
                if (!postShowActivity.cropEnabled) {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putBoolean("should_refresh_like", true);
                } else {
                    PrefsHelper.getInstance().getClass();
                    PrefsHelper.putBoolean("should_delete", true);
                }
                postShowActivity.finish();
                return;
            case 10:
                DiagnosisResultSubscribeActivity diagnosisResultSubscribeActivity = (DiagnosisResultSubscribeActivity) this.activity;
                int i11 = DiagnosisResultSubscribeActivity.defaultCode;
                diagnosisResultSubscribeActivity.finish();
                // Closes with left_in and right_out, the mirror of the right_in and left_out pair
                // used by modes 6 and 8.
                diagnosisResultSubscribeActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return;
            case 11:
                ResultSubscribeActivity resultSubscribeActivity3 = (ResultSubscribeActivity) this.activity;
                int i12 = ResultSubscribeActivity.DEFAULT_VALUE;
                resultSubscribeActivity3.finish();
                resultSubscribeActivity3.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                return;
            case 12:
                ((SubscribeDialogActivity) this.activity).finish();
                return;
            case 13:
                SubscribeVideoActivity subscribeVideoActivity = (SubscribeVideoActivity) this.activity;
                int i8 = SubscribeVideoActivity.DEFAULT_PAGE;
                // returnToHome handles the exit here instead of a plain finish.
                subscribeVideoActivity.returnToHome();
                return;
            case 14:
                TakeOverActivity takeOverActivity = (TakeOverActivity) this.activity;
                // Only a screen opened with fromPage 0 returns result code 256; it closes either
                // way.
                if (takeOverActivity.fromPage == 0) {
                    takeOverActivity.setResult(256);
                }
                takeOverActivity.finish();
                return;
            case 15:
                DiagnosisPlantInfoActivity diagnosisPlantInfoActivity = (DiagnosisPlantInfoActivity) this.activity;
                // On page 2, a due rate dialog replaces closing. On page 0, with a live result
                // screen and no premium, the first back shows feedbackDialog when a file exists and sets
                // trialConsumed. The next back then finishes.
                if (diagnosisPlantInfoActivity.page == 2) {
                    // When no begin dialog is due, page 2 falls through to finish.
                    if (RateV2Dialog.shouldShowBeginDialog()) {
                        RateV2Dialog.showRateDialog(diagnosisPlantInfoActivity);
                        return;
                    }
                } else if (diagnosisPlantInfoActivity.page == 0 && DiagnosisResultActivity.instance != null) {
                    App app = App.instance;
                    if (!SubStateConfig.INSTANCE.isPremium()) {
                        DiagnosisResultActivity diagnosisResultActivity = DiagnosisResultActivity.instance;
                        // The flag is set on the shared DiagnosisResultActivity instance even when
                        // filePath is null and no dialog appears, so the feedback step runs at
                        // most once per result instance and every later back from this screen
                        // finishes.
                        if (!diagnosisResultActivity.canRate && !diagnosisResultActivity.trialConsumed) {
                            if (diagnosisPlantInfoActivity.filePath != null) {
                                diagnosisPlantInfoActivity.feedbackDialog.show();
                            }
                            DiagnosisResultActivity.instance.trialConsumed = true;
                            return;
                        }
                    }
                }
                diagnosisPlantInfoActivity.finish();
                return;
            case 16:
                // Any exception thrown in this branch is printed and back is consumed with no
                // further action.
                try {
                    // getVisibility() == 0 is View.VISIBLE; a visible blurLayout is hidden and
                    // back stops there.
                    if (((DiagnosisResultActivity) this.activity).blurLayout != null && ((DiagnosisResultActivity) this.activity).blurLayout.getVisibility() == 0) {
                        ((DiagnosisResultActivity) this.activity).blurLayout.setVisibility(View.GONE);
                        return;
                    } else if (((DiagnosisResultActivity) this.activity).animationView != null && ((DiagnosisResultActivity) this.activity).animationView.getVisibility() == 0) {
                        ((DiagnosisResultActivity) this.activity).finish();
                        return;
                    } else {
                        // Neither view visible (or either null): the static handleBack decides
                        // what back does.
                        DiagnosisResultActivity.handleBack((DiagnosisResultActivity) this.activity);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 17:
                // Mode 17 also consumes back with no action; break leaves the switch and the
                // method ends.
                break;
            case 18:
                // A due exit rate dialog consumes back. Otherwise the callback is disabled and
                // never re-enabled, back is forwarded, and finish() is called as well, unlike the
                // other forwarding branches.
                if (RateV2Dialog.shouldShowExitDialog()) {
                    RateV2Dialog.showRateDialog((MainActivity) this.activity);
                    return;
                }
                setEnabled(false);
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.getOnBackPressedDispatcher().onBackPressed();
                mainActivity.finish();
                return;
            case 19:
                ((PlantInfoActivity) this.activity).finish();
                return;
            case 20:
                PlantInfoActivityB plantInfoActivityB = (PlantInfoActivityB) this.activity;
                int i10 = plantInfoActivityB.pageType;
                // Same shape as mode 15 with ResultActivity: pageType 2 may show the begin rate
                // dialog; on pageType 0 the feedback step needs resultReady true and canShowRate
                // and fromCamera false, and setting fromCamera true on the shared instance marks
                // it done, so the next back finishes.
                if (i10 == 2) {
                    if (RateV2Dialog.shouldShowBeginDialog()) {
                        RateV2Dialog.showRateDialog(plantInfoActivityB);
                        return;
                    }
                } else if (i10 == 0 && ResultActivity.instance != null) {
                    App app3 = App.instance;
                    if (!SubStateConfig.INSTANCE.isPremium()) {
                        ResultActivity currentResult = ResultActivity.instance;
                        if (currentResult.resultReady && !currentResult.canShowRate && !currentResult.fromCamera) {
                            if (plantInfoActivityB.filePath != null) {
                                plantInfoActivityB.feedbackDialog.show();
                            }
                            ResultActivity.instance.fromCamera = true;
                            return;
                        }
                    }
                }
                plantInfoActivityB.finish();
                return;
            case 21:
                ResultActivity resultActivity = (ResultActivity) this.activity;
                View view = resultActivity.blurLayout;
                // A visible overlay is hidden first. Next, a visible loading view finishes the
                // activity. Otherwise back goes through the result screen's own back handling.
                if (view != null && view.getVisibility() == 0) {
                    resultActivity.blurLayout.setVisibility(View.GONE);
                    return;
                }
                View view2 = resultActivity.animationView;
                // A null animationView counts as not visible and goes to handleBack.
                if (view2 == null || view2.getVisibility() != 0) {
                    resultActivity.handleBack();
                    return;
                } else {
                    resultActivity.finish();
                    return;
                }
            default:
                // Any other mode expects a BaseActivity2; when isCustomView() is true back is
                // swallowed with no effect, otherwise it is forwarded like mode 0.
                BaseActivity2 baseActivity2 = (BaseActivity2) this.activity;
                if (baseActivity2.isCustomView()) {
                    return;
                }
                setEnabled(false);
                baseActivity2.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                return;
        }
    }
}
