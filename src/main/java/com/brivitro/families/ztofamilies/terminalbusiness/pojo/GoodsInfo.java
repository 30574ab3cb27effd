/*
 * Pairs a Goods item with a callback string, so the goods data and the name of the handler to
 * answer travel together. Both are set in the constructor and can be replaced through the setters.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class GoodsInfo {

    private Goods info;
    private String callBack;

    public GoodsInfo(Goods info, String callBack) {
        this.info = info;
        this.callBack = callBack;
    }

    public String getCallBack() {
        return callBack;
    }

    public Goods getInfo() {
        return info;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setInfo(Goods info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "GoodsInfo{" +
                "info=" + info +
                ", callBack='" + callBack + '\'' +
                '}';
    }
}
