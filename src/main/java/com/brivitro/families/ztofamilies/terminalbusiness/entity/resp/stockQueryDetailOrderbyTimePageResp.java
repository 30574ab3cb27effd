package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

import java.util.List;

/** A page of a stock check's products, newest first, with the page's number and the count of pages. */
public class stockQueryDetailOrderbyTimePageResp {

    private int pageNum;
    private int pages;
    private int total;
    private List<Object> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
