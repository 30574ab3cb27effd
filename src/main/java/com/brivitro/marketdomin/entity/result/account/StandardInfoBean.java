/*
 * Holds one depot's standards-audit record on top of the fields inherited from OnlyDepotCodeRequ:
 * an int id, the code and name of an affiliated company, and one string slot for each audit photo
 * or video. It is a plain getter and setter holder with no validation, so every string stays null
 * and id stays 0 until set. The string constants are fixed values exposed as public fields; no
 * method in this class reads them.
 */
package com.brivitro.marketdomin.entity.result.account;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class StandardInfoBean extends OnlyDepotCodeRequ {

    /**
     * A fixed string; this class never compares it with standAuditHangCompanyCode itself.
     */
    public static final String AFFILIATED_COMPANY_OTHER = "other";

    /**
     * The seven PHOTO_TYPE values are separate strings from the field names below, and nothing in
     * this class links a value to a field.
     */
    public static final String PHOTO_TYPE_FIRE_EQUIPMENT = "file_fire_equipment";
    public static final String PHOTO_TYPE_MEMORY = "file_memory";
    public static final String PHOTO_TYPE_MONITOR = "file_monitor";
    public static final String PHOTO_TYPE_RECORD_RECEIPT = "file_record_receipt";

    public static final String PHOTO_TYPE_REGULATION = "file_regulation";
    public static final String PHOTO_TYPE_VIDEO = "file_video";
    public static final String PHOTO_TYPE_WORKBENCH = "file_workbench";

    /*
      "standAuditFireEquipmentPhoto": "消防设备照片",
      "standAuditHangCompanyCode": "挂靠公司编号",
      "standAuditHangCompanyName": "挂靠公司",
      "standAuditMonitorPhoto": "监控照片",
      "standAuditMonitorStoragePhoto": "监控存储照片",
      "standAuditTerminalReceiptsPhoto": "仓库终端生成单据照片",
      "standAuditVideo": "仓库规范视频",
      "standAuditWallRegulationsPhoto": "墙面制度照片",
      "standAuditWorkbenchPhoto": "工作台照片",
      id
     */
    private int id;
    /**
     * Each media field holds a single string as given; this class does not check that it is
     * non-empty or well formed.
     */
    private String standAuditFireEquipmentPhoto;
    /**
     * Code and name are set through separate setters, so nothing keeps the pair in step.
     */
    private String standAuditHangCompanyCode;
    private String standAuditHangCompanyName;
    private String standAuditMonitorPhoto;
    private String standAuditMonitorStoragePhoto;
    private String standAuditTerminalReceiptsPhoto;
    private String standAuditVideo;

    private String standAuditWallRegulationsPhoto;
    private String standAuditWorkbenchPhoto;

    /**
     * Returns 0 when no id has been set, since id is a primitive int.
     */
    public int getId() {
        return id;
    }

    public String getStandAuditFireEquipmentPhoto() {
        return standAuditFireEquipmentPhoto;
    }

    public String getStandAuditHangCompanyCode() {
        return standAuditHangCompanyCode;
    }

    public String getStandAuditHangCompanyName() {
        return standAuditHangCompanyName;
    }

    public String getStandAuditMonitorPhoto() {
        return standAuditMonitorPhoto;
    }

    public String getStandAuditMonitorStoragePhoto() {
        return standAuditMonitorStoragePhoto;
    }

    public String getStandAuditTerminalReceiptsPhoto() {
        return standAuditTerminalReceiptsPhoto;
    }

    public String getStandAuditVideo() {
        return standAuditVideo;
    }

    public String getStandAuditWallRegulationsPhoto() {
        return standAuditWallRegulationsPhoto;
    }

    public String getStandAuditWorkbenchPhoto() {
        return standAuditWorkbenchPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Setters store the argument as it is, null included.
     */
    public void setStandAuditFireEquipmentPhoto(String standAuditFireEquipmentPhoto) {
        this.standAuditFireEquipmentPhoto = standAuditFireEquipmentPhoto;
    }

    public void setStandAuditHangCompanyCode(String standAuditHangCompanyCode) {
        this.standAuditHangCompanyCode = standAuditHangCompanyCode;
    }

    public void setStandAuditHangCompanyName(String standAuditHangCompanyName) {
        this.standAuditHangCompanyName = standAuditHangCompanyName;
    }

    public void setStandAuditMonitorPhoto(String standAuditMonitorPhoto) {
        this.standAuditMonitorPhoto = standAuditMonitorPhoto;
    }

    public void setStandAuditMonitorStoragePhoto(String standAuditMonitorStoragePhoto) {
        this.standAuditMonitorStoragePhoto = standAuditMonitorStoragePhoto;
    }

    public void setStandAuditTerminalReceiptsPhoto(String standAuditTerminalReceiptsPhoto) {
        this.standAuditTerminalReceiptsPhoto = standAuditTerminalReceiptsPhoto;
    }

    public void setStandAuditVideo(String standAuditVideo) {
        this.standAuditVideo = standAuditVideo;
    }

    public void setStandAuditWallRegulationsPhoto(String standAuditWallRegulationsPhoto) {
        this.standAuditWallRegulationsPhoto = standAuditWallRegulationsPhoto;
    }

    /**
     * Like the other media setters, this overwrites the previous value with no check.
     */
    public void setStandAuditWorkbenchPhoto(String standAuditWorkbenchPhoto) {
        this.standAuditWorkbenchPhoto = standAuditWorkbenchPhoto;
    }
}
