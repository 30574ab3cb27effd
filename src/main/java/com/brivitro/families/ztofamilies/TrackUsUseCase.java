package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.TxEventString;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Uploads a batch of tracking events; the backend answers whether it took them. */
public class TrackUsUseCase extends RequestUseCase<TrackUsUseCase.Api, TxEventString, Boolean> {

    public interface Api {
        @POST("track/events")
        Call<HttpResult<Boolean>> upload(@Body TxEventString events);
    }

    public TrackUsUseCase() {
        super(Api.class);
    }

    /** The batch that the next execute sends. */
    public void send(TxEventString events) {
        setRequest(events);
    }

    @Override
    protected Call<HttpResult<Boolean>> call(Api api, TxEventString events) {
        return api.upload(events);
    }
}
