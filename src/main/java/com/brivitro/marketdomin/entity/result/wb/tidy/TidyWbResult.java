/*
 * Holds one waybill row with bill number, courier code and name, pickup code, mobile, depot code,
 * logo URL and id, all as public fields with matching accessors. Equality and hashing use only id
 * and ignore the other fields. Rows from different responses that share an id are therefore
 * interchangeable in hash-based collections and equals-based lookups.
 */
package com.brivitro.marketdomin.entity.result.wb.tidy;

public class TidyWbResult {

    public String billCode;//单号
    public String expressCode;//快递公司code
    public String takeCode;//取件码
    public String id;
    public String mobile;//手机号
    public String depotCode;//网点编号
    public String expressName;//快递公司名称
    public String logoUrl;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }


    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never compares equal to this type.
        if (getClass() != obj.getClass())
            return false;

        TidyWbResult other = (TidyWbResult) obj;
        // With a null id the row equals only itself, so two distinct rows with null ids are
        // unequal.
        if (id == null) {
            return false;
        } else return id.equals(other.id);
    }
    @Override
    public int hashCode() {
        // A null id gives hash 0, which matches the null handling in equals.
        return id != null ? id.hashCode() : 0;
    }
}
