/*
 * Describes one group in a tree of groups: its identifiers, parent links, display fields, sort
 * order, flags, and the IDs of the channels and devices it holds. Each of those two lists has two
 * kinds of reader. getChannelList and getDevList hand out copies that are never null. The getRaw
 * variants return the stored list itself, which may be null and which the setters store without
 * copying.
 */
package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo extends DataInfo {
    private String groupId;
    private String groupName;
    private String groupParentId;
    private int groupType;// 组织类型
    /**
     * Public and boxed, so it stays null until assigned; getDBId unboxes it.
     */
    public Integer id;
    private String groupDesc;
    private int sort;
    private int placeType = 0;
    private int platformId = 0;
    private boolean hasChild = false;
    private boolean isFilter = false;
    /**
     * Stored exactly as given to setChannelList; null until set.
     */
    private List<String> channelList;// 包含通道的ID
    private List<String> devList;
    private String parentUuid;

    /**
     * Starts false; within this class only its setter changes it.
     */
    private boolean isDeviceLoadFinished = false;

    private String orgUUID;

    private String province; // 行政区

    /**
     * Returns a new list, so edits by the caller leave the group unchanged; a null stored list
     * gives an empty one.
     */
    public List<String> getChannelList() {
        List<String> channelList = new ArrayList<>();
        if (this.channelList != null) {
            channelList.addAll(this.channelList);
        }
        return channelList;
    }

    /**
     * Because the value is unboxed, a group whose id was never set throws NullPointerException
     * here instead of returning a value.
     */
    public int getDBId() {
        return id;
    }

    public List<String> getDevList() {
        List<String> devList = new ArrayList<>();
        if (this.devList != null) {
            devList.addAll(this.devList);
        }
        return devList;
    }

    public String getOrgUUID() {
        return orgUUID;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupParentId() {
        return groupParentId;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public int getPlaceType() {
        return placeType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the stored list itself, possibly null, so changes to it change the group.
     */
    public List<String> getRawChannelList() {
        return channelList;
    }

    public List<String> getRawDevList() {
        return devList;
    }

    public int getSort() {
        return sort;
    }

    public boolean isDeviceLoadFinished() {
        return isDeviceLoadFinished;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    /**
     * Keeps the caller's list, so later edits to it show through both channel getters.
     */
    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }

    public void setDBId(int id) {
        this.id = id;
    }

    public void setDeviceLoadFinished(boolean deviceLoadFinished) {
        isDeviceLoadFinished = deviceLoadFinished;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public void setDevList(List<String> devList) {
        this.devList = devList;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupParentId(String groupParentId) {
        this.groupParentId = groupParentId;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setOrgUUID(String orgUUID) {
        this.orgUUID = orgUUID;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
