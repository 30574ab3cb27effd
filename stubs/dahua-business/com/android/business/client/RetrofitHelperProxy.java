/*
 * Stand-in for the video platform SDK's RetrofitHelperProxy: runs one platform request where it is
 * called and gives its answer, or ends with a BusinessException carrying the HTTP status (or 1
 * when the platform can't be reached).
 */
package com.android.business.client;

import com.android.business.exception.BusinessException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class RetrofitHelperProxy {

    private RetrofitHelperProxy() {
    }

    public static <T> T executeCall(Call<T> call) throws BusinessException {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new BusinessException(1, e.getMessage());
        }
        if (!response.isSuccessful()) {
            throw new BusinessException(response.code(), response.message());
        }
        return response.body();
    }
}
