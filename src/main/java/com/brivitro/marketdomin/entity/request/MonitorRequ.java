/*
 * Describes a monitoring query for one device and channel, narrowed by bill code, depot and type
 * over a time window. When the start or end is not set, the date getters derive it from queryDate
 * as one minute earlier or later and store it back. getStartTime and getEndTime then turn those
 * strings into epoch milliseconds.
 */
package com.brivitro.marketdomin.entity.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MonitorRequ extends BaseRequestEntity implements Serializable {

    /**
     * 运单号
     */
    public String billCode;
    /**
     * 设备号
     */
    public String snCode;
    /**
     * 网点编码.
     */
    public String depotCode;
    /**
     * 设备名称
     */
    public String deviceName;
    /**
     * 通道编码
     */
    public String channelSn;
    /**
     * 查询类型
     */
    public String queryType;
    /**
     * 查询时间，未设置开始、结束时间时以其前后一分钟推算
     */
    public String queryDate;
    /**
     *开始时间
     */
    public String startDate;
    /**
     *结束时间
     */
    public String endDate;

    private transient SimpleDateFormat simpleDateFormat;
    public transient final String format = "yyyy-MM-dd HH:mm:ss";

    /**
     * This is the only constructor. The device SN and channel SN are required, and every other
     * field starts null.
     */
    public MonitorRequ(String snCode, String channelSn) {
        this.snCode = snCode;
        this.channelSn = channelSn;
        simpleDateFormat = new SimpleDateFormat(format);
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getDeviceSn() {
        return snCode;
    }

    public void setDeviceSn(String snCode) {
        this.snCode = snCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getChannelSn() {
        return channelSn;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    /**
     * When startDate is empty, queryDate is parsed and shifted back 60,000 ms. For example,
     * 10:30:00 gives 10:29:00, and 00:00:30 rolls back to 23:59:30 of the previous day. The result
     * is written into startDate, so later calls return it even if queryDate changes. An unparsable
     * queryDate leaves startDate as it was.
     */
    public String getStartDate() {
        if (!TextUtils.isEmpty(startDate)) {
            return startDate;
        }
        if (!TextUtils.isEmpty(getQueryDate())) {
            try {
                // the transient formatter is gone after deserialization, so build it again
                simpleDateFormat = new SimpleDateFormat(format);
                final Date date = simpleDateFormat.parse(getQueryDate());
                startDate = simpleDateFormat.format(new Date(date.getTime() - 1 * 60 * 1000));
            } catch (ParseException e) {
            }
        }
        return startDate;
    }

    /**
     * Returns 0 both when no start can be found and when it cannot be parsed. For example, an
     * empty startDate with no queryDate makes getStartDate return "", which fails to parse and
     * yields 0. Parsing uses the device's default time zone.
     */
    public long getStartTime() {
        try {
            if (getStartDate() == null) {
                return 0;
            }
            final Date startData = new SimpleDateFormat(format).parse(getStartDate());
            return startData.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Mirrors getStartDate but adds 60,000 ms, so 10:30:00 becomes 10:31:00, and it likewise
     * caches the derived value in endDate.
     */
    public String getEndDate() {
        if (!TextUtils.isEmpty(endDate)) {
            return endDate;
        }
        if (!TextUtils.isEmpty(getQueryDate())) {
            try {
                simpleDateFormat = new SimpleDateFormat(format);
                final Date date = simpleDateFormat.parse(getQueryDate());
                endDate = simpleDateFormat.format(new Date(date.getTime() + 1 * 60 * 1000));
            } catch (ParseException e) {
            }
        }
        return endDate;
    }

    /**
     * Works like getStartTime for the end of the window, returning 0 when no end can be found or
     * parsed.
     */
    public long getEndTime() {
        try {
            if (getEndDate() == null) {
                return 0;
            }
            final Date endDate = new SimpleDateFormat(format).parse(getEndDate());
            return endDate.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
