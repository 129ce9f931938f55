/*
 * Handles a Play Core update check result: when a flexible update is available it keeps an offer
 * count in preferences and starts the flexible update flow only when that count is one,
 * registering an AppUpdateStateListener first.
 */
package helper

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateInfoHandler(
    private val versionCode: Int,
    private val appUpdateManager: AppUpdateManager,
    private val activity: Activity
    ): (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
            val currentVersionCode = info.availableVersionCode()

            PrefsHelper.getInstance()
            // When the given versionCode differs from the available one the counter resets, so
            // times becomes 1 and the flow starts; when they match, a stored count of 1 becomes 2
            // and the method returns.
            if(versionCode != currentVersionCode){
                PrefsHelper.putInt(0, "key_update_times")
            }
            // The available version code is stored under key_update_version but is not read in
            // this method.
            PrefsHelper.putInt(info.availableVersionCode(), "key_update_version")

            val times = PrefsHelper.getInt("key_update_times", 0) + 1

            PrefsHelper.putInt(times, "key_update_times")

            // Offered once for each newly available version.
            if(times > 1){
                return
            }
            appUpdateManager.registerListener(
                AppUpdateStateListener(
                    activity,
                    appUpdateManager,
                    0
                )
            )

            appUpdateManager.startUpdateFlowForResult(
                info,
                activity,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                    .setAllowAssetPackDeletion(true)
                    .build(),
                273
            )
        }
    }


}
