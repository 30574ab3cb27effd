/*
 * Holds the result of a subscribe-status query: a success flag, a code, an error message and a
 * nested DataBean that carries one subscribeStatus string. Every field is public and also has a
 * getter and setter, so both routes read and write the same value. The outer toString prints the
 * data part by calling DataBean.toString, so both levels appear in one line.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class ExpressvtalkPhonegetUserSubscribeStatusResp{
    /**
     * Stays false until it is set, so a response built with the no-arg constructor reads as
     * unsuccessful.
     */
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public ExpressvtalkPhonegetUserSubscribeStatusResp() {
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A response built with the no-arg constructor and never given data prints data as null.
        return "{success:"+this.success+",code:"+this.code+",errMsg:"+this.errMsg+",data:"+this.data+"}";
    }

    /**
     * Payload with a single status string; its toString gives {subscribeStatus:value}, and a null
     * status shows as null.
     */
    public static class DataBean {
        public String subscribeStatus;

        public DataBean() {
        }

        public String getSubscribeStatus() {
            return subscribeStatus;
        }

        public void setSubscribeStatus(String subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        @Override
        public String toString() {
            return "{subscribeStatus:"+this.subscribeStatus+"}";
        }

        public DataBean(String subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }
    }

    public ExpressvtalkPhonegetUserSubscribeStatusResp(boolean success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }
}
