/*
 * Carries the result of an inbound waybill lookup: a default receiver, two lists of
 * InboundWayBillInfoBean candidates, channel and express-company data, an interception code, tip
 * and prohibit flags, and waybill type text. The class only stores and returns these values and
 * does not check that they agree with each other. toString returns remark alone.
 */
package com.brivitro.marketdomin.entity.result.inbound;

import java.util.List;

public class InboundWayBillInfoResult {
    private int channel;
    private String remark;
    /**
     * Null means unset, as in InboundWayBillInfoBean. The boolean setter cannot restore null, but
     * the Boolean setter can.
     */
    private Boolean takePhotos = null;
    /**
     * This field and the two lists below hold references as given and stay null until their
     * setters are called.
     */
    private InboundWayBillInfoBean defaultReceiveMan;
    private List<InboundWayBillInfoBean> receiveManModelList;
    private List<InboundWayBillInfoBean> lastFourModelList;
    /**
     * The int fields without initializers start at 0, so 0 cannot be told apart from a value that
     * was never set.
     */
    private int expressCompanySettingFlag;
    private int mobileChannel;
    private String orderChannel;
    private String phoneForValid;
    private int isInterception = -1;//返回结果是否拦截, -1: 未拦截(即不用给用户提示) 10: 拦截未问题件 11: 拦截仓库暂存入库
    private String expressCompanyCode;
    /**
     * These three flags default to false when no setter runs.
     */
    private boolean toastTip;
    private boolean warnTip;
    private boolean prohibit;
    private int waybillType;
    private String waybillTypeDesc;
    private String waybillTypeRemark;

    public int getChannel() {
        return channel;
    }

    public InboundWayBillInfoBean getDefaultReceiveMan() {
        return defaultReceiveMan;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public int getExpressCompanySettingFlag() {
        return expressCompanySettingFlag;
    }

    /**
     * Returns -1 when setIsInterception was never called, which matches the not-intercepted code
     * in the field comment.
     */
    public int getIsInterception() {
        return isInterception;
    }

    public List<InboundWayBillInfoBean> getLastFourModelList() {
        return lastFourModelList;
    }

    public int getMobileChannel() {
        return mobileChannel;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getPhoneForValid() {
        return phoneForValid;
    }

    public List<InboundWayBillInfoBean> getReceiveManModelList() {
        return receiveManModelList;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getTakePhotos() {
        return takePhotos;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public String getWaybillTypeDesc() {
        return waybillTypeDesc;
    }

    public String getWaybillTypeRemark() {
        return waybillTypeRemark;
    }

    public boolean isProhibit() {
        return prohibit;
    }

    /**
     * Same field as getTakePhotos. It returns a Boolean that can be null, so unboxing it needs a
     * null check.
     */
    public Boolean isTakePhotos() {
        return takePhotos;
    }

    public boolean isToastTip() {
        return toastTip;
    }

    public boolean isWarnTip() {
        return warnTip;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDefaultReceiveMan(InboundWayBillInfoBean defaultReceiveMan) {
        this.defaultReceiveMan = defaultReceiveMan;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanySettingFlag(int expressCompanySettingFlag) {
        this.expressCompanySettingFlag = expressCompanySettingFlag;
    }

    public void setIsInterception(int isInterception) {
        this.isInterception = isInterception;
    }

    public void setLastFourModelList(List<InboundWayBillInfoBean> lastFourModelList) {
        this.lastFourModelList = lastFourModelList;
    }

    public void setMobileChannel(int mobileChannel) {
        this.mobileChannel = mobileChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setPhoneForValid(String phoneForValid) {
        this.phoneForValid = phoneForValid;
    }

    public void setProhibit(boolean prohibit) {
        this.prohibit = prohibit;
    }

    public void setReceiveManModelList(List<InboundWayBillInfoBean> receiveManModelList) {
        this.receiveManModelList = receiveManModelList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A primitive argument binds to this overload and is autoboxed, so takePhotos becomes
     * non-null.
     */
    public void setTakePhotos(boolean takePhotos) {
        this.takePhotos = takePhotos;
    }

    public void setToastTip(boolean toastTip) {
        this.toastTip = toastTip;
    }

    public void setWarnTip(boolean warnTip) {
        this.warnTip = warnTip;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public void setWaybillTypeDesc(String waybillTypeDesc) {
        this.waybillTypeDesc = waybillTypeDesc;
    }

    public void setWaybillTypeRemark(String waybillTypeRemark) {
        this.waybillTypeRemark = waybillTypeRemark;
    }

    @Override
    public String toString() {
        return   remark ;
    }

    /**
     * A Boolean argument binds here, which lets a caller reset takePhotos to null.
     */
    public void setTakePhotos(Boolean takePhotos) {
        this.takePhotos = takePhotos;
    }
}
