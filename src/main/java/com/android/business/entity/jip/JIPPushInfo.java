/*
 * Holds one pushed notice as a DataInfo subclass: alarm state, start and end times, group, patrol
 * and rule names, a record id, a type and a list of user ids. The constructor starts userIds as an
 * empty list, so callers can add to it without a null check until setUserIds replaces it. All
 * other fields are public strings that read null until set.
 */
package com.android.business.entity.jip;

import com.android.business.entity.DataInfo;

import java.util.ArrayList;
import java.util.List;

public class JIPPushInfo extends DataInfo {
    public String alarmStat;
    public String endTime;
    public String groupName;
    public String patrolName;
    public String recordId;
    public String ruleName;
    public String startTime;
    public String type;
    /**
     * userIds holds boxed Integer values, so entries can be null, and getUserIds returns this same
     * list rather than a copy.
     */
    public List<Integer> userIds;

    public JIPPushInfo(){
        userIds = new ArrayList<Integer>();
    }

    public String getAlarmStat() {
        return alarmStat;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPatrolName() {
        return patrolName;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public void setAlarmStat(String alarmStat) {
        this.alarmStat = alarmStat;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPatrolName(String patrolName) {
        this.patrolName = patrolName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }
}
