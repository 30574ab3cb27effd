/*
 * Pairs a requested page number with a callback string. The no-argument constructor leaves
 * callBack null and pageNum 0.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class Page {

    private String callBack;
    private int pageNum;

    public Page() {
    }

    public Page(String callBack, int pageNum) {
        this.callBack = callBack;
        this.pageNum = pageNum;
    }

    public String getCallBack() {
        return callBack;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String toString() {
        return "Page{" +
                "callBack='" + callBack + '\'' +
                ", pageNum=" + pageNum +
                '}';
    }
}
