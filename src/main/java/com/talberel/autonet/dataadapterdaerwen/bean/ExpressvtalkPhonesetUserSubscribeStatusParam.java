/*
 * Carries one subscribeStatus value for a set-subscribe-status request and renders it either as a
 * single line or as braced text.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class ExpressvtalkPhonesetUserSubscribeStatusParam{
    public String subscribeStatus;

    public ExpressvtalkPhonesetUserSubscribeStatusParam() {
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    /**
     * Returns subscribeStatus=value followed by a newline; a null status yields
     * subscribeStatus=null.
     */
    public String getUrlEncodedParam() {
        return "subscribeStatus="+this.subscribeStatus+"\n";
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    @Override
    public String toString() {
        return "{subscribeStatus:"+this.subscribeStatus+"}";
    }

    public ExpressvtalkPhonesetUserSubscribeStatusParam(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
