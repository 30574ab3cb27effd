/*
 * Carries the parameters of a configuration request: an application key, the last update time and
 * the application version, all set through the constructor and changeable by setters.
 */
package com.brivitro.h5localcachelib.entity;

/**
 * 版本请求配置参数
 */

public class ConfigurationRequest {

    /**
     * 应用id
     */
    private String appKey;
    /**
     * 最后更新时间
     */
    private long lastModifyTime;
    /**
     * 应用版本
     */
    private String appVersion;

    /**
     * Stores the values as given, with no checks, so nulls are kept.
     */
    public ConfigurationRequest(String appKey, long lastModifyTime, String appVersion) {
        this.appKey = appKey;
        this.lastModifyTime = lastModifyTime;
        this.appVersion = appVersion;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
