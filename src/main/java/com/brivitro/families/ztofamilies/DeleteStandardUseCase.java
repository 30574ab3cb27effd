package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.blacklist.DeleteBlacklistRequ;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Removes a number from the station's standard list (its customers, the quick inbound's
 * recommendations): the backend answers whether it was removed.
 */
public class DeleteStandardUseCase extends RequestUseCase<DeleteStandardUseCase.Api, DeleteBlacklistRequ, Object> {

    public interface Api {
        @POST("blacklist/delete")
        Call<HttpResult<Object>> delete(@Body DeleteBlacklistRequ request);
    }

    public DeleteStandardUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<Object>> call(Api api, DeleteBlacklistRequ request) {
        return api.delete(request);
    }
}
