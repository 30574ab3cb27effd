package com.brivitro.framework.zmas.logger;

/** The answer of a log file's upload: its address, or a failure. */
public interface LogUploadCallBack {
    void onSuccess(String url);

    void onFail();
}
