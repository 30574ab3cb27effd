/*
 * Describes one class record as a DataInfo subclass, together with the channels on its rule, kept
 * as a list of the nested RuleChannel type. Fields are public and also exposed through plain
 * getters and setters with no validation. The constructor starts ruleChannelList as an empty list,
 * so it can be read or appended to without a null check until setRuleChannelList replaces it,
 * possibly with null. State values are split between strings, such as alarmStat and patrolStat,
 * and ints, such as handleStat and handleType, so their defaults differ: null for the strings and
 * 0 for the ints.
 */
package com.android.business.entity.jip;

import com.android.business.entity.DataInfo;

import java.util.ArrayList;
import java.util.List;

public class JIPClassInfo extends DataInfo {
    public String classId;
    public String className;
    public String groupName;
    public String alarmStat;
    public String patrolGroupName;
    public String patrolStat;
    public String endTimeStr;
    public String startTimeStr;
    public String handleMemo;
    /**
     * handleStat, handleType, isGroup and remindType are ints and read 0 until set; isGroup is an
     * int, not a boolean, so any value is kept as given.
     */
    public int handleStat;
    public int handleType;
    public int isGroup;
    public int remindType;
    public String patrolGroupUserNames;
    public String sortStat;
    /**
     * total is a long and reads 0 until set.
     */
    public long total;

    /**
     * getRuleChannelList returns this same list, not a copy, so changes made through the getter
     * show up in this object.
     */
    public List<RuleChannel> ruleChannelList;

    public JIPClassInfo(){
        ruleChannelList = new ArrayList<RuleChannel>();
    }

    public String getAlarmStat() {
        return alarmStat;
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

    public String getHandleMemo() {
        return handleMemo;
    }

    public int getHandleStat() {
        return handleStat;
    }

    public int getHandleType() {
        return handleType;
    }

    public int getIsGroup() {
        return isGroup;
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

    public List<RuleChannel> getRuleChannelList() {
        return ruleChannelList;
    }

    public String getSortStat() {
        return sortStat;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public long getTotal() {
        return total;
    }

    public void setAlarmStat(String alarmStat) {
        this.alarmStat = alarmStat;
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

    public void setHandleMemo(String handleMemo) {
        this.handleMemo = handleMemo;
    }

    public void setHandleStat(int handleStat) {
        this.handleStat = handleStat;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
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

    public void setRuleChannelList(List<RuleChannel> ruleChannelList) {
        this.ruleChannelList = ruleChannelList;
    }

    public void setSortStat(String sortStat) {
        this.sortStat = sortStat;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Static nested type for one channel of the rule, so it can be built without a JIPClassInfo
     * instance. Every field is a String with no default, so each reads null until set; sort is a
     * String too, so any numeric use of it needs parsing by the caller.
     */
    public static class RuleChannel{
        public String channelId;
        public String channelName;
        public String id;
        /**
         * This classId repeats the owner's classId field, but nothing links the two; keeping them
         * equal is up to whoever fills the list.
         */
        public String classId;
        public String deviceStat;
        public String memo;
        public String sort;
        public String stat;
        public String swipTimeStr;


        public String getChannelId() {
            return channelId;
        }
        public String getChannelName() {
            return channelName;
        }
        public String getClassId() {
            return classId;
        }
        public String getDeviceStat() {
            return deviceStat;
        }
        public String getId() {
            return id;
        }
        public String getMemo() {
            return memo;
        }
        public String getSort() {
            return sort;
        }
        public String getStat() {
            return stat;
        }
        public String getSwipTimeStr() {
            return swipTimeStr;
        }
        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }
        public void setClassId(String classId) {
            this.classId = classId;
        }
        public void setDeviceStat(String deviceStat) {
            this.deviceStat = deviceStat;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setMemo(String memo) {
            this.memo = memo;
        }
        public void setSort(String sort) {
            this.sort = sort;
        }
        public void setStat(String stat) {
            this.stat = stat;
        }
        public void setSwipTimeStr(String swipTimeStr) {
            this.swipTimeStr = swipTimeStr;
        }
    }

}
