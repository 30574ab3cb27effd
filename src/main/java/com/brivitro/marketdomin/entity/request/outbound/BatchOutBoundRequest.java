/*
 * Carries a batch of outbound records and the token pair in one request. Its toString picks the
 * output at each call: it gets IAppDeviceService from the ServiceLocator and, when isPda is true,
 * hands the whole object to JsonUtils.toJson, so data, token and refreshToken all go out.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;
import com.brivitro.marketdomin.utils.IAppDeviceService;

import java.util.List;

public class BatchOutBoundRequest extends BaseRequestEntity {
    private List<OutBoundRequestInfo> data;
    private String refreshToken;
    private String token;

    public List<OutBoundRequestInfo> getData() {
        return data;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setData(List<OutBoundRequestInfo> data) {
        this.data = data;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * json化时，非pda设备只传list
     */
    @Override
    public String toString() {
        if(ServiceLocator.getInstance().getService(IAppDeviceService.class).isPda()){
            return JsonUtils.toJson(this);
        }
        // On other devices the tokens are dropped, and the output is the bare list of
        // OutBoundRequestInfo with no wrapping object.
        return JsonUtils.toJson(data);
    }
}
