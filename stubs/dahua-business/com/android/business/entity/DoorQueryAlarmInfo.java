/*
 * Stand-in for the video platform SDK's DoorQueryAlarmInfo: an access control alarm and its handling.
 */
package com.android.business.entity;

public class DoorQueryAlarmInfo {
    private String deviceName;
    private String alarmCode;
    private long alarmDate;
    private int alarmGrade;
    private String alarmId;
    private int alarmStatus;
    private int alarmType;
    private String channelName;
    private String channelId;
    private String deviceCode;
    private long handleDate;
    private String handleMessage;
    private HandleStatus handleStatus;
    private String handleUser;
    private String picture;
    private String pictureSize;
    private String mailReceivers;

    public enum HandleStatus {
        UnHandled, Handling, Handled, Misinformation, Ignore
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public void setAlarmDate(long alarmDate) {
        this.alarmDate = alarmDate;
    }

    public void setAlarmGrade(int alarmGrade) {
        this.alarmGrade = alarmGrade;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleMessage(String handleMessage) {
        this.handleMessage = handleMessage;
    }

    public void setHandleStatus(HandleStatus handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }

    public void setMailReceivers(String mailReceivers) {
        this.mailReceivers = mailReceivers;
    }
}
