/*
 * Uploads cached OCR waybill images one at a time when the service receives an intent. If a user
 * is logged in, it first fetches the depot's OCR config and saves it. Whether or not that fetch
 * works, it then lists the files ending in ".0" in the clip_ocr_backup cache directory, provided
 * the network is available. Each file passes through a chain of callbacks: get an upload token,
 * upload the file, report the stored name with the waybill data, then call uploadNext, which
 * advances the shared uploadIndex either at once or after the configured interval.
 */
package com.brivitro.families.ztofamilies.business.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Base64;

import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.AppLogger;
import com.brivitro.families.ztofamilies.CacheDirUtils;
import com.brivitro.families.ztofamilies.ComponentFactory;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.GenerateUploadTokenUseCase;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.NetworkUtils;
import com.brivitro.families.ztofamilies.OCRPicConfigUseCase;
import com.brivitro.families.ztofamilies.OCRPicUploadUseCase;
import com.brivitro.families.ztofamilies.OcrConfigManager;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.ServiceContextProvider;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.waybillProcess.mvvm.model.SaveOcrPicBean;
import com.brivitro.filestorage.http.FileUploadCallback;
import com.brivitro.filestorage.http.HttpRepository;
import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;
import com.brivitro.marketdomin.entity.request.inbound.OCRPicUploadRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.UploadFileToken;
import com.brivitro.marketdomin.entity.result.inbound.OCRPicConfigResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UploadOcrService extends IntentService {



    @Inject
    public OCRPicUploadUseCase mOCRPicUploadUseCase;

    @Inject
    public OCRPicConfigUseCase mOCRPicConfigUseCase;

    @Inject
    public GenerateUploadTokenUseCase mGenerateUploadTokenUseCase;

    /**
     * Position in pendingFiles of the file being processed. The first step uses its current value,
     * and every later step increments it before use.
     */
    public int uploadIndex = 0;
    /**
     * Filled by loadPendingFiles; a null or empty array means there is nothing to upload.
     */
    public File[] pendingFiles;

    public UploadOcrService() {
        super("UploadOcrService");

        // Injection runs in the constructor, so all three use cases are ready before
        // onHandleIntent is called.
        ComponentFactory.builder().appComponent(AppComponentProvider.getInstance().getAppComponent())
                .serviceContext(new ServiceContextProvider(this)).build().inject(this);
    }


    @Override
    public void onHandleIntent(Intent intent) {

        OnlyDepotCodeRequ requ = new OnlyDepotCodeRequ();
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
        if(currentUserInfo==null) {
            return;
        }
        requ.setDepotCode(currentUserInfo.getDepotCode());
        mOCRPicConfigUseCase.setRequest(requ);
        // Success and error both lead to the same upload pass. Only success refreshes the saved
        // config that uploadNext reads its interval from.
        mOCRPicConfigUseCase.execute(new ResponseCallback<OCRPicConfigResult>() {
            @Override
            public void onNext(OCRPicConfigResult ocrPicConfigResult) {
                // 保存配置数据
                OcrConfigManager.getInstance().saveConfig(ocrPicConfigResult);
                AppLogger.debug(TAG, "saveConfig");
                if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    loadPendingFiles();
                }
            }

            @Override
            public void onErrorResponse(String code, String errorMsg) {
                if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    loadPendingFiles();
                }
            }
        });
    }

    /**
     * Target of the timer started in uploadNext. The Long is the timer's emitted value and is
     * ignored.
     */
    private void onUploadTimer(Long aLong) throws Exception {
        uploadOcrPic(++uploadIndex);
    }

    /**
     * Uploads one file as a private jpeg under a random name, for example OCRInStock_ followed by
     * the 32 hex digits of a UUID with its four dashes removed. Only a response that carries a
     * result deletes the local file and continues to updateExpressOcrPic. An empty response or a
     * failure keeps the file and moves straight on to the next one.
     */
    public final void uploadFile(String appId, String uploadToken, File file, String base64) {
        AppLogger.debug(TAG, "realUpload: " + uploadToken);

        UploadRequest request = new UploadRequest(file);
        // 上传凭证
        request.uploadToken = uploadToken;
        // 配置文件名
        request.filename = "OCRInStock_" + UUID.randomUUID().toString().replace("-", "");
        // 配置文件扩展名
        request.ext = "jpeg";
        request.isPrivate = true;

        // The repository is pointed at its production environment before every upload.
        HttpRepository.bindEnvironment(HttpRepository.Environment.PRODUCTION);

        HttpRepository.getInstance()
                .uploadEncryptFile("", appId, request, new FileUploadCallback<GenericResponse<UploadResult>>() {
                    @Override
                    public void onSuccess(GenericResponse<UploadResult> response) {
                        AppLogger.debug(TAG, "realUpload: onSuccess");
                        if (response != null && response.result != null) {
                            UploadResult result = response.result;
                            FileUtils.deleteFile(file.getPath());
                            updateExpressOcrPic(base64, result.fileName);
                        } else {
                            uploadNext();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        uploadNext();
                    }

                    @Override
                    public void onProgressChange(long transferred, long total) { }
                });
    }

    /**
     * Reports an uploaded picture. params is the Base64 string built for the cached file; it is
     * decoded and parsed as SaveOcrPicBean JSON to get the waybill code and express company id.
     * picUri is the file name the store returned. Success and error both continue the chain, while
     * a missing user ends it.
     */
    public final void updateExpressOcrPic(String params, String picUri) {
        AppLogger.debug(TAG, "updateExpressOcrPic");
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
        if(currentUserInfo==null) {
            return;
        }
        byte[] data = Base64.decode(params, Base64.NO_WRAP);
        String json = new String(data);
        SaveOcrPicBean saveOcrPicBean = JsonUtils.fromJson(json, SaveOcrPicBean.class);
        OCRPicUploadRequ requ = new OCRPicUploadRequ();
        requ.setBillScanPic(picUri);
        requ.setBillCode(saveOcrPicBean.getWbCode());
        requ.setExpressCompanyCode(saveOcrPicBean.getExpressCompanyId());
        requ.setDepotCode(currentUserInfo.getDepotCode());
        mOCRPicUploadUseCase.setRequest(requ);
        mOCRPicUploadUseCase.execute(new ResponseCallback<String>() {
            @Override
            public void onNext(String s) {
                AppLogger.debug(TAG, "updateExpressOcrPic success");
                uploadNext();
            }

            @Override
            public void onErrorResponse(String code, String errorMsg) {
                AppLogger.debug(TAG, "updateExpressOcrPic fail");
                uploadNext();
            }
        });
    }

    /**
     * The interval comes from the saved OCR config in milliseconds. A value of 0 starts the next
     * file at once on the current thread. Any other value waits on an RxJava timer; for example,
     * 2000 waits two seconds before onUploadTimer increments the index.
     */
    public final void uploadNext() {
        int intervalTime = OcrConfigManager.getInstance().getIntervalTime();
        if(intervalTime == 0) {
            AppLogger.debug(TAG, "uploadNext");
            uploadOcrPic(++uploadIndex);
        } else {
            AppLogger.debug(TAG, "uploadNext intervalTime");
            Observable.timer(intervalTime, TimeUnit.MILLISECONDS)
                    .subscribe(this::onUploadTimer);
        }
    }

    /**
     * Runs the chain step for pendingFiles[index]. Example with three files: indices 0, 1 and 2
     * are uploaded, then uploadNext passes 3, which fails the bounds check and ends the pass. A
     * token error skips this file through uploadNext and leaves it on disk.
     */
    public final void uploadOcrPic(int index) {
        AppLogger.debug(TAG, "uploadOcrPic" + index);
        if(pendingFiles != null && index < pendingFiles.length) {
            File file = pendingFiles[index];
            // An entry that is not a regular file ends the whole pass here, not only this step.
            if(!file.isFile()) {
                return;
            }
            // The string is encoded before the token request so that it can travel through the
            // callbacks to updateExpressOcrPic.
            final String base64 = FileUtils.encodeBase64(file.getPath());
            OnlyDepotCodeRequ onlyDepotCodeRequ = new OnlyDepotCodeRequ();
            CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
            if(currentUserInfo==null) {
                return;
            }
            onlyDepotCodeRequ.setDepotCode(currentUserInfo.getDepotCode());
            mGenerateUploadTokenUseCase.setRequest(onlyDepotCodeRequ);
            mGenerateUploadTokenUseCase.execute(new ResponseCallback<UploadFileToken>() {
                @Override
                public void onNext(UploadFileToken result) {
                    uploadFile(result.getAppid(), result.getUploadToken(), file, base64);
                }

                @Override
                public void onErrorResponse(String code, String errorMsg) {
                    uploadNext();
                }
            });
        }
    }

    public final void loadPendingFiles() {
        AppLogger.debug(TAG, "getLocationFile");

        String cacheDirPath = CacheDirUtils.getCacheDir(getApplicationContext(), true,
                "clip_ocr_backup");

        File cacheDir = new File(cacheDirPath);
        if(!cacheDir.exists()) {
            return;
        }
        // The filter's second argument is the entry name, and only names ending in ".0" are kept:
        // "a.0" matches, "a.0.jpg" does not. listFiles returns null when the directory cannot be
        // read.
        pendingFiles = cacheDir.listFiles((file, uri) -> uri.endsWith(".0"));
        if(pendingFiles != null && pendingFiles.length != 0) {
            // The first upload uses the current uploadIndex without incrementing it.
            uploadOcrPic(uploadIndex);
            return;
        }
        AppLogger.debug(TAG, "getLocationFile null");
    }

    private static final String TAG = "Tag";
}
