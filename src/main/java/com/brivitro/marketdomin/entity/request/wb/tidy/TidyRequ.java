/*
 * Carries the bill, depot and shelf codes of a tidy request on top of BaseRequestEntity, with a
 * getter and setter for each and no logic of its own.
 */
package com.brivitro.marketdomin.entity.request.wb.tidy;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 * 入参
 *
 */

public class TidyRequ extends BaseRequestEntity{
    /**
     * Nothing here enforces the required marks; each field stays null until its setter is called.
     */
    private String billCode;  // 单号（必填）
    private String depotCode;  // 网点编码（必填）
    private String shelfCode;  // 货架编码（必填）
    /**
     * 单号（必填）
     * @return
     */
    public String getBillCode() {
        return billCode;
    }
    /**
     * 网点编码（必填）
     * @return
     */
    public String getDepotCode() {
        return depotCode;
    }
    /**
     * 货架编码（必填）
     * @return
     */
    public String getShelfCode() {
        return shelfCode;
    }
    /**
     * 单号（必填）
     * @param billCode
     */
    public void setBillCode(String billCode) {
        // Stored as given, without trimming or checking for null or empty input.
        this.billCode = billCode;
    }
    /**
     * 网点编码（必填）
     * @param depotCode
     */
    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
    /**
     * 货架编码（必填）
     * @param shelfCode
     */
    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }
}
