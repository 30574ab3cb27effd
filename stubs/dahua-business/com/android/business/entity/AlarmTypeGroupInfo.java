/*
 * Stand-in for the video platform SDK's AlarmTypeGroupInfo: a group of alarm types (an affiliation) with its tree filter.
 */
package com.android.business.entity;

import java.util.List;

public class AlarmTypeGroupInfo {
    private String groupName;
    private String groupId;
    private TreeParamInfo treeParam;
    private List<AlarmTypeInfo> alarmTypeInfoList;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTreeParam(TreeParamInfo treeParam) {
        this.treeParam = treeParam;
    }

    public void setAlarmTypeInfoList(List<AlarmTypeInfo> alarmTypeInfoList) {
        this.alarmTypeInfoList = alarmTypeInfoList;
    }
}
