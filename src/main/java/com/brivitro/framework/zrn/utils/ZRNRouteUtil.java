package com.brivitro.framework.zrn.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.AppContextHolder;
import com.brivitro.framework.zrn.cache.ZRNPathProvider;

import java.io.IOException;

/**
 * A bundle's download link as the container keys and opens it: the link that the backend lists,
 * with the bundle's appKey, version and md5 in its query (read back by the launch option).
 */
public final class ZRNRouteUtil {

    private ZRNRouteUtil() {
    }

    public static String getRealUrl(String url) {
        return RNUtil.getRealUrl(url);
    }

    /** The link with appKey, version and (when given) md5 added; null for an empty link. */
    public static String createDownloadUrl(String url, String appKey, String versionCode, String md5) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("appKey", appKey == null ? "" : appKey)
                .appendQueryParameter("version", versionCode == null ? "" : versionCode);
        if (!TextUtils.isEmpty(md5)) {
            builder.appendQueryParameter("md5", md5);
        }
        return builder.build().toString();
    }

    /** Whether the app ships the bundle as its asset "rn/<appKey>". */
    public static boolean isAssetUrlExist(String appKey) {
        try {
            String[] names = AppContextHolder.getApplication().getAssets().list(ZRNPathProvider.RN_FOLDER_NAME_IN_ASSET);
            if (names != null) {
                for (String name : names) {
                    if (name.equals(appKey)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
