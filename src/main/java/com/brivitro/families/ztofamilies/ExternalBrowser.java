package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens web pages in the device's browser, outside the app. */
public final class ExternalBrowser {

    private ExternalBrowser() {
    }

    /** Whether an app on the device opens web pages. */
    public static boolean canOpen(Context context) {
        return webIntent("https://").resolveActivity(context.getPackageManager()) != null;
    }

    public static void open(Context context, String url) {
        Intent intent = webIntent(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    private static Intent webIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
