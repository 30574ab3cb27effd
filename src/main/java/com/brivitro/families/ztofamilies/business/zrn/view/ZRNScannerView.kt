/*
 * Hosts a TxScannerView as a React Native component and forwards its scan results to JS.
 * createViewInstance starts OCR scanning with a listener whose onScanResult calls sendBillCodeToRN
 * and then sendPhoneToRN. sendBillCodeToRN emits the non-empty barcodes and then hands the frame
 * to saveImageToRN, which compresses it and emits the saved file's path. isImageFirst is shared
 * across calls: once any image has been sent, a later barcode whose file already exists reuses
 * that file instead of compressing again. Dropping the view releases the scanner.
 */
package com.brivitro.families.ztofamilies.business.zrn.view

import android.app.Application
import android.view.WindowManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.brivitro.families.ztofamilies.CompressListener
import com.brivitro.families.ztofamilies.Logger
import com.brivitro.families.ztofamilies.ImageCompressor
import com.brivitro.families.ztofamilies.ImageFileHelper
import com.brivitro.families.ztofamilies.OcrPhoneTip
import com.brivitro.families.ztofamilies.ScanConfig
import com.brivitro.families.ztofamilies.ScanListener
import com.brivitro.families.ztofamilies.ScanResult3
import com.brivitro.framework.zrn.components.LegoRNViewManager
import com.brivitro.libscanner.TxScannerView
import java.io.File

class ZRNScannerView : LegoRNViewManager<TxScannerView>() {
    /**
     * These are lateinit, so every emitting method depends on createViewInstance having assigned
     * them first; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext:ThemedReactContext
    private lateinit var mTxScannerView: TxScannerView
    private val TAG:String = "TXScannerView"
    /**
     * Starts true, so the first image is compressed even if a file with that name exists;
     * realSendImageToRN flips it to false.
     */
    var isImageFirst = true

    private val TV_BILLCODE_EVENT:String = "tv_billCode_event"
    private val TV_PHONE_EVENT:String = "tv_phone_event"
    private val TV_IMG_EVENT:String = "tv_img_event"

    /**
     * Emits {barcode, imagePath, fileName} on the image event, then clears isImageFirst.
     */
    private fun realSendImageToRN(imagePath:String, barcode:String, filename:String){
        val imgEvent = Arguments.createMap()
        imgEvent.putString("barcode", barcode)
        imgEvent.putString("imagePath", imagePath)
        imgEvent.putString("fileName", filename)
        mContext.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            mTxScannerView.id,
            TV_IMG_EVENT,
            imgEvent
        )
        isImageFirst = false
    }


    /**
     * 保存图片到rn
     */
    private fun saveImageToRN(barcode:String, data:ByteArray?){

        data?:return
        if (data.isEmpty()) return
        // Only barcodes fully matching the scanner's image rule get an image; for example, rule
        // "\d+" matches "123" but not "123A", and a null or empty rule disables saving.
        val regex = mTxScannerView.getImageRuler()
        if (regex.isNullOrEmpty()) return
        if (!Regex(regex).matches(barcode)) return
        val filename = ImageFileHelper.getFileName(barcode)
        // The file name is derived from the barcode, so the same barcode always maps to the same
        // path in the image directory.
        val file = ImageFileHelper.getImageDir(mContext) + File.separator + filename
        // Reuse applies only after the first image has been sent and only when the file is already
        // on disk.
        if(!isImageFirst && File(file).exists()){
            realSendImageToRN(file, barcode, filename)
            return
        }
        // Compression uses the preview's width and height. On success the compressed file's path
        // is sent alongside the helper-derived name; errors produce no event.
        ImageCompressor.compress(mContext, barcode, data, mTxScannerView.getPreviewWidth(), mTxScannerView.getPreviewHeight(), object:
            CompressListener {
            override fun onSuccess(result: File) {
                realSendImageToRN(result.absolutePath, barcode, filename)
            }

            override fun onError(throwable: Throwable) {

            }

            override fun onFinished() {
            }
        })

    }
    /**
     * Maps the native event names to the JS prop names the component exposes.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>().put(TV_BILLCODE_EVENT, MapBuilder.of("registrationName", "onListenBarcodeEvent"))
            .put(TV_PHONE_EVENT, MapBuilder.of("registrationName", "onListenOCRInfoEvent"))
            .put(TV_IMG_EVENT, MapBuilder.of("registrationName", "onListenWaybillPicEvent")).build()
    }

    override fun getName(): String {
        return TAG
    }

    /**
     * Entries with a null or empty code are removed, and nothing is sent if none remain. For
     * [{code:""}, {code:"A", source:s1}, {code:"B"}], source is s1, the confidence comes from "A",
     * and result is ["A","B"].
     */
    fun sendBillCodeToRN(data:ByteArray?, expressNos: List<ScanResult3>?, barcodeTime:Long){
        if (expressNos.isNullOrEmpty()) return
        val filterList = expressNos.filter { !it.code.isNullOrEmpty() }.toList()
        if(filterList.isEmpty()){
            return
        }
        val event = Arguments.createMap()
        event.putString("source", filterList[0].source)
        event.putDouble("confidence", filterList[0].confidence)
        // Elapsed barcode time is sent as a string, not a number.
        event.putString("timeConsuming", barcodeTime.toString())
        val codeArray: WritableArray = Arguments.createArray()
        for (data1 in filterList) {
            codeArray.pushString(data1.code)
        }
        event.putArray("result", codeArray)
        // The barcode event goes out before image saving starts, so it is delivered even when no
        // image is saved.
        mContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            mTxScannerView.id,
            TV_BILLCODE_EVENT,
            event
        )
        // 存图片
        saveImageToRN(filterList[0].code!!, data)
    }

    /**
     * Emits only when a recipient phone is present; the remaining fields are passed through
     * unchecked and may be null.
     */
    fun sendPhoneToRN(ocrPhoneTip: OcrPhoneTip?, ocrTime: Long) {
        if (ocrPhoneTip == null || ocrPhoneTip.recipientPhone.isNullOrEmpty()) return
        val phoneEvent = Arguments.createMap()
        phoneEvent.putString("recipientPhone", ocrPhoneTip.recipientPhone)
        phoneEvent.putString("recipientName", ocrPhoneTip.recipientName)
        phoneEvent.putDouble("recipientNameScore", ocrPhoneTip.recipientNameScore)
        phoneEvent.putString("recipientAddress", ocrPhoneTip.recipientAddress)
        phoneEvent.putDouble("recipientAddressScore", ocrPhoneTip.recipientAddressScore)
        phoneEvent.putString("virtualNumber", ocrPhoneTip.virtualNumber)
        phoneEvent.putString("endOfMobileNumber", ocrPhoneTip.endOfMobileNumber)
        phoneEvent.putString("ocrTimeConsuming", ocrTime.toString())

        mContext.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
            mTxScannerView.id,
            TV_PHONE_EVENT,
            phoneEvent
        )
    }


    override fun createViewInstance(reactContext: ThemedReactContext) :TxScannerView{
        mTxScannerView = TxScannerView(reactContext)
        mContext = reactContext

        reactContext.currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Starts OCR on the application context with a default options builder; the listener below
        // is how results reach this manager.
        mTxScannerView.startOcrScan(reactContext.applicationContext as Application, ScanConfig.ScanOptionsBuilder(), object:
            ScanListener {
            // Only logs the authorization result and message.
            override fun onScanMessage(result: Boolean, message: String) {
                Logger.log(TAG, "授权result:${result}message:$message")
            }

            override fun onScanResult(
                byteArray: ByteArray?,
                expressNos: ArrayList<ScanResult3>?,
                ocrPhoneTip: OcrPhoneTip?,
                ocrTime: Long,
                barCodeTime: Long
            ) {
                // Both senders run for every result, each returning early on empty input, so one
                // frame can yield a barcode event, a phone event, both, or neither.
                sendBillCodeToRN(byteArray, expressNos, barCodeTime)
                sendPhoneToRN(ocrPhoneTip, ocrTime)
            }
        })
        return mTxScannerView
    }

    override fun onDropViewInstance(view: TxScannerView) {
        super.onDropViewInstance(view)
        // The scanner is released after the base class has handled the drop.
        view.release()
    }

}
