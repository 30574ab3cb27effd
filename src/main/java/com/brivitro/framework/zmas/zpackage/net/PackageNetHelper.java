package com.brivitro.framework.zmas.zpackage.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;
import com.brivitro.framework.zmas.zpackage.sp.PackageVersionsManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelia.base.net.BaseNet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The package service on the app's server line (BaseNet's base URL): a package's newest version
 * (zmas/package/version) and the list of the app's packages (zmas/package/list), each kept with
 * PackageVersionsManager as it comes. No path for them is named in the code, so this helper and
 * the backend stand-in share these.
 */
public final class PackageNetHelper {

    private static final String TAG = "[ZMAS_Package]";
    private static final String VERSION_PATH = "zmas/package/version";
    private static final String LIST_PATH = "zmas/package/list";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final PackageNetHelper INSTANCE = new PackageNetHelper();

    private final OkHttpClient client = new OkHttpClient();
    private final WorkThreadQueue workThreadQueue = WorkThreadQueue.create("zmas-package-net-thread");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PackageNetHelper() {
    }

    public static PackageNetHelper getInstance() {
        return INSTANCE;
    }

    private Response post(String path, Map<String, Object> body) throws IOException {
        return post(BaseNet.getBaseUrl(), path, body);
    }

    private Response post(String base, String path, Map<String, Object> body) throws IOException {
        String url = base.endsWith("/") ? base + path : base + "/" + path;
        return client.newCall(new Request.Builder().url(url)
                .post(RequestBody.create(JSON, GsonUtil.toJson(body))).build()).execute();
    }

    /** The answer's result, or null when the call or the answer failed. */
    private JsonElement result(Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
        if (!answer.get("status").getAsBoolean() || !answer.has("result") || answer.get("result").isJsonNull()) {
            return null;
        }
        return answer.get("result");
    }

    /**
     * Posts body to path on base (the app's server line when base is empty), on the caller's
     * thread, and gives the answer's result, or null when the call or the answer failed.
     */
    public JsonElement call(String base, String path, Map<String, Object> body) throws IOException {
        try (Response response = post(TextUtils.isEmpty(base) ? BaseNet.getBaseUrl() : base, path, body)) {
            return result(response);
        }
    }

    private static void keep(AppInfo appInfo) {
        if (appInfo != null && !TextUtils.isEmpty(appInfo.appKey)) {
            PackageVersionsManager.getInstance().updateAppInfoOfAppKey(appInfo.appKey, appInfo);
        }
    }

    public Response syncQueryPackageVersion(String appKey) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("appKey", appKey);
        body.put("tags", PackageManager.getInstance().getTagMap());
        return post(VERSION_PATH, body);
    }

    /**
     * Asks for the package's newest version and keeps it; the callback hears (on the main thread)
     * the version as a map, with its content's values under "content", or the failure.
     */
    public void queryPackageVersion(String appKey, Map<String, Object> tags, PackageCallBack callBack) {
        workThreadQueue.post(() -> {
            Map<String, Object> body = new HashMap<>();
            body.put("appKey", appKey);
            body.put("tags", tags);
            try (Response response = post(VERSION_PATH, body)) {
                JsonElement result = result(response);
                AppInfo appInfo = result == null ? null : GsonUtil.parseObject(result.toString(), AppInfo.class);
                if (appInfo == null || appInfo.version == null) {
                    ZMASManager.logger.error(TAG, "版本查询失败", appKey);
                    answer(callBack, null, "版本查询失败");
                    return;
                }
                keep(appInfo);
                Map<String, Object> data = GsonUtil.parseObject(result.toString(), new TypeReference<Map<String, Object>>() {
                });
                Map<String, Object> content = GsonUtil.parseObject(appInfo.version.content, new TypeReference<Map<String, Object>>() {
                });
                data.put("content", content == null ? new HashMap<>() : content);
                answer(callBack, data, null);
            } catch (IOException | RuntimeException e) {
                ZMASManager.logger.error(TAG, "版本查询异常", e);
                answer(callBack, null, e.getMessage());
            }
        });
    }

    private void answer(PackageCallBack callBack, Map<String, Object> data, String failure) {
        if (callBack == null) {
            return;
        }
        mainHandler.post(() -> {
            if (data != null) {
                callBack.onResult(data);
            } else {
                callBack.onFail(failure);
            }
        });
    }

    /** Asks for the app's packages and keeps each one's version. */
    public void querySubApps() {
        workThreadQueue.post(() -> {
            Map<String, Object> body = new HashMap<>();
            body.put("tags", PackageManager.getInstance().getTagMap());
            try (Response response = post(LIST_PATH, body)) {
                JsonElement result = result(response);
                List<AppInfo> apps = result == null ? null : GsonUtil.parseObject(result.toString(), new TypeReference<List<AppInfo>>() {
                });
                if (apps == null) {
                    ZMASManager.logger.error(TAG, "应用列表查询失败");
                    return;
                }
                for (AppInfo appInfo : apps) {
                    keep(appInfo);
                }
                ZMASManager.logger.info(TAG, "应用列表查询成功", apps.size());
            } catch (IOException | RuntimeException e) {
                ZMASManager.logger.error(TAG, "应用列表查询异常", e);
            }
        });
    }
}
