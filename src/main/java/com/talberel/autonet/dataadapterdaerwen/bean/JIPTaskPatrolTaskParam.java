/*
 * Holds the filter and paging values for a patrol-task list request: a status string, a page
 * number, a page size and a user id. getUrlEncodedParam and toString both render the current field
 * values.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class JIPTaskPatrolTaskParam{
    public String stat;
    public int pageNum;
    public int pageSize;
    public String userId;

    public JIPTaskPatrolTaskParam() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStat() {
        return stat;
    }

    public String getUrlEncodedParam() {
        // Emits stat, pageNum, pageSize and userId as newline-ended name=value lines. The ints
        // print as decimals and are 0 if never set; for example, pageNum 2 and pageSize 10 give
        // the lines pageNum=2 and pageSize=10.
        return "stat="+this.stat+"\npageNum="+this.pageNum+"\npageSize="+this.pageSize+"\nuserId="+this.userId+"\n";
    }

    public String getUserId() {
        return userId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "{stat:"+this.stat+",pageNum:"+this.pageNum+",pageSize:"+this.pageSize+",userId:"+this.userId+"}";
    }

    public JIPTaskPatrolTaskParam(String stat, int pageNum, int pageSize, String userId) {
        this.stat = stat;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.userId = userId;
    }
}
