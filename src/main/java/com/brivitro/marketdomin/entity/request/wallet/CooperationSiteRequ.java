/*
 * Request body for paging through cooperation sites filtered by their status. It adds a status
 * code and a page position to what OnlyDepotCodeRequ carries, and its setters accept any value.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class CooperationSiteRequ extends OnlyDepotCodeRequ {
    /**
     * This is a primitive int, so a request whose status is never set sends 0, which the comment
     * marks as normal.
     */
    private int cooperationStatus;//合作商状态（0-正常，1-申请中，2-空置）
    /**
     * The page index is zero-based, so the third page of 20 rows is pageIndex 2, which covers rows
     * 40 to 59.
     */
    private int pageIndex;//页数（从0开始）
    private int pageSize;//每页条数

    public int getCooperationStatus() {
        return cooperationStatus;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCooperationStatus(int cooperationStatus) {
        this.cooperationStatus = cooperationStatus;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
