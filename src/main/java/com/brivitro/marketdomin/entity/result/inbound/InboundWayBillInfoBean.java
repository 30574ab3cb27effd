/*
 * Holds one receiver candidate for an inbound waybill: contact data, several int flags, channel
 * codes and optional encrypted copies of phone and name. The constructor sets phone, channel,
 * mobileChannel and waybillType, and setters fill in the rest. getPhone and getName prefer the
 * encrypted fields when they are non-empty. They decrypt them through AesUtil with a fixed key
 * string and fall back to the plain fields if decryption throws. takePhotos is a nullable Boolean
 * that starts as null, so it has three states: unset, true and false.
 */
package com.brivitro.marketdomin.entity.result.inbound;

import android.text.TextUtils;

import com.brivitro.families.ztofamilies.AesUtil;

import java.util.List;

public class InboundWayBillInfoBean {
    /**
     * Null means unset. The boolean setter overload autoboxes, so it can never store null, while
     * the Boolean overload can put null back.
     */
    private Boolean takePhotos = null;
    private String phone;
    private String name;
    private String virtualMobile;
    private int select_flag = -1;   //是否选中标记  0：选中， 1：未选中, -1:取默认规则
    /**
     * Like select_flag, these flags start at -1, whereas channel, mobileChannel, taobao_type and
     * receiveType start at Java's default of 0.
     */
    private int customer_flag = -1;
    private int complaint_flag = -1;
    private int send_flag = -1;
    private int black_flag = -1;
    private int channel;
    private int mobileChannel;
    private int taobao_type;
    private int receiveType;
    /**
     * The single constructor always assigns waybillType, so the -1 initializer is replaced on
     * every instance.
     */
    private int waybillType = -1;
    private int ocrRequestNewUser = 0;   //默认值为0，1代表二次地址方案使用, 是否为新用户
    //是否加密了
    private int isSecretWaybill;
    //手机号码是否被加密
    private boolean exactMobile;
    private List<String> similarMobiles;
    //加密后的手机号是否可编辑
    private boolean enableModifyMobile = true;
    //是否前三后四
    private boolean frontThreeAndLastFourMobile = false;
    //加密手机号
    private String encryptPhone;
    //加密姓名
    private String encryptName;

    /**
     * This is the only constructor, so every instance needs these four values up front.
     */
    public InboundWayBillInfoBean(String phone, int channel, int mobileChannel, int waybillType) {
        this.phone = phone;
        this.channel = channel;
        this.mobileChannel = mobileChannel;
        this.waybillType = waybillType;
    }

    public int getBlack_flag() {
        return black_flag;
    }

    public int getChannel() {
        return channel;
    }

    public int getComplaint_flag() {
        return complaint_flag;
    }

    public int getCustomer_flag() {
        return customer_flag;
    }

    public String getEncryptName() {
        return encryptName;
    }

    public String getEncryptPhone() {
        return encryptPhone;
    }

    public int getIsSecretWaybill() {
        return isSecretWaybill;
    }

    public int getMobileChannel() {
        return mobileChannel;
    }

    /**
     * A non-empty encryptName takes priority and is decoded through AesUtil with the key below. Any
     * Exception from that call is swallowed and the plain name field is returned instead, so the
     * result may still be null.
     */
    public String getName() {
        // TextUtils.isEmpty is true for both null and "", and either case skips decryption and
        // returns name.
        if(!TextUtils.isEmpty(encryptName)){
            try {
                return AesUtil.decrypt(encryptName,"YOUR_DECRYPT_KEY");
            }catch (Exception e){
                return name;
            }
        }
        return name;
    }

    public int getOcrRequestNewUser() {
        return ocrRequestNewUser;
    }

    /**
     * Works like getName but on encryptPhone. While encryptPhone is non-empty and decrypts, a
     * value passed to setPhone is not what this returns; phone is returned only when encryptPhone
     * is empty or decryption throws.
     */
    public String getPhone() {
        if(!TextUtils.isEmpty(encryptPhone)){
            try {
                return AesUtil.decrypt(encryptPhone,"YOUR_DECRYPT_KEY");
            }catch (Exception e){
                return phone;
            }
        }
        return phone;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public int getSelect_flag() {
        return select_flag;
    }

    public int getSend_flag() {
        return send_flag;
    }

    /**
     * Returns the stored list reference itself, or null if setSimilarMobiles was never called.
     */
    public List<String> getSimilarMobiles() {
        return similarMobiles;
    }

    public Boolean getTakePhotos() {
        return takePhotos;
    }

    /**
     * True only when taobao_type is exactly 1; the default 0, or a value such as 2, gives false.
     */
    public boolean getTaobaoFlag() {
        return getTaobao_type() == 1;
    }

    public int getTaobao_type() {
        return taobao_type;
    }

    public String getVirtualMobile() {
        return virtualMobile;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public boolean isEnableModifyMobile() {
        return enableModifyMobile;
    }

    public boolean isExactMobile() {
        return exactMobile;
    }

    public boolean isFrontThreeAndLastFourMobile() {
        return frontThreeAndLastFourMobile;
    }

    /**
     * Reads the same field as getTakePhotos. Unboxing the result into a boolean throws
     * NullPointerException while takePhotos is still null.
     */
    public Boolean isTakePhotos() {
        return takePhotos;
    }

    public void setBlack_flag(int black_flag) {
        this.black_flag = black_flag;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setComplaint_flag(int complaint_flag) {
        this.complaint_flag = complaint_flag;
    }

    public void setCustomer_flag(int customer_flag) {
        this.customer_flag = customer_flag;
    }

    public void setEnableModifyMobile(boolean enableModifyMobile) {
        this.enableModifyMobile = enableModifyMobile;
    }

    public void setEncryptName(String encryptName) {
        this.encryptName = encryptName;
    }

    public void setEncryptPhone(String encryptPhone) {
        this.encryptPhone = encryptPhone;
    }

    public void setExactMobile(boolean exactMobile) {
        this.exactMobile = exactMobile;
    }

    public void setFrontThreeAndLastFourMobile(boolean frontThreeAndLastFourMobile) {
        this.frontThreeAndLastFourMobile = frontThreeAndLastFourMobile;
    }

    public void setIsSecretWaybill(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public void setMobileChannel(int mobileChannel) {
        this.mobileChannel = mobileChannel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrRequestNewUser(int ocrRequestNewUser) {
        this.ocrRequestNewUser = ocrRequestNewUser;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setSelect_flag(int select_flag) {
        this.select_flag = select_flag;
    }

    public void setSend_flag(int send_flag) {
        this.send_flag = send_flag;
    }

    public void setSimilarMobiles(List<String> similarMobiles) {
        this.similarMobiles = similarMobiles;
    }

    /**
     * Overloaded with the Boolean version below. A primitive argument binds here, and a Boolean
     * argument binds there.
     */
    public void setTakePhotos(boolean takePhotos) {
        this.takePhotos = takePhotos;
    }

    public void setTaobao_type(int taobao_type) {
        this.taobao_type = taobao_type;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public void setTakePhotos(Boolean takePhotos) {
        this.takePhotos = takePhotos;
    }
}
