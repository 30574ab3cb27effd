/*
 * Sends user feedback to the backend in two steps that callers chain. uploadFile uploads the
 * attached files one after another and answers with their addresses joined by commas; submit posts
 * the opinion with that string, its type, text, user id and the feedback manager's extra params.
 * Both run their blocking network calls as tasks on one shared work queue and hand their answer to
 * the main thread through one handler.
 */
package com.brivitro.framework.zmas.feedback.net;

import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.zmas.feedback.FeedBackManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The feedback sent to the backend on the app's server line: its files uploaded one by one
 * (FileUpLoadManager), their addresses joined by commas, then the opinion with its type, text,
 * files and the device's params (zmas/feedback/submit). No path for it is named in the code, so
 * this helper and the backend stand-in share it. Answers come on the main thread.
 */
public final class FeedbackNetHelper {

    private static final String TAG = "[ZMAS_Feedback]";
    private static final FeedbackNetHelper INSTANCE = new FeedbackNetHelper();

    private final WorkThreadQueue workThreadQueue = WorkThreadQueue.create("zmas-feedback-thread");
    /**
     * Callbacks are posted here so that callers may touch views when they are answered.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OpinionSubmitCallBack {
        void onFail(String message);

        void onSuccess();
    }

    public interface FileUpLoadCallBack {
        void onFail(String message);

        void onSuccess(String uploadImg);
    }

    private FeedbackNetHelper() {
    }

    public static FeedbackNetHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Stops at the first file whose upload gives no address: with three files where the second
     * fails, onFail comes once and the third is never sent. An empty list answers onSuccess with
     * an empty string.
     */
    public void uploadFile(List<File> files, FileUpLoadCallBack callBack) {
        workThreadQueue.post(() -> {
            List<String> urls = new ArrayList<>();
            for (File file : files) {
                String url = FileUpLoadManager.getInstance().updateFile(file);
                if (url == null) {
                    mainHandler.post(() -> callBack.onFail("文件上传失败"));
                    return;
                }
                urls.add(url);
            }
            mainHandler.post(() -> callBack.onSuccess(String.join(",", urls)));
        });
    }

    public void submit(String feedbackType, String content, OpinionSubmitCallBack callBack) {
        submit(null, feedbackType, content, callBack);
    }

    public void submit(String uploadImg, String feedbackType, String content, OpinionSubmitCallBack callBack) {
        // The extra params are copied into a new map, so the keys set below replace any of the
        // same name without changing the manager's map; the body is built on the caller's thread.
        Map<String, Object> body = new HashMap<>(FeedBackManager.getInstance().getExtraParams());
        body.put("type", feedbackType);
        body.put("content", content);
        body.put("images", uploadImg);
        body.put("userId", ZMASManager.getInstance().getUserId());
        workThreadQueue.post(() -> {
            boolean sent;
            try {
                JsonElement result = PackageNetHelper.getInstance().call(null, "zmas/feedback/submit", body);
                // Only a JSON primitive that reads as true counts as sent; a null, object or array
                // answer fails.
                sent = result != null && result.isJsonPrimitive() && result.getAsBoolean();
            } catch (IOException | RuntimeException e) {
                ZMASManager.logger.error(TAG, "意见反馈提交异常", e);
                sent = false;
            }
            // A final copy for the lambda, since sent is assigned in two branches.
            boolean done = sent;
            mainHandler.post(() -> {
                if (done) {
                    callBack.onSuccess();
                } else {
                    callBack.onFail("提交失败，请稍后重试！");
                }
            });
        });
    }
}
