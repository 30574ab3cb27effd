/*
 * Describes one advert: its placement, click and exposure counters, links and image, start, expiry
 * and creation times as text, and its publish state with an optional denial reason. Two constants
 * name publish states, but nothing in the class compares publishStatus with them. Fields are
 * private and reached only through getters and setters.
 */
package com.brivitro.marketdomin.entity.result.adverts;

public class AdvertsBean {
    /**
     * Named values for publishStatus: 1 for published and -1 for withdrawn, the latter matching
     * the note on that field.
     */
    public static final int AD_STATUS_PUBLISH = 1;
    public static final int AD_STATUS_REVOKE = -1;

    private int advertisingSpace;
    private int clickVolume;
    private String contentUrl;
    private String denialReason;

    private int exposure;
    private String exteriorUrl;
    /**
     * The three gmt times are kept as strings and never parsed here, so their format is whatever
     * the source supplies.
     */
    private String gmtCreated;
    private String gmtExpire;
    private String gmtStart;
    /**
     * A boxed Long, so it stays null until set instead of defaulting to zero.
     */
    private Long id;
    private String imageUrl;
    /**
     * Boxed, so it may be null; comparing getPublishStatus() with an int constant using == unboxes
     * it and throws NullPointerException when it is null, so check for null first.
     */
    private Integer publishStatus;  // -1表示该广告被撤下
    private String remark;
    private String title;

    public int getAdvertisingSpace() {
        return advertisingSpace;
    }

    public int getClickVolume() {
        return clickVolume;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDenialReason() {
        return denialReason;
    }

    public int getExposure() {
        return exposure;
    }

    public String getExteriorUrl() {
        return exteriorUrl;
    }

    public String getGmtCreated() {
        return gmtCreated;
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

    public Integer getPublishStatus() {
        return publishStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvertisingSpace(int advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }

    public void setClickVolume(int clickVolume) {
        this.clickVolume = clickVolume;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDenialReason(String denialReason) {
        this.denialReason = denialReason;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public void setExteriorUrl(String exteriorUrl) {
        this.exteriorUrl = exteriorUrl;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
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

    public void setPublishStatus(Integer publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
