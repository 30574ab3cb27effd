/*
 * Builds the alarm recording query with the same client fields as the other platform requests, and
 * a nested DataBean holding the path option and the channel, both filled only through
 * constructors.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * The platform's query for a channel's alarm recordings.
 */
public class SSRecordGetAlarmRecordsParam {

    public String clientType;
    public String clientMac;
    public String clientPushId;
    public String project;
    public String method;
    public DataBean data;

    public SSRecordGetAlarmRecordsParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
        this.clientType = clientType;
        this.clientMac = clientMac;
        this.clientPushId = clientPushId;
        this.project = project;
        this.method = method;
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String channelId;

        /**
         * Stores both values unchecked; the class has no no-argument constructor, so every
         * instance is built with both given.
         */
        public DataBean(String optional, String channelId) {
            this.optional = optional;
            this.channelId = channelId;
        }
    }
}
