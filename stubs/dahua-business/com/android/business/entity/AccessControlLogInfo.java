/*
 * Stand-in for the video platform SDK's AccessControlLogInfo: one access control record: which door, who, when and which way.
 */
package com.android.business.entity;

public class AccessControlLogInfo {
    private String alarmCode;
    private String channelId;
    private String channelName;
    private String deviceName;
    private String time;
    private String eventType;
    private String subeventType;
    private String firstName;
    private String lastName;
    private String inOut;
    private String carNum;
    private String personId;
    private String stageId;
    private String buildingId;
    private String unitId;
    private String roomId;

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setSubeventType(String subeventType) {
        this.subeventType = subeventType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
