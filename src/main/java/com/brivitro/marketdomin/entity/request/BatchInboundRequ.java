/*
 * Batch inbound request body holding a token, a refresh token and a list of InboundRequest. Its
 * toString chooses the JSON shape by device: when the IAppDeviceService found through
 * ServiceLocator reports a PDA, the whole object including both tokens is serialized, otherwise
 * only the data list is.
 */
package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.utils.IAppDeviceService;

import java.util.List;

/**
 * 批量入库请求接口
 */
public class BatchInboundRequ extends BaseRequestEntity {
    private String token;
    private String refreshToken;
    private List<InboundRequest> data;

    public List<InboundRequest> getData() {
        return data;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setData(List<InboundRequest> data) {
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
        //pda 转换整个对象，否则仅仅转换 data 部分
        if (ServiceLocator.getInstance().getService(IAppDeviceService.class).isPda()) {
            // PDA form: one JSON object carrying token, refreshToken and data.
            return JsonUtils.toJson(this);
        } else {
            // Non-PDA form: only the list is serialized, so token and refreshToken are left out of
            // the output.
            return JsonUtils.toJson(this.data);
        }
    }
}
