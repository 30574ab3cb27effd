/*
 * Holds one row of a related-business query: the bill code, partner company code, numeric id, scan
 * time, recipient name and mobile, take code, business type name, waybill source type and an
 * open/closed-eye flag. It is a plain mutable holder with no logic; operateDate is kept as an
 * unparsed string, and isOpenEye starts as false until it is set.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 关联业务，查询结果
 *
 */
public class QueryBusinessResult {
    /**
     * 电子面单
     */
    private String billCode;
    /**
     * 外联公司Code
     */
    private String companyCode;
    /**
     * id
     */
    private long id;
    /**
     * 扫描时间
     */
    private String operateDate;
    /**
     * 收件人
     */
    private String receiveMan;
    /**
     * 收件人手机号
     */
    private String receiveManMobile;
    /**
     * 取件码
     */
    private String takeCode;
    /**
     * 业务类型
     */
    private String typeName;
    /**
     * 面单从哪来
     */
    private int waybillMobileType;

    /**
     * 通断标志，true:睁眼，false:闭眼
     */
    private boolean isOpenEye = false;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public long getId() {
        return id;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returns the raw source type as received; this class defines no constants for its values.
     */
    public int getWaybillMobileType() {
        return waybillMobileType;
    }

    /**
     * The accessors follow the boolean bean pattern isOpenEye()/setOpenEye, so bean-property tools
     * see a property named openEye, while the field itself is named isOpenEye.
     */
    public boolean isOpenEye() {
        return isOpenEye;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpenEye(boolean openEye) {
        isOpenEye = openEye;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWaybillMobileType(int waybillMobileType) {
        this.waybillMobileType = waybillMobileType;
    }
}
