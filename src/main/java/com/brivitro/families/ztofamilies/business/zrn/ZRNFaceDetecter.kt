/*
 * React Native module that opens a face-liveness capture screen and then uploads the captured
 * photo. detectFaceResponse stores the JavaScript callback, checks or requests the permissions,
 * and starts the capture through FaceSDKExpManager. The activity-result listener registered in
 * init handles request code 292, releases the SDK, and on success asks the injected use case for
 * an upload token. UploadTokenSubscriber then uploads the file with that token. The single stored
 * callback is shared by all these steps, and dispose releases the token use case.
 */
package com.brivitro.families.ztofamilies.business.zrn

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.baidu.idl.face.biz.manager.FaceSDKExpManager
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.brivitro.families.ztofamilies.CallbackUtil
import com.brivitro.families.ztofamilies.FileUploader
import com.brivitro.families.ztofamilies.PermissionCallback
import com.brivitro.families.ztofamilies.PermissionRequest
import com.brivitro.families.ztofamilies.ResponseCallback
import com.brivitro.families.ztofamilies.GenerateUploadTokenUseCase
import com.brivitro.families.ztofamilies.UserManager
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.framework.zrn.modules.LegoRNJavaModule
import com.brivitro.marketdomin.entity.request.UploadFileTokenRequ
import com.brivitro.marketdomin.entity.result.account.UploadFileToken
import javax.inject.Inject

/**
 * 检测人脸,完成后上传人脸照片
 *
 * */
class ZRNFaceDetecter(reactContext: ReactApplicationContext?) : LegoRNJavaModule(reactContext) {
    private var mEventListener: ActivityEventListener? = null
    /**
     * Set by detectFaceResponse and read later by the result listener and the token subscriber;
     * each new call overwrites it, so only the latest caller receives the result.
     */
    var mCallback: Callback? = null
    @Inject
    lateinit var mUploadTokenUseCase: GenerateUploadTokenUseCase
    override fun getName(): String {
        return "ZRNFaceDetecter"
    }

    /**
     * 注入依赖并注册人脸采集结果监听
     * */
    init {
        // Must run before any upload, because mUploadTokenUseCase is lateinit and is first read in
        // uploadFaceLiveImg.
        App.getInstance().getAppComponent().inject(this)
        if (mEventListener == null) {
            mEventListener = object : ActivityEventListener {
                override fun onActivityResult(
                    activity: Activity?,
                    requestCode: Int,
                    resultCode: Int,
                    data: Intent?
                ) {
                    // Results that arrive with no activity or no stored callback are dropped, and
                    // nothing is reported to JavaScript.
                    if (context == null || context.currentActivity == null || mCallback == null) {
                        return
                    }
                    // 人脸采集页面返回的请求码
                    if (292 == requestCode) {
                        // The SDK is released for every result with this request code, whether
                        // capture succeeded or not.
                        FaceSDKExpManager.getInstance().release()
                        if (Activity.RESULT_OK == resultCode) {
                            val dataString: String? = data?.getStringExtra("faceLivePath")
                            // A missing extra and an empty path are both treated as a capture
                            // failure.
                            if (dataString.isNullOrEmpty()) {
                                CallbackUtil.reject(mCallback, "人脸采集失败!")
                                return
                            }
                            uploadFaceLiveImg(dataString)
                        } else {
                            CallbackUtil.reject(mCallback, "人脸采集已取消")
                        }

                    }
                }

                override fun onNewIntent(intent: Intent?) {}
            }
        }
        // Registered once per module instance, so every activity result passes through this
        // listener.
        context?.addActivityEventListener(mEventListener)

    }

    /**
     * 开始人脸检测界面
     * */
    private fun start2FaceLivenessAct() {
        FaceSDKExpManager.getInstance().start(currentActivity)
    }
    /**
     * 上传照片
     * */
    private fun uploadFaceLiveImg(path:String){
        val uploadFileTokenRequ = UploadFileTokenRequ()
        //取出depotCode
        uploadFileTokenRequ.depotCode = UserManager.getInstance().getUserInfo().depotCode
        mUploadTokenUseCase.setRequest(uploadFileTokenRequ)
        // The subscriber keeps the path and this module, so it reads mCallback when the token
        // response arrives rather than when the request is sent.
        mUploadTokenUseCase.execute(UploadTokenSubscriber(path,this))
    }
    /*****
     * 相关接口
     *
     */
    /**
     * 人脸识别
     * @param callback 数据返回对象
     */
    @ReactMethod
    fun detectFaceResponse(callback: Callback) {
        // Without a current activity this returns without ever invoking the callback.
        if (context == null || context.currentActivity == null) return
        mCallback = callback
        if (PermissionRequest.hasPermissions(context, PERMISSIONS_FOR_FACE_LIVE)) {
            //有权限
            start2FaceLivenessAct()
        } else {
            //未申请权限
            val request = PermissionRequest.of(context.currentActivity!!)
            request.setPermissions(*PERMISSIONS_FOR_FACE_LIVE)
            request.setCallback(object : PermissionCallback {
                // A grant calls onGranted with allGranted true, which starts capture; a denial
                // rejects.
                override fun accept(granted: Boolean) = if (granted) onGranted(emptyList(), true) else onDenied(emptyList(), false)

                fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        start2FaceLivenessAct()
                    } else {
                        CallbackUtil.reject(mCallback, "未获取到权限,不能使用!")
                    }
                }

                fun onDenied(permissions: List<String>, allGranted: Boolean) {
                    CallbackUtil.reject(mCallback, "未获取到权限,不能使用!")
                }
            })
        }
    }
    /**
     * 释放上传token请求
     * */
    @ReactMethod
    fun dispose(){
        // Releases only the token use case; the stored callback and the activity listener stay in
        // place.
        mUploadTokenUseCase.release()
    }
    /**
     *获取上传照片token,成功则上传
     * */
    class UploadTokenSubscriber(private val path:String,private val detecter:ZRNFaceDetecter):ResponseCallback<UploadFileToken> {
        override fun onErrorResponse(msg: String?, stateCode: String?) {
            // Token failures reject with the server message; the state code is not passed on.
            CallbackUtil.reject(detecter.mCallback, msg)
        }

        override fun onNext(t: UploadFileToken) {
            // From here the callback is handed to FileUploader, which is responsible for
            // completing it with the upload outcome.
            FileUploader.upload("", t.appid, t.uploadToken, path, true,null, detecter.mCallback)
        }
    }

    /**
     * Camera plus storage read and write; hasPermissions is checked against the whole array, and
     * capture starts directly only when it passes.
     */
    companion object {
        // 权限
        private val PERMISSIONS_FOR_FACE_LIVE = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}
