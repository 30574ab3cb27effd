/*
 * Sets the count on the app's launcher icon by calling the HUAWEI launcher's badge content
 * provider with this package and its launch activity's class name.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** The count on the app's launcher icon, through the HUAWEI launcher's badge provider. */
public final class BadgeHelper {

    private BadgeHelper() {
    }

    public static void updateBadge(Context context, int count) {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The badge is keyed by the launch activity's class, so with no launch intent or component
        // nothing is sent.
        if (launcher == null || launcher.getComponent() == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launcher.getComponent().getClassName());
        extra.putInt("badgenumber", count);
        // ContentResolver.call throws IllegalArgumentException for an unknown authority, for
        // example where that launcher is absent, and the exception reaches the caller.
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
    }
}
