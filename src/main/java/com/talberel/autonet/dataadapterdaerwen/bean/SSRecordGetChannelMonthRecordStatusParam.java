/*
 * Builds the month recording query: the shared client fields, then a DataBean with the path
 * option, the record source, the channel and the month.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * The platform's query for the days of a month (yyyyMM) on which a channel has recordings.
 */
public class SSRecordGetChannelMonthRecordStatusParam {

    public String clientType;
    public String clientMac;
    public String clientPushId;
    public String project;
    public String method;
    public DataBean data;

    public SSRecordGetChannelMonthRecordStatusParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
        this.clientType = clientType;
        this.clientMac = clientMac;
        this.clientPushId = clientPushId;
        this.project = project;
        this.method = method;
        this.data = data;
    }

    public static class DataBean {
        public String optional;
        public String recordSource;
        public String channelId;
        /**
         * Kept as given, so it must already be six digits: four for the year, then two for the
         * month.
         */
        public String month;

        /**
         * Arguments run in field order, with the record source before the channel, unlike the
         * other queries where the channel follows the option directly.
         */
        public DataBean(String optional, String recordSource, String channelId, String month) {
            this.optional = optional;
            this.recordSource = recordSource;
            this.channelId = channelId;
            this.month = month;
        }
    }
}
