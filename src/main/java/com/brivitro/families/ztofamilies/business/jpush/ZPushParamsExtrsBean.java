package com.brivitro.families.ztofamilies.business.jpush;

/**
 * A push's extras, as the app's push server sends them: what kind of push it is (type), its value
 * (an id, or a page's key) and a page's URL.
 */
public class ZPushParamsExtrsBean {

    private String type;

    private String value;

    private String url;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
