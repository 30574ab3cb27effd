package com.brivitro.framework.zmas.cat.net;

import com.brivitro.framework.zmas.cat.net.bean.UploadBean;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends a batch of records: the monitoring's to its upload host (the app's server line when the
 * configuration names none), zmas/cat/upload; the realtime logs to the app's server line,
 * zmas/log/realtime. No path for them is named in the code, so this helper and the backend
 * stand-in share these.
 */
public final class TrackNetHelper {

    private static final String CAT_PATH = "zmas/cat/upload";
    private static final String LOGGER_PATH = "zmas/log/realtime";
    private static final TrackNetHelper INSTANCE = new TrackNetHelper();

    private TrackNetHelper() {
    }

    public static TrackNetHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the backend took the batch; on the caller's thread. */
    public boolean uploadCat(String host, List<UploadBean> upload) throws IOException {
        return send(host, CAT_PATH, upload);
    }

    public boolean uploadLogger(List<UploadBean> upload) throws IOException {
        return send(null, LOGGER_PATH, upload);
    }

    private static boolean send(String host, String path, List<UploadBean> upload) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("data", upload);
        JsonElement result = PackageNetHelper.getInstance().call(host, path, body);
        return result != null && result.isJsonPrimitive() && result.getAsBoolean();
    }
}
