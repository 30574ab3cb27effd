package com.brivitro.framework.zmas.crash.net;

import android.content.Context;

import com.brivitro.families.ztofamilies.AppPreferences;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.crash.utils.CrashCollectorUtility;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The crashes that the crash capture kept, uploaded at the next start: each archive (named by the
 * key of its details in AppPreferences) goes to the file service, then its details with the
 * archive's address to zmas/crash/upload; an uploaded crash is deleted, one whose upload failed
 * stays for the start after. No path for the details is named in the code, so this manager and
 * the backend stand-in share it.
 */
public final class CrashManager {

    private static final String TAG = "[ZMAS_Crash]";
    private static final WorkThreadQueue QUEUE = WorkThreadQueue.create("zmas-crash-upload-thread");

    private final boolean debug;
    private final Context context;
    private final String appKey;

    private CrashManager(boolean debug, Context context, String appKey) {
        this.debug = debug;
        this.context = context;
        this.appKey = appKey;
    }

    public static CrashManager getCrashManager(boolean debug, Context context, String appKey) {
        return new CrashManager(debug, context, appKey);
    }

    /** Uploads the crashes kept, on the upload thread. */
    public void startWork() {
        QUEUE.post(() -> {
            File folder = CrashCollectorUtility.getExternalDir(context);
            File[] archives = folder == null ? null : folder.listFiles((dir, name) -> name.endsWith(CrashCollectorUtility.ARCHIVE_SUFFIX));
            if (archives == null) {
                return;
            }
            for (File archive : archives) {
                String name = archive.getName();
                String key = name.substring(0, name.length() - CrashCollectorUtility.ARCHIVE_SUFFIX.length());
                String url = FileUpLoadManager.getInstance().updateFile(archive);
                if (url == null) {
                    continue;
                }
                Map<String, Object> body = new HashMap<>();
                body.put("appKey", appKey);
                body.put("debug", debug);
                body.put("file", url);
                body.put("detail", GsonUtil.parseObject(AppPreferences.getInstance().get(key), Map.class));
                try {
                    if (PackageNetHelper.getInstance().call(null, "zmas/crash/upload", body) != null) {
                        archive.delete();
                        AppPreferences.getInstance().remove(key);
                    }
                } catch (IOException e) {
                    ZMASManager.logger.error(TAG, "崩溃上传异常", e);
                }
            }
        });
    }
}
