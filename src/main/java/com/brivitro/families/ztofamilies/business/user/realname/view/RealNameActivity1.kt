/*
 * Activity, annotated with a router path, that loads the bundle named by the rnBundle extra into a
 * ZRNView inside rl_return and listens on ZMASNotifyManager for the OCR notify event. initView
 * registers the listener first, then builds the view, attaches it and starts the bundle. Each of
 * the three load outcomes records rnLoaded and schedules the key unlock. onPause and onResume pass
 * the host lifecycle to the view only after a successful load, and onDestroy unregisters the
 * listener and destroys the view.
 */
package com.brivitro.families.ztofamilies.business.user.realname.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.RelativeLayout
import com.brivitro.componentlib.base.ui.ZtoBaseActivity
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.StatusBarUtils
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager
import com.brivitro.framework.zrn.containers.ZRNView
import com.brivitro.router.annotation.Router
import me.yokeyword.fragmentation.SupportFragment

@Router(path = "kdcs://zrn/main/idCardRealName")
class RealNameActivity1 : ZtoBaseActivity() {

    private var notifyListener: ZMASNotifyManager.NotifyListener? = null
    private val eventName = "NATIVE_ZNotify_IDCard_OCR_EVENT"
    /**
     * Keys are swallowed until this turns true. It is set once, 2 s after the RN load ends either
     * way or at once when no rnBundle is given, and is never reset.
     */
    private var exitAllowed = false
    private var rnView: ZRNView? = null
    private var rnLoaded = false

    override fun initView(bundle: Bundle?) {
        StatusBarUtils.setup(this)
        // Null payloads are dropped before dispatchEvent. The listener is kept in a field so
        // onDestroy can tell whether it was registered.
        notifyListener = ZMASNotifyManager.NotifyListener { param ->
            param?.let { bundle ->
                dispatchEvent(bundle)
            }
        }
        ZMASNotifyManager.getInstance().add(this, eventName, notifyListener)
        // With no rnBundle extra, no view is built and rnView stays null, so the lifecycle
        // overrides below skip it.
        val bundleName = intent.getStringExtra("rnBundle") ?: run {
            exitAllowed = true
            return
        }

        rnView = ZRNView(this).apply {
            setOnLoadAppListener(object : ZRNView.OnLoadAppListener {
                override fun onException(exception: Exception) {
                    rnLoaded = false
                    postUnlockDelayed()
                }

                override fun onLoadComplete() {
                    rnLoaded = true
                    postUnlockDelayed()
                }

                override fun onLoadFailure(code: Int, info: String) {
                    rnLoaded = false
                    postUnlockDelayed()
                }
            })
            // onResume forwards only after a successful load, so the view is told here, before
            // startApp, that its host is resumed.
            onHostResume(this@RealNameActivity1)
            // The view goes in at child index 1 of rl_return, filling it with match_parent (-1) in
            // both dimensions, so it is drawn after the child at index 0.
            this@RealNameActivity1.findViewById<RelativeLayout>(R.id.rl_return).addView(
                this,
                1,
                RelativeLayout.LayoutParams(-1, -1)
            )
        }
        rnView?.startApp(bundleName)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_activity_realname
    }

    override fun getRootFragment(): SupportFragment? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        notifyListener?.let {
            // Removal is keyed by this activity and the event name, not by the listener object.
            ZMASNotifyManager.getInstance().remove(this, eventName)
            notifyListener = null
        }
        rnView?.let {
            it.onHostDestroy()
            rnView = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (exitAllowed) {
            super.onKeyDown(keyCode, event)
        } else {
            true
        }
    }

    override fun onPause() {
        super.onPause()
        rnView?.let {
            // A failed or still pending load skips forwarding, so the view sees host pause and
            // resume only after onLoadComplete.
            if (rnLoaded) {
                it.onHostPause(this@RealNameActivity1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        rnView?.let {
            if (rnLoaded) {
                it.onHostResume(this@RealNameActivity1)
            }
        }
    }

    private fun postUnlockDelayed() {
        // Each load callback posts its own delay on the main looper. If more than one callback
        // fires, the later posts just set the flag again.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                exitAllowed = true
            },
            2000L
        )
    }

    private fun dispatchEvent(map: Map<String, Any>) {
        // Returns early when uniqueID or funcName is absent, and reads each value as a String.
        if (map["uniqueID"] == null) return
        val uniqueID = map["uniqueID"] as String
        if (uniqueID != uniqueID) return
        if (map["funcName"] == null) return
        val funcName = map["funcName"] as String
    }
}
