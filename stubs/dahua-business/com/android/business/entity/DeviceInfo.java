/*
 * Stand-in for the video platform SDK's DeviceInfo: a device of the platform (its codes, name,
 * state, group, call numbers and type).
 */
package com.android.business.entity;

import java.util.List;

public class DeviceInfo extends DataInfo {

    private String snCode;
    private String gbSNCode;
    private String name;
    private DeviceState state;
    private String groupUuid;
    private String callNumber;
    private List<String> vthRelatedConfirmVTOSipId;
    private DeviceType type;

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setGbSNCode(String gbSNCode) {
        this.gbSNCode = gbSNCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public void setVthRelatedConfirmVTOSipId(List<String> vthRelatedConfirmVTOSipId) {
        this.vthRelatedConfirmVTOSipId = vthRelatedConfirmVTOSipId;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    public enum DeviceState {
        Online, Offline
    }
}
