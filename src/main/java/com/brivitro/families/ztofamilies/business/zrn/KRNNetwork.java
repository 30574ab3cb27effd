/*
 * Exposes device network status and a generic HTTP gateway to React Native JavaScript. The
 * constructor builds one Retrofit ApiService against the gateway URL, using the app's shared
 * OkHttpClient. request turns a JS parameter map into a method, URL, headers and either a form
 * body or a query map, picks the matching ApiService call, enqueues it, and settles the JS promise
 * from the response. info reports the connection type through a callback, and toHashMap turns
 * bridge maps into string maps for headers and query parameters.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.families.ztofamilies.NetworkUtils;
import com.brivitro.families.ztofamilies.ErrorMessageUtil;
import com.brivitro.families.ztofamilies.RetrofitProvider;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.marketdata.dao.table.DomainUrlBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class KRNNetwork extends LegoRNJavaModule {

    private static final String TAG = "KRNNetwork";
    private final ApiService apiService;

    /**
     * DomainRepository must already hold a DomainUrlBean, since its gateway URL is read here
     * without a null check and becomes the Retrofit base URL.
     */
    public KRNNetwork(@Nullable ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        OkHttpClient okHttpClient = App.getInstance().getAppComponent().getOkHttpClient();
        DomainUrlBean domainUrl = DomainRepository.getInstance().getDomainUrl();
        apiService = RetrofitProvider.getInstance().createRetrofit(domainUrl.getGatewayUrl(), okHttpClient).create(ApiService.class);
    }

    /**
     * Maps the label from NetworkUtils into the JS vocabulary. The unknown-state label becomes
     * "unknow", "WiFI" becomes "wifi" and adds the Wi-Fi name, 4G/3G/2G become "wwan", and the
     * no-network label becomes "notReachable". Matching is exact, so any other label, or one with
     * different casing, passes through unchanged.
     */
    @ReactMethod
    public void info(final Callback cb) {
        LRNLog.d("RNNetwork, info");
        String netType = NetworkUtils.getNetworkType();
        String success = "";
        switch (netType) {
            case "未知状态":
                netType = "unknow";
                break;
            case "WiFI":
                netType = "wifi";
                success = NetworkUtils.getWifiName();
                break;
            case "4G":
            case "3G":
            case "2G":
                netType = "wwan";
                break;
            case "无网络":
                netType = "notReachable";
                break;
            default:
                break;
        }
        WritableMap map = Arguments.createMap();
        map.putString("type", netType);
        // wifiName is set only in the Wi-Fi case, and is left out when the name lookup returns an
        // empty string.
        if (!TextUtils.isEmpty(success)) {
            map.putString("wifiName", success);
        }
        // With a null callback the lookup still runs but nothing is reported.
        if (cb != null) {
            cb.invoke(map);
        }
    }

    /**
     * Reads "method" (default GET), "url", "headers" and "params" from the JS map. It resolves the
     * promise with the parsed JSON response, or rejects it on a transport failure, a read failure
     * or an empty body.
     */
    @ReactMethod
    public void request(ReadableMap params, final Promise promise) {
        LRNLog.d("KRNNetwork, request map=" + ReadableMapUtil.toJson(params));
        if (params == null) {
            return;
        }
        String method = ReadableMapUtil.getString(params, "method", "GET");
        String url = ReadableMapUtil.getString(params, "url");

        Map<String, String> headers = toHashMap(params.getMap("headers"));
        Call<ResponseBody> call;
        // OkHttp allows a body for every method except GET and HEAD, and the check is
        // case-sensitive. "POST" takes this branch, and so does "get", which then goes out as a
        // POST through the switch default.
        if (HttpMethod.permitsRequestBody(method)) {
            String json = "";
            boolean isString = false;
            // "params" is serialized by its JS type: an array becomes a JSON array string, a
            // string is sent verbatim, and anything else is read as a map (null when the key is
            // absent) and serialized as JSON. The msg_type flag is set when a string contains that
            // text anywhere, or when a map has it as a top-level key; nested keys don't count.
            ReadableType type = params.getType("params");
            if (type == ReadableType.Array) {
                json = ReadableMapUtil.toJson(params.getArray("params"));
            } else if (type == ReadableType.String) {
                json = params.getString("params");
                if (json != null && json.contains("msg_type")) {
                    isString = true;
                }
            } else {
                ReadableMap paramsMap = params.hasKey("params") ? params.getMap("params") : null;
                json = ReadableMapUtil.toJson(paramsMap);
                if (paramsMap != null && paramsMap.hasKey("msg_type")) {
                    isString = true;
                }
            }
            Logger.d(TAG, "request: " + json);
            // Params mentioning msg_type also get an empty msg_type form field
            RequestBody body;
            // In both cases the JSON travels as the form field "data" of an
            // application/x-www-form-urlencoded body, not as a raw JSON body.
            if (isString) {
                body = new FormBody.Builder().add("data", json).add("msg_type", "").build();
            } else {
                body = new FormBody.Builder().add("data", json).build();
            }
            // PUT, PATCH and DELETE have their own endpoints. POST and any other body-allowed
            // name, such as "OPTIONS" or a lowercase method, is sent as POST.
            switch (method) {
                case "PUT":
                    call = apiService.put(url, body, headers);
                    break;
                case "PATCH":
                    call = apiService.patch(url, body, headers);
                    break;
                case "DELETE":
                    call = apiService.delete(url, body, headers);
                    break;
                default:
                    call = apiService.post(url, body, headers);
                    break;
            }
        } else {
            // GET and HEAD land here. HEAD is sent as GET, since ApiService has no HEAD endpoint.
            // The params map is flattened into query parameters, so nested objects or arrays
            // arrive as their toString text.
            Map<String, String> body = toHashMap(params.getMap("params"));
            call = apiService.get(url, body, headers);
        }

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors are rejected
                // here with a NullPointerException instead of being resolved with the error
                // payload.
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    try {
                        // The body must be a JSON object. When it carries a string statusCode, the
                        // message is rewritten through ErrorMessageUtil, which also receives the
                        // server's own message.
                        WritableMap data = ReadableMapUtil.toWritableMap(responseBody.string());
                        // Only a non-empty string statusCode triggers the rewrite. A numeric,
                        // missing or empty code leaves the server message as it is.
                        String code = data.hasKey("statusCode") && data.getType("statusCode") == ReadableType.String
                                ? data.getString("statusCode") : null;
                        if (!StringUtils.isEmpty(code)) {
                            String message = ErrorMessageUtil.getMessage(code, data.getString("message"));
                            data.putString("message", message);
                        }
                        if (promise != null) {
                            promise.resolve(data);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (promise != null) {
                            promise.reject(e);
                        }
                    }
                } else {
                    if (promise != null) {
                        promise.reject(new NullPointerException("响应体 responseBody is null"));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (promise != null) {
                    promise.reject(t);
                }
            }
        });
    }

    @NonNull
    public Map<String, String> toHashMap(ReadableMap readableMap) {
        Map<String, String> map = new HashMap<>();
        if (readableMap != null) {
            Iterator<Map.Entry<String, Object>> iterator = readableMap.getEntryIterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                String value = null;
                if (entry.getValue() != null) {
                    value = entry.getValue().toString();
                }
                Object value1 = entry.getValue();
                // Whole-number doubles are sent without a fractional part
                if (value1 instanceof Double) {
                    double v = Double.parseDouble(value);
                    if (v == Math.rint(v)) {
                        value = String.valueOf((long) v);
                    }
                }
                map.put(entry.getKey(), value);
            }
        }
        return map;
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNNetwork";
    }

    public interface ApiService {
        @GET
        Call<ResponseBody> get(@Url String url, @QueryMap Map<String, String> queryMap, @HeaderMap Map<String, String> headers);

        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

        @PUT
        Call<ResponseBody> put(@Url String url, @Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

        @PATCH
        Call<ResponseBody> patch(@Url String url, @Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

        @HTTP(method = "DELETE", hasBody = true)
        Call<ResponseBody> delete(@Url String url, @Body RequestBody requestBody, @HeaderMap Map<String, String> headers);
    }
}
