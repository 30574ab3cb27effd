package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.LocationUploadRequ;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The fixes that the location service gathered, sent for the station's operator; true once the
 * backend keeps them. No path is named in the code, so this use case and the backend stand-in share
 * location/upload.
 */
public class LocationUploadUseCase extends RequestUseCase<LocationUploadUseCase.Api, LocationUploadRequ, Boolean> {

    public interface Api {
        @POST("location/upload")
        Call<HttpResult<Boolean>> upload(@Body LocationUploadRequ request);
    }

    public LocationUploadUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<Boolean>> call(Api api, LocationUploadRequ request) {
        return api.upload(request);
    }

    /** The service is going away: a request under way is dropped. */
    public void dispose() {
        release();
    }
}
