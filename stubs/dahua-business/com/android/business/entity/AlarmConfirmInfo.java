/*
 * Stand-in for the video platform SDK's AlarmConfirmInfo: an alarm's handling as the user confirms it.
 */
package com.android.business.entity;

public class AlarmConfirmInfo {
    public String alarmId;
    public long alarmOccurTime;
    public String handleUser;
    public String alarmMessage;
    public int dealWith;
}
