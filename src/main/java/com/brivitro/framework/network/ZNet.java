/*
 * Both request kinds share one OkHttpClient. A download runs on the calling thread and returns the
 * raw Response, which the caller must close. A post is enqueued on OkHttp's threads, and its
 * parsed or failed result is posted back to the main looper.
 */
package com.brivitro.framework.network;

import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.network.callback.Callback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The in-house libraries' HTTP calls: a file downloaded from its address, a text posted to one. */
public final class ZNet {

    /**
     * One client serves every request, so connections and threads are pooled across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ZNet() {
    }

    public static PostStringRequest postString() {
        return new PostStringRequest();
    }

    public static DownLoadRequest downLoad() {
        return new DownLoadRequest();
    }

    /** A download: the address, then execute on the caller's thread. */
    public static final class DownLoadRequest {

        private String url;

        public DownLoadRequest url(String url) {
            this.url = url;
            return this;
        }

        public Response execute() throws IOException {
            // Blocks until the response headers arrive, so it must be called off the main thread.
            return CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        }
    }

    /** A text posted: the address, the text and its type, then execute, answered on the main thread with the JSON body as a map. */
    public static final class PostStringRequest {

        private String url;
        private String content;
        private MediaType mediaType;

        public PostStringRequest url(String url) {
            this.url = url;
            return this;
        }

        public PostStringRequest content(String content) {
            this.content = content;
            return this;
        }

        public PostStringRequest mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public void execute(Callback<Map<String, Object>> callback) {
            // Its posts run on the main thread, whatever thread execute was called from.
            Handler main = new Handler(Looper.getMainLooper());
            // RequestBody.create encodes the text as UTF-8 unless the media type names another
            // charset.
            Request request = new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Try-with-resources closes the response once the body is read, even when
                    // parsing fails.
                    try (Response answer = response) {
                        // Gson turns JSON numbers in an Object map into Double, so a count of 3
                        // arrives as 3.0.
                        Map<String, Object> body = new Gson().fromJson(answer.body().string(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        main.post(() -> callback.onResponse(body));
                    } catch (IOException | RuntimeException e) {
                        // Runtime failures such as bad JSON are wrapped in an IOException, so
                        // every failure reaches the callback through onError.
                        main.post(() -> callback.onError(e instanceof IOException ? (IOException) e : new IOException(e)));
                    }
                }
            });
        }
    }
}
