/*
 * Stand-in for the video platform SDK's AlarmTypeInfo: one alarm type: its id and name.
 */
package com.android.business.entity;

public class AlarmTypeInfo {
    private int alarmTypeId;
    private String alarmName;

    public void setAlarmTypeId(int alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }
}
