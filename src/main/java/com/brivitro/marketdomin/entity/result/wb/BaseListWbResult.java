/*
 * Holds one waybill row: bill number, courier company code and name, pickup code, mobile, depot
 * code, logo URL and an id, plus a selection flag. The fields are public and can also be reached
 * through plain getters and setters. Identity rests on id alone, because equals and hashCode both
 * read only that field. Two rows with the same id therefore match even when every other field
 * differs, so hash-based collections and equals-based list lookups treat them as one row.
 */
package com.brivitro.marketdomin.entity.result.wb;

import com.google.gson.annotations.Expose;

public class BaseListWbResult {

    public String billCode;//单号
    public String expressCode;//快递公司code
    public String takeCode;//取件码
    public String id;
    public String mobile;//手机号
    public String depotCode;//网点编号
    public String expressName;//快递公司名称
    public String logoUrl;

    /**
     * Selection flag, false until setChecked is called. Unlike the other fields it carries Gson's
     * Expose marker, which only matters when Gson is configured to serialize exposed fields only.
     */
    @Expose
    public boolean isChecked = false;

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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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
        // Requires an exact class match, so a subclass instance never equals a base instance even
        // when the ids are the same.
        if (getClass() != obj.getClass())
            return false;

        BaseListWbResult other = (BaseListWbResult) obj;
        // A null id makes this row equal to nothing but itself, even another row whose id is also
        // null.
        if (id == null) {
            return false;
        } else return id.equals(other.id);
    }
    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because such rows only equal
        // themselves.
        return id != null ? id.hashCode() : 0;
    }
}
