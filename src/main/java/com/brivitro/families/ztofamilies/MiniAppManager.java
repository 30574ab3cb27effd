package com.brivitro.families.ztofamilies;

import java.util.HashMap;
import java.util.Map;

/**
 * The mini apps built into the app, by app id, with their versions. None is built into this build,
 * so a built-in link's version check fails and the container shows its error page.
 */
public final class MiniAppManager {
    private static final MiniAppManager INSTANCE = new MiniAppManager();

    private final Map<String, String> versions = new HashMap<>();

    public static MiniAppManager getInstance() {
        return INSTANCE;
    }

    public String getVersion(String appId) {
        return versions.get(appId);
    }

    public void checkVersion(String appId, VersionCallback callback) {
        if (versions.containsKey(appId)) {
            callback.onSuccess();
        } else {
            callback.onFail("mini app " + appId + " is not installed");
        }
    }

    /** The outcome of a mini app's version check. */
    public interface VersionCallback {
        void onFail(String msg);

        void onSuccess();
    }
}
