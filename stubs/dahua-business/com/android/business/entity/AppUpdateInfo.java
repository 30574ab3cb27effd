/*
 * Stand-in for the video platform SDK's AppUpdateInfo: the app package that the platform offers.
 */
package com.android.business.entity;

public class AppUpdateInfo {

    private String changelog;
    private String url;
    private String version;
    private int mobileRequireVersion;
    private int fileSize;

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMobileRequireVersion(int mobileRequireVersion) {
        this.mobileRequireVersion = mobileRequireVersion;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
