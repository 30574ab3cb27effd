/*
 * Holds the user id and record id for a patrol-task detail request, and renders both from the
 * current field values through getUrlEncodedParam and toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class JIPTaskPatrolTaskDetailParam{
    public String userId;                //用户Id
    public String recordId;

    public JIPTaskPatrolTaskDetailParam() {
    }

    public String getRecordId() {
        return recordId;
    }

    /**
     * Two name=value lines, userId first and then recordId, each ended by a newline; null fields
     * print as null.
     */
    public String getUrlEncodedParam() {
        return "userId="+this.userId+"\nrecordId="+this.recordId+"\n";
    }

    public String getUserId() {
        return userId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "{userId:"+this.userId+",recordId:"+this.recordId+"}";
    }

    public JIPTaskPatrolTaskDetailParam(String userId, String recordId) {
        this.userId = userId;
        this.recordId = recordId;
    }
}
