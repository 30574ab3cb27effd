/*
 * On PDA devices, sends requests for a fixed set of operation names and reads the response text.
 * When that text reports an expired SN token, asks Sso for a new token pair, writes it into the
 * form body's data JSON, re-signs the request and sends it once more. An ineffective token instead
 * triggers sso.showTokenInvalid, and the first response is returned. The PDA flag, data keys and
 * name list are read once in the constructor through IOUtil, so the refresh service must be
 * registered before the interceptor is built.
 */
package com.brivitro.sso.interceptor;

import android.text.TextUtils;

import com.brivitro.connect.app.ZTOAes;
import com.brivitro.families.ztofamilies.HashUtil;
import com.brivitro.sso.R;
import com.brivitro.sso.Sso;
import com.brivitro.sso.utils.IOUtil;
import com.brivitro.sso.utils.URLEncodeing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：手持端刷新sn拦截
 */
public class SnTokenInterceptor implements Interceptor {

    private static final String TAG = "SnTokenInterceptor";
    public static final String SP_SN_TOKEN = "sp_sn_token";
    public static final String SP_SN_REFRESH_TOKEN = "sp_sn_refresh_token";
    /**
     * Both markers are searched for in the raw response text; when both appear, the ineffective
     * marker decides the branch.
     */
    public final static String SN_TOKEN_INEFFECTIVE = "SN-TOKEN-INEFFECTIVE";
    public final static String SN_TOKEN_TIMEOUT = "SN-TOKEN-TIMEOUT";

    //sn添加的两个请求参数key
    public static final String REQUEST_PARAM_KEY_SN_TOKEN = "token";
    public static final String REQUEST_PARAM_KEY_SN_REFRESH_TOKEN = "refreshToken";

    //刷新Sn的请求param1 & param2 & 是否pda
    private boolean isPda = false;
    /**
     * Read from the refresh service at construction on PDA devices and left null otherwise; both
     * feed the x-sign derivation in updateRequest.
     */
    public String dataKey1;
    public String dataKey2;

    private Sso sso;

    public SnTokenInterceptor(Sso sso) {
        this.sso = sso;
        isPda = IOUtil.isPDA();
        initZopNames();
    }

    /**
     * Compared against the X-Zop-Name header. It stays empty on non-PDA devices, but intercept
     * returns before reading it in that case.
     */
    public List<String> zopNames = new ArrayList<>();//sn刷新的名单

    private void initZopNames() {
        if (isPda) {//是pda端拦截
            dataKey1 = IOUtil.getDataKey1();
            dataKey2 = IOUtil.getDatakey2();

            zopNames.clear();
            zopNames.add("batchOrderSaveForPda");
            zopNames.add("orderLeaveForPda");
            zopNames.add("batchOrderLeaveForPda");

            zopNames.add("tuxi.spm.stock.batchInboundForPda");
            zopNames.add("tuxi.spm.stock.outboundForPda");
            zopNames.add("tuxi.spm.stock.batchOutboundForPda");
            zopNames.add("tuxi.spm.stock.retreatOutboundForPda");
        }
    }

    /**
     * Returns a copy of the request with the new tokens in its data JSON and a recomputed x-sign.
     * It returns null when the body lacks the refreshToken text, has no non-empty data field, or
     * holds data that is not valid JSON; the caller then keeps the first response.
     */
    private Request updateRequest(String token, String refreshToken, Request request, String zopName) {
        // The timestamp and IAM token are taken from the original headers and x-timestamp is left
        // unchanged, so the new signature is tied to the timestamp the request already carries.
        String timestamp = request.header("x-timestamp");
        String XIamToken = request.header("X-Iam-Token");

        RequestBody requestBody = request.body();
        String paramsStr = IOUtil.bodyToString(requestBody);
        if (!paramsStr.contains(REQUEST_PARAM_KEY_SN_REFRESH_TOKEN)) {//sn参数,特殊接口
            return null;
        }
        //1，先update data字段里面的
        Map<String, String> params = IOUtil.parseBody(paramsStr);
        Set<String> keys = params.keySet();
        if (!keys.contains("data")) {
            return null;
        }
        String data = params.get("data");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            String dataDecode = URLEncodeing.toURLDecoder(data);
            JSONObject jsonObject = new JSONObject(dataDecode);
            jsonObject.put(REQUEST_PARAM_KEY_SN_TOKEN, token);
            jsonObject.put(REQUEST_PARAM_KEY_SN_REFRESH_TOKEN, refreshToken);

            String dataNew = jsonObject.toString();
            // The body carries the URL-encoded JSON, while the signature below is computed on the
            // plain JSON.
            params.put("data", URLEncodeing.toURLEncoded(dataNew));

            //再刷新body参数
            String newParamsStr = IOUtil.coverParams(params);
            RequestBody requestBodyNew = RequestBody.create(requestBody.contentType(), newParamsStr);

            //2,再update x-sign 签名
            //token+dataKey1+timestamp 的摘要用作AES加密的key
            //待加密内容为未编码data拼接的Body参数字符串+zopName+dataKey2 的摘要
            String md5Base = HashUtil.hash(XIamToken + dataKey1 + timestamp);
            // This put must come after the new body was built, so that the body keeps the encoded
            // data and only the signature input uses the plain text. The params map keeps its key
            // order because parseBody returns a LinkedHashMap.
            params.put("data", dataNew);
            String secret = ZTOAes.encZtoAes(md5Base, HashUtil.hash(IOUtil.coverParams(params) + zopName + dataKey2));
            String signature = IOUtil.md5Encry(secret);//得到签名
            //3,用新签名和body生成新请求
            return request.newBuilder()
                    .removeHeader("x-sign")
                    .addHeader("x-sign", signature)
                    .method(request.method(), requestBodyNew)
                    .build();

        } catch (JSONException e) {
            // A JSON failure is only printed, and the method falls through to return null.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isPda) {//不是pda端，不需要拦截
            return chain.proceed(request);
        }
        String zopName = request.header("X-Zop-Name");
        if (!zopNames.contains(zopName)) {
            return chain.proceed(request);
        }
        // The request is always sent once first; the refresh path only runs after its response has
        // been read.
        Response response = chain.proceed(request);
        Response currentResponse = response;

        // readResponseBody reads a buffered copy, so currentResponse can still be returned with
        // its body intact.
        String responseString = IOUtil.readResponseBody(currentResponse);

        //sn过期or失效了
        if (responseString.contains(SN_TOKEN_TIMEOUT) || responseString.contains(SN_TOKEN_INEFFECTIVE)) {
            if (responseString.contains(SN_TOKEN_INEFFECTIVE)) {
                sso.showTokenInvalid(IOUtil.getAppContext().getString(R.string.checked_login_token_overdue));
            } else {
                //得到sn token, sn refresh token
                String refreshToken = sso.getSnToken();
                // The value from getSnToken is passed to refreshSnToken, whose result is split on
                // a comma into token and refresh token. An empty result, or one with no comma,
                // skips the retry.
                String tokenWithRefresh = sso.refreshSnToken(refreshToken);//更新sn token
                if (!TextUtils.isEmpty(tokenWithRefresh) && tokenWithRefresh.contains(",")) {
                    String[] split = tokenWithRefresh.split(",");
                    //重新更新请求参数，再次请求
                    Request newRequest = updateRequest(split[0], split[1], request, zopName);
                    if (newRequest != null) {
                        // The first response is closed before the retry so its resources are
                        // released. When updateRequest returns null, that response is returned
                        // instead.
                        currentResponse.close();
                        return chain.proceed(newRequest);
                    }
                }
            }
        }

        return currentResponse;
    }

}
