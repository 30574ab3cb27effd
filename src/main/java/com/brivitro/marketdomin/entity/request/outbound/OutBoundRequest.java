/*
 * Single-record counterpart of the batch outbound request: one OutBoundRequestInfo plus the token
 * and refresh token. toString checks isPda on the IAppDeviceService from the ServiceLocator on
 * every call, and on a PDA it passes the whole object to JsonUtils.toJson.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;
import com.brivitro.marketdomin.utils.IAppDeviceService;

public class OutBoundRequest extends BaseRequestEntity {
    private OutBoundRequestInfo data;
    private String refreshToken;
    private String token;

    public OutBoundRequestInfo getData() {
        return data;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setData(OutBoundRequestInfo data) {
        this.data = data;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
    /**
     * json化时，非pda设备只传data
     */
    @Override
    public String toString() {
        if(ServiceLocator.getInstance().getService(IAppDeviceService.class).isPda()){
            return JsonUtils.toJson(this);
        }
        // Off a PDA only the single record is serialized, so the output holds that record's fields
        // and no token.
        return JsonUtils.toJson(data);
    }
}
