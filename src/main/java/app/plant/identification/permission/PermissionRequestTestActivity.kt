/*
 * Shows a transparent, full-screen notification-permission step, then either finishes or moves on
 * to SubscribeVideoActivity. initData reads the intent flag and the stored guide plan, then runs
 * deferredTask once statusOne has been laid out. That task goes straight ahead when
 * GifFileEncoder.canPostNotifications() is already true. Otherwise, on API 33+, it shows the
 * loading step and launches the POST_NOTIFICATIONS request. The permission result, the overlay
 * launcher result and onResume all lead into showStep(1, …), which navigates unless the restart
 * option must be shown. hasNavigated, awaitingPermission and pendingRequest are the state these
 * paths share.
 */
package app.plant.identification.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import app.plant.identification.App
import app.plant.identification.R
import app.plant.identification.activity.subscribe.SubscribeVideoActivity
import app.plant.identification.common.BaseActivity2
import app.plant.identification.databinding.ActivityPermissionRequestTestBinding
import com.airbnb.lottie.LottieAnimationView
import app.logdata.LogDataStore
import helper.GifFileEncoder
import helper.PrefsHelper

class PermissionRequestTestActivity : BaseActivity2() {
    companion object {
        val normalStepTarget = 0
        val KEY_PERMISSION_GUIDE_PLAN = "KEY_PERMISSION_GUIDE_PLAN_51"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-Activity context launch it; the
         * boolean decides whether leaving later opens the subscribe screen or just finishes.
         */
        @JvmStatic
        fun start(context: Context, isFromGuidePage: Boolean) {
            val intent = Intent(context, PermissionRequestTestActivity::class.java).apply {
                putExtra("IS_FROM_GUIDE_PAGE", isFromGuidePage)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_request_test
    }

    override fun getCustomView(): View {
        binding = ActivityPermissionRequestTestBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Clearing awaitingPermission lets the pending one-second check
     * in showStep proceed; whether granted or not, the flow logs the outcome and advances to step
     * 1.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        awaitingPermission = false
        // The result can arrive while the activity is finishing, so nothing is logged or shown
        // then.
        if (!isDestroyed && !isFinishing) {
            if (!granted) {
                LogDataStore.flushLogs("S_NOTI_NO")
            } else {
                LogDataStore.flushLogs("S_NOTI_OK")
            }
            showStep(1, false)
        }

    }



    /**
     * The guard stops this from acting once the screen has navigated away or is being torn down.
     */
    private val deferredTask = Runnable {
        if (!isDestroyed && !isFinishing && !hasNavigated) {

            val isPostNotificationsEnabled = GifFileEncoder.canPostNotifications()

            if (isPostNotificationsEnabled) {
                if (isFromGuidePage) {
                    navigateToSubscribe()
                    return@Runnable
                } else {
                    finish()
                    return@Runnable
                }
            }

            // onResume reacts only when this is 291, which is set only when the screen came from
            // the guide page.
            pendingRequest = if (isFromGuidePage) 291 else 289

            // Below API 33 nothing is requested and no step is shown, so leaving depends on the
            // close button or on onResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Set before showStep so the step-0 timer does not advance while the system dialog
                // is open.
                awaitingPermission = true
                showStep(normalStepTarget, true)
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Whatever comes back, the loading animation stops and the flow goes to step 1.
     */
    private val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        App.mainHandler.removeCallbacks(deferredTask)
        stopLoading()
        showStep(1, false)
    }



    private var pendingRequest = 0

    private var awaitingPermission = false


    /**
     * Set by navigateToSubscribe; deferredTask and showStep check it so nothing runs after
     * leaving.
     */
    private var hasNavigated = false

    lateinit var binding: ActivityPermissionRequestTestBinding

    /**
     * Remembered by step 0 so stopLoading can swap the animation for the status icon; until step 0
     * runs both stay null, and stopLoading changes nothing.
     */
    private var lottieView: LottieAnimationView? = null
    private var statusImage: ImageView? = null
    private val SUCCESS_COLOR: Int = -1
    @JvmField var WARNING_COLOR: Int = -1


    override fun initData() {

        WARNING_COLOR = -1
        isFromGuidePage = intent.getBooleanExtra("IS_FROM_GUIDE_PAGE", false)
        // -1 means no plan is stored; showStep reacts only to plan 2, and onResume only to plans
        // 1, 2 and 3.
        guideStep = PrefsHelper.getInt(KEY_PERMISSION_GUIDE_PLAN, -1)
        if (guideStep == -1) {
            guideStep = PrefsHelper.getInt(KEY_PERMISSION_GUIDE_PLAN, -1)
        }

        binding.btnClose.setOnClickListener {
            if (isFromGuidePage) {
                navigateToSubscribe()
            } else {
                finish()
            }
        }

        binding.btnRestart.setOnClickListener { 
            GifFileEncoder.openAppPermissionSettings(
                this
            )
        }


        // The restart controls start hidden and appear only from step 1, when the guide plan is 2
        // and notifications are still off.
        binding.btnRestart.visibility = View.GONE
        binding.tvRestart.visibility = View.GONE

        // A full-size, undimmed window with a transparent background lets the activity appear over
        // whatever is beneath it.
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setDimAmount(0f);
        // 设置背景完全透明
        window.setBackgroundDrawableResource(android.R.color.transparent)
        
        // 使用 post() 延迟执行
        binding.statusOne.post { deferredTask.run() }

    }

    /**
     * hasNavigated is set first so queued steps and deferredTask do nothing afterwards. Only the
     * guide-page path opens SubscribeVideoActivity with isGuideEnter; otherwise it just finishes.
     */
    fun navigateToSubscribe() {
        hasNavigated = true
        if (isFromGuidePage) {
            val intent = Intent(this, SubscribeVideoActivity::class.java)
            intent.putExtra("isGuideEnter",true)
            startActivity(intent)

        }
        overridePendingTransition(R.anim.right_in, R.anim.left_out)

        finish()
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    override fun isCustomView(): Boolean {
        navigateToSubscribe()
        return true
    }
    @JvmField var isFromGuidePage = false;


    /**
     * Step 0 (normalStepTarget) shows the warning icon and loading animation, then after 1000 ms
     * advances to step 1 unless a permission dialog is still awaited. Step 1 either reveals the
     * restart controls or navigates. Any other value does nothing, and continueFlow is only passed
     * along.
     */
    fun showStep(step: Int, continueFlow: Boolean) {

        if (isDestroyed || isFinishing || hasNavigated) return

        when (step) {
            normalStepTarget -> {
                binding.statusOne.setImageResource(R.mipmap.icon_notifications_warning)
                binding.tvContentOne.setTextColor(WARNING_COLOR)
                val lottie = binding.lavLoadingOne
                val statusView = binding.statusOne
                lottie.visibility = View.VISIBLE
                statusView.visibility = View.INVISIBLE
                lottie.playAnimation()
                lottieView = lottie
                statusImage = statusView
                // This posted check is never cancelled; the guard at the top of showStep makes a
                // late run return early.
                App.mainHandler.postDelayed({
                    if (!awaitingPermission) showStep(1, continueFlow)
                }, 1000)
            }

            1 -> {
                // Example: with guideStep 2, coming from the guide page and notifications still
                // off, the restart button and text appear and the screen stays. Any other
                // combination leads to navigateToSubscribe.
                if (guideStep == 2 && isFromGuidePage) {
                    if (!GifFileEncoder.canPostNotifications()) {
                        binding.btnRestart.visibility = View.VISIBLE
                        binding.tvRestart.visibility = View.VISIBLE
                        return
                    }
                }
                navigateToSubscribe()
            }
        }
    }


    @JvmField var guideStep = -1
    /**
     * The null-safe calls let this run from onDestroy or the overlay result even if step 0 never
     * ran.
     */
    fun stopLoading() {
        lottieView?.cancelAnimation()
        lottieView?.visibility = View.GONE
        statusImage?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLoading()
    }

    /**
     * Handles a request only once, since pendingRequest is cleared first. Plan 1 on the guide page
     * restarts step 0. Plans 2 and 3 set the check or fail icon from the current notification
     * state, stop loading and go to step 1. Other plans do nothing.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRequest == 291) {
            pendingRequest = 0

            val step = guideStep
            val successColor = SUCCESS_COLOR
            when (step) {
                1 -> { // notification
                    if (isFromGuidePage) {
                        showStep(normalStepTarget, true)
                    } else {
                        if (GifFileEncoder.canPostNotifications()) {
                            binding.statusOne.setImageResource(R.mipmap.icon_notifications_check)
                            LogDataStore.flushLogs("S_NOTI_OK")
                        } else {
                            binding.statusOne.setImageResource(R.mipmap.icon_notifications_fail)
                        }
                        binding.tvContentOne.setTextColor(successColor)
                        stopLoading()

                        showStep(1, false)
                    }
                }
                2, 3 -> {
                    if (GifFileEncoder.canPostNotifications()) {
                        binding.statusOne.setImageResource(R.mipmap.icon_notifications_check)
                        LogDataStore.flushLogs("S_NOTI_OK")
                    } else {
                        binding.statusOne.setImageResource(R.mipmap.icon_notifications_fail)
                    }
                    binding.tvContentOne.setTextColor(successColor)
                    stopLoading()
                    showStep(1, false)
                }
            }
        }

    }
}
