/*
 * Holds the filters and paging for a collection list query: depot code, collection code, status,
 * sort order, page index and page size.
 */
package com.brivitro.marketdomin.entity.request.handover;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class GetCollectionListRequ extends BaseRequestEntity {
    // 网点编码
    private String depotCode;
    // 揽件打包编号
    private String collectionCode;
    // 状态
    private int collectionStatus;
    // 排序方式
    private int order;
    // 页码
    private int pageIndex;
    // 页大小
    private int pageSize;

    public String getCollectionCode() {
        return collectionCode;
    }

    /**
     * Status, order, page index and page size are all primitive ints, so a request that never sets
     * them sends 0 for each; no value is range-checked here.
     */
    public int getCollectionStatus() {
        return collectionStatus;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public int getOrder() {
        return order;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCollectionCode(String collectionCode) {
        this.collectionCode = collectionCode;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    /**
     * The class attaches no meaning to any order value; it only stores the number.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
