package com.brivitro.framework.zmas.upload;

import android.util.Base64;

import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.logger.LogUploadCallBack;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A file's upload to the backend's file service on the app's server line: a token for one upload
 * (zmas/file/token, FileUploadTokenBean), then the file with it (zmas/file/upload,
 * FileUploadBean), whose url is the file's address. No path for them is named in the code, so
 * this manager and the backend stand-in share these.
 */
public final class FileUpLoadManager {

    private static final String TAG = "[ZMAS_Upload]";
    private static final FileUpLoadManager INSTANCE = new FileUpLoadManager();

    private final WorkThreadQueue workThreadQueue = WorkThreadQueue.create("zmas-file-upload-thread");

    private FileUpLoadManager() {
    }

    public static FileUpLoadManager getInstance() {
        return INSTANCE;
    }

    /** Uploads the file on the upload thread and answers with its address or a failure. */
    public void uploadFile(File file, LogUploadCallBack callBack) {
        workThreadQueue.post(() -> {
            String url = updateFile(file);
            if (url != null) {
                callBack.onSuccess(url);
            } else {
                callBack.onFail();
            }
        });
    }

    /** Uploads the file on the caller's thread: its address, or null when the upload failed. */
    public String updateFile(File file) {
        try {
            JsonElement token = PackageNetHelper.getInstance().call(null, "zmas/file/token", new HashMap<>());
            FileUploadTokenBean tokenBean = token == null ? null : GsonUtil.parseObject(token.toString(), FileUploadTokenBean.class);
            if (tokenBean == null || tokenBean.uploadToken == null) {
                return null;
            }
            Map<String, Object> body = new HashMap<>();
            body.put("appId", tokenBean.appId);
            body.put("uploadToken", tokenBean.uploadToken);
            body.put("fileName", file.getName());
            body.put("content", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
            JsonElement uploaded = PackageNetHelper.getInstance().call(null, "zmas/file/upload", body);
            FileUploadBean bean = uploaded == null ? null : GsonUtil.parseObject(uploaded.toString(), FileUploadBean.class);
            return bean == null ? null : bean.getUrl();
        } catch (IOException | RuntimeException e) {
            ZMASManager.logger.error(TAG, "文件上传异常", e);
            return null;
        }
    }
}
