/*
 * Stand-in for the video platform SDK's DoorDepartmentInfo: a department of the door persons.
 */
package com.android.business.entity;

public class DoorDepartmentInfo {
    private final String id;
    private final String name;
    private final String parentId;
    private final String parentName;
    private final int childNum;

    public DoorDepartmentInfo(String id, String name, String parentId, String parentName, int childNum) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.parentName = parentName;
        this.childNum = childNum;
    }
}
