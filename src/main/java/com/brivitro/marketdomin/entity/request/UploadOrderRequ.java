/*
 * Request body for uploading orders: it holds tokens plus a list of order requests that callers
 * add one at a time. Its string form is the JSON payload, and which fields it includes depends on
 * the device type.
 */
package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.utils.IAppDeviceService;

import java.util.ArrayList;
import java.util.List;

public class UploadOrderRequ extends BaseRequestEntity {

    private String refreshToken;

    private String token;

    /**
     * Starts empty and is never replaced, so every order added through the setter stays in this
     * list.
     */
    private List<SaveOrderRequ> data = new ArrayList<>();

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same order lists that order
     * twice.
     */
    public void setSaveOrderRequestEntities(SaveOrderRequ saveOrderRequest) {
        data.add(saveOrderRequest);
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        //设备端序列化整个对象,否则只序列化订单列表
        if (ServiceLocator.getInstance().getService(IAppDeviceService.class).isPda()) {
            return JsonUtils.toJson(this);
        }
        // The device service is looked up on every call, so the output follows whatever the
        // service reports at that moment.
        return JsonUtils.toJson(data);
    }
}
