/*
 * Gathers what is needed to submit an advert: its id, depot code, title, start and expiry times,
 * the positions it shows in, and external, content and image URLs. The times stay as strings and
 * the URLs as given, since no accessor parses or checks them. The id is a Long wrapper, so it
 * reads as null whenever it was never set.
 */
package com.brivitro.marketdomin.entity.request.adverts;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class AdsSubmitRequ extends BaseRequestEntity {
    // 公告ID
    private Long id;
    // 站点编码
    private String depotCode;
    // 公告标题
    private String title;
    // 公告开始时间
    private String gmtStart;
    // 公告结束时间
    private String gmtExpire;
    // 公告展现位置
    private List<String> advertisingSpaces;
    // 外部URL
    private String exteriorUrl;
    // 内容URL
    private String contentUrl;
    // 图片URL
    private String imageUrl;

    /**
     * Returns the same list object that was set, not a copy, so changes made through either
     * reference show up in the other.
     */
    public List<String> getAdvertisingSpaces() {
        return advertisingSpaces;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExteriorUrl() {
        return exteriorUrl;
    }

    public String getGmtExpire() {
        return gmtExpire;
    }

    public String getGmtStart() {
        return gmtStart;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list reference as is; null or an empty list is kept without complaint.
     */
    public void setAdvertisingSpaces(List<String> advertisingSpaces) {
        this.advertisingSpaces = advertisingSpaces;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExteriorUrl(String exteriorUrl) {
        this.exteriorUrl = exteriorUrl;
    }

    public void setGmtExpire(String gmtExpire) {
        this.gmtExpire = gmtExpire;
    }

    public void setGmtStart(String gmtStart) {
        this.gmtStart = gmtStart;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
