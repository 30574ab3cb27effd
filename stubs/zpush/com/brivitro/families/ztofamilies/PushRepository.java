// Stand-in for the in-house push SDK's push server client (its server is not here): each call goes
// to the app's server line (the backend stand-in's PushRoutes; no path for them is named in the
// code, so this client and the routes share push/*), off the main thread, and its answer comes
// back to the callback on the main thread.
package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.brivitro.framework.push.base.bean.GetMessage;
import com.brivitro.framework.push.base.bean.PushMessage;
import com.brivitro.framework.push.base.bean.PushRegister;
import com.brivitro.framework.push.base.bean.PushUnregister;
import com.brivitro.framework.push.base.bean.ReadMessage;
import com.brivitro.framework.push.base.bean.SetBadge;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushRepository {

    public interface Callback<T> {
        void onFailure(@NonNull String errorMsg);

        void onSuccess(@NonNull T data);
    }

    private static final Gson GSON = new Gson();

    private final WorkQueue workQueue = WorkQueue.create("zpush-net-thread");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PushRepository(boolean test) {
    }

    private <T> void call(String path, Object body, Type type, Callback<T> callback) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(body).getAsJsonObject().entrySet()) {
            map.put(field.getKey(), field.getValue());
        }
        workQueue.execute(() -> {
            T data = null;
            String error = "push server refused " + path;
            try {
                JsonElement result = PackageNetHelper.getInstance().call("", path, map);
                data = result == null ? null : GSON.fromJson(result, type);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            T answer = data;
            String failure = error;
            mainHandler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (answer != null) {
                    callback.onSuccess(answer);
                } else {
                    callback.onFailure(failure);
                }
            });
        });
    }

    /** Registers the device; the answer is its registration id. */
    public void register(PushRegister register, Callback<String> callback) {
        call("push/register", register, String.class, callback);
    }

    public void unregister(PushUnregister unregister, Callback<Boolean> callback) {
        call("push/unregister", unregister, Boolean.class, callback);
    }

    public void getMessages(GetMessage getMessage, Callback<List<PushMessage>> callback) {
        call("push/messages", getMessage, new TypeToken<List<PushMessage>>() { }.getType(), callback);
    }

    public void readMessage(ReadMessage readMessage, Callback<Boolean> callback) {
        call("push/read", readMessage, Boolean.class, callback);
    }

    public void getServerBadge(String registrationId, Callback<Integer> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("registrationId", registrationId);
        call("push/badge", body, Integer.class, callback);
    }

    public void setBadge(SetBadge setBadge, Callback<Boolean> callback) {
        call("push/setBadge", setBadge, Boolean.class, callback);
    }

    /** A message's receipt (1 arrived, 2 opened) with its vendor's trace id and channel. */
    public void reportReceipt(String msgId, String brandTraceId, int status, String brand, Callback<Boolean> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("msgId", msgId);
        body.put("brandTraceId", brandTraceId);
        body.put("status", status);
        body.put("brand", brand);
        call("push/receipt", body, Boolean.class, callback);
    }
}
