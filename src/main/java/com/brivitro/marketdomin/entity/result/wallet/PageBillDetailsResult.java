/*
 * Wraps one page of income-detail rows together with a total amount kept as text. The nested
 * PageResult carries the rows, current page, page count and page size, and every accessor stores
 * or returns its value unchanged.
 */
package com.brivitro.marketdomin.entity.result.wallet;

import java.util.List;

public class PageBillDetailsResult {
    private PageResult pageResult;
    private String totalAmount;

    public PageResult getPageResult() {
        return pageResult;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setPageResult(PageResult pageResult) {
        this.pageResult = pageResult;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }



    /**
     * Static nested type with the same fields as IncomeDetailsResult.PageResult. The two are
     * distinct classes, so code handling one page type cannot take the other without copying.
     */
    public static class PageResult{
        private int currentPage;
        private List<IncomeDetailsBean> data;
        private int pageCount;
        private int pageSize;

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
    }
}
