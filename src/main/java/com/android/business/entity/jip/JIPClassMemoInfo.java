/*
 * Holds one memo entry tied to a channel and a record: its own id, the memo text, a memo user id,
 * the channel id and the record id. Every field is a private String behind plain accessors, so
 * each reads null until set and none is checked.
 */
package com.android.business.entity.jip;

import com.android.business.entity.DataInfo;

public class JIPClassMemoInfo extends DataInfo {
    private String channelId;
    private String id;
    private String memo;
    private String memoUserId;
    private String recordId;

    public String getChannelId() {
        return channelId;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getMemoUserId() {
        return memoUserId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMemoUserId(String memoUserId) {
        this.memoUserId = memoUserId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
