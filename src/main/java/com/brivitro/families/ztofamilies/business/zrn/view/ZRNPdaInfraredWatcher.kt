/*
 * Bridges a hardware scanner's results into React Native. Each mount gets a blank placeholder
 * View, and the manager registers itself with the ScanManager singleton as both result and PDA
 * listener. Its callbacks turn barcodes, OCR phone numbers and OCR image paths into direct events
 * on that view, which JS receives as the onClick, onChange and onImage props. createViewInstance
 * must run before any callback can emit, because it stores the context and view that the emitting
 * callbacks read; onDropViewInstance undoes the registration.
 */
package com.brivitro.families.ztofamilies.business.zrn.view

import android.view.View
import android.view.WindowManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.brivitro.families.ztofamilies.BillCodeValidator
import com.brivitro.families.ztofamilies.Logger
import com.brivitro.families.ztofamilies.PdaScanListener
import com.brivitro.families.ztofamilies.ScanManager
import com.brivitro.families.ztofamilies.ScanResultListener
import com.brivitro.families.ztofamilies.StringUtils
import com.brivitro.framework.zrn.components.LegoRNViewManager

class ZRNPdaInfraredWatcher : LegoRNViewManager<View>(), ScanResultListener, PdaScanListener {
    /**
     * Context and view are single fields, so a later mount overwrites them and events then target
     * the most recently created view.
     */
    private var mContext: ThemedReactContext? = null
    private var textView: View? = null
    /**
     * TAG doubles as the component name that getName returns to React Native.
     */
    private val TAG: String = "ZRNPdaInfraredWatcher"
    private val TV_BILLCODE_EVENT: String = "tv_billCode_event"
    private val TV_PHONE_EVENT:String = "tv_phone_event"
    private val TV_IMG_EVENT:String = "tv_img_event"

    override fun createViewInstance(reactContext: ThemedReactContext): View {
        textView = View(reactContext)
        // Pan mode makes the window shift rather than resize when the soft keyboard appears over
        // the scanning screen.
        reactContext.currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Registering this object for both listener roles routes barcode results and OCR callbacks
        // here; scanning is switched on right after.
        ScanManager.getInstance().register(this, this)
        ScanManager.getInstance().setScanEnabled(true)
        mContext = reactContext
        return textView!!
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>().put(TV_BILLCODE_EVENT, MapBuilder.of("registrationName", "onClick"))
            .put(TV_PHONE_EVENT, MapBuilder.of("registrationName", "onChange"))
            .put(TV_IMG_EVENT, MapBuilder.of("registrationName", "onImage")).build()
    }

    override fun getName(): String {
        return TAG
    }

    /**
     * Undoes the register call from createViewInstance before the framework disposes of the view.
     */
    override fun onDropViewInstance(view: View) {
        ScanManager.getInstance().unregister(this, this)
        super.onDropViewInstance(view)
    }

    /**
     * The null checks drop any result that arrives before createViewInstance has stored both the
     * context and the view.
     */
    override fun onScanResult(code: String?) {
        mContext?:return
        textView?:return

        Logger.log("Tag", "PDA barcode is $code")
        // The trimmed, normalized code only decides whether to emit; the raw code is what is sent,
        // so " 7731 " goes out as " 7731 ".
        val trimed = BillCodeValidator.normalize(code!!.trim { it <= ' ' })
        if (StringUtils.isEmpty(trimed)) {
            return
        }
        val barcodeObj = Arguments.createMap().apply {
            putString("result", code)
            putString("source", "pda")
            // The score is always 0.0 for this source.
            putDouble("ocrScore", 0.0)
        }
        val barcodeArr = Arguments.createArray().apply {
            pushMap(barcodeObj)
        }
        val barcodeInfo = Arguments.createMap().apply {
            putArray("barcodeInfos", barcodeArr)
        }
        // Final shape: {message: {barcodeInfos: [{result, source: "pda", ocrScore: 0.0}]}}.
        val event = Arguments.createMap().apply {
            putMap("message", barcodeInfo)
        }

        mContext!!.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            textView!!.getId(),
            TV_BILLCODE_EVENT,
            event
        )
    }

    /**
     * This callback and the three at the end of the class accept their notifications and do
     * nothing.
     */
    override fun onOCRReceiveInfo(code: String?, receiveInfo: String?) {

    }

    override fun onOCRPhone(phoneNumber: String?) {
        mContext?:return
        textView?:return
        if (phoneNumber.isNullOrEmpty()) return

        Logger.log("Tag", "PDA OCR mobile is $phoneNumber")
        // Only the first non-empty comma-separated entry is used, so ",A,B" yields "A"; an input
        // of only commas returns here.
        val phone = phoneNumber.split(",").firstOrNull { it.isNotEmpty() } ?: return
        // A number that is neither a mobile nor a landline format is dropped without any event.
        if(!BillCodeValidator.isMobile(phone) && !BillCodeValidator.isLandline(phone)){
            return
        }
        // When needsMask reports true, every "^_^" in the number becomes "****" before it is sent.
        val trimed = if(BillCodeValidator.needsMask(phone)) phone.replace("^_^", "****") else phone
        val phoneObj = Arguments.createMap().apply {
            putString("recipientPhone", trimed)
        }
        val event = Arguments.createMap().apply {
            putMap("message", phoneObj)
        }

        mContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            textView!!.getId(),
            TV_PHONE_EVENT,
            event
        )
    }

    /**
     * Unlike the other two emitting callbacks, this one has no early returns and sends whatever
     * path arrives, including null, as imgFilePath.
     */
    override fun onOCRPath(ocrPath: String?) {
        Logger.log("Tag", "ocrPath$ocrPath")
        val img = Arguments.createMap().apply {
            putString("imgFilePath", ocrPath)
        }
        val event = Arguments.createMap().apply {
            putMap("message", img)
        }

        mContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            textView!!.getId(),
            TV_IMG_EVENT,
            event
        )
    }

    override fun onOCRMark(code: String?, mark: String?) {

    }

    override fun checkOCRSupport(hasSupport: Boolean) {

    }

    override fun hasOCRConfigSucc(hasSucc: Boolean) {

    }

}
