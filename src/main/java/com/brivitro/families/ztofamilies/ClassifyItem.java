package com.brivitro.families.ztofamilies;

/**
 * A row of the batch inbound's salesman page: one company of the batch, its parcels, and the
 * cooperation partner (salesman or site) that they are settled with.
 */
public class ClassifyItem implements ItemChange {

    /** The company's code, its shown name and logo, and the parcels of the batch that it holds. */
    public String companyCode;
    public String siteName;
    public String logoUrl;
    public long totalCount;

    /** The chosen partner's code (name) and type, 4 when the company has no partner to choose. */
    public String name;
    public int type;

    /** Why the row cannot be settled, and the warning shown with it; exception type 4: no partner. */
    public String negReason;
    public String exNegReason;
    public String warning;
    public int exceptionType;

    /** The chosen partner. */
    public String expressCode;
    public String expressName;
    public String expressCompanyCode;
    public String expressCompanyName;
    public int partnerType;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getNegReason() {
        return negReason;
    }

    public String getExNegReason() {
        return exNegReason;
    }

    public String getWarning() {
        return warning;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
        this.name = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public int getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(int partnerType) {
        this.partnerType = partnerType;
    }
}
