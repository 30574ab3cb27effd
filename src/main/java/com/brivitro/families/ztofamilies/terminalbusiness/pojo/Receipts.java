/*
 * Holds a receipt request: an int type that defaults to 1, plus untyped callBack and list values
 * that stay null until set and must be cast by the reader.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class Receipts {

    private int type=1;
    private Object callBack;
    private Object list;

    public Object getCallBack() {
        return callBack;
    }

    public Object getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setCallBack(Object callBack) {
        this.callBack = callBack;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
