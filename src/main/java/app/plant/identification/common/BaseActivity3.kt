/*
 * Base activity that, before super.onCreate, lets content draw under the status bar and colors
 * that bar, then routes back presses to handleBack and calls initViews. onCreate is final, so
 * subclasses hook in through initViews and handleBack rather than overriding creation.
 */
package app.plant.identification.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import StringTable.StringDecoder

open class BaseActivity3: AppCompatActivity() {


    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Enabled from the start, so every back press is consumed here; with the empty default
     * handleBack, back does nothing unless a subclass overrides it.
     */
    val mBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    final override fun startService(service: Intent): ComponentName? {
        return super.startService(service)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // A parse failure of the decoded color string lands in the catch below, leaving the
            // default status bar while creation still finishes.
            val statusColor = Color.parseColor(StringDecoder.decode(-7078057289426))

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // 内容延伸到状态栏下方
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // 由window绘制状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = statusColor
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, mBackPressedCallback)
        initViews()
    }




    /**
     * call this to initialize view bindings and/or other view-related stuff
     * when required (such as onCreate() or so)
     */
    open fun initViews() {}

    /** Called on back; the subclass decides what back does. */
    open fun handleBack() {}
}
