/*
 * Plain holder for the server's date string, its timestamp and a time difference. The getters and
 * setters do no conversion between these values; the longs are 0 and the date is null until set.
 */
package com.brivitro.families.ztofamilies.business.main.entity;

public class ServerTime {
    /**
     * 服务器日期
     */
    private String cur_date ;
    /**
     * 服务器时间戳
     */
    private long cur_datetime;
    /**
     * 时间差距
     */
    private long time_error;

    public String getCur_date() {
        return cur_date;
    }

    public long getCur_datetime() {
        return cur_datetime;
    }

    public long getTime_error() {
        return time_error;
    }

    public void setCur_date(String cur_date) {
        this.cur_date = cur_date;
    }

    public void setCur_datetime(long cur_datetime) {
        this.cur_datetime = cur_datetime;
    }

    public void setTime_error(long time_error) {
        this.time_error = time_error;
    }
}
