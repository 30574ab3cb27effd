/*
 * Stores one tracked report as a Room table row, with its free-form data map saved in a single
 * text column. Room calls MapConverter to turn the map into JSON on write and back into a map on
 * read. getContent and setContent use the same converter, so callers can read or replace the data
 * as JSON text. Each conversion builds a fresh Gson instance from gson(), so no parser state is
 * shared between calls.
 */
package com.brivitro.framework.zmas.cat.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

@Entity
public class Track {

    /**
     * Room assigns the key on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String messageId;
    private String moduleId;
    private String type;
    private String metricKey;
    private long reportTime;
    /**
     * Only this field goes through MapConverter; the rest are primitives or strings stored as
     * plain columns.
     */
    @TypeConverters(MapConverter.class)
    private Map<String, Object> data;
    private String userId;
    private String userName;
    private String userCode;
    private int upLoadStatus;
    private int reTryCount;

    /**
     * With HTML escaping off, characters such as < and & are written as they are rather than as
     * unicode escapes. Lenient mode lets the parser accept some input that strict JSON would
     * reject.
     */
    private static Gson gson() {
        return new GsonBuilder().disableHtmlEscaping().setLenient().create();
    }

    /** The data as the JSON text that it is kept and sent as. */
    public String getContent() {
        // Yields null, not the text "null", when data is null.
        return new MapConverter().from(data);
    }

    public void setContent(String content) {
        // A null or unparsable string, or the JSON literal null, leaves data as an empty map, so a
        // later getContent returns "{}" rather than null.
        this.data = new MapConverter().to(content);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public int getId() {
        return id;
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

    public int getReTryCount() {
        return reTryCount;
    }

    public long getReportTime() {
        return reportTime;
    }

    public String getType() {
        return type;
    }

    public int getUpLoadStatus() {
        return upLoadStatus;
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

    public void setId(int id) {
        this.id = id;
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

    public void setReTryCount(int reTryCount) {
        this.reTryCount = reTryCount;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpLoadStatus(int upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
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
        return "Track{" +
                "id=" + id +
                ", messageId='" + messageId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", type='" + type + '\'' +
                ", metricKey='" + metricKey + '\'' +
                ", reportTime=" + reportTime +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userCode='" + userCode + '\'' +
                ", data=" + data +
                ", upLoadStatus=" + upLoadStatus +
                ", reTryCount=" + reTryCount +
                '}';
    }

    public static class MapConverter {
        @TypeConverter
        public String from(final Map<String, Object> original) {
            if (original == null) {
                return null;
            }
            return gson().toJson(original);
        }

        @TypeConverter
        public Map<String, Object> to(final String target) {
            // Null text maps to an empty map, and the steps below also end in a map, so to never
            // returns null.
            if (target == null) {
                return new HashMap<>();
            }

            try {
                // Parsing into a raw Map lets Gson choose the value types: objects become nested
                // maps and numbers become Double, so a stored 3 reads back as 3.0.
                Map map = gson().fromJson(target, Map.class);
                // fromJson returns null for the JSON literal null, and that is replaced by an
                // empty map here.
                map = map == null ? new HashMap() : map;
                return map;
            } catch (Exception e) {
                return new HashMap<>();
            }
        }
    }
}
