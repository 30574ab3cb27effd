/*
 * Gson data model for one voice notice log. Each field maps to the JSON key of the same name
 * through @SerializedName, and plain getters and setters expose the fields with no checks or
 * conversion. Numeric fields use Integer, so a key missing from the JSON leaves null rather than
 * 0, and callers must guard before unboxing.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.entity;

import com.google.gson.annotations.SerializedName;

public class VoiceLogResp {

    /**
     * accountCode :
     * accountName :
     * billCode :
     * channel :
     * createAt :
     * duration :
     * endAt :
     * extValues : {}
     * gatewayStatus :
     * gatewayType :
     * mobile :
     * sendAt :
     * siteCode :
     * siteName :
     * smsGatawayStatus :
     * startAt :
     * systemCode :
     * ttsContent :
     * ttsParam :
     * voiceId :
     */


    @SerializedName("accountCode")
    private String accountCode;
    @SerializedName("accountName")
    private String accountName;
    @SerializedName("billCode")
    private String billCode;
    /**
     * channel, duration and gatewayType are the only numeric fields; every other scalar is kept as
     * a String, whatever the JSON value looks like.
     */
    @SerializedName("channel")
    private Integer channel;
    /**
     * createAt, endAt, sendAt and startAt stay as the server's raw text; no date parsing happens
     * here, so callers parse or format them.
     */
    @SerializedName("createAt")
    private String createAt;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("endAt")
    private String endAt;
    /**
     * Bound to the empty ExtValuesDTO, so Gson skips every key inside the extValues object. This
     * field only shows whether the object was present, because it is null when the object is
     * absent.
     */
    @SerializedName("extValues")
    private ExtValuesDTO extValues;
    @SerializedName("gatewayStatus")
    private String gatewayStatus;
    @SerializedName("gatewayType")
    private Integer gatewayType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("sendAt")
    private String sendAt;
    @SerializedName("siteCode")
    private String siteCode;
    @SerializedName("siteName")
    private String siteName;
    /**
     * The JSON key is spelled smsGatawayStatus. The Java field can be renamed, but the annotation
     * string must match the key the server sends, or the value always reads as null.
     */
    @SerializedName("smsGatawayStatus")
    private String smsGatawayStatus;
    @SerializedName("startAt")
    private String startAt;
    @SerializedName("systemCode")
    private String systemCode;
    @SerializedName("ttsContent")
    private String ttsContent;
    @SerializedName("ttsParam")
    private String ttsParam;
    @SerializedName("voiceId")
    private String voiceId;

    /**
     * Every getter returns the field as stored, which is null whenever the key was missing or null
     * in the JSON.
     */
    public String getAccountCode() {
        return accountCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBillCode() {
        return billCode;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getCreateAt() {
        return createAt;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getEndAt() {
        return endAt;
    }

    public ExtValuesDTO getExtValues() {
        return extValues;
    }

    public String getGatewayStatus() {
        return gatewayStatus;
    }

    public Integer getGatewayType() {
        return gatewayType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSendAt() {
        return sendAt;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSmsGatawayStatus() {
        return smsGatawayStatus;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getTtsContent() {
        return ttsContent;
    }

    public String getTtsParam() {
        return ttsParam;
    }

    public String getVoiceId() {
        return voiceId;
    }

    /**
     * Setters assign without validation. An instance built by hand instead of by Gson has every
     * field null until it is set.
     */
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setExtValues(ExtValuesDTO extValues) {
        this.extValues = extValues;
    }

    public void setGatewayStatus(String gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public void setGatewayType(Integer gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSendAt(String sendAt) {
        this.sendAt = sendAt;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSmsGatawayStatus(String smsGatawayStatus) {
        this.smsGatawayStatus = smsGatawayStatus;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setTtsContent(String ttsContent) {
        this.ttsContent = ttsContent;
    }

    public void setTtsParam(String ttsParam) {
        this.ttsParam = ttsParam;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    /**
     * Has no fields, so a parsed instance keeps nothing from extValues beyond its existence.
     */
    public static class ExtValuesDTO {
    }
}
