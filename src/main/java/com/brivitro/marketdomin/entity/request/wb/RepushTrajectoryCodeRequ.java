/*
 * Names one waybill, its depot and its express company, plus a push type, for a request to push a
 * trajectory code again; all four fields are plain bean properties with unchecked setters.
 */
package com.brivitro.marketdomin.entity.request.wb;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class RepushTrajectoryCodeRequ extends BaseRequestEntity {
    private String billCode; //	string	是	运单号
    private String depotCode; //	string	是	网点
    private String expressCompanyCode; //	string	是	物流标记
    /**
     * The int32 on the wire maps to a Java int here; when unset it is 0, which none of the listed
     * codes use.
     */
    private int pushType; //	int32	是	类型 轨迹码 3 入库 7 揽件  10

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public int getPushType() {
        return pushType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
