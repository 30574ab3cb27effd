/*
 * Holds one alarm record as a DataInfo subclass: alarm type, class and group names, patrol group
 * and its user names, patrol and handling state, a reminder type, start and end times, and a
 * total. All fields are public and also have plain getters and setters with no checks, so the two
 * routes are interchangeable. Times are kept as preformatted strings and states as strings, so no
 * parsing or conversion happens here.
 */
package com.android.business.entity.jip;

import com.android.business.entity.DataInfo;

public class JIPAlarmInfo extends DataInfo {
    public String alarmType;
    public String classId;
    public String className;
    public String endTimeStr;
    public String groupName;
    public String patrolGroupName;
    public String patrolGroupUserNames;
    public String patrolStat;
    /**
     * remindType is an int while the state fields beside it are strings, so an unset reminder
     * reads as 0, not null.
     */
    public int remindType;
    public String startTimeStr;
    public String handleStat;
    /**
     * total is a long and reads 0 until set; it sits on the same object as the per-record values,
     * so it is copied along with each record.
     */
    public long total;

    public String getAlarmType() {
        return alarmType;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHandleStat() {
        return handleStat;
    }

    public String getPatrolGroupName() {
        return patrolGroupName;
    }

    public String getPatrolGroupUserNames() {
        return patrolGroupUserNames;
    }

    public String getPatrolStat() {
        return patrolStat;
    }

    public int getRemindType() {
        return remindType;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public long getTotal() {
        return total;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHandleStat(String handleStat) {
        this.handleStat = handleStat;
    }

    public void setPatrolGroupName(String patrolGroupName) {
        this.patrolGroupName = patrolGroupName;
    }

    public void setPatrolGroupUserNames(String patrolGroupUserNames) {
        this.patrolGroupUserNames = patrolGroupUserNames;
    }

    public void setPatrolStat(String patrolStat) {
        this.patrolStat = patrolStat;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
