/*
 * Holds one parcel in a batch inbound list, with scan, receiver, courier, tag and display state,
 * and converts it into the InboundRequest that goes out in a batch. buildInboundRequest copies
 * most fields across, chooses the receiver mobile (the first 11 characters of the virtual number
 * for a secret waybill, else the plain mobile), sets the channel from verifyPhone and the secret
 * flag, and parses the scan time with a fallback to the current time. Equality and hashing rest
 * only on bill code plus express company code, so list and set lookups treat the same bill from
 * the same company as one parcel. clone gives a shallow copy that shares the user tag list with
 * the original.
 */
package com.brivitro.marketdomin.entity.request;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

public class BatchInboundEntity implements Cloneable {
    public static final int WB_TYPE_CN = 1;
    /**
     * 拼多多运单
     **/
    public static final int WB_TYPE_PDD = 2;
    /**
     * 抖音运单
     **/
    public static final int WB_TYPE_DOUYIN = 3;

    private String status;
    @Expose
    private Long id;
    private String courierCode;
    private String billCode;
    private String takeCode;
    private String maxTakeCode;
    private String receiveMan;
    private String wbPicPath;
    private int channel;
    private String scanDate;
    private String lightNo;
    private String receiveManMobile;
    /**
     * Starts as "" rather than null because equals and hashCode both call methods on it; it is
     * also the company code sent by buildInboundRequest.
     */
    private String expressComapnyCode = "";
    private String expressUserCode = "";
    private String expressUserMobile = "";
    private String systemExpressComapnyCode = "";
    private String staffCode;
    private int isComplaint;
    private int isManualName;
    private String extraInfo;
    private int isNewUser;
    /**
     * Latitude and longitude are kept as strings and joined as "lon,lat" by buildInboundRequest.
     */
    private String outInBoundDeviceLat;
    private String outInBoundDeviceLon;
    private String depotCode;
    private String courierExpCompanyCode;
    private String courierName;
    /**
     * Still has isTakePhotos and setTakePhotos, but buildInboundRequest does not send it.
     */
    @Deprecated
    private boolean takePhotos;
    @Expose
    private String tempOCRMobile;
    private int mobileChannel;
    private String virtualMobile;
    private String billCodeScanTime;
    private int parcelCount;
    /**
     * -1 means not set; buildInboundRequest treats only 1 as a secret waybill, so -1 and 0 both
     * take the plain-mobile path.
     */
    private int isSecretWaybill = -1;
    /**
     * getTaobaoFlag reports true only for 1 or 2.
     */
    private int taobao_type;
    private int isDelivery;
    /**
     * Nullable; copied into the request as is, null included.
     */
    private Integer ladingSwitch;
    private String ecName;
    private String ecLogoUrl;
    /**
     * Nullable; isHomeDelivery checks for null before comparing, and the value is also copied into
     * the request.
     */
    private Integer inboundType;
    @Expose
    private List<BaseInfoConfigEntity> mUserTags;
    private String failReson;
    /**
     * Starts as "" rather than null.
     */
    private String fileImgPath = "";
    private int select_flag;
    private int waybillType;
    private int settlementType;
    /**
     * Defaults are no alert and modification allowed; neither flag is read inside this class.
     */
    private boolean alertModifyMobile = false;
    private boolean enableModifyMobile = true;
    /**
     * Public fields that also have isLocalEc, isLocalEcEmpty and isManualEc accessors, so direct
     * writes and setters change the same value.
     */
    public boolean isLocalEc;
    public boolean isLocalEcEmpty;

    public boolean isManualEc;

    /**
     * nameId and nameChannel pass straight through to the request.
     */
    private String nameId;
    private String nameChannel;

    /**
     * 实体类和接口实体类转换
     *
     * @return
     */
    public InboundRequest buildInboundRequest() {
        // Starts from an empty request and fills it field by field; nothing on this entity is
        // changed.
        InboundRequest inboundRequest = new InboundRequest();
        inboundRequest.setBillCode(billCode);
        inboundRequest.setExpressCompanyCode(expressComapnyCode);
        inboundRequest.setReceiveMan(receiveMan);
        // settlementType and courierCode go in under other names, as cooperation type and
        // cooperation partner.
        inboundRequest.setCooperationType(settlementType);
        inboundRequest.setCooperationPartner(courierCode);
        inboundRequest.setIsNewUser(isNewUser);
        inboundRequest.setTakeCode(takeCode);
        inboundRequest.setMobileChannel(mobileChannel);
        // Joins longitude first, then latitude; a null part becomes the text "null", so lon null
        // and lat "30.1" gives "null,30.1".
        inboundRequest.setLation(outInBoundDeviceLon + "," + outInBoundDeviceLat);
        // The plain mobile is the default; only a secret waybill (flag 1) tries the virtual
        // number, and it falls back when that yields "", as for a virtualMobile that is null,
        // empty or under 11 characters.
        String receiveMobile = receiveManMobile;
        if (isSecretWaybill == 1) {
            // For virtualMobile "1380000000012" this gives "13800000000".
            receiveMobile = getVirtualPhoneByStr(virtualMobile);
            if (TextUtils.isEmpty(receiveMobile)) {
                receiveMobile = receiveManMobile;
            }
        }
        inboundRequest.setReceiveManMobile(receiveMobile);
        // Channel rule: a number passing verifyPhone on a secret waybill keeps this entity's
        // channel and sets mobile type 1; a passing number otherwise forces channel 1; a failing
        // or empty number keeps this entity's channel and sets no mobile type.
        if (verifyPhone(receiveMobile)) {
            if (isSecretWaybill == 1) { //手机号隐私标识
                inboundRequest.setChannel(channel);
                inboundRequest.setWaybillMobileType(1);
            } else {
                inboundRequest.setChannel(1);
            }
        } else {
            inboundRequest.setChannel(channel);
        }
        // The current time is the fallback: Long.parseLong throws NumberFormatException for null,
        // empty or non-numeric text, the trace is printed and now is sent, while "12345" would be
        // sent as 12345.
        long billScanTime = System.currentTimeMillis();
        try {
            billScanTime = Long.parseLong(billCodeScanTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        inboundRequest.setScanDate(billScanTime);
        inboundRequest.setLightBarCode(lightNo);
        // ladingSwitch and inboundType are Integer and go through unchanged, null included.
        inboundRequest.setLadingSwitch(ladingSwitch);
        inboundRequest.setMaxTakeCode(maxTakeCode);
        inboundRequest.setInboundType(inboundType);
        inboundRequest.setIsManualName(isManualName);
        inboundRequest.setNameId(nameId);
        inboundRequest.setNameChannel(nameChannel);
        return inboundRequest;
    }

    /**
     * Returns false for null or empty input; otherwise the whole string must match one of two
     * forms: 11 digits starting with 1 and then 3 to 9, e.g. "13912345678", or an optional 0 plus
     * 2 or 3 digits, one character other than '1', then 6 or 7 digits, e.g. "057187654321". The
     * [^1] slot accepts any character except '1', not only digits.
     */
    public boolean verifyPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        //11位手机号，或带可选区号的固定电话
        return phone.matches("^1[3-9][0-9]{9}$|^(0\\d{2,3})?[^1][0-9]{6,7}$");
    }

    /**
     * 虚拟号取前十一位
     *
     * @param virtualMobile
     * @return
     */
    public String getVirtualPhoneByStr(String virtualMobile) {
        //防止返回的是空
        if (!TextUtils.isEmpty(virtualMobile)) {
            // Under 11 characters gives "" rather than the short string, e.g. "1380000" gives "",
            // and anything longer is cut to its first 11 characters.
            if (virtualMobile.length() >= 11) {
                return virtualMobile.substring(0, 11);
            }
        }
        // Null and empty input also end here with "".
        return "";
    }
    /**
     * ------------------------------getter---------------------------------
     **/

    public String getBillCode() {
        return billCode;
    }

    public String getBillCodeScanTime() {
        return billCodeScanTime;
    }

    public int getChannel() {
        return channel;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public String getCourierExpCompanyCode() {
        return courierExpCompanyCode;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getEcLogoUrl() {
        return ecLogoUrl;
    }

    public String getEcName() {
        return ecName;
    }

    public String getExpressComapnyCode() {
        return expressComapnyCode;
    }

    public String getExpressUserCode() {
        return expressUserCode;
    }

    public String getExpressUserMobile() {
        return expressUserMobile;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFailReson() {
        return failReson;
    }

    public String getFileImgPath() {
        return fileImgPath;
    }

    public Long getId() {
        return id;
    }

    public Integer getInboundType() {
        return inboundType;
    }

    public int getIsComplaint() {
        return isComplaint;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public int getIsManualName() {
        return isManualName;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getIsSecretWaybill() {
        return isSecretWaybill;
    }

    public Integer getLadingSwitch() {
        return ladingSwitch;
    }

    public String getLightNo() {
        return lightNo;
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

    public String getOutInBoundDeviceLat() {
        return outInBoundDeviceLat;
    }

    public String getOutInBoundDeviceLon() {
        return outInBoundDeviceLon;
    }

    public int getParcelCount() {
        return parcelCount;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getScanDate() {
        return scanDate;
    }

    public int getSelect_flag() {
        return select_flag;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStatus() {
        return status;
    }

    public String getSystemExpressComapnyCode() {
        return systemExpressComapnyCode;
    }

    public String getTakeCode() {
        return takeCode;
    }

    /**
     * 是否是淘宝件
     *
     * @return
     */
    public boolean getTaobaoFlag() {
        // The default 0 and any value other than 1 or 2 give false.
        return getTaobao_type() == 1 || getTaobao_type() == 2;
    }

    public int getTaobao_type() {
        return taobao_type;
    }

    public String getTempOCRMobile() {
        return tempOCRMobile;
    }

    /**
     * Returns the same list as getmUserTags; both names exist for the one field.
     */
    public List<BaseInfoConfigEntity> getUserTags() {
        return mUserTags;
    }

    public String getVirtualMobile() {
        return virtualMobile;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public String getWbPicPath() {
        return wbPicPath;
    }

    public List<BaseInfoConfigEntity> getmUserTags() {
        return mUserTags;
    }

    public boolean isAlertModifyMobile() {
        return alertModifyMobile;
    }

    public boolean isEnableModifyMobile() {
        return enableModifyMobile;
    }

    public boolean isHomeDelivery() {
        // Checked first because 1 == inboundType unboxes the Integer and would throw
        // NullPointerException on null; the result is true only for 1.
        if (inboundType == null) {
            return false;
        }
        return 1 == inboundType;
    }

    public boolean isLocalEc() {
        return isLocalEc;
    }

    public boolean isLocalEcEmpty() {
        return isLocalEcEmpty;
    }

    public boolean isManualEc() {
        return isManualEc;
    }

    /**
     * Despite the boolean-style name it returns the status string, the same as getStatus.
     */
    public String isStatus() {
        return status;
    }

    public boolean isTakePhotos() {
        return takePhotos;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is tested first, so an entity equals itself even when its keys are null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Null keys on this side give false; a null key on the other side also gives false through
        // String.equals. Two entities with billCode "A1" and the default "" company are equal.
        if (billCode == null || expressComapnyCode == null) return false;

        BatchInboundEntity that = (BatchInboundEntity) o;

        if (!billCode.equals(that.billCode)) return false;
        return expressComapnyCode.equals(that.expressComapnyCode);
    }

    @Override
    public int hashCode() {
        // Uses the same two keys as equals; billCode has no default, so it must be set, and
        // expressComapnyCode kept non-null, before the entity is hashed, e.g. put into a HashSet.
        int result = billCode.hashCode();
        result = 31 * result + expressComapnyCode.hashCode();
        return result;
    }

    /*************************** setter ******************************************/

    public void setAlertModifyMobile(boolean alertModifyMobile) {
        this.alertModifyMobile = alertModifyMobile;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillCodeScanTime(String billCodeScanTime) {
        this.billCodeScanTime = billCodeScanTime;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public void setCourierExpCompanyCode(String courierExpCompanyCode) {
        this.courierExpCompanyCode = courierExpCompanyCode;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEcLogoUrl(String ecLogoUrl) {
        this.ecLogoUrl = ecLogoUrl;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public void setEnableModifyMobile(boolean enableModifyMobile) {
        this.enableModifyMobile = enableModifyMobile;
    }

    public void setExpressComapnyCode(String expressComapnyCode) {
        this.expressComapnyCode = expressComapnyCode;
    }

    public void setExpressUserCode(String expressUserCode) {
        this.expressUserCode = expressUserCode;
    }

    public void setExpressUserMobile(String expressUserMobile) {
        this.expressUserMobile = expressUserMobile;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFailReson(String failReson) {
        this.failReson = failReson;
    }

    public void setFileImgPath(String fileImgPath) {
        this.fileImgPath = fileImgPath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInboundType(Integer inboundType) {
        this.inboundType = inboundType;
    }

    public void setIsComplaint(int isComplaint) {
        this.isComplaint = isComplaint;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public void setIsManualName(int isManualName) {
        this.isManualName = isManualName;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsSecretWaybill(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public void setLadingSwitch(Integer ladingSwitch) {
        this.ladingSwitch = ladingSwitch;
    }

    public void setLightNo(String lightNo) {
        this.lightNo = lightNo;
    }

    /**
     * Writes the public isLocalEc field.
     */
    public void setLocalEc(boolean localEc) {
        isLocalEc = localEc;
    }

    public void setLocalEcEmpty(boolean localEcEmpty) {
        isLocalEcEmpty = localEcEmpty;
    }

    public void setManualEc(boolean manualEc) {
        isManualEc = manualEc;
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

    public void setOutInBoundDeviceLat(String outInBoundDeviceLat) {
        this.outInBoundDeviceLat = outInBoundDeviceLat;
    }

    public void setOutInBoundDeviceLon(String outInBoundDeviceLon) {
        this.outInBoundDeviceLon = outInBoundDeviceLon;
    }

    public void setParcelCount(int parcelCount) {
        this.parcelCount = parcelCount;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setScanDate(String scanDate) {
        this.scanDate = scanDate;
    }

    public void setSelect_flag(int select_flag) {
        this.select_flag = select_flag;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSystemExpressComapnyCode(String systemExpressComapnyCode) {
        this.systemExpressComapnyCode = systemExpressComapnyCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setTakePhotos(boolean takePhotos) {
        this.takePhotos = takePhotos;
    }

    public void setTaobao_type(int taobao_type) {
        this.taobao_type = taobao_type;
    }

    public void setTempOCRMobile(String tempOCRMobile) {
        this.tempOCRMobile = tempOCRMobile;
    }

    public void setUserTags(List<BaseInfoConfigEntity> mUserTags) {
        this.mUserTags = mUserTags;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public void setWbPicPath(String wbPicPath) {
        this.wbPicPath = wbPicPath;
    }

    public void setmUserTags(List<BaseInfoConfigEntity> mUserTags) {
        this.mUserTags = mUserTags;
    }
    /****************************** setter *****************************************/

    @Override
    public BatchInboundEntity clone() {
        try {
            // Object.clone copies the fields shallowly: strings and boxed numbers are immutable,
            // but the copy points at the same mUserTags list.
            return (BatchInboundEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; this branch only
            // satisfies the checked exception and would return the same instance, not a copy.
            return this;
        }
    }
}
