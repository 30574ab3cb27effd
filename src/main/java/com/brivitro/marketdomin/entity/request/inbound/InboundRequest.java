/*
 * Request holder for one inbound scan of a parcel: waybill and pickup codes, recipient name and
 * phone, company, channel, cooperation and naming flags, tags and location. Each field has a plain
 * getter and setter with no checks, so values come back exactly as set. Defaults matter to
 * readers: primitive fields start at 0, the company code starts as an empty string, and the
 * remaining object fields start as null.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class InboundRequest extends BaseRequestEntity {
    /**
     * 扫描时间,数据类型
     */
    private long scanDate ;
    /**
     * 运单号
     */
    private String billCode ;
    /**
     * 取件码
     */
    private String takeCode;
    /**
     * 电话号码
     */
    private String receiveManMobile ;
    /**
     *收件人名称
     */
    private String receiveMan ;
    /**
     * 快递公司编号
     */
    private String expressCompanyCode = "";

    /**
     * 到件方式
     */
    private Integer inboundType;

    private String  lightBarCode;
    /**
     * Both channel fields are primitive ints and read 0 when never set.
     */
    private int channel ;
    private int mobileChannel ;

    private int isNewUser = 0 ; //是否是新用户
    private int isManualName = 0 ; //是否是手动改名
    private int cooperationType;//合作类型 ，新增默认是0，不传值，表示秒通 1.无忧件
    private String cooperationPartner;//合作合作类型　新增默认（不传）0，1.外协站点 2.异网代收点
    /**
     * nameChannel and nameId are free-form strings with no defaults, so both are null unless set.
     */
    private String nameChannel;
    private String nameId ;

    private int waybillMobileType = 0;//手机号是否是联系电话 =0普通 1联系电话 2都是


    /**
     * Boxed like inboundType, so null stays distinguishable from an explicit 0.
     */
    private Integer ladingSwitch;

    /**
     * 多标识
     */
    private String tags;

    /**
     * Carried as a String, and no numeric form or range is checked here.
     */
    private String maxTakeCode;

    private String lation;//格式：经度,纬度

    public String getBillCode() {
        return billCode;
    }

    public int getChannel() {
        return channel;
    }

    public String getCooperationPartner() {
        return cooperationPartner;
    }

    public int getCooperationType() {
        return cooperationType;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public Integer getInboundType() {
        return inboundType;
    }

    public int getIsManualName() {
        return isManualName;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public Integer getLadingSwitch() {
        return ladingSwitch;
    }

    public String getLation() {
        return lation;
    }

    public String getLightBarCode() {
        return lightBarCode;
    }

    public String getMaxTakeCode() {
        return maxTakeCode;
    }

    public int getMobileChannel() {
        return mobileChannel;
    }

    public String getNameChannel() {
        return nameChannel;
    }

    public String getNameId() {
        return nameId;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    /**
     * Returns 0 when no scan time was set.
     */
    public long getScanDate() {
        return scanDate;
    }

    public String getTags() {
        return tags;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public int getWaybillMobileType() {
        return waybillMobileType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCooperationPartner(String cooperationPartner) {
        this.cooperationPartner = cooperationPartner;
    }

    public void setCooperationType(int cooperationType) {
        this.cooperationType = cooperationType;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setInboundType(Integer inboundType) {
        this.inboundType = inboundType;
    }

    public void setIsManualName(int isManualName) {
        this.isManualName = isManualName;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setLadingSwitch(Integer ladingSwitch) {
        this.ladingSwitch = ladingSwitch;
    }

    public void setLation(String lation) {
        this.lation = lation;
    }

    public void setLightBarCode(String lightBarCode) {
        this.lightBarCode = lightBarCode;
    }

    public void setMaxTakeCode(String maxTakeCode) {
        this.maxTakeCode = maxTakeCode;
    }

    public void setMobileChannel(int mobileChannel) {
        this.mobileChannel = mobileChannel;
    }

    public void setNameChannel(String nameChannel) {
        this.nameChannel = nameChannel;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setScanDate(long scanDate) {
        this.scanDate = scanDate;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setWaybillMobileType(int waybillMobileType) {
        this.waybillMobileType = waybillMobileType;
    }
}
