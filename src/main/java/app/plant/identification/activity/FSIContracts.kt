/*
 * Defines an ActivityResult contract that opens the system screen for this app's
 * full-screen-intent setting and, on return, reports whether full-screen intents are usable. The
 * input is unused, and the returned result code and intent are ignored; the answer is read back
 * from the system instead.
 */
package app.plant.identification.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import app.plant.identification.App

class FSIContracts : ActivityResultContract<Void?, Boolean?>() {
    override fun createIntent(context: Context, unused: Void?): Intent {
        val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
            .setData(
                Uri.fromParts(
                    "package",
                    App.instance.applicationContext.packageName, null
                )
            )
        return intent
    }

    override fun parseResult(resultCode: Int, result: Intent?): Boolean {
        val context = App.instance.applicationContext
        // On API 34 and newer the NotificationManager gives the answer; older versions rely only
        // on whether USE_FULL_SCREEN_INTENT is granted according to checkSelfPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.USE_FULL_SCREEN_INTENT
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notificationManager.canUseFullScreenIntent()
        } else {
            val notificationPermissionStatus = ContextCompat.checkSelfPermission(
                context, Manifest.permission.USE_FULL_SCREEN_INTENT
            )
            return notificationPermissionStatus == PackageManager.PERMISSION_GRANTED
        }
    }
}
