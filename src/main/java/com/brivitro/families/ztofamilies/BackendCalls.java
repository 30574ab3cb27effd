package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.lannelia.base.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a screen's or a use case's calls on the backend and hands each answer on: the result, or
 * the backend's message and code when it refused, or a network error. cancel stops the calls under
 * way, which then answer nothing.
 */
public class BackendCalls {

    static final String NETWORK_ERROR = "网络异常，请稍后重试";

    public interface Answer<T> {
        void onResult(T result);

        default void onRefused(String message, String code) {
        }

        /** An answer that hands the result and the refusal (message, code) on. */
        static <T> Answer<T> of(java.util.function.Consumer<T> onResult, java.util.function.BiConsumer<String, String> onRefused) {
            return new Answer<T>() {
                @Override
                public void onResult(T result) {
                    onResult.accept(result);
                }

                @Override
                public void onRefused(String message, String code) {
                    onRefused.accept(message, code);
                }
            };
        }
    }

    private final List<Call<?>> calls = new ArrayList<>();

    public <T> void enqueue(Call<HttpResult<T>> call, Answer<T> answer) {
        calls.add(call);
        call.enqueue(new Callback<HttpResult<T>>() {
            @Override
            public void onResponse(Call<HttpResult<T>> c, Response<HttpResult<T>> response) {
                if (!calls.remove(c)) {
                    return;
                }
                HttpResult<T> result = response.body();
                if (result == null) {
                    answer.onRefused(NETWORK_ERROR, String.valueOf(response.code()));
                } else if (result.status) {
                    answer.onResult(result.result);
                } else {
                    answer.onRefused(result.message, result.statusCode);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<T>> c, Throwable t) {
                if (calls.remove(c) && !c.isCanceled()) {
                    answer.onRefused(NETWORK_ERROR, "-1");
                }
            }
        });
    }

    /** A request body that names the logged-in user's station, or an empty one with no user. */
    static Map<String, Object> station() {
        Map<String, Object> body = new HashMap<>();
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            body.put("depotCode", user.getDepotCode());
        }
        return body;
    }

    /** The station's body for one waybill: its code and express company. */
    static Map<String, Object> waybill(String billCode, String expressCompanyCode) {
        Map<String, Object> body = station();
        body.put("billCode", billCode);
        body.put("expressCompanyCode", expressCompanyCode);
        return body;
    }

    /** The logged-in user's station code, null with no user. */
    static String depotCode() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        return user == null ? null : user.getDepotCode();
    }

    public void cancel() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
