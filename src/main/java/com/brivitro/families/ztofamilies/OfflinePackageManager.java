package com.brivitro.families.ztofamilies;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The H5 apps that load from an offline package: a link is offline when its host is an app key whose
 * package folder is known. No package is downloaded or known in this build (there is no package
 * server), so every link loads online.
 */
public final class OfflinePackageManager {
    private static final OfflinePackageManager INSTANCE = new OfflinePackageManager();

    private final Map<String, String> packages = new HashMap<>();

    public static OfflinePackageManager getInstance() {
        return INSTANCE;
    }

    public String getAppKey(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    public boolean isOffline(String url) {
        String appKey = getAppKey(url);
        return appKey != null && packages.containsKey(appKey);
    }

    public void download(String appKey, String downloadUrl, OfflineDownloadCallback callback) {
        String path = packages.get(appKey);
        if (path == null) {
            callback.onFail("no offline package for " + appKey);
        } else {
            callback.onSuccess(path);
        }
    }
}
