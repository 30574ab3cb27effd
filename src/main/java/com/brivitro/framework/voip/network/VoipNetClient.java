/*
 * Builds and holds the Retrofit VoipApi used to apply for an outgoing call, and turns each
 * response into callbacks on a VerifyUsageListener. init must run before requestCall; without it
 * requestCall reports an error instead of sending. BaseInterceptor moves every request onto the
 * host of the current BASE_URL. It then adds either token and openId headers or, when VoipManager
 * has a bu, a timestamp and an MD5 and Base64 signature of the body. On a transport failure in
 * production, changeUrl switches BASE_URL between the two production URLs, so the next request
 * goes to the other host.
 */
package com.brivitro.framework.voip.network;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.ApiBuilder;
import com.lannelia.base.HttpResult;
import com.brivitro.framework.voip.VoipCallBean;
import com.brivitro.framework.voip.VoipManager;
import com.brivitro.framework.voip.lingdu.LingduCallResult;
import com.brivitro.framework.voip.utils.Base64Util;
import com.brivitro.framework.voip.utils.JsonUtil;
import com.brivitro.framework.voip.utils.Md5Util;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoipNetClient {
    private static final String VERSION = "2";
    public static VoipApi api;
    private static final String APPLICATION_JSON_CHARSET_UTF_8 = "application/json; charset=utf-8";//请求报文数据为json
    /**
     * Starts on QA, init may move it to production and changeUrl alternates it after that.
     * BaseInterceptor reads it on every request, so a change takes effect without rebuilding api.
     */
    public static String BASE_URL = VoipApi.URL_QA;
    /**
     * token and openId are public and set elsewhere; a null value sends an empty header.
     */
    public static String token;
    public static String openId;
    public static String appId;
    /**
     * Set by init; changeUrl only rotates hosts while this is true.
     */
    private static boolean isInProduction;


    //余额不足的错误码
    public static final String ERROR_NO_BALANCE = "ZTO_A0601";

    //可用余额校验失败 提示
    public static final String ERROR_CALLOUT = "可用余额校验失败";

    //数据异常 提示
    public static final String ERROR_TIP_DATA = "数据异常，请稍后再试";
    //系统繁忙 提示
    public static final String ERROR_TIP_SYSTEM_BUSY = "系统繁忙，请稍后再试";

    /**
     * Example: when BASE_URL is URL_PRODUCTION it becomes URL_PRODUCTION2, and any other value,
     * including URL_PRODUCTION2, becomes URL_PRODUCTION. Outside production nothing changes.
     */
    private static void changeUrl() {
        if (isInProduction) {
            BASE_URL = VoipApi.URL_PRODUCTION.equals(BASE_URL) ? VoipApi.URL_PRODUCTION2 : VoipApi.URL_PRODUCTION;
        }
    }

    public static VoipApi getApi() {
        return api;
    }



    public static void init(final Interceptor interceptor, String appId, boolean isProduction, boolean isDebug) {
        // This only switches away from QA, so a production host already picked by changeUrl is
        // kept on re-init. Calling init with isProduction false never moves BASE_URL back to QA.
        if (isProduction && VoipApi.URL_QA.equals(BASE_URL)) {
            BASE_URL = VoipApi.URL_PRODUCTION;
        }
        // The builder gets the BASE_URL of this moment; later host changes reach requests only
        // through BaseInterceptor.
        ApiBuilder retrofitBuilder=new ApiBuilder(BASE_URL);
        retrofitBuilder.addInterceptor(new BaseInterceptor());
        if (interceptor != null) {
            retrofitBuilder.addInterceptor(interceptor);
        }

        api = retrofitBuilder.create(VoipApi.class);
        // Read by Request at construction and by BaseInterceptor for the x-receive-account-code
        // header.
        VoipNetClient.appId = appId;
        isInProduction = isProduction;
    }

    /**
     * 申请外呼，结果通过listener回调
     */
    public static void requestCall(final VoipCallBean data, @NonNull final VoipManager.VerifyUsageListener listener) {
        // Returns silently, because every outcome is reported only through the listener.
        if (listener == null) {
            return;
        }

        // "77" means api is null, either because init never ran or because reset cleared it.
        if (getApi() == null) {
            listener.onError("77", ERROR_TIP_SYSTEM_BUSY);
            return;
        }

        if (data == null) {
            listener.onError("88", ERROR_TIP_DATA);
            return;
        }

        Request<VoipCallBean> requestBean = new Request<>();
        requestBean.setData(data);
        // A non-empty appId on the bean replaces the one the Request captured from
        // VoipNetClient.appId.
        if (!TextUtils.isEmpty(data.getAppId())) {
            requestBean.setAppId(data.getAppId());
        }

        Call<HttpResult<LingduCallResult>> requestCallOutCall;
        // BaseInterceptor makes the same bu test to decide whether to sign, so both read
        // VoipManager's bu, each at its own moment.
        if (TextUtils.isEmpty(VoipManager.getInstance().getmBu())){
            requestCallOutCall= getApi().requestCall(requestBean);
        }else {
            requestCallOutCall = getApi().requestCallByBu(requestBean);
        }


        requestCallOutCall.enqueue(new Callback<HttpResult<LingduCallResult>>() {
            @Override
            public void onResponse(@NonNull Call<HttpResult<LingduCallResult>> call, @NonNull Response<HttpResult<LingduCallResult>> response) {
                try {
                    // Retrofit fills body() only for successful HTTP codes; for others the payload
                    // is in errorBody().
                    final HttpResult<LingduCallResult> hResult = response.body();

                    if (hResult != null) {
                        if (hResult.isStatus()) {
                            // Copies the granted call parameters onto the caller's own bean, so
                            // the instance passed to onEnableUse carries sn, token and numbers. A
                            // null result throws here and is reported below as "10011".
                            final LingduCallResult lingduCallResult = hResult.getResult();
                            data.setSn(lingduCallResult.getSn());
                            data.setToken(lingduCallResult.getToken());
                            data.setEscape(lingduCallResult.isSupportEscapeCall());
                            data.setCallerNum(lingduCallResult.getCaller());
                            data.setCalledNum(lingduCallResult.getCalled());
                            data.setExtValues(lingduCallResult.getExtValues());
                            data.setLocalEscapeCodes(lingduCallResult.getLocalEscapeCodes());

                            listener.onEnableUse(data);
                        } else {
                            // Only ERROR_NO_BALANCE goes to onNoBalance; every other status code
                            // goes to onError with the server's message.
                            if (ERROR_NO_BALANCE.equals(hResult.getStatusCode())) {
                                listener.onNoBalance(hResult.getMessage());
                            } else {
                                listener.onError(hResult.getStatusCode(), hResult.getMessage());
                            }
                        }
                    } else {
                        if (response.errorBody() != null) {
                            // The error body is parsed into the same HttpResult shape. If JsonUtil
                            // cannot parse it, it returns null and the call ends in "10013" with
                            // ERROR_CALLOUT.
                            HttpResult hError = JsonUtil.fromJson(response.errorBody().string(), HttpResult.class);
                            if (hError != null) {
                                if (ERROR_NO_BALANCE.equals(hError.getStatusCode())) {
                                    listener.onNoBalance(hError.getMessage());
                                } else {
                                    listener.onError(hError.getStatusCode(), hError.getMessage());
                                }
                            } else {
                                listener.onError("10013", ERROR_CALLOUT);
                            }
                        } else {
                            listener.onError("10013", ERROR_CALLOUT);
                        }
                    }
                } catch (Throwable e) {
                    // Catches anything thrown while handling the response, such as a null result
                    // or a failed read of the error body. The exception message is passed on and
                    // may be null.
                    listener.onError("10011", e.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<HttpResult<LingduCallResult>> call, @NonNull Throwable t) {
                // The host is rotated before the error is reported, so a retry made from this
                // callback already targets the other production host.
                changeUrl();
                listener.onError(-2 + "", "网络错误，请检查网络！ \n" + t.getMessage());
            }
        });
    }

    /**
     * Rewrites each outgoing request. It moves the request onto the current BASE_URL host and adds
     * either session headers or signature headers, depending on whether VoipManager has a bu.
     */
    public static class BaseInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            okhttp3.Request request = chain.request();
            HttpUrl baseURL = request.url();
            // A substring test on the BASE_URL text. When the request's host is not in it, only
            // the host is replaced, and scheme, port and path stay as built.
            if (!BASE_URL.contains(baseURL.host())) {
                Uri baseURI = Uri.parse(BASE_URL);
                baseURL = baseURL.newBuilder()
                        .host(baseURI.getHost()).build();
            }

            okhttp3.Request request1 = null;
            if (TextUtils.isEmpty(VoipManager.getInstance().getmBu())) {
                request1 = request.newBuilder()
                        .addHeader("Content-Type", APPLICATION_JSON_CHARSET_UTF_8)
                        .addHeader("X-Token", null != token ? URLEncoder.encode(token) : "")
                        .addHeader("X-OpenId", null != openId ? URLEncoder.encode(openId) : "")
                        .method(request.method(), request.body())
                        .url(baseURL).build();
            }else {
                try {

                    String sign = "";
                    String ts = System.currentTimeMillis() + "";//毫秒
                    RequestBody requestBody = request.body();

                    // sign stays empty for a null body or any other content type, and an empty
                    // x-digest header is still sent.
                    if (requestBody instanceof FormBody) {
                        sign = getSignStr((FormBody) request.body(), ts);
                    } else if (requestBody != null && requestBody.contentType() != null && APPLICATION_JSON_CHARSET_UTF_8.equalsIgnoreCase(requestBody.contentType().toString())) {
                        Buffer requestBuffer = new Buffer();
                        // The body is copied into a buffer to read it as text, and the original
                        // body is still passed on unchanged below.
                        requestBody.writeTo(requestBuffer);
                        String json = requestBuffer.readString(Charset.forName("UTF-8"));
                        // The digest covers org.json's re-serialisation of the body rather than
                        // the raw text read from the buffer.
                        sign = getSignStr(new JSONObject(json), ts);
                    }

                    // Strips line breaks from the encoded digest so it fits in one header value.
                    sign = sign.replace("\n","");


                    // 参与加密的参数
                    request1 = request.newBuilder()
                            .addHeader("x-receive-account-code", !TextUtils.isEmpty(appId) ? appId : "") // 调用者帐号
                            .addHeader("x-timestamp", ts)   // 时间戳
                            .addHeader("x-digest", sign)   // 签名字符串
                            .method(request.method(), request.body())
                            .url(baseURL).build();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return chain.proceed(request1);
        }
    }

    /**
     * 获取签名参数
     *
     * @param formBody       请求参数
     * @param ts             时间戳
     * @return 签名
     */
    private static String getSignStr(FormBody formBody, String ts) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < formBody.size(); i++) {
            buf.append(formBody.name(i));
            buf.append("=");
            buf.append(formBody.value(i));
            if (i != formBody.size() - 1) {
                buf.append("&");
            }
        }
        // Timestamp first, then parameters, then password; the MD5 bytes are Base64-encoded.
        return Base64Util.encode(Md5Util.md5(ts + buf.toString() + VoipManager.getInstance().getmPassword()));
    }

    /**
     * 获取签名参数
     *
     * @param jsonObject 请求参数
     * @param ts         时间戳
     * @return 签名
     */
    public static String getSignStr(JSONObject jsonObject, String ts) {
        // Same scheme as the form variant, with the whole JSON object text as the parameter part.
        return Base64Util.encode(Md5Util.md5(ts + jsonObject.toString() + VoipManager.getInstance().getmPassword()));
    }

    /**
     * 重置网络请求实例
     */
    public static void reset(){
        // Until init runs again, requestCall reports "77". BASE_URL, appId, token and openId are
        // kept.
        api = null;
    }
}
