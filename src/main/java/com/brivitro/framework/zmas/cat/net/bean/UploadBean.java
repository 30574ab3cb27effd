/*
 * Carries one report as a plain data object with the same report fields as Track, minus the row
 * id, upload status and retry count. It holds values only, with no logic besides getters, setters
 * and toString.
 */
package com.brivitro.framework.zmas.cat.net.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Map;

@Keep
public class UploadBean implements Serializable {

    private String messageId;
    private String moduleId;
    private String type;
    private String metricKey;
    private long reportTime;
    /**
     * Unlike Track, the data map is held as an object here, not as JSON text.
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
        // Prints data through the map's own toString, not as JSON.
        return "UploadBean{" +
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
