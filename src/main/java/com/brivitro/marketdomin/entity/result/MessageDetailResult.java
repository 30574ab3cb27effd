/*
 * Holds one message's details: creation time, text, sender name and site, title and type, all
 * plain fields with accessors. gmtCreated is a long, wide enough for the sample's 13-digit value,
 * which would overflow an int.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 消息详情全部返回
 */

public class MessageDetailResult {
    /**
     * gmtCreated : 1576918974000
     * message : 测试下是不是一个类型
     * replySite : 总部
     * title : 测试2
     * type : ACTIVITY
     */

    private long gmtCreated;
    private String message;
    /**
     * replyName does not appear in the sample above and stays null when the source omits it.
     */
    private String replyName;
    private String replySite;
    private String title;
    /**
     * type is a free string such as the sample's ACTIVITY; nothing here checks it against a fixed
     * set.
     */
    private String type;

    public long getGmtCreated() {
        return gmtCreated;
    }

    public String getMessage() {
        return message;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getReplySite() {
        return replySite;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setReplySite(String replySite) {
        this.replySite = replySite;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
