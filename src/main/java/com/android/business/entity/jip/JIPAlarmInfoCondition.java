/*
 * Holds query parameters for fetching alarms: an alarm state, a handling search type, an id, a
 * page number and a page size. All are int, so an unset value reads as 0 rather than null, and the
 * page number and size are stored without any range check.
 */
package com.android.business.entity.jip;

import com.android.business.entity.DataInfo;

public class JIPAlarmInfoCondition extends DataInfo {
    private int alarmStat;

    private int handleSearchType;
    private int id;
    private int pageNo;
    private int pageSize;

    public int getAlarmStat() {
        return alarmStat;
    }

    public int getHandleSearchType() {
        return handleSearchType;
    }

    public int getId() {
        return id;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAlarmStat(int alarmStat) {
        this.alarmStat = alarmStat;
    }

    public void setHandleSearchType(int handleSearchType) {
        this.handleSearchType = handleSearchType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
