/*
 * Moves waybill pictures, one record per pass, from the local ExpressWaybillRecordDao queue to the
 * server in three steps: an upload token request, an encrypted file upload, then a call that binds
 * the uploaded file name to the bill code. getImageWaitingForUpload is the only public entry. It
 * picks the next waiting record, compresses the image if needed, and hands off to fetchToken,
 * uploadFile and bindWaybill, each continuing from the previous step's callback. The shared
 * isProcessing flag blocks a new pass until the current one settles. Failures raise retryCount and
 * set status 4, or status 3 once retryLimit is passed.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lib.imageCompress.CompressBuilder
import com.brivitro.families.ztofamilies.CompressListener
import com.brivitro.families.ztofamilies.CompressResult
import com.brivitro.families.ztofamilies.DateFormatter
import com.brivitro.families.ztofamilies.FileUtils
import com.brivitro.families.ztofamilies.GenerateUploadTokenUseCase
import com.brivitro.families.ztofamilies.ImageCompressTask
import com.brivitro.families.ztofamilies.ImageUtils
import com.brivitro.families.ztofamilies.InboundTracker
import com.brivitro.families.ztofamilies.Logger
import com.brivitro.families.ztofamilies.NameUtils
import com.brivitro.families.ztofamilies.ResponseCallback
import com.brivitro.families.ztofamilies.SaveWbPicUseCase
import com.brivitro.families.ztofamilies.UserManager
import com.brivitro.families.ztofamilies.ExpressWaybillRecord
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.filestorage.http.FileUploadCallback
import com.brivitro.filestorage.http.HttpRepository
import com.brivitro.filestorage.model.GenericResponse
import com.brivitro.filestorage.model.UploadRequest
import com.brivitro.filestorage.model.UploadResult
import com.brivitro.marketdomin.entity.request.UploadFileTokenRequ
import com.brivitro.marketdomin.entity.request.inbound.SaveWbinfoPicRequ
import com.brivitro.marketdomin.entity.result.account.UploadFileToken
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ExpressWbUploadPresenter(
    private val generateUpload: GenerateUploadTokenUseCase,
    private val saveWbPicUseCase: SaveWbPicUseCase,
    private val recordDao: ExpressWaybillRecordDao
) : ViewModel() {

    private val tag = "ExpressWbUpload"
    /**
     * Failures allowed before a record becomes terminal. markFailed compares the already
     * incremented retryCount with this value, so a sixteenth failure gives 16 > 15 and status 3.
     */
    private val retryLimit = 15
    /**
     * Reentry guard shared by every step. It is set when a pass starts and cleared when the pass
     * settles: in the no-work path, the missing-image path, a bind success or markFailed. It is
     * public, so code outside this class can read or write it.
     */
    var isProcessing = false

    /**
     * Processes at most one record per call. block is run only when nothing is left to do, or when
     * fetchToken or bindWaybill find no current user. It is not run after a successful upload.
     */
    fun getImageWaitingForUpload(block: () -> Unit) {
        // Returns at once while a previous pass is still in flight, so overlapping calls start
        // nothing.
        if (isProcessing) return
        isProcessing = true
        viewModelScope.launch(Dispatchers.IO) {
            val waitRecord = recordDao.findNextWaiting()
            if (waitRecord == null) {
                Logger.i(tag, "没有待上传数据 ")
                // With nothing waiting, locked records are checked. If any lock has expired it is
                // reset and this pass ends with the guard cleared. Only when no lock was reset are
                // all records unlocked and block run.
                val list = recordDao.findLockedRecords()
                if (!resetExpiredLocks(list)) {
                    Logger.i(tag, "没有锁定的数据 ")
                    recordDao.unlockAll()
                    isProcessing = false
                    Logger.i(tag, "关闭服务 ")
                    block()
                    return@launch
                }
                // At least one expired lock was revived, so block is not run here.
                isProcessing = false
                return@launch
            }

            /*------检查图片 开始  ----*/
            val path = waitRecord.picturePath
            // A null or empty path, or a file that no longer exists, can never be uploaded. The
            // record is therefore made terminal (status 3) directly, without going through
            // markFailed or touching retryCount.
            if (path.isNullOrEmpty() || !FileUtils.exists(path)) {
                Logger.i(tag, "运单路径不存在 ")
                waitRecord.errorMessage = "运单图片不存在了"
                waitRecord.status = 3
                waitRecord.lastAttemptTime = System.currentTimeMillis()
                waitRecord.updateTime = System.currentTimeMillis()
                recordDao.update(waitRecord)

                // The tracker message separates an empty path from a file that has disappeared.
                // Both cases are logged with errorType 0.
                if (path.isNullOrEmpty()) {
                    InboundTracker.log(
                        waitRecord.billCode,
                        "0图片路径不存在" + NameUtils.picName(waitRecord.billCode),
                        0,
                        waitRecord.traceId
                    )
                } else {
                    InboundTracker.log(
                        waitRecord.billCode,
                        "1图片不存在" + NameUtils.picName(waitRecord.billCode),
                        0,
                        waitRecord.traceId
                    )
                }
                // markSaved is called on this terminal record, just as bindWaybill calls it on a
                // successful one.
                recordDao.markSaved(waitRecord.id)
                isProcessing = false
                return@launch
            }
            /*-----检查图片 结束-----*/

            /*---中途上传 开始-----*/
            if (!waitRecord.uploadedUrl.isNullOrEmpty()) {
                // A non-empty uploadedUrl means an earlier pass uploaded the file but did not
                // finish binding. Steps 1 and 2 are skipped and only the bind is retried.
                bindWaybill(waitRecord, block)
                return@launch
            }
            /*------中途上传 结束----*/
            if (!ImageUtils.needsCompress(350, path)) {
                fetchToken(waitRecord, block)
                return@launch
            }
            // 开始压缩
            ImageCompressTask(CompressBuilder(App.context).apply {
                format = Bitmap.CompressFormat.JPEG
                quality = 350
                maxSize = 350
                maxWidth = 1080
                maxHeight = 1920
                threadCount = 2
                // 压缩后存放的文件夹
                destinationPath = ImageUtils.compressDir(App.context)
                // 压缩监听回调
                setCompressListener(object : CompressListener {
                    override fun onCompressSuccess(compressResultBean: CompressResult) {
                        val compressedPath = compressResultBean.compressedPath
                        val originalPath = compressResultBean.originalPath
                        Logger.d("路径", "onCompressSuccess---原始路径:$originalPath------压缩路径:$compressedPath")
                        //压缩成功后调用，返回压缩后的图片文件
                        when {
                            // The compressor reported the original file itself (same non-empty
                            // path), so the record keeps its path and uploading proceeds.
                            !compressedPath.isNullOrEmpty() && !originalPath.isNullOrEmpty() && originalPath == compressedPath -> {
                                fetchToken(waitRecord, block)
                            }
                            // An empty result path, or a result file that does not exist, counts
                            // as a compression failure with errorType -4.
                            compressedPath.isNullOrEmpty() || !FileUtils.exists(compressedPath) -> {
                                markFailed(
                                    waitRecord,
                                    -4,
                                    "图片压缩失败了",
                                    "图片压缩失败了"
                                )
                            }
                            else -> {
                                // The compressed copy replaces picturePath and is persisted before
                                // the token step, so uploadFile and any later pass read the
                                // compressed file.
                                waitRecord.picturePath = compressedPath
                                recordDao.update(waitRecord)
                                fetchToken(waitRecord, block)
                            }
                        }
                    }

                    override fun onCompressFailed(throwable: Throwable) {
                        //压缩失败后调用
                        markFailed(
                            waitRecord,
                            -4,
                            "图片压缩失败了",
                            "图片压缩失败了"
                        )
                    }
                })
                addIgnorePath(path)
            }).execute()
        }
    }

    /**
     * 第一个步骤，获取token
     */
    private fun fetchToken(record: ExpressWaybillRecord, block: () -> Unit) {
        // Step 1: requests an upload token for the record's bill code and depot. When the record
        // has no depot, the current user's depot is used. A missing user fails the record with -1
        // and also runs block. A reply with a non-empty appid and uploadToken is passed on to
        // uploadFile.
        Logger.i(tag, "第1步获取token")
        if (UserManager.getInstance().currentUser == null) {
            markFailed(
                record,
                -1,
                "获取用户信息失败了",
                "userInfo为空了"
            )
            block()
            return
        }
        val requ = UploadFileTokenRequ()
        if (TextUtils.isEmpty(record.depotCode)) {
            if (UserManager.getInstance().currentUser == null) {
                markFailed(
                    record,
                    -1,
                    "获取用户信息失败了",
                    "userInfo为空了"
                )
                block()
                return
            }
            requ.depotCode = UserManager.getInstance().currentUser.depotCode
        } else {
            requ.depotCode = record.depotCode
        }
        requ.billCode = record.billCode
        // Timestamp taken before the request. It becomes the tracker detail if the reply lacks
        // appid or token (errorType -11).
        var sop = System.currentTimeMillis().toString()
        generateUpload.setRequest(requ)
        generateUpload.execute(
            object : ResponseCallback<UploadFileToken> {
                override fun onNext(uploadFileToken: UploadFileToken) {
                    if (uploadFileToken.appid.isNullOrEmpty() || uploadFileToken.uploadToken.isNullOrEmpty()) {
                        markFailed(
                            record,
                            -11,
                            "获取token失败了",
                            sop
                        )
                    } else {
                        Logger.i(tag, "第1步获取token 成功")
                        uploadFile(record, uploadFileToken.appid, uploadFileToken.uploadToken, block)
                    }
                }

                // Request errors fail with -1 and the server message, the same errorType used for
                // a missing user.
                override fun onErrorResponse(errorMessage: String?, stateCode: String?) {
                    Logger.i(tag, "第1步获取token 失败")
                    markFailed(
                        record,
                        -1,
                        "获取token失败了",
                        errorMessage ?: ""
                    )
                }
            }
        )
    }

    /**
     * 上传图片
     */
    private fun uploadFile(record: ExpressWaybillRecord, appId: String, token: String, onDone: () -> Unit) {
        // Step 2: uploads picturePath as a private encrypted file under a generated name, with an
        // expiry from DateFormatter.expireTime. Both failure paths log the token as the tracker
        // detail.
        Logger.i(tag, "第2步 上传图片")
        val file = File(record.picturePath)
        val request = UploadRequest(file)
        request.uploadToken = token
        request.filename = NameUtils.generateName()
        request.isPrivate = true
        request.expires = DateFormatter.expireTime()
        HttpRepository.getInstance().uploadEncryptFile(
            "",
            appId,
            request,
            object : FileUploadCallback<GenericResponse<UploadResult>>() {
                override fun onFailure(throwable: Throwable?) {
                    Logger.i(tag, "第2步 上传图片  失败")
                    markFailed(
                        record,
                        -2,
                        "上传到文件服务器失败",
                        token
                    )
                }

                override fun onSuccess(response: GenericResponse<UploadResult>?) {
                    // A null response or null result falls through to markFailed with -22.
                    // Otherwise fileName is saved as uploadedUrl before binding, which lets a
                    // later pass resume at step 3 if binding fails.
                    response?.result?.run {
                        Logger.i(tag, "第2步 上传图片  成功")
                        record.uploadedUrl = fileName
                        recordDao.update(record)
                        bindWaybill(record, onDone)
                    } ?: markFailed(
                        record,
                        -22,
                        "文件服务器异常",
                        token
                    )
                }

                // 上传进度
                override fun onProgressChange(bytesWritten: Long, contentLength: Long) {

                }
            }
        )
    }

    /**
     * 绑定运单号 和图片
     */
    private fun bindWaybill(record: ExpressWaybillRecord, onDone: () -> Unit) {
        // Step 3: sends bill code, depot (falling back to the user's depot as in fetchToken),
        // type, express company and uploadedUrl to saveWbPicUseCase. A missing user fails with -1
        // and runs onDone.
        Logger.i(tag, "第3步运单绑定 ")
        if (UserManager.getInstance().currentUser == null) {
            markFailed(
                record,
                -1,
                "获取用户信息失败了",
                "userInfo为空了"
            )
            onDone()
            return
        }
        val requ = SaveWbinfoPicRequ().apply {
            if (TextUtils.isEmpty(record.depotCode)) {
                if (UserManager.getInstance().currentUser == null) {
                    markFailed(
                        record,
                        -1,
                        "获取用户信息失败了",
                        "userInfo为空了"
                    )
                    onDone()
                    // apply takes an inline lambda, so this return leaves bindWaybill itself and
                    // no request is sent.
                    return
                }
                depotCode = UserManager.getInstance().currentUser.depotCode
            } else {
                depotCode = record.depotCode
            }
            billCode = record.billCode
            type = record.type
            expressCompanyCode = record.expressCompanyCode
            picture = record.uploadedUrl
        }

        saveWbPicUseCase.setRequest(requ)
        saveWbPicUseCase.execute(
            object : ResponseCallback<OutBoundSavePicResult> {
                override fun onNext(bean: OutBoundSavePicResult) {
                    // An empty imageUrl counts as a failed bind (-33) even though the call itself
                    // succeeded. The reply message is logged as the detail.
                    if (bean.imageUrl.isNullOrEmpty()) {
                        markFailed(
                            record,
                            -33,
                            "运单图片绑定失败",
                            bean.message
                        )
                    } else {
                        Logger.i(tag, "第3步运单绑定 - 成功")
                        // Success: status 2 is persisted, markSaved is called and the guard is
                        // released. onDone is not run on this path.
                        record.status = 2
                        recordDao.update(record)
                        recordDao.markSaved(record.id)
                        isProcessing = false
                    }
                }

                override fun onErrorResponse(errorMessage: String?, stateCode: String?) {
                    Logger.i(tag, "第3步运单绑定 - 失败")
                    markFailed(
                        record,
                        -3,
                        "运单图片绑定失败",
                        errorMessage ?: ""
                    )
                }
            }

        )
    }

    /**
     * 上传失败，变失败状态
     */
    private fun markFailed(record: ExpressWaybillRecord, errorType: Int, message: String, remIdOrReqId: String) {
        // Records one failed attempt and ends the pass. Example: retryCount 14 becomes 15, which
        // is not above retryLimit, so the record gets status 4 and the tracker gets the step's
        // errorType and detail. At 15 the count becomes 16, the record gets status 3, and the
        // tracker gets the message with errorType 1 instead.
        record.errorMessage = message
        record.updateTime = System.currentTimeMillis()
        record.lastAttemptTime = System.currentTimeMillis()
        record.retryCount = record.retryCount + 1
        if (record.retryCount > retryLimit) {
            record.status = 3
            InboundTracker.log(
                record.billCode,
                record.errorMessage,
                1,
                record.traceId
            )
        } else {
            record.status = 4
            InboundTracker.log(record.billCode, remIdOrReqId, errorType, record.traceId)
        }
        recordDao.update(record)
        isProcessing = false
    }

    /**
     * 重置过期的锁定保存为待上传
     */
    private fun resetExpiredLocks(list: List<ExpressWaybillRecord>?): Boolean {
        // Returns true only when at least one locked record was reset. Null or empty input returns
        // false, which makes the caller unlock everything and run block.
        if (list == null || list.isEmpty()) {
            return false
        }
        var res = false
        for (rec in list) {
            // Expiry is judged from the record's traceId via DateFormatter.isExpired. Expired
            // records go back to status 1, which the doc comment calls waiting for upload, and
            // unexpired ones are left untouched.
            if (DateFormatter.isExpired(rec.traceId)) {
                rec.status = 1
                rec.updateTime = System.currentTimeMillis()
                rec.lastAttemptTime = System.currentTimeMillis()
                res = true
                recordDao.update(rec)
            }
        }
        return res
    }

}
