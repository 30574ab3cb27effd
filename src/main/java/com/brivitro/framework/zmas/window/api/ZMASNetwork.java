/*
 * Carries out an HTTP request for a page by trying three transports in turn. The first is the
 * network adapter from ZOriginalManager, then one registered with ZMASWindowApiManager, and only
 * when neither is set a request built and sent with OkHttp. Every path returns its answer through
 * mainHandler, so apiCallBack runs on the main thread even though OkHttp calls back on its own
 * threads. Defaults for method, timeout, headers and params are filled in once at the top and
 * shared by all three paths. The private helpers shape the OkHttp body as JSON, a URL-encoded
 * form, or multipart with files checked by isPageFile.
 */
package com.brivitro.framework.zmas.window.api;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.framework.network.https.HttpsUtils;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkCallback;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.network.NetWorkMethodType;
import com.brivitro.framework.zmas.window.api.network.ZMASWindowNetWorkAdapter;
import com.brivitro.framework.zmas.window.api.network.ZMASWindowNetWorkCallback;
import com.brivitro.framework.zmas.window.api.request.ZMASNetWorkBean;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.log.ZMASWindowLog;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@ZMASWindowApi(name = "ZMNetwork")
public class ZMASNetwork {

    /**
     * Bound to the main looper. Every reply to the page is posted through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Params key whose value describes the file or files to upload in a FORM request. It is taken
     * out of params before the other entries become text parts.
     */
    private final String FILE_KEY ="_file";


    @ZMASWindowMethod(name = "request")
    public void netRequest(ZMASWindowRequest<ZMASNetWorkBean> request, ZMASWindowApiCallBack<Object> apiCallBack) {
        String url = request.getParams().url;
        String method = request.getParams().method;
        if (TextUtils.isEmpty(method)) {
            method = NetWorkMethodType.GET.getValue();
        }
        int timeoutInterval = request.getParams().timeoutInterval;
        // A zero timeout becomes 1500. The OkHttp path reads that default as milliseconds, but any
        // value the page sets as seconds; both adapters receive the number unchanged.
        if (timeoutInterval == 0) {
            timeoutInterval = 1500;
        }
        Map<String, Object> headers = request.getParams().headers;
        if (headers == null) {
            headers = new HashMap<>();
        }
        Map<String, Object> params = request.getParams().params;
        if (params == null) {
            params = new HashMap<>();
        }
        /**
         * 使用原生提供的网络适配器
         */
        ZOriginalNetWorkAdapter adapter = ZOriginalManager.getInstance().getNetWorkAdapter();
        // When this adapter is present it takes the whole request, and the return below skips the
        // other two paths.
        if (adapter != null) {
            ZMASWindowLog.d("ZOriginal网络适配器：" + JsonUtils.toJson(request.getParams()));
            adapter.onRequest(url, method, timeoutInterval, headers, params, new ZOriginalNetWorkCallback() {
                @Override
                public void onFail(String message) {
                    // The adapter may call back on any thread, so the result is re-posted to the
                    // main thread before the page sees it.
                    mainHandler.post(() -> {
                        ZMASError error = new ZMASError();
                        error.code = ZMASErrorCode.NETWORK.getValue();
                        error.message = message;

                        apiCallBack.onError(error);
                    });

                }

                @Override
                public void onSuccess(Object result) {
                    mainHandler.post(() -> {
                        apiCallBack.onCall(result);
                    });
                }
            });
            return;
        }

        /**
         * 使用自定义Host提供的网络适配器
         */
        ZMASWindowNetWorkAdapter netWorkAdapter = ZMASWindowApiManager.getInstance().getNetWorkAdapter();
        // Consulted only when ZOriginalManager has no adapter.
        if (netWorkAdapter != null) {
            ZMASWindowLog.d("自定义网络适配器：" + JsonUtils.toJson(request.getParams()));
            netWorkAdapter.onRequest(url, method, timeoutInterval, headers, params, new ZMASWindowNetWorkCallback() {
                @Override
                public void onFail(String message) {
                    mainHandler.post(() -> {
                        ZMASError error = new ZMASError();
                        error.code = ZMASErrorCode.NETWORK.getValue();
                        error.message = message;

                        apiCallBack.onError(error);
                    });
                }

                @Override
                public void onSuccess(Object result) {
                    mainHandler.post(() -> {
                        apiCallBack.onCall(result);
                    });
                }
            });

            return;
        }


        /**
         * 自带的网络三方
         */
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        for (String key : headers.keySet()) {
            // Header values of any type are sent as their String.valueOf text, so a null value
            // goes out as the text null.
            builder.addHeader(key, String.valueOf(headers.get(key)));
        }

        RequestBody requestBody = null;
        // Only a GET with no params goes out as GET without a body. Anything else is sent as POST,
        // including a GET with params or any other method name; for example, PUT with params {a:1}
        // becomes a POST carrying those params as JSON.
        if (!NetWorkMethodType.GET.getValue().equalsIgnoreCase(method) || params.size() != 0) {
            if (NetWorkMethodType.FORM.getValue().equalsIgnoreCase(method)) {
                // A FORM request that has a _file entry becomes multipart, and one without it
                // becomes a URL-encoded form.
                if(params.containsKey(FILE_KEY)) {
                    MultipartBody.Builder builder1 = new MultipartBody.Builder();//创建
                    builder1.setType(MultipartBody.FORM);//设置类型
                    buildFile(builder1, params.get(FILE_KEY));
                    // Removed only after the files are added, so the file description is not also
                    // sent as a text part. This changes the params map held by the request
                    // whenever the page supplied one.
                    params.remove(FILE_KEY);
                    buildFileParams(builder1, params);
                    requestBody = builder1.build();
                }else{
                    FormBody.Builder builder1 = new FormBody.Builder();
                    buildFromData(builder1, params);
                    requestBody = builder1.build();
                }
            } else {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                requestBody = RequestBody.create(mediaType, JsonUtils.toJson(params));
            }
            method = NetWorkMethodType.POST.getValue();
        }else {
            method = NetWorkMethodType.GET.getValue();
        }
        builder.method(method, requestBody);

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        // The page's own value picks the unit. Zero keeps the 1500 default as 1500 ms, while a
        // page value of 10 becomes 10000 ms. The same figure is used for the read, write and
        // connect timeouts.
        long timeoutMillis = request.getParams().timeoutInterval == 0
                ? timeoutInterval : TimeUnit.SECONDS.toMillis(timeoutInterval);
        // A new client is built on each call, using the socket factory and trust manager that
        // HttpsUtils returns.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();

        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    ZMASError error = new ZMASError();
                    error.code = ZMASErrorCode.NETWORK.getValue();
                    error.message = e.getMessage();
                    apiCallBack.onError(error);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Object data;
                try {
                    // The body is read before the status check so that the finally block closes
                    // the response on every path, including both early returns.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status is reported as, for example, HTTP 404 Not Found, and
                        // the body is dropped.
                        postError(apiCallBack, "HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    // Parsed into a generic Object. Any exception from reading or parsing lands in
                    // the catch and reaches the page as a NETWORK error with that exception's
                    // message.
                    data = JsonUtils.fromJson(body, Object.class);
                } catch (Exception e) {
                    postError(apiCallBack, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                // Runs only when the try completes normally, so each response produces exactly one
                // reply.
                mainHandler.post(() -> apiCallBack.onCall(data));
            }
        });

    }

    /**
     * Shared error reply for the OkHttp response path. It uses the NETWORK code and is posted to
     * the main thread.
     */
    private void postError(ZMASWindowApiCallBack<Object> apiCallBack, String message) {
        mainHandler.post(() -> {
            ZMASError error = new ZMASError();
            error.code = ZMASErrorCode.NETWORK.getValue();
            error.message = message;
            apiCallBack.onError(error);
        });
    }

    private void buildFile(MultipartBody.Builder builder, Object fileJson){
        // The value arrives as untyped JSON data, so it is serialized and parsed again, first as
        // one File. If that yields null it is tried as a list; each item that parses becomes its
        // own part, and items that do not are skipped.
        ZMASNetWorkBean.File file = JsonUtils.fromJson(JsonUtils.toJson(fileJson), ZMASNetWorkBean.File.class);
        if(file!=null){
            buildFile(builder, file);
        }else{
            List listFile = JsonUtils.fromJson(JsonUtils.toJson(fileJson), List.class);
            if(listFile!=null){
                for(Object item:listFile){
                    file = JsonUtils.fromJson(JsonUtils.toJson(item), ZMASNetWorkBean.File.class);
                    if(file!=null){
                        buildFile(builder, file);
                    }
                }
            }
        }
    }

    private void buildFile(MultipartBody.Builder builder, ZMASNetWorkBean.File file){
        File file1 = new File(file.path);
        // A path outside the allowed folders throws IllegalArgumentException. That exception
        // leaves netRequest before any request is sent, and no callback is made.
        if (!isPageFile(file1)) {
            throw new IllegalArgumentException("File outside the app's cache and shared storage: " + file.path);
        }
        String mimeType = file.mimeType;
        // A missing mime type or file name falls back to a value taken from the file's own name.
        if(mimeType==null){
            mimeType = guessMimeType(file1.getName());
        }
        String fileName  =file.fileName;
        if(fileName==null){
            fileName = file1.getName();
        }
        builder.addFormDataPart(file.name, fileName, RequestBody.create(MediaType.parse(mimeType), file1));
    }

    /**
     * Whether a page may send, read or be served this file: one in the app's cache or on the shared storage, where the
     * camera and the pickers leave the files that a page is handed.
     */
    public static boolean isPageFile(File file) {
        try {
            // Canonical paths resolve symbolic links and dot segments, so a path such as
            // cache/../files/x is judged by the folder it really points to.
            String target = file.getCanonicalPath();
            for (File folder : new File[]{AppInfo.getContext().getCacheDir(), Environment.getExternalStorageDirectory()}) {
                // Appending the separator keeps the folder itself from matching, and also a
                // sibling folder whose name merely starts with the same text.
                if (target.startsWith(folder.getCanonicalPath() + File.separator)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // An I/O error while resolving either path makes the file count as not allowed.
            ZMASWindowLog.e("上传文件路径异常：" + e.getMessage());
        }
        return false;
    }

    private void buildFileParams(MultipartBody.Builder builder, Map<String, Object> params) {
        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object value = params.get(key);
            // Null values are sent as empty strings, and every other value as its String.valueOf
            // text.
            String shootValue = value != null ? String.valueOf(value) : "";
            // Each part carries only a Content-Disposition header naming the field, and a body
            // with no media type.
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\""+ key + "\""),
                    RequestBody.create(null, shootValue));
        }
    }


    private void buildFromData(FormBody.Builder builder, Map<String, Object> params) {
        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object value = params.get(key);
            // Same null-to-empty rule as the multipart text parts, added here as URL-encoded form
            // fields.
            String shootValue = value != null ? String.valueOf(value) : "";
            builder.add(key, shootValue);
        }
    }


    /**
     * 通过拓展名得到mime类型
     */
    private String guessMimeType(String path) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            // The name is URL-encoded before the lookup, which goes by the extension; for example,
            // photo.jpg is looked up by its .jpg ending.
            contentTypeFor = filenameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (contentTypeFor == null) {
            // A name whose extension is unknown or missing falls back to application/octet-stream.
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

}
