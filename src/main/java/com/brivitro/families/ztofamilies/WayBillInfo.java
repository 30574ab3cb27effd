/*
 * Carries one parcel between the inbound input box and its callers as a plain bean. Every field is
 * public, and most also have a getter and a setter, though a few have only one of them. A second
 * set of getters returns the same fields under the names batch inbound reads, so a write through
 * either name is seen by both. getPhoneSourceText turns phoneSource into a display label.
 * needsPrompt ignores the fields and asks ScanModeUtils for the current scan mode.
 */
package com.brivitro.families.ztofamilies;

/**
 * One parcel as the input box holds it: waybill and carrier, phone (where it came from, how it was
 * typed, masked or virtual), customer tags, shelf and pick-up codes, light bar and salesman.
 */
public class WayBillInfo {

    /**
     * Read by getWayBillCode; the batch getters expose wayBillType, not this code, as the input
     * type.
     */
    public String wayBillCode;
    /**
     * Also returned by getInputType, so changing it changes the batch inbound's input type too.
     */
    public int wayBillType;
    /**
     * Also returned by getCompanyCode.
     */
    public String ecCode;
    public String ecName;
    public String logoUrl;
    public String phoneNum;
    public String ocrPhone;
    /**
     * Also returned by getCustomerFlag.
     */
    public int phoneOrigin;
    /**
     * Read by getPhoneSourceText: 1 and 2 give one label, 10 another, and any other value gives
     * "".
     */
    public int phoneSource;
    public int phoneNumInputChannel;
    public int phoneTagType;
    public int phoneInputStyle;
    public boolean phoneEditable;
    public boolean phoneUnlocked;
    public boolean phoneChanged;
    public boolean secretPhone;
    public int privacyFlag;
    public int virtualFlag;
    public String virtualMobile;
    public int virtualState;
    public boolean pendingCheck;
    /**
     * Has a getter and getOcrFlag but no setter, so it is set by writing the public field
     * directly.
     */
    public int ocrRequestNewUser;
    public String customerName;
    public boolean customerNameChanged;
    public String customerRemark;
    public String customerLabel;
    public int newUserTag;
    public int complainedTag;
    public int deliveryTag;
    public int channelType;
    /**
     * The setter stores the caller's list itself and the getter hands out that same list, so a
     * change through either reference shows in both.
     */
    public java.util.List<com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity> configList;
    /**
     * Also returned by getShelfNo and getCodePrefix.
     */
    public String shelfCode;
    /**
     * Also read by getTakeCode and getCodeSequence and written by setTakeCode, so all three names
     * share this one value.
     */
    public String deliveryCode;
    public String lightNo;
    public int tabInboundType;
    public int salesmanType;
    public String salesmanCode;
    public String salesmanName;
    public String salesmanPhone;
    /** The recipient's platform (1 Cainiao, 2 Pinduoduo, 3 Douyin). */
    public int taobaoType;

    public String getWayBillCode() {
        return wayBillCode;
    }

    public void setWayBillCode(String wayBillCode) {
        this.wayBillCode = wayBillCode;
    }

    public int getWayBillType() {
        return wayBillType;
    }

    public void setWayBillType(int wayBillType) {
        this.wayBillType = wayBillType;
    }

    public String getEcCode() {
        return ecCode;
    }

    public void setEcCode(String ecCode) {
        this.ecCode = ecCode;
    }

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getOcrPhone() {
        return ocrPhone;
    }

    public void setOcrPhone(String ocrPhone) {
        this.ocrPhone = ocrPhone;
    }

    public int getPhoneOrigin() {
        return phoneOrigin;
    }

    public void setPhoneOrigin(int phoneOrigin) {
        this.phoneOrigin = phoneOrigin;
    }

    public int getPhoneSource() {
        return phoneSource;
    }

    public void setPhoneSource(int phoneSource) {
        this.phoneSource = phoneSource;
    }

    public int getPhoneNumInputChannel() {
        return phoneNumInputChannel;
    }

    public void setPhoneNumInputChannel(int phoneNumInputChannel) {
        this.phoneNumInputChannel = phoneNumInputChannel;
    }

    public void setPhoneTagType(int phoneTagType) {
        this.phoneTagType = phoneTagType;
    }

    public int getPhoneInputStyle() {
        return phoneInputStyle;
    }

    public void setPhoneInputStyle(int phoneInputStyle) {
        this.phoneInputStyle = phoneInputStyle;
    }

    public boolean isPhoneEditable() {
        return phoneEditable;
    }

    public void setPhoneEditable(boolean phoneEditable) {
        this.phoneEditable = phoneEditable;
    }

    public boolean isPhoneUnlocked() {
        return phoneUnlocked;
    }

    public void setPhoneUnlocked(boolean phoneUnlocked) {
        this.phoneUnlocked = phoneUnlocked;
    }

    public boolean isPhoneChanged() {
        return phoneChanged;
    }

    public void setPhoneChanged(boolean phoneChanged) {
        this.phoneChanged = phoneChanged;
    }

    public void setSecretPhone(boolean secretPhone) {
        this.secretPhone = secretPhone;
    }

    public int getPrivacyFlag() {
        return privacyFlag;
    }

    public void setPrivacyFlag(int privacyFlag) {
        this.privacyFlag = privacyFlag;
    }

    public void setVirtualFlag(int virtualFlag) {
        this.virtualFlag = virtualFlag;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public boolean isPendingCheck() {
        return pendingCheck;
    }

    public void setPendingCheck(boolean pendingCheck) {
        this.pendingCheck = pendingCheck;
    }

    public int getOcrRequestNewUser() {
        return ocrRequestNewUser;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public boolean isCustomerNameChanged() {
        return customerNameChanged;
    }

    public void setCustomerNameChanged(boolean customerNameChanged) {
        this.customerNameChanged = customerNameChanged;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }

    public int getNewUserTag() {
        return newUserTag;
    }

    public void setNewUserTag(int newUserTag) {
        this.newUserTag = newUserTag;
    }

    public void setComplainedTag(int complainedTag) {
        this.complainedTag = complainedTag;
    }

    public void setDeliveryTag(int deliveryTag) {
        this.deliveryTag = deliveryTag;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public java.util.List<com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity> getConfigList() {
        return configList;
    }

    public void setConfigList(java.util.List<com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity> configList) {
        this.configList = configList;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getLightNo() {
        return lightNo;
    }

    public void setLightNo(String lightNo) {
        this.lightNo = lightNo;
    }

    public int getTabInboundType() {
        return tabInboundType;
    }

    public void setTabInboundType(int tabInboundType) {
        this.tabInboundType = tabInboundType;
    }

    public int getSalesmanType() {
        return salesmanType;
    }

    public void setSalesmanType(int salesmanType) {
        this.salesmanType = salesmanType;
    }

    public String getSalesmanCode() {
        return salesmanCode;
    }

    public void setSalesmanCode(String salesmanCode) {
        this.salesmanCode = salesmanCode;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    /** Where the phone number came from, as the box shows it ("" when typed by hand). */
    public String getPhoneSourceText() {
        // The value 2 falls through to the label of 1, so the two share it. 10 has a label of its
        // own, and 0 or any unlisted value ends in the default "".
        switch (phoneSource) {
            case 1:
            case 2:
                return "客户管理";
            case 10:
                return "识别";
            default:
                return "";
        }
    }

    // The batch inbound's names for the same fields.

    public String getCompanyCode() {
        // Same value as getEcCode, under batch inbound's name.
        return ecCode;
    }

    public String getTakeCode() {
        return deliveryCode;
    }

    public void setTakeCode(String takeCode) {
        // After setTakeCode("0005"), getDeliveryCode, getTakeCode and getCodeSequence all return
        // "0005".
        deliveryCode = takeCode;
    }

    public String getShelfNo() {
        // Same value as getShelfCode.
        return shelfCode;
    }

    /** The shelf part that a take code is built on. */
    public String getCodePrefix() {
        return shelfCode;
    }

    /** A parcel taken by the camera, whose entry is told by a sound (as the single inbound's). */
    public boolean needsPrompt() {
        // Does not depend on this parcel, so every instance gives the same answer at a given
        // moment.
        return ScanModeUtils.isCameraMode();
    }

    /** The pick-up number that a take code is built on. */
    public String getCodeSequence() {
        return deliveryCode;
    }

    /** The waybill's type, which the phone's input follows. */
    public int getInputType() {
        // Returns wayBillType unchanged; no mapping is applied.
        return wayBillType;
    }

    /** How the phone was had (its origin): the row's customer channel. */
    public int getCustomerFlag() {
        // Returns phoneOrigin as it stands; phoneSource and phoneNumInputChannel are not
        // consulted.
        return phoneOrigin;
    }

    /** 1 when OCR asked for a new user's phone. */
    public int getOcrFlag() {
        // The getter under batch inbound's name for ocrRequestNewUser.
        return ocrRequestNewUser;
    }
}
