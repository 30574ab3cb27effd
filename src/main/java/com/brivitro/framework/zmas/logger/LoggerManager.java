/*
 * Routes each log message to two sinks, a report task queue and the buffered file log, each gated
 * by its own flag from ZMASManager. File logging, flushing and routine upload are handed to
 * FileLogManager, which runs them on its own thread, while the upload of a given file goes
 * straight to the uploader and reports through a callback. A pull request triggers a routine
 * upload and then notifies an optional listener.
 */
package com.brivitro.framework.zmas.logger;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.TimeUtils;
import com.brivitro.framework.zmas.cat.task.CatTaskManager;
import com.brivitro.framework.zmas.cat.task.FileLogTask;
import com.brivitro.framework.zmas.cat.task.LogTask;
import com.brivitro.framework.zmas.log.LogLevel;
import com.brivitro.framework.zmas.log.LogPagePathManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;

import java.io.File;

public final class LoggerManager {

    /**
     * Optional listener told about pull requests; may be null.
     */
    private LoggerPullListener pullListener;

    public void setPullListener(LoggerPullListener pullListener) {
        this.pullListener = pullListener;
    }

    public LoggerPullListener getPullListener() {
        return this.pullListener;
    }

    /**
     * 日志落盘
     */
    public void flush() {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            ZMASManager.logger.error("[ZMAS_Logger]", "FileLogger enable is false");
            return;
        }
        FileLogManager.getInstance().flush();
    }

    private static LoggerManager mInstance;

    private LoggerManager() {
    }

    /**
     * When the report flag is off the message is only logged as an error and skipped; otherwise a
     * task stamped with the current time is queued.
     */
    private void cat(final String message, String logSource, String logTag, int logLevel) {
        if (!ZMASManager.getInstance().isEnableCatLog()) {
            ZMASManager.logger.error("[ZMAS_Logger]", "CatLogger enable is false");
            return;
        }
        CatTaskManager.getInstance().addTask(new LogTask(logSource, logTag, logLevel, message, System.currentTimeMillis()));
    }

    private void file(final String message, String logSource, String logTag, int logLevel) {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            ZMASManager.logger.error("[ZMAS_Logger]", "FileLogger enable is false");
            return;
        }
        // Builds the line from a string resource with the time, the source or ? when null, the
        // tag, the level name, app and system versions, the newest page path (null before any page
        // is added) and the message or an empty string.
        String content = ApplicationManager.getInstance().getString(R.string.zmas_sdk_log_file_message_format,
                TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                logSource == null ? "?" : logSource,
                logTag,
                LogLevel.Value.get(logLevel), AppUtil.getVersion(),
                DeviceUtil.getSystemVersion(),
                LogPagePathManager.getInstance().getTop(), message == null ? "" : message);
        FileLogManager.getInstance().write(content);
    }

    public static LoggerManager getInstance() {
        if (null == mInstance) {
            mInstance = new LoggerManager();
        }
        return mInstance;
    }

    /**
     * 日志记录
     */
    public void log(final String message, String logSource, String logTag, int logLevel) {
        // Each sink checks its own flag, so either can be off without affecting the other.
        cat(message, logSource, logTag, logLevel);
        file(message, logSource, logTag, logLevel);
    }

    /**
     * The upload is queued before the listener is called, and it is skipped when file logging is
     * off.
     */
    public void onPull() {
        upload();
        if (getPullListener() != null) {
            getPullListener().onPull();
        }
    }

    /**
     * 常规上传，由日志单线程异步上传日志目录中的文件
     */
    public void upload() {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            ZMASManager.logger.error("[ZMAS_Logger]", "FileLogger enable is false");
            return;
        }
        FileLogManager.getInstance().upload();
    }

    /**
     * 上传指定文件，不经过日志单线程
     */
    public void upload(File file, String origin, LogUploadCallBack logUploadCallBack) {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            ZMASManager.logger.error("[ZMAS_Logger]", "FileLogger enable is false");
            if (logUploadCallBack != null)
                logUploadCallBack.onFail();
            return;
        }
        FileUpLoadManager.getInstance().uploadFile(file, new LogUploadCallBack() {
            @Override
            public void onSuccess(String url) {
                CatTaskManager.getInstance().addTask(new FileLogTask(
                        ZMASManager.getInstance().getUserId(),
                        ZMASManager.getInstance().getUserName(),
                        System.currentTimeMillis(),
                        url, file.length(), origin)
                );
                if (logUploadCallBack != null)
                    logUploadCallBack.onSuccess(url);
            }

            @Override
            public void onFail() {
                if (logUploadCallBack != null)
                    logUploadCallBack.onFail();
            }
        });
    }
}
