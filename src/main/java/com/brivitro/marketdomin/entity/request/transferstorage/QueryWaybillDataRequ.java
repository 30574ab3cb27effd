/*
 * Gathers the inputs of a waybill lookup: bill code, depot, shelf, scan type and a pickup-code
 * mode flag, each kept in a private field behind an unchecked getter and setter.
 */
package com.brivitro.marketdomin.entity.request.transferstorage;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryWaybillDataRequ extends BaseRequestEntity {
    private String billCode;//	单号CODE	string	否	单号CODE
    private String depotCode;//网点编码	string	是	网点编码
    private String goodsShelfCode;//	货位号	string	是	货位号
    /**
     * scanType is a free String; no set of allowed values is defined here.
     */
    private String scanType;//	扫描类型	string	否
    /**
     * Kept as an int rather than a boolean, so any integer can be stored, and an unset flag reads
     * as 0.
     */
    private int takeCodePatternStatus;//是否提取码模式	int

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getGoodsShelfCode() {
        return goodsShelfCode;
    }

    public String getScanType() {
        return scanType;
    }

    public int getTakeCodePatternStatus() {
        return takeCodePatternStatus;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setGoodsShelfCode(String goodsShelfCode) {
        this.goodsShelfCode = goodsShelfCode;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public void setTakeCodePatternStatus(int takeCodePatternStatus) {
        this.takeCodePatternStatus = takeCodePatternStatus;
    }
}
