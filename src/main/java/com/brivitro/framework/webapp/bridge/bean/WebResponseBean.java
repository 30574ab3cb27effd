package com.brivitro.framework.webapp.bridge.bean;

import com.brivitro.framework.zmas.base.util.GsonUtil;

/** A native answer to the page through the JS bridge: whether it succeeded, its message and data, as JSON. */
public class WebResponseBean {
    public boolean status;
    public String message;
    public Object data;

    public static String createSuccess(Object data) {
        WebResponseBean bean = new WebResponseBean();
        bean.status = true;
        bean.message = "success";
        bean.data = data;
        return bean.toString();
    }

    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }
}
