/*
 * Pairs a GoodsList with a callBack string and an end flag in a mutable bean; the three
 * constructors set neither, one or both of list and callBack.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class SendGoodsList {

    private GoodsList list;
    private String callBack;

    /**
     * Starts false and changes only through setEnd, because no constructor takes it.
     */
    private boolean end;

    public String getCallBack() {
        return callBack;
    }

    public GoodsList getList() {
        return list;
    }

    public boolean isEnd() {
        return end;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setList(GoodsList list) {
        this.list = list;
    }

    public SendGoodsList() {

    }

    public SendGoodsList(GoodsList list) {
        this.list = list;
    }

    public SendGoodsList(String callBack, GoodsList list) {
        this.callBack = callBack;
        this.list = list;
    }
}
