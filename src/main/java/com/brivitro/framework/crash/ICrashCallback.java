package com.brivitro.framework.crash;

/** Told of a crash once its tombstone is written, before the process ends. */
public interface ICrashCallback {

    void onCrash(CrashTypeEnum type, String crashFilePath, String logcat, CrashDetailInfo info) throws Exception;
}
