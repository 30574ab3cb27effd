/*
 * Runs on the given looper and routes messages: a tick message asks the camera helper for the next
 * preview frame, while any other message is read as an OCR result bundle and handed to the view's
 * scan listener.
 */
package com.brivitro.libscanner

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message

@SuppressLint("HandlerLeak")
class TxScannerHandler(private val scanView: TxScannerView, looper: Looper) : Handler(
    looper) {

    override fun handleMessage(msg: Message) {

        if (msg.what == scanView.getTickWhat()) {
            // tick: ask the camera for the next preview frame
            scanView.getScanSurface()?.cameraHelper?.requestPreviewFrame()

        } else {
            // Missing keys yield null lists or preview data.
            val bundle = msg.data
            val phone: ArrayList<String>? = bundle.getStringArrayList("phone")
            val expressNo: ArrayList<String>? = bundle.getStringArrayList("expressNo")
            val previewData: ByteArray? = bundle.getByteArray("previewData")
            // An absent ocrTime reads as 0.
            val ocrTime: Long = bundle.getLong("ocrTime")
            val callBack = scanView.getScanListener()
            callBack?.onScanResult(previewData, expressNo, phone, ocrTime)
        }
    }
}
