package com.brivitro.families.ztofamilies;

import android.net.Uri;

/** A built-in mini app's link: zmini://APP_ID/path. */
public final class BuiltInUrlUtil {
    private BuiltInUrlUtil() {
    }

    public static boolean isBuiltIn(String url) {
        return url != null && url.startsWith("zmini://");
    }

    public static String getAppId(String url) {
        // Null when the link has no host part.
        return Uri.parse(url).getHost();
    }
}
