/*
 * Carries a set of tag strings for one bill, which is identified by depot, bill and company codes.
 */
package com.brivitro.marketdomin.entity.request;

import java.util.List;

public class StampTagsRequ extends BaseRequestEntity {

    private String depotCode;

    private String billCode;

    private String companyCode;

    private List<String> tags;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    /**
     * Stores the caller's list as it is, and getTags returns that same object, so edits made
     * through either reference change what this request holds.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
