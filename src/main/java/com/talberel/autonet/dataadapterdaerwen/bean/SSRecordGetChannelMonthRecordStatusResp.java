package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * The platform's answer to a month query: one character a day, 1 where the channel has recordings.
 */
public class SSRecordGetChannelMonthRecordStatusResp {

    public DataBean data;

    public static class DataBean {
        public String days;
    }
}
