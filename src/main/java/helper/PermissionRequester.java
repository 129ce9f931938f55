/*
 * Asks the system for those of the given permissions that are currently denied, and keeps the
 * listener in a static field. If none are denied it acts at once. For an IndexedCallback with
 * index 0, it drives the permission guide screen: it plays the animation for each permission the
 * screen has not marked granted, then schedules message 2 on the screen's handler one second
 * later. pendingCallback is never cleared here, so it outlives the call.
 */
package helper;

import app.plant.callback.ActivityHandler;

import callback.IndexedCallback;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.plant.identification.activity.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.List;

import StringTable.StringDecoder;

public abstract class PermissionRequester {
    /**
     * The listener from the latest requestPermissions call; each call replaces it.
     */
    public static PermissionResultListener pendingCallback;

    static {
        // Both strings are decoded when the class loads, and the results are discarded.
        StringDecoder.decode(-78430348977874L);
        StringDecoder.decode(-78610737604306L);
    }

    public static void requestPermissions(Activity context, IndexedCallback listener, String[] permissions) {
        pendingCallback = listener;
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            // -1 is the denied result, so only denied permissions are collected for the request.
            if (ContextCompat.checkSelfPermission(context, permission) == -1) {
                toRequest.add(permission);
            }
        }

        // Request code 1 identifies this request when the permission result comes back.
        if (toRequest.size() > 0) {
            List<String> permissionsList = new ArrayList<>();
            permissionsList.addAll(toRequest);
            // Request for permission
            ActivityCompat.requestPermissions(context,
                    permissionsList.toArray(new String[permissionsList.size()]),
                    1);
        } else {
            PermissionResultListener current = pendingCallback;
            if (current != null) {
                // A listener that is not an IndexedCallback fails this cast; index values other
                // than 0 do nothing.
                IndexedCallback callback = (IndexedCallback) current;
                switch (callback.index) {
                    case 0: {
                        ActivityHandler activityHandler = callback.callback;
                        PermissionGuideActivity guideActivity = (PermissionGuideActivity) activityHandler.target;
                        if (!guideActivity.cameraGranted) {
                            guideActivity.cameraAnim.playAnimation();
                        }
                        // Storage is animated only below API 33, while camera and location are
                        // checked on every level.
                        int sdkInt = Build.VERSION.SDK_INT;
                        ContextWrapper wrapper = activityHandler.target;
                        if (sdkInt < 33) {
                            PermissionGuideActivity secondActivity = (PermissionGuideActivity) wrapper;
                            if (!secondActivity.storageGranted) {
                                secondActivity.storageAnim.playAnimation();
                            }
                        }
                        PermissionGuideActivity thirdActivity = (PermissionGuideActivity) wrapper;
                        if (!thirdActivity.locationGranted) {
                            thirdActivity.locationAnim.playAnimation();
                        }
                        // Message 2 is posted to the guide activity's own handler after a 1000 ms
                        // delay.
                        thirdActivity.permissionHandler.sendEmptyMessageDelayed(2, 1000L);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
