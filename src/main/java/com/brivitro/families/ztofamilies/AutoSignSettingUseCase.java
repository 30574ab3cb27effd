package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.AutoSignSettingShowRequ;
import com.brivitro.marketdomin.entity.result.setting.AutoSignSettingShowResp;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the backend whether a gray key (a feature rolled out to some stations only) applies to the
 * logged-in station.
 */
public class AutoSignSettingUseCase extends RequestUseCase<AutoSignSettingUseCase.Api, AutoSignSettingShowRequ, AutoSignSettingShowResp> {

    public interface Api {
        @POST("setting/grayCheck")
        Call<HttpResult<AutoSignSettingShowResp>> grayCheck(@Body AutoSignSettingShowRequ request);
    }

    public AutoSignSettingUseCase() {
        super(Api.class);
    }

    public void setParams(AutoSignSettingShowRequ request) {
        setRequest(request);
    }

    @Override
    protected Call<HttpResult<AutoSignSettingShowResp>> call(Api api, AutoSignSettingShowRequ request) {
        return api.grayCheck(request);
    }
}
