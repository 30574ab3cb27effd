/*
 * Carries a batch of BatchOrder items together with a token and a refresh token. Its toString
 * picks what JsonUtils.toJson is given: the whole object or only the list.
 */
package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.utils.IAppDeviceService;

import java.util.List;

public class BatchOrderRequ extends BaseRequestEntity {

    /**
     * 普通取件
     */
    public static final int TAKE_TYPE_NORMAL = 0;

    /**
     * 退件
     */
    public static final int TAKE_TYPE_RETURN = 1;
    private List<BatchOrder> data;
    private String refreshToken;
    private String token;

    public List<BatchOrder> getData() {
        return data;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }


    public void setData(List<BatchOrder> data) {
        this.data = data;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        String result;
        // The check runs on every call. On a device whose service reports isPda() true, the whole
        // request is passed. Otherwise only data is passed, so token and refreshToken are left
        // out.
        if (ServiceLocator.getInstance().getService(IAppDeviceService.class).isPda()){
            result = JsonUtils.toJson(this);
        }else {
            result = JsonUtils.toJson(data);
        }
        return result;
    }
}
