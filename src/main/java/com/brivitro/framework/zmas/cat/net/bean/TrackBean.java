/*
 * Holds one tracking record as a mutable Java bean: message id, module id, type, metric key,
 * report time, a payload map and three user fields, each with a getter and a setter. It implements
 * Serializable, so Java serialization writes every field. toString prints all fields in one
 * string.
 */
package com.brivitro.framework.zmas.cat.net.bean;

import com.brivitro.families.ztofamilies.Keep;

import java.io.Serializable;
import java.util.Map;

@Keep
public class TrackBean implements Serializable {
    /**
     * All fields start as null except reportTime, which stays 0 until setReportTime is called.
     */
    private String messageId;
    private String moduleId;
    private String type;
    private String metricKey;
    private long reportTime;
    /**
     * For Java serialization to succeed, the map object and every value in it must be
     * serializable; otherwise writing throws NotSerializableException.
     */
    private Map<String, Object> data;
    private String userId;
    private String userName;
    private String userCode;


    public Map<String, Object> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMetricKey() {
        return metricKey;
    }

    public String getModuleId() {
        return moduleId;
    }

    public long getReportTime() {
        return reportTime;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show through getData and
     * toString.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMetricKey(String metricKey) {
        this.metricKey = metricKey;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as the text null
        // inside them, for example messageId='null'. reportTime and data are unquoted, and data
        // uses the map's own toString.
        return "TrackBean{" +
                "messageId='" + messageId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", type='" + type + '\'' +
                ", metricKey='" + metricKey + '\'' +
                ", reportTime=" + reportTime +
                ", data=" + data +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userCode='" + userCode + '\'' +
                '}';
    }
}
