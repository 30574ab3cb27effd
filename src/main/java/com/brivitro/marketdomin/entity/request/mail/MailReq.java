/*
 * Bundles the parameters of waybill queries and updates for one depot: paging with a keyword, a
 * waybill id with a print status and failure reason, or a time range with a refresh date. Each
 * constructor fills one such subset and leaves the other fields at null or 0. The setters let
 * callers adjust them afterwards.
 */
package com.brivitro.marketdomin.entity.request.mail;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class MailReq extends BaseRequestEntity {
    /**
     * Print status codes for the printStatus field; a request built without a status carries 0
     * instead.
     */
    public static final int PRINT_STATUS_FAILED = -2;
    public static final int PRINT_STATUS_SUCCESS = 2;


    public String depotCode;
    // 下面三个用在 分页
    public int pageSize;
    public String keyWord;
    public int pageIndex;
    public int printStatus;
    public long id;// 电子运单的Id
    public String failReason; // 失败原因
    public String startTime;
    public String endTime;
    public String refreshDate;


    public MailReq(String depotCode) {
        this.depotCode = depotCode;
    }

    public MailReq(String depotCode, long id) {
        // printStatus stays 0 here, which matches neither constant.
        this.depotCode = depotCode;
        this.id = id;
    }


    // 修改电子运单状态
    public MailReq(String depotCode, long id, int printStatus) {
        this.depotCode = depotCode;
        this.id = id;
        this.printStatus = printStatus;
    }

    // 打印分页
    public MailReq(String depotCode, int pageIndex, int pageSize, String keyWord) {
        this.depotCode = depotCode;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyWord = keyWord;
    }

    //打印失败修改
    public MailReq(String depotCode, int printStatus, long id, String failReason) {
        // Here printStatus comes before id, the reverse of the three-argument constructor, so
        // arguments copied between the two must be reordered.
        this.depotCode = depotCode;
        this.printStatus = printStatus;
        this.id = id;
        this.failReason = failReason;
    }


    // 电子面单接口
    public MailReq(String depotCode, int printStatus, int pageIndex, int pageSize, String startTime, String endTime, String refreshDate) {
        // startTime and endTime are set only here or by writing the public fields, since they have
        // no accessors; keyWord stays null in this form.
        this.depotCode = depotCode;
        this.printStatus = printStatus;
        this.pageIndex = pageIndex;
        this.refreshDate = refreshDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageSize = pageSize;
    }


    public String getDepotCode() {
        return depotCode;
    }

    public String getFailReason() {
        return failReason;
    }

    public long getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Any int is accepted; only -2 and 2 have named constants here.
     */
    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }


}
