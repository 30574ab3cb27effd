/*
 * Carries the recording query answer with only a data part and no code field, each record as a row
 * of Strings.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * The platform's answer to a record query: the recordings found, times in seconds.
 */
public class SSRecordQueryRecordsResp {

    public DataBean data;

    public static class DataBean {
        public List<RecordsBean> records;

        /**
         * A record's startTime and endTime come back as Strings, so a recording's length, for
         * example 600 seconds for 1200 to 1800, needs both parsed first.
         */
        public static class RecordsBean {
            public String startTime;
            public String endTime;
            public String recordName;
            public String fileLength;
            public String recordSource;
            public String recordType;
            public String streamId;
            public String channelId;
            public String diskId;
            public String ssId;
        }
    }
}
