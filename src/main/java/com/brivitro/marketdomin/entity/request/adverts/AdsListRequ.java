/*
 * Holds the filters and paging for an advert list query: status, depot code, title, a start and
 * end date window, and a display position, plus page index and size. Every accessor just reads or
 * writes its own field, so no defaults, ranges or date formats are enforced here.
 */
package com.brivitro.marketdomin.entity.request.adverts;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class AdsListRequ extends BaseRequestEntity {
    /**
     * Integer rather than int, so an unset status stays null and can be told apart from 0.
     */
    private Integer status;
    // 站点编码
    private String depotCode;
    // 标题
    private String title;
    // 公告开始时间
    private String startDate;
    // 公告结束时间
    private String endDate;
    // 公告位置
    private Integer advertisingSpace;
    // 页码
    private int pageIndex;
    // 页大小
    private int pageSize;

    public Integer getAdvertisingSpace() {
        return advertisingSpace;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvertisingSpace(Integer advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * pageIndex and pageSize are primitives, so a request that never sets them carries 0 for both;
     * nothing here picks a base index or rejects 0.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
