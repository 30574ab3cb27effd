/*
 * Holds one page of income-detail rows from a paged query, with the current page, the page count,
 * the page size and the fields the rows were sorted by. Each value is stored and returned as it
 * is, with no checks between them, so data can be null or shorter than pageSize.
 */
package com.brivitro.marketdomin.entity.result.wallet;

import java.util.List;

public class BillDetailsResult {
    private int currentPage;
    private List<IncomeDetailsBean> data;
    private int pageCount;
    private int pageSize;
    private List<String> sortFields;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<IncomeDetailsBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<String> getSortFields() {
        return sortFields;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<IncomeDetailsBean> data) {
        this.data = data;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortFields(List<String> sortFields) {
        this.sortFields = sortFields;
    }

}
