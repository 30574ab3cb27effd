/*
 * Serializable record of one page: platform, URI, name, and source OS as plain text rather than
 * TRouterEntity.OS. It also holds a sort order and the time of its last exception in milliseconds,
 * which stays 0 until set.
 */
package com.brivitro.families.ztofamilies.trouter.entity;

import androidx.annotation.Size;

import java.io.Serializable;

/**
 * @ClassName TRouterPageInfoEntity
 * @Description: 页面信息定义
 */
public class TRouterPageInfoEntity implements Serializable {
    private String platform;
    private String uri;
    private String pageName;
    private String fromOs;
    /**
     * The annotation records a range of 0 to 1000, while setOrder stores whatever int it is given.
     */
    @Size(min = 0, max = 1000)
    private int order;
    private long lastExceptionTimeMil = 0;

    public String getFromOs() {
        return fromOs;
    }

    public long getLastExceptionTimeMil() {
        return lastExceptionTimeMil;
    }

    public int getOrder() {
        return order;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUri() {
        return uri;
    }

    public void setFromOs(String fromOs) {
        this.fromOs = fromOs;
    }

    public void setLastExceptionTimeMil(long lastExceptionTimeMil) {
        this.lastExceptionTimeMil = lastExceptionTimeMil;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
