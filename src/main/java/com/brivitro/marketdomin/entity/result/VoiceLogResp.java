/*
 * Maps a JSON reply about a voice notice log into Java objects: a file URL, one SmsInfoOutDTO
 * describing a text message record, and a list of VoiceNoticeInfoListDTO entries, one per voice
 * notice. Every field carries a Gson @SerializedName whose key equals the field name, so renaming
 * a Java field leaves the JSON key unchanged. Numeric fields use wrapper types such as Integer and
 * Long, so a value missing from the JSON stays null rather than 0, and callers must check before
 * unboxing.
 */
package com.brivitro.marketdomin.entity.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceLogResp {

    /**
     * Kept as a plain string; nothing here checks or parses it as a URL.
     */
    @SerializedName("fileUrl")
    private String fileUrl;
    /**
     * A single object rather than a list; null when the key is missing from the JSON.
     */
    @SerializedName("smsInfoOut")
    private SmsInfoOutDTO smsInfoOut;
    /**
     * Null, not an empty list, when the key is missing; Gson reads the element type from this
     * field's generic declaration to build VoiceNoticeInfoListDTO entries.
     */
    @SerializedName("voiceNoticeInfoList")
    private List<VoiceNoticeInfoListDTO> voiceNoticeInfoList;

    public String getFileUrl() {
        return fileUrl;
    }

    public SmsInfoOutDTO getSmsInfoOut() {
        return smsInfoOut;
    }

    public List<VoiceNoticeInfoListDTO> getVoiceNoticeInfoList() {
        return voiceNoticeInfoList;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSmsInfoOut(SmsInfoOutDTO smsInfoOut) {
        this.smsInfoOut = smsInfoOut;
    }

    public void setVoiceNoticeInfoList(List<VoiceNoticeInfoListDTO> voiceNoticeInfoList) {
        this.voiceNoticeInfoList = voiceNoticeInfoList;
    }

    /**
     * Static nested, so it can be created without an enclosing VoiceLogResp; it does not override
     * toString, so printing it shows only the class name and hash.
     */
    public static class SmsInfoOutDTO {

        @SerializedName("billCode")
        private String billCode;
        /**
         * count and payCount are separate Integers; neither is derived from the other here.
         */
        @SerializedName("count")
        private Integer count;
        /**
         * The annotation value must match the incoming key letter for letter, so changing this
         * spelling in the annotation alone would leave the field null after parsing.
         */
        @SerializedName("expressComapnyCode")
        private String expressComapnyCode;
        @SerializedName("failReason")
        private String failReason;
        /**
         * Kept as a raw string, while notifyDate arrives as a number; no conversion between the
         * two happens here.
         */
        @SerializedName("gmtDate")
        private String gmtDate;
        @SerializedName("id")
        private Integer id;
        /**
         * Long rather than Integer, so a value above 2147483647 still fits; null when absent.
         */
        @SerializedName("notifyDate")
        private Long notifyDate;
        @SerializedName("payCount")
        private Integer payCount;
        @SerializedName("receiveManMobile")
        private String receiveManMobile;
        @SerializedName("sendName")
        private String sendName;
        /**
         * sendType, smsStatus and smsType are numeric codes with no named constants in this class,
         * so callers compare raw numbers and must handle null.
         */
        @SerializedName("sendType")
        private Integer sendType;
        @SerializedName("smsStatus")
        private Integer smsStatus;
        @SerializedName("smsTxt")
        private String smsTxt;
        @SerializedName("smsType")
        private Integer smsType;

        public String getBillCode() {
            return billCode;
        }

        public Integer getCount() {
            return count;
        }

        public String getExpressComapnyCode() {
            return expressComapnyCode;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getGmtDate() {
            return gmtDate;
        }

        public Integer getId() {
            return id;
        }

        public Long getNotifyDate() {
            return notifyDate;
        }

        public Integer getPayCount() {
            return payCount;
        }

        public String getReceiveManMobile() {
            return receiveManMobile;
        }

        public String getSendName() {
            return sendName;
        }

        public Integer getSendType() {
            return sendType;
        }

        public Integer getSmsStatus() {
            return smsStatus;
        }

        public String getSmsTxt() {
            return smsTxt;
        }

        public Integer getSmsType() {
            return smsType;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setExpressComapnyCode(String expressComapnyCode) {
            this.expressComapnyCode = expressComapnyCode;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setGmtDate(String gmtDate) {
            this.gmtDate = gmtDate;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setNotifyDate(Long notifyDate) {
            this.notifyDate = notifyDate;
        }

        public void setPayCount(Integer payCount) {
            this.payCount = payCount;
        }

        public void setReceiveManMobile(String receiveManMobile) {
            this.receiveManMobile = receiveManMobile;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public void setSendType(Integer sendType) {
            this.sendType = sendType;
        }

        public void setSmsStatus(Integer smsStatus) {
            this.smsStatus = smsStatus;
        }

        public void setSmsTxt(String smsTxt) {
            this.smsTxt = smsTxt;
        }

        public void setSmsType(Integer smsType) {
            this.smsType = smsType;
        }
    }

    /**
     * One element of voiceNoticeInfoList; static nested like SmsInfoOutDTO, and the only class in
     * this file that overrides toString.
     */
    public static class VoiceNoticeInfoListDTO {

        @SerializedName("ttsContent")
        private String ttsContent;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("billCode")
        private String billCode;
        /**
         * endAt, createAt, sendAt and startAt are all strings, so ordering them or computing an
         * interval needs parsing by the caller.
         */
        @SerializedName("endAt")
        private String endAt;
        @SerializedName("createAt")
        private String createAt;
        /**
         * Stored as received; nothing here computes it from startAt and endAt or keeps the three
         * consistent.
         */
        @SerializedName("duration")
        private Integer duration;
        @SerializedName("voiceId")
        private String voiceId;
        @SerializedName("gatewayType")
        private Integer gatewayType;
        @SerializedName("ttsParam")
        private String ttsParam;
        /**
         * Spelled smsGatawayStatus in both key and field; it must match the JSON key exactly and
         * is a separate value from gatewayStatus.
         */
        @SerializedName("smsGatawayStatus")
        private String smsGatawayStatus;
        @SerializedName("sendAt")
        private String sendAt;
        @SerializedName("gatewayStatus")
        private String gatewayStatus;
        @SerializedName("startAt")
        private String startAt;

        public String getBillCode() {
            return billCode;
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

        public String getSmsGatawayStatus() {
            return smsGatawayStatus;
        }

        public String getStartAt() {
            return startAt;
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

        public void setBillCode(String billCode) {
            this.billCode = billCode;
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

        public void setSmsGatawayStatus(String smsGatawayStatus) {
            this.smsGatawayStatus = smsGatawayStatus;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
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
         * Prints every field in declaration order, with mobile and ttsContent in full, so logging
         * an entry writes them out; a null string shows as quoted text, e.g. mobile='null', and a
         * null Integer as duration=null.
         */
        @Override
        public String toString() {
            return "VoiceNoticeInfoListDTO{" +
                    "ttsContent='" + ttsContent + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", billCode='" + billCode + '\'' +
                    ", endAt='" + endAt + '\'' +
                    ", createAt='" + createAt + '\'' +
                    ", duration=" + duration +
                    ", voiceId='" + voiceId + '\'' +
                    ", gatewayType=" + gatewayType +
                    ", ttsParam='" + ttsParam + '\'' +
                    ", smsGatawayStatus='" + smsGatawayStatus + '\'' +
                    ", sendAt='" + sendAt + '\'' +
                    ", gatewayStatus='" + gatewayStatus + '\'' +
                    ", startAt='" + startAt + '\'' +
                    '}';
        }
    }
}
