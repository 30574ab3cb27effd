/*
 * Carries one stored picture record as plain fields: create builds a fresh one,
 * ExpressWaybillRecordDao rebuilds one from a row through create and the setters, and writes it
 * back through the getters. getWaybillNo, getPhotoPath, getImageType and getFailReason each read
 * the same field as another getter, so the two names always agree.
 */
package com.brivitro.families.ztofamilies;

/**
 * A waybill picture kept on the device until it is uploaded and bound to its waybill: taken at
 * inbound (type 1) or outbound (type 2). Its status runs 0 waiting, 1 uploading, 2 done, 3
 * failed (with the reason); retries and times are counted. The trace id starts with the time the
 * record was made.
 */
public class ExpressWaybillRecord {

    /**
     * Null until the record is inserted; the DAO then sets it to the new row's id and matches its
     * updates and deletes on it.
     */
    private Long id;
    private String deviceId;
    private String billCode;
    private String depotCode;
    private String expressCompanyCode;
    private String companyLogo;
    private String picturePath;
    private String uploadedUrl;
    private int type;
    private int status;
    private int retryCount;
    private String errorMessage;
    private String traceId;
    private long lastAttemptTime;
    private long updateTime;
    /**
     * Transient, so Java serialization skips it, and the DAO's column values leave it out too, so
     * each record read from the table starts unchecked.
     */
    private transient boolean checked;

    public ExpressWaybillRecord() {
    }

    /** A new record of a picture taken on this device, waiting to be uploaded. */
    public static ExpressWaybillRecord create(String deviceId, String billCode, String companyCode, String companyLogo,
                                              String picturePath, int type) {
        // Status 0 is the new state that the DAO's waiting queries pick up.
        return create(deviceId, billCode, companyCode, companyLogo, picturePath, type, 0);
    }

    public static ExpressWaybillRecord create(String deviceId, String billCode, String companyCode, String companyLogo,
                                              String picturePath, int type, int status) {
        ExpressWaybillRecord record = new ExpressWaybillRecord();
        // One clock read serves both the trace id and the update time, so they always agree;
        // depotCode, retryCount and lastAttemptTime are not set here and start as null, 0 and 0.
        long now = System.currentTimeMillis();
        record.deviceId = deviceId;
        record.billCode = billCode;
        record.expressCompanyCode = companyCode;
        record.companyLogo = companyLogo;
        record.picturePath = picturePath;
        record.type = type;
        record.status = status;
        // Plain concatenation: now 1000, device "D1" and bill "B9" give "1000_D1_B9", and a null
        // part shows as the text "null".
        record.traceId = now + "_" + deviceId + "_" + billCode;
        // The DAO hands out waiting records by this time, oldest first.
        record.updateTime = now;
        return record;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getWaybillNo() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPhotoPath() {
        return picturePath;
    }

    public String getUploadedUrl() {
        return uploadedUrl;
    }

    public void setUploadedUrl(String uploadedUrl) {
        this.uploadedUrl = uploadedUrl;
    }

    /** The uploaded picture's address, or the picture on the device until then. */
    public String getImageUrl() {
        // An empty address counts as not uploaded: uploadedUrl "" falls back to picturePath.
        return uploadedUrl != null && !uploadedUrl.isEmpty() ? uploadedUrl : picturePath;
    }

    public int getType() {
        return type;
    }

    public int getImageType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFailReason() {
        return errorMessage;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public long getLastAttemptTime() {
        return lastAttemptTime;
    }

    public void setLastAttemptTime(long lastAttemptTime) {
        this.lastAttemptTime = lastAttemptTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        // The DAO's update overwrites this with the current time, so a value set here lasts only
        // until the next update.
        this.updateTime = updateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
