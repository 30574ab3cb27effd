/*
 * Hardware key presses on the hosting ZRNActivity are forwarded to JavaScript as an
 * onScanDownEvent on an empty React Native view. Creating the view registers a key listener with
 * the activity, and dropping it unregisters the same listener. Events go to the view kept in
 * mView, tagged with that view's id, and are throttled to at most one per second.
 */
package com.brivitro.families.ztofamilies.business.zrn.view

import android.view.KeyEvent
import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.brivitro.families.ztofamilies.Logger
import com.brivitro.framework.zrn.components.LegoRNViewManager
import com.brivitro.framework.zrn.containers.ZRNActivity
import com.brivitro.framework.zrn.containers.ZRNOnKeyDownListener

class ZRNPdaDownListenerView : LegoRNViewManager<View>() {

    /**
     * Native event name, mapped to the JavaScript prop onScanDownEvent in the exported constants.
     */
    private val TV_KEY_SCAN_EVENT = "tv_scan_event"

    private var mContext: ThemedReactContext? = null
    private var mView: View? = null

    private var mCurrentActivity: ZRNActivity? = null

    private val TAG = "ZRNPdaDownListenerView"

    override fun createViewInstance(reactContext: ThemedReactContext): View {
        Logger.debug(TAG, "createViewInstance:")
        mView = View(reactContext)
        mContext = reactContext
        // The cast is safe-cast, so any other activity type leaves this null and no key events are
        // delivered.
        mCurrentActivity = reactContext.currentActivity as? ZRNActivity
        mCurrentActivity?.addOnKeyDownListener(mKeyDownListener)
        return mView!!
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put(
                TV_KEY_SCAN_EVENT,
                MapBuilder.of("registrationName", "onScanDownEvent")
            ).build()
    }

    override fun getName(): String {
        return TAG
    }

    /**
     * Time in milliseconds of the last key that was forwarded; starts at 0 so the first key always
     * passes.
     */
    private var mLastTime = 0L

    /**
     * Activity 按键监听
     */
    private val mKeyDownListener = object : ZRNOnKeyDownListener {
        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            Logger.debug(TAG, "keyCode:$keyCode")
            if (mView != null && mContext != null) {
                // This throttle uses the last forwarded key, not the last press: with sends at 0
                // ms, a press at 800 ms is dropped and one at 1200 ms is sent.
                if (System.currentTimeMillis() - mLastTime < 1000) return false
                mLastTime = System.currentTimeMillis()
                val map = Arguments.createMap()
                map.putInt("keyCode", keyCode)
                mContext?.getJSModule(RCTEventEmitter::class.java)
                    ?.receiveEvent(mView!!.id, TV_KEY_SCAN_EVENT, map)
            }
            // The listener returns false so it never consumes the key, and the activity carries on
            // with its normal handling.
            return false
        }
    }

    override fun onDropViewInstance(view: View) {
        Logger.debug(TAG, "onDropViewInstance:")
        // Removes the same listener object that createViewInstance added, so the activity no
        // longer calls into this manager after the view is gone.
        mCurrentActivity?.removeOnKeyDownListener(mKeyDownListener)
        super.onDropViewInstance(view)
    }

}
