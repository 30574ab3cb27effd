/*
 * Plain data holder for a cached token: the key that HttpViewModel sends as its App-Token header,
 * an ApiUrlBean with app and pc URLs (HttpViewModel builds its services against pc when it is
 * set), a callback object of any type, a press-back URL and a shop number, all read and written
 * through getters and setters.
 */
package com.lannelia.base.model;

public class Token {

    private ApiUrlBean apiUrl;
    private ValueBean value;
    /**
     * Starts as an empty string, so a Token built without setKey still gives a non-null header
     * value.
     */
    private String key = "";

    private Object callBack;
    private String pressBackUrl = "";

    private String shopNo;

    public ApiUrlBean getApiUrl() {
        return apiUrl;
    }

    public Object getCallBack() {
        return callBack;
    }

    public String getKey() {
        return key;
    }

    public String getPressBackUrl() {
        return pressBackUrl;
    }

    public String getShopNo() {
        return shopNo;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setApiUrl(ApiUrlBean apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setCallBack(Object callBack) {
        this.callBack = callBack;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPressBackUrl(String pressBackUrl) {
        this.pressBackUrl = pressBackUrl;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ApiUrlBean {

        private String app;
        /**
         * HttpViewModel treats a null pc the same as a missing token.
         */
        private String pc;

        public String getApp() {
            return app;
        }

        public String getPc() {
            return pc;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }
    }

    /**
     * Declares no fields, so a parsed value holds nothing.
     */
    public static class ValueBean {
    }
}
