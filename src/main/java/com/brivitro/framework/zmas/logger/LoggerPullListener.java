package com.brivitro.framework.zmas.logger;

/** Told when the logs are pulled (their upload queued). */
public interface LoggerPullListener {
    void onPull();
}
