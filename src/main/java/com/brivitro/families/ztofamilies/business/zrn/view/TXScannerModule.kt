/*
 * A React Native module lets JavaScript drive a TxScannerView and take a photo through the system
 * camera app. manuallyTakePhoto stores the bill code and callback, then openCamera picks an output
 * file, keeps its path and launches the capture intent. The activity listener registered in init
 * catches that result and calls handleOnlyTakePhoto, which compresses the file and answers the
 * stored callback. The view commands find the native view by its React tag inside a UI block and
 * then call one scanner method on it. The three mutable fields must be set before the camera
 * launches, because the result handler reads them afterwards.
 */
package com.brivitro.families.ztofamilies.business.zrn.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.brivitro.families.ztofamilies.CallbackUtil
import com.brivitro.families.ztofamilies.CompressListener
import com.brivitro.families.ztofamilies.ImageCompressor
import com.brivitro.families.ztofamilies.ImageFileHelper
import com.brivitro.families.ztofamilies.Logger
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.TimeHelper
import com.brivitro.families.ztofamilies.ToastUtils
import com.brivitro.framework.zrn.modules.LegoRNJavaModule
import com.brivitro.libscanner.TxScannerView
import java.io.File

class TXScannerModule(reactContext: ReactApplicationContext?) :
    LegoRNJavaModule(reactContext) {

    /**
     * Holds the callback from the latest manuallyTakePhoto call; each new call replaces it, so
     * only the most recent caller gets a photo result.
     */
    private var mCallback: Callback? = null
    private val TAG = "RNTScannerView"

    /**
     * Passed to startActivityForResult so the listener can tell this module's camera result from
     * other activity results.
     */
    private val SCAN_TAKE_IMAGE_REQUEST_CODE =
        0x465

    /**
     * Absolute path the camera app is told to write to; openCamera sets it before launching and
     * the result handler reads it back. It stays empty until the first launch.
     */
    private var mTempCameraFilePath: String = ""
    /**
     * 扫描的单号
     */
    private var mCameraBillCode: String = ""

    /**
     * Results that are not RESULT_OK, or that carry another request code, are ignored and the
     * stored callback is left unanswered.
     */
    private val activityEventListener = object : ActivityEventListener {
        override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == SCAN_TAKE_IMAGE_REQUEST_CODE) {
                    if (mCallback != null && context != null) {
                        handleOnlyTakePhoto(mTempCameraFilePath)
                    } else {
                        ToastUtils.show("拍照失败!")
                    }
                }
            }
        }

        override fun onNewIntent(intent: Intent?) {

        }
    }

    /**
     * Without a context the listener is never registered, so camera results never reach this
     * module.
     */
    init {
        if (reactContext != null) {
            reactContext.addActivityEventListener(activityEventListener)
        }
    }

    //-------------------------------------方法回调分界线-------------------------------------------

    /**
     * 执行 [TxScannerView] 方法
     *
     * @param viewTag 视图ID
     * @param block [TxScannerView] 方法
     * @return [Unit]
     */
    private fun executeScannerMethod(viewTag: Int?, block: (TxScannerView) -> Unit) {
        // A null tag means there is no target view, so the command is dropped without any error.
        if (viewTag == null) {
            return
        }
        val uiManager = reactApplicationContext.getNativeModule(UIManagerModule::class.java)
        // The block is queued on the UI manager and runs later with its view operations, which is
        // where a tag can be resolved to a native view; the cast throws if the tag belongs to a
        // view of another type.
        uiManager.addUIBlock { nativeViewHierarchyManager ->
            val view = nativeViewHierarchyManager.resolveView(viewTag)
            block.invoke(view as TxScannerView)
        }
    }

    /**
     * 截取图片回调
     *
     * @param imagePath
     */
    private fun handleOnlyTakePhoto(imagePath: String) {
        Logger.debug(TAG, "imagePath" + imagePath)
        // Both checks cover a camera that returns OK without writing the file; each failure
        // rejects the callback with the same message.
        if (mTempCameraFilePath.isEmpty()) {
            CallbackUtil.reject(mCallback, "拍照失败!");
            return;
        }
        if (!File(mTempCameraFilePath).exists()) {
            CallbackUtil.reject(mCallback, "拍照失败!");
            return;
        }
        // Compression reports back through the listener, and on success the map's imagePath is the
        // compressed file's path, not the path the camera wrote.
        ImageCompressor.compress(context, File(imagePath), object : CompressListener {
            override fun onError(e: Throwable) {
                CallbackUtil.reject(mCallback, "拍照失败!");
            }

            override fun onSuccess(file: File) {
                val map = Arguments.createMap()
                val absolutePath = file.absolutePath
                map.putString("imagePath", absolutePath)
                map.putString("barcode", mCameraBillCode)
                map.putString("fileName", file.name)
                CallbackUtil.resolve(mCallback, map)
            }

            override fun onStart() {}
        })
    }

    private fun openCamera() {
        // A current activity is needed to start the camera for a result; without one nothing
        // happens and the callback is not answered.
        if (reactApplicationContext != null && context.currentActivity != null) {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            //是否有摄像头应用、没有摄像头应用不执行
            if (captureIntent.resolveActivity(context.packageManager) == null) {
                ToastUtils.show(R.string.function_no_support)
                return
            }
            // 创建图片文件存放的位置,并且创建一个file文件
            val photoDir = ImageFileHelper.getPhotoDir(reactApplicationContext)
            // If timestamp() returned 123, the file would be named camera_123.jpeg inside the
            // photo directory.
            val fileName = "camera_" + TimeHelper.timestamp() + ".jpeg"
            val file = File(photoDir, fileName)

            val absolutePath = file.absolutePath
            mTempCameraFilePath = absolutePath
            Logger.debug(TAG, "拍照相册地址:$absolutePath")

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            } else {
                val uriForFile = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileprovider", file
                )
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
            }
            // The result comes back through activityEventListener, matched by
            // SCAN_TAKE_IMAGE_REQUEST_CODE.
            context.currentActivity!!.startActivityForResult(
                captureIntent,
                SCAN_TAKE_IMAGE_REQUEST_CODE
            )
        }
    }

    @ReactMethod
    fun closeTorch(viewTag: Int?) {
        Logger.debug(TAG, "closeTorch")
        executeScannerMethod(viewTag) { txScannerView ->
            txScannerView.releaseCamera()
        }
    }

    /**
     * JavaScript looks the module up by this name, "RNTScannerView".
     */
    override fun getName(): String {
        return TAG
    }

    /**
     * The bill code and callback are stored before the camera opens because both are only used
     * once the photo has been compressed, where the code is returned as "barcode".
     */
    @ReactMethod
    fun manuallyTakePhoto(billCode: String, callback: Callback) {
        Logger.debug(TAG, "manuallyTakePhoto:")
        mCameraBillCode = billCode
        mCallback = callback
        openCamera()
    }

    /**
     * 打开补光灯
     *
     * @param viewTag
     */
    @ReactMethod
    fun openTorch(viewTag: Int?) {
        Logger.debug(TAG, "openTorch")
        executeScannerMethod(viewTag) { txScannerView: TxScannerView ->
            txScannerView.pausePreview()
        }
    }

    /**
     * 设置扫描配置
     *
     * @param viewTag
     */
    @ReactMethod
    fun setRulers(viewTag: Int?, params: ReadableMap) {
        val imageRuler = params.getString("imageRuler")
        Logger.debug(TAG, "imageRuler:$imageRuler")
        // A null or empty rule skips the view call entirely.
        if (imageRuler.isNullOrEmpty()) return
        executeScannerMethod(viewTag) { txScannerView -> txScannerView.setImageRuler(imageRuler) }
    }

    /**
     * 启动扫描
     * @param viewTag
     */
    @ReactMethod
    fun startScan(viewTag: Int?) {
        Logger.debug(TAG, "startScan")
        executeScannerMethod(viewTag) { txScannerView -> txScannerView.updateAndShot() }
    }

    /**
     * 关闭扫描
     * @param viewTag
     */
    @ReactMethod
    fun stopScan(viewTag: Int?) {
        Logger.debug(TAG, "stopScan")
        executeScannerMethod(viewTag) { txScannerView -> txScannerView.refreshBusyState() }
    }

    /**
     * 切换模式
     * @param viewTag
     */
    @ReactMethod
    fun switchModel(viewTag: Int?, model: Int) {
        Logger.debug(TAG, "switchModel" + model)
        // The model number goes straight to setScanMode without any range check here.
        executeScannerMethod(viewTag) { txScannerView -> txScannerView.setScanMode(model) }
    }
}
