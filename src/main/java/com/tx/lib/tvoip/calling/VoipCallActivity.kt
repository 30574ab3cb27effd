/*
 * Drives a VoIP call screen: on creation it fills the callee fields from the launch intent's
 * string extras, starts observing the view model's state and one-shot effects, then asks
 * VoipManager to verify the balance before dispatching StartCall. Button presses become ViewAction
 * dispatches or floating-window calls, and the view model answers with effects that show dialogs
 * or toasts, set up a notification or schedule finish. The shade view is shared state: once
 * visible (call finished, or no balance) it swallows every touch while the screen closes. initView
 * must run before the observers and the balance check, because both read mViewShade.
 */
package com.tx.lib.tvoip.calling

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.tx.lib.tvoip.ext.observeEvent
import com.tx.lib.tvoip.ext.observeState
import com.tx.lib.tvoip.util.PermissionPageManager
import com.tx.lib.tvoip.widget.CheckImageButton
import com.brivitro.families.ztofamilies.FloatingWindowManager
import com.brivitro.families.ztofamilies.OverlayPermissionManager
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.VoipCallEffect
import com.brivitro.families.ztofamilies.VoipCallIntentMapper
import com.brivitro.families.ztofamilies.CallState
import com.brivitro.families.ztofamilies.ViewAction
import com.brivitro.framework.voip.VoipCallBean
import com.brivitro.framework.voip.VoipManager

class VoipCallActivity : AppCompatActivity() {

    private val viewModel by viewModels<VoipCallViewModel>()

    /**
     * Bound in initView; onCreate calls initView before observers or the balance check can reach
     * it.
     */
    private lateinit var mViewShade: View

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While the shade is shown, all touches are swallowed
        return if (mViewShade.isShown) {
            true
        } else
            super.dispatchTouchEvent(ev)
    }

    private fun observeMviEvents() {
        // Each effect is routed to the matching helper below; Finish is delayed rather than
        // immediate.
        viewModel.messages.observeEvent(this) {
            when (it) {
                is VoipCallEffect.ShowDialog -> showMessageDialog(it.title, it.message)
                is VoipCallEffect.Finish -> scheduleFinish()
                is VoipCallEffect.ShowToast -> showToast(it.message)
                is VoipCallEffect.ConfigureNotification -> configureNotification(it.builder)
            }
        }
    }

    private fun scheduleFinish() {
        // finish runs 300 ms later on the main thread; no handle is kept, so repeated calls each
        // queue another finish.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 300)
    }

    private fun configureNotification(builder: Notification.Builder?) {
        // A null builder leaves nothing configured. Tapping the notification relaunches this
        // activity through a launcher-style MAIN intent; FLAG_IMMUTABLE satisfies the mutability
        // flag newer Android versions require for PendingIntent.
        builder?.apply {
            setSmallIcon(R.drawable.voip_ic_app_launcher)
            setContentTitle("示例应用")
            setContentText("正在通话 ...")
            setTicker("正在通话 ...")
            val intent = Intent("android.intent.action.MAIN")
            intent.addCategory("android.intent.category.LAUNCHER")
            intent.component = ComponentName(applicationContext, VoipCallActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            setContentIntent(PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    private fun showMessageDialog(
        title: String,
        message: String?
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.tvoip_basic_confirm) { dialog, _ ->
                dialog.dismiss()
                // Confirming the dialog both dismisses it and closes the screen.
                scheduleFinish()
            }
        builder.show()
    }

    private fun observeViewModel() {
        val state = viewModel.state
        state.observeState(this, CallState::text) {
            // Runs whenever the observed text property changes.
            findViewById<TextView>(R.id.tvCallingStatus).text = it
        }
        state.observeState(this, CallState::finished) {
            // The shade shows exactly while finished is true, which also turns on the touch
            // blocking above.
            mViewShade.isVisible = it
        }

    }

    fun initView() {
        mViewShade = findViewById(R.id.vShade)
        // Every field comes from string extras; a missing extra yields null rather than failing.
        val voipCallBean = intent

        val calledPhone=voipCallBean.getStringExtra("calledPhone")
        findViewById<EditText>(R.id.etPhoneNumber).setText(calledPhone)

        val contact=voipCallBean.getStringExtra("contact")
        findViewById<TextView>(R.id.tvCalledPerson).text = contact

        val billCode=voipCallBean.getStringExtra("billCode")
        findViewById<TextView>(R.id.tvBillCode).text =
            getString(R.string.tvoip_label_bill_code, billCode)

        findViewById<ImageButton>(R.id.ibEndCall).setOnClickListener {
            // Ending is reported to both the view model and the floating window manager.
            viewModel.dispatch(ViewAction.EndCall)
            FloatingWindowManager.instance.hangUp()
        }

        findViewById<CheckImageButton>(R.id.ibUserAudio).setOnCheckedListener(object:

            CheckImageButton.OnCheckListener{
            override fun onCheck(check: Boolean) {
                // The checked state maps straight to speaker on or off.
                viewModel.dispatch(ViewAction.SetSpeaker(check))
            }
        })

        findViewById<ImageButton>(R.id.ibMinimize).setOnClickListener {
            moveToBackground()
        }
    }

    private fun verifyBalanceAndStart(intent: Intent) {
        // StartCall carries this mapped bean, not the callBean the listener passes back.
        val bean = VoipCallIntentMapper.toVoipCallBean(intent)
        VoipManager.getInstance()
            .verifyBalance(this, bean, object : VoipManager.VerifyUsageListener {
                override fun onEnableUse(callBean: VoipCallBean?) {
                    viewModel.dispatch(ViewAction.StartCall(bean))
                }

                override fun onError(code: String?, msg: String?) {
                    Log.e("VoipCallActivity", msg + "-------" + code)
                    // Only code "-8" leads to the permission dialog; any other code, including
                    // null, schedules finish.
                    if (code == "-8") {
                        showPermissionDialog()
                    } else {
                        scheduleFinish()
                    }
                }

                override fun onNoBalance(msg: String?) {
                    Log.e("VoipCallActivity", msg + "")
                    // Shade goes visible before finish so touches are blocked while the activity
                    // closes.
                    mViewShade.visibility = View.VISIBLE
                    finish()
                }
            })
    }

    /**
     * 显示没有某个权限的提示
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.tvoip_need_apply_permission_call)
            .setNegativeButton(R.string.tvoip_basic_setting) { _, _ ->
                PermissionPageManager(this).openPermissionPage()
                // Opening settings finishes at once; cancelling shows a toast and finishes after
                // the delay.
                finish()
            }
            .setPositiveButton(R.string.tvoip_basic_cancel) { dialog, _ ->
                dialog.dismiss()
                showToast(
                    getString(R.string.tvoip_basic_permission_unauthorized)
                )
                scheduleFinish()
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zvoip_activity_phone_call)
        initView()
        observeViewModel()
        observeMviEvents()
        verifyBalanceAndStart(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the screen is left only through end call, minimize or a finish
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun moveToBackground() {
        try {
            // Without overlay permission the user is asked (request code 1003) and minimizing
            // stops here.
            if (!OverlayPermissionManager.get().canDrawOverlays(this)) {
                AlertDialog.Builder(this)
                    .setMessage(R.string.tvoip_need_apply_permission_float_window)
                    .setNegativeButton(R.string.tvoip_basic_setting) { _, _ ->
                        OverlayPermissionManager.get()
                            .requestPermission(this, 1003)
                    }
                    .setPositiveButton(R.string.tvoip_basic_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
                return
            }
        } catch (e: Exception) {
            // If the permission check throws, the error is printed and minimizing continues
            // anyway.
            e.printStackTrace()
        }
        FloatingWindowManager.instance.minimize(0)
        // With true, the whole task goes to the back even when this activity is not its root.
        moveTaskToBack(true)
    }

    private fun showToast(message: String) {
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
