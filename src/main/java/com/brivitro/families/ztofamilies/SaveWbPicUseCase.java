package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.inbound.SaveWbinfoPicRequ;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Binds a waybill's picture, already uploaded to the file storage service under the name that it
 * handed back, to the waybill at the station; the answer carries the picture's address.
 */
public class SaveWbPicUseCase extends RequestUseCase<SaveWbPicUseCase.Api, SaveWbinfoPicRequ, OutBoundSavePicResult> {

    public interface Api {
        @POST("waybill/savePicture")
        Call<HttpResult<OutBoundSavePicResult>> savePicture(@Body SaveWbinfoPicRequ request);
    }

    public SaveWbPicUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<OutBoundSavePicResult>> call(Api api, SaveWbinfoPicRequ request) {
        return api.savePicture(request);
    }
}
