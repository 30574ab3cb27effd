package com.brivitro.framework.webapp.bridge.bean;

import com.brivitro.framework.zmas.base.util.GsonUtil;

/** An event that native code emits to the page through the JS bridge: its name and data, as JSON. */
public class WebRequestBean {
    public String name;
    public Object data;

    public WebRequestBean(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }
}
