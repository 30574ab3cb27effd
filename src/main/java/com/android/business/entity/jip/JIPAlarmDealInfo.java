/*
 * Carries the values of one alarm-handling action: a handling type code, a memo, a user id and an
 * ids string, all behind plain accessors on a DataInfo subclass. ids is a single String rather
 * than a list, so any grouping of several ids lives inside that string.
 */
package com.android.business.entity.jip;

import com.android.business.entity.DataInfo;

public class JIPAlarmDealInfo extends DataInfo {

    private int handleType;
    private String memo;
    private int userId;
    private String ids;

    public int getHandleType() {
        return handleType;
    }

    public String getIds() {
        return ids;
    }

    public String getMemo() {
        return memo;
    }

    public int getUserId() {
        return userId;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
