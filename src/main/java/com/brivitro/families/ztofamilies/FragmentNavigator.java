package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;

import com.brivitro.router.ZRouter;

/** Opens a screen that is a fragment, by its tag, in the settings screen that hosts it. */
public class FragmentNavigator {

    public static final String SETTING_HOST = "kdcs://zrn/main/setting/activity";

    public void navigateTo(String tag) {
        if (!ZRouter.open(SETTING_HOST + "?fragName=" + tag)) {
            Logger.e("FragmentNavigator", "no screen for " + tag);
        }
    }

    static final String SCAN_PAGE = "com.brivitro.families.ztofamilies.business.scan.ScanActivity";

    public void navigate(Context context, int requestCode) {
        startScan(context, requestCode);
    }

    /** Opens the scanning page for the given request; a build without that page logs it. */
    public void startScan(Context context, int requestCode) {
        Intent intent = new Intent().setClassName(context, SCAN_PAGE).putExtra("requestCode", requestCode);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            Logger.e("FragmentNavigator", "no scanning page for " + requestCode);
            return;
        }
        context.startActivity(intent);
    }
}
