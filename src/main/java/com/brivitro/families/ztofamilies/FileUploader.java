package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.filestorage.http.FileUploadCallback;
import com.brivitro.filestorage.http.HttpRepository;
import com.brivitro.filestorage.model.GenericResponse;
import com.brivitro.filestorage.model.UploadRequest;
import com.brivitro.filestorage.model.UploadResult;
import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;
import com.brivitro.marketdomin.entity.result.account.UploadFileToken;

import java.io.File;

/**
 * A file of an RN page sent to the file storage: the file at path goes into the bucket bizCode
 * ("" or null: the app's own) of the storage app platform, with the upload token given, or, with
 * none, one asked for the station (file/uploadToken, whose app it then goes to), kept private or
 * public under fileName (empty: its own name). The page's callback hears the name that the storage
 * keeps it under (fileName) and its path, or the failure's message.
 */
public final class FileUploader {

    private FileUploader() {
    }

    public static void upload(String bizCode, String platform, String uploadToken, String path, boolean isPrivate,
                              String fileName, Callback callback) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            CallbackUtil.reject(callback, "文件不存在");
            return;
        }
        if (!TextUtils.isEmpty(uploadToken)) {
            send(bizCode, platform, uploadToken, path, isPrivate, fileName, callback);
            return;
        }
        OnlyDepotCodeRequ request = new OnlyDepotCodeRequ();
        request.setDepotCode(BackendCalls.depotCode());
        GenerateUploadTokenUseCase tokenUseCase = new GenerateUploadTokenUseCase();
        tokenUseCase.setRequest(request);
        tokenUseCase.execute(new ResponseCallback<UploadFileToken>() {
            @Override
            public void onNext(UploadFileToken token) {
                send(bizCode, TextUtils.isEmpty(platform) ? token.getAppid() : platform, token.getUploadToken(), path,
                        isPrivate, fileName, callback);
            }

            @Override
            public void onErrorResponse(String message, String code) {
                CallbackUtil.reject(callback, message);
            }
        });
    }

    private static void send(String bizCode, String platform, String uploadToken, String path, boolean isPrivate,
                             String fileName, Callback callback) {
        UploadRequest upload = new UploadRequest(new File(path));
        upload.uploadToken = uploadToken;
        upload.isPrivate = isPrivate;
        if (!TextUtils.isEmpty(fileName)) {
            upload.filename = fileName;
        }
        HttpRepository.getInstance().uploadEncryptFile(bizCode == null ? "" : bizCode, platform, upload,
                new FileUploadCallback<GenericResponse<UploadResult>>() {
                    @Override
                    public void onSuccess(GenericResponse<UploadResult> response) {
                        WritableMap result = Arguments.createMap();
                        result.putString("fileName", response.result.fileName);
                        result.putString("path", path);
                        CallbackUtil.invokeSuccess(callback, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        CallbackUtil.reject(callback, e.getMessage());
                    }

                    @Override
                    public void onProgressChange(long transferred, long total) {
                    }
                });
    }
}
