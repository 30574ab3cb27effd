/*
 * Builds the recording query for a channel: the shared client fields and a DataBean of eleven
 * Strings covering the time range, source, type, plan, stream, ssId and disk.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * The platform's query for a channel's recordings between two times (seconds), by source, type and stream.
 */
public class SSRecordQueryRecordsParam {

    public String clientType;
    public String clientMac;
    public String clientPushId;
    public String project;
    public String method;
    public DataBean data;

    public SSRecordQueryRecordsParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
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
         * Both bounds are String counts of seconds; a one-hour window has an endTime 3600 above
         * its startTime.
         */
        public String startTime;
        public String endTime;
        public String recordSource;
        public String recordType;
        public String planId;
        public String streamId;
        public String streamType;
        public String ssId;
        public String diskId;

        /**
         * Stores eleven Strings in field order with no checks; a swapped pair, such as startTime
         * and endTime, compiles silently.
         */
        public DataBean(String optional, String channelId, String startTime, String endTime, String recordSource, String recordType, String planId, String streamId, String streamType, String ssId, String diskId) {
            this.optional = optional;
            this.channelId = channelId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.recordSource = recordSource;
            this.recordType = recordType;
            this.planId = planId;
            this.streamId = streamId;
            this.streamType = streamType;
            this.ssId = ssId;
            this.diskId = diskId;
        }
    }
}
