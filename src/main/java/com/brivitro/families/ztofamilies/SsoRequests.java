package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The account view models' requests: a JSON body posted to a server line's path (with the login
 * token when there is one), its envelope ({status, statusCode, message, result}) read and handed
 * to the answer on the main thread, unless the view model was released meanwhile.
 */
class SsoRequests {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean released;

    SsoRequests(OkHttpClient client) {
        this.client = client;
    }

    void release() {
        released = true;
    }

    /** The server's answer, on the main thread. */
    public abstract static class Answer {
        public abstract void ok(JsonElement result);

        public abstract void refused(String code, String message);

        /** A refusal that carries a result (say, the token of a check the server asks for). */
        public void refused(String code, String message, JsonElement result) {
            refused(code, message);
        }
    }

    public void post(String baseUrl, String path, JsonObject body, String token, Answer answer) {
        if (baseUrl == null) {
            answer.refused("", "未设置服务器线路");
            return;
        }
        Request.Builder request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, body.toString()));
        if (token != null) {
            request.header("token", token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> answer.refused("", "网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JsonObject envelope;
                try {
                    envelope = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    deliver(() -> answer.refused("", "网络错误"));
                    return;
                }
                boolean status = envelope.has("status") && envelope.get("status").getAsBoolean();
                String code = string(envelope, "statusCode");
                String message = string(envelope, "message");
                deliver(() -> {
                    if (status) {
                        answer.ok(envelope.get("result"));
                    } else {
                        answer.refused(code, message, envelope.get("result"));
                    }
                });
            }
        });
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private void deliver(Runnable task) {
        main.post(() -> {
            if (!released) {
                task.run();
            }
        });
    }
}
