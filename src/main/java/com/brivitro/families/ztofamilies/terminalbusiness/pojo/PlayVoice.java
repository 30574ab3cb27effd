/*
 * Pairs an int voice type code with the callback string to answer; both are set in the
 * constructor.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class PlayVoice {

    private int type;
    private String callBack;

    public PlayVoice(int type, String callBack) {
        this.type = type;
        this.callBack = callBack;
    }

    public String getCallBack() {
        return callBack;
    }

    public int getType() {
        return type;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setType(int type) {
        this.type = type;
    }
}
