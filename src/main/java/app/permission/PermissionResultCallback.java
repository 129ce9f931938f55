/*
 * Handles results for the notification-permission flow of PermissionRequestTestActivity. Mode 0
 * takes the Boolean grant result, sets the first status icon and text colour, logs S_NOTI_OK when
 * the permission is granted, stops loading and picks the next step. Any other mode re-checks
 * whether notifications can be posted, logs S_NOTI_OK if so, stops loading and shows step 1.
 */
package app.permission;

import helper.GifFileEncoder;

import app.logdata.LogDataStore;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import app.plant.identification.R;
import app.plant.identification.permission.PermissionRequestTestActivity;

public final class PermissionResultCallback implements ActivityResultCallback {

    // 0: 권한 요청 결과(Boolean), 그 외: ActivityResult
    public final int mode;
    public final PermissionRequestTestActivity activity;

    public PermissionResultCallback(PermissionRequestTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (mode) {
            case 0: {
                // Mode 0 must receive a Boolean: another type fails the cast, and null throws
                // NullPointerException on unboxing.
                boolean result = (Boolean) o;
                if(result){
                    activity.binding.statusOne.setImageResource(
                        R.mipmap.icon_notifications_check
                    );
                    LogDataStore.flushLogs("S_NOTI_OK");
                }else{
                    activity.binding.statusOne.setImageResource(
                        R.mipmap.icon_notifications_fail
                    );
                }
                // The content text takes WARNING_COLOR whether the permission was granted or denied.
                activity.binding.tvContentOne.setTextColor(
                    activity.WARNING_COLOR
                );

                activity.stopLoading();
                if(result){
                    activity.showStep(1,false);
                }else{
                    // On denial, guideStep decides the next screen; values other than 1, 2 and 3
                    // go to step 1 just as a grant does.
                    if(activity.guideStep == 1){
                        if(activity.isFromGuidePage){
                            // This returns false once the user has refused with "don't ask again",
                            // so that case shows step 0 with true.
                            if(ActivityCompat.shouldShowRequestPermissionRationale(activity,"android.permission.POST_NOTIFICATIONS")){
                                activity.showStep(0,false);
                            }else{
                                activity.showStep(0,true);
                            }
                        }else{
                            activity.showStep(0,true);
                        }
                    }else if(activity.guideStep == 2 || activity.guideStep == 3){
                        // With rationale still available, guideStep 2 goes to step 1 and guideStep
                        // 3 shows step 0 with true; without it, both show step 0 with true.
                        if(ActivityCompat.shouldShowRequestPermissionRationale(activity,"android.permission.POST_NOTIFICATIONS")){
                            if(activity.guideStep == 3){
                                activity.showStep(0,true);
                            }else{
                                activity.showStep(1,false);
                            }
                        }else{
                            activity.showStep(0,true);
                        }
                    }else{
                        activity.showStep(1,false);
                    }
                }
                return;
            }
            default: {
                // The ActivityResult is ignored; the permission state is re-read and step 1
                // follows whether or not it is allowed.
                if(GifFileEncoder.canPostNotifications()){
                    LogDataStore.flushLogs("S_NOTI_OK");
                }
                activity.stopLoading();
                activity.showStep(1,false);
                return;
            }
        }
    }
}
