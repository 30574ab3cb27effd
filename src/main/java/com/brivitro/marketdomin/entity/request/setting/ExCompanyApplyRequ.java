/*
 * Paged request for a depot's express-company applications, made of a depot code, a page index and
 * a page size. These can be filled through the three-argument constructor, through the setters, or
 * directly through the public fields.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ExCompanyApplyRequ extends BaseRequestEntity {

    /**
     * 网点编码
     */
    public String depotCode;
    /**
     * 当前页
     */
    public int pageIndex;
    /**
     * 每页的条数
     */
    public int pageSize;

    /**
     * Leaves depotCode null and both page values at 0 until they are set, because int fields
     * default to 0.
     */
    public ExCompanyApplyRequ() {
    }

    public String getDepotCode() {
        return depotCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ExCompanyApplyRequ(String depotCode, int pageIndex, int pageSize) {
        this.depotCode = depotCode;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
