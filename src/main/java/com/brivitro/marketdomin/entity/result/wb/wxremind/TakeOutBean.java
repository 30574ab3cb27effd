/*
 * Describes one stored parcel awaiting pickup: bill number, storage and notification times, depot
 * code, receiver name and mobile, courier company code and pickup code, plus a checked flag for
 * selection. All values are private and reached only through getters and setters, which do no
 * validation. The class defines no equals or hashCode, so two instances compare by reference.
 */
package com.brivitro.marketdomin.entity.result.wb.wxremind;

public class TakeOutBean {

    private String billCode; //运单号
    /**
     * Both dates are kept as raw strings. This class does no parsing or format check, so callers
     * get back exactly what was set.
     */
    private String enterDate; //入库时间
    private String depotCode; //网点编号
    private String noticeDate; //通知时间
    private String receiverName; //收件人姓名
    private String receiveMobile; //收件人手机号
    private String expressCompanyCode; //快递公司Code
    private String takeCode; //取件码
    /**
     * Starts false on every new instance and changes only through setChecked.
     */
    private boolean checked; //是否选中

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
