/*
 * Holds one site's name, address and mobile number as strings, together with a bill count, each
 * behind a getter and setter.
 */
package com.brivitro.marketdomin.entity.result.account;

public class EleSurfaceListBean {

    /**
     * A primitive int, so an absent value reads as 0 rather than null, unlike the string fields.
     */
    private int billCount;
    private String siteAddress;
    private String siteMobile;
    private String siteName;

    public int getBillCount() {
        return billCount;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public String getSiteMobile() {
        return siteMobile;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setBillCount(int billCount) {
        this.billCount = billCount;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public void setSiteMobile(String siteMobile) {
        this.siteMobile = siteMobile;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
