package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.framework.zmas.scan.ZMASScanActivity;

/**
 * Opens the monitoring library's scan page (ZMASScanActivity) for a listener: the code read comes
 * back as its onScanResult(result, type, source, imagePath), a failure as its onScanFailure(code)
 * (0 cancelled, 1 no code, 2 no picture chosen, 3 picture unreadable).
 */
public final class ScanUtils {

    private ScanUtils() {
    }

    public static void startScan(ScanCallback<?> callback) {
        ScanManager.getInstance().setCallback(new ScanCallback<Object>() {
            @Override
            public void onScanResultWithImage(String result, int type, int source, String imagePath) {
                callback.onScanResult(result, type, source, imagePath);
            }

            @Override
            public void onScanFailed(int type) {
                callback.onScanFailure(type);
            }
        });
        Context context = App.getAppContext();
        context.startActivity(new Intent(context, ZMASScanActivity.class)
                .putExtra("START_TYPE", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
