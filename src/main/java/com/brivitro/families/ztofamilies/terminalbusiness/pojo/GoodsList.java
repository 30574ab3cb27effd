/*
 * Holds one page of Goods results along with paging data: page number, next page, page size,
 * total, and first-page and next-page flags. The constructors fill only the list, only the page
 * number, or both; every other field keeps its default until a setter runs.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

import java.util.List;

public class GoodsList {

    /**
     * Null unless a constructor that takes a list, or setList, supplies one.
     */
    private List<Goods> list;
    private int nextPage;
    private int pageNum;
    /**
     * With the defaults (pageSize 10, hasNextPage false, isFirstPage true), a freshly built list
     * describes a single first page with nothing after it. nextPage and total default to 0.
     */
    private int pageSize = 10;
    private int total;
    private boolean hasNextPage = false;
    private boolean isFirstPage = true;

    public GoodsList() {
    }

    public GoodsList(List<Goods> list, int pageNum) {
        this.list = list;
        this.pageNum = pageNum;
    }

    public GoodsList(List<Goods> list) {
        this.list = list;
    }

    public GoodsList(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<Goods> getList() {
        return list;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<Goods> list) {
        this.list = list;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Leaves out nextPage and total, so log lines built from it do not show those two values.
        return "GoodsList{" +
                "list=" + list +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", hasNextPage=" + hasNextPage +
                ", isFirstPage=" + isFirstPage +
                '}';
    }
}
