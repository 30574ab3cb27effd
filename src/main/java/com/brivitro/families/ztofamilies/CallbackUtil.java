package com.brivitro.families.ztofamilies;

import android.net.Uri;

import com.brivitro.router.ZRouter;

/** Opens the screen that a link into the app (its scheme's URI) names, through the router. */
public final class CallbackUtil {
    private CallbackUtil() {
    }

    public static void handleUri(Uri uri) {
        if (uri != null) {
            ZRouter.open(uri.toString());
        }
    }
}
