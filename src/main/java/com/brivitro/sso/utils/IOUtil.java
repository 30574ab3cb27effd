/*
 * Static helpers shared by the interceptors. They cover service lookups through ServiceLocator for
 * keys, flags, the fingerprint and the context; header replacement; conversion between a form body
 * string and an ordered map; and reading request and response bodies into strings. Every lookup
 * asks ServiceLocator again on each call, so results follow whichever service is registered at
 * that moment.
 */
package com.brivitro.sso.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.TextFilter;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.sso.provider.IFingerTokenService;
import com.brivitro.sso.provider.ISsoSnRefreshService;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * description：
 */
public class IOUtil {

    /**
     * Same as checkNetSpeed(false).
     */
    public static void checkNetSpeed() {
        ServiceLocator.getInstance().getService(ISsoSnRefreshService.class).checkNetSpeed(false);
    }

    public static void checkNetSpeed(boolean ignoreSpeed) {
        ServiceLocator.getInstance().getService(ISsoSnRefreshService.class).checkNetSpeed(ignoreSpeed);
    }

    public static String getDataKey1() {
        return ServiceLocator.getInstance().getService(ISsoSnRefreshService.class).getDataKey1();
    }

    public static String getDatakey2() {
        return ServiceLocator.getInstance().getService(ISsoSnRefreshService.class).getDataKey2();
    }

    public static boolean isPDA() {
        return ServiceLocator.getInstance().getService(ISsoSnRefreshService.class).isPda();
    }

    public static String md5Encry(String str) {
        return ServiceLocator.getInstance().getService(ISsoSnRefreshService.class).md5Encry(str);
    }

    /**
     * 获取设备指纹
     */
    public static String getFingerToken() {
        return ServiceLocator.getInstance().getService(IFingerTokenService.class).getFingerToken();
    }

    public static String filterChinese(String userAgent) {
        return TextFilter.replaceChinese(userAgent,"");
    }

    public static Context getAppContext() {
        return ServiceLocator.getInstance().getService(ISsoSnRefreshService.class).getContext();
    }

    /**
     * 更新headers
     */
    public static Request updateHeader(Request request, String key, String value) {
        // Replaces all existing values for the key with the single value given. The passed request
        // is left as it was, since OkHttp requests are immutable and a new one is built.
        return request.newBuilder()
                .removeHeader(key)
                .addHeader(key, value)
                .build();
    }

    /**
     * 请求的参数转成map
     */
    public static Map<String, String> parseBody(String body) {
        // A LinkedHashMap keeps keys in body order, so coverParams writes them back in the same
        // order. A repeated key keeps its first position but takes its last value.
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(body)) {
            return params;
        }
        // For example, "a=1&b=&c" gives a→1, b→"" and c→"". Java's split drops trailing empty
        // strings, so "b=" yields the single piece "b".
        String[] paramsArray = body.split("[&]");
        for (String str : paramsArray) {
            String[] dr = str.split("[=]");
            if (dr.length > 1) {
                params.put(dr[0], dr[1]);
            } else if (dr[0] != "") {
                params.put(dr[0], "");
            }
        }

        return params;
    }

    /**
     * Map转为指定格式
     */
    public static String coverParams(Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            stringBuilder.append(name);
            stringBuilder.append("=");
            value = value != null ? value : "";
            stringBuilder.append(value);
            stringBuilder.append("&");
        }
        // Drops the trailing ampersand; an empty map yields "". For example, {a=1, b=null} becomes
        // "a=1&b=".
        if (stringBuilder.toString().length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.toString().length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Copies the whole body into an in-memory buffer and reads it as UTF-8. A null body, or a
     * failure while writing, gives "".
     */
    public static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    public static String readResponseBody(Response serverResponse) throws IOException {
        BufferedSource source = serverResponse.body().source();
        // Requesting Long.MAX_VALUE bytes loads the whole body into the source's buffer.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // Reading a clone leaves the source buffer unconsumed, so later readers of the response
        // body still see every byte.
        Buffer newBuffer = buffer.clone();
        // 读取服务器返回过来的字符串数据
        return newBuffer.readString(Charset.forName("UTF-8"));
    }
}
