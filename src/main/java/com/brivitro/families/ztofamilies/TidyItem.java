package com.brivitro.families.ztofamilies;

/**
 * A parcel checked (tidied) on the tidy page: its waybill (the tracking number shown), its shelf,
 * its take code, the line shown under it (company and recipient), its company's logo, and its
 * label sign (1 for an urged parcel).
 */
public class TidyItem {

    private final String waybillCode;
    private final String shelfCode;
    private final String code;
    private final String content;
    private final String logoUrl;
    private final int labelSign;

    public TidyItem(String waybillCode, String shelfCode, String code, String content, String logoUrl, int labelSign) {
        this.waybillCode = waybillCode;
        this.shelfCode = shelfCode;
        this.code = code;
        this.content = content;
        this.logoUrl = logoUrl;
        this.labelSign = labelSign;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public String getTrackingNumber() {
        return waybillCode;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public String getShelfName() {
        return shelfCode;
    }

    /** The parcel's take code. */
    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getLabelSign() {
        return labelSign;
    }
}
