package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.FragmentManager;

import com.brivitro.framework.zmas.scan.permission.ZMASPermissionFragment;

/**
 * The scan page's permission request: a headless ZMASPermissionFragment on the activity asks,
 * and offers the settings when a refusal is final.
 */
public class ScanPermissionRequest {

    private static final String TAG = "ZMASScanPermission";

    private final ZMASPermissionFragment fragment;

    public ScanPermissionRequest(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        ZMASPermissionFragment held = (ZMASPermissionFragment) manager.findFragmentByTag(TAG);
        if (held == null) {
            held = new ZMASPermissionFragment();
            manager.beginTransaction().add(held, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment = held;
    }

    public void request(String[] permissions, PermissionCallback callback) {
        fragment.requestPermissions(permissions, callback);
    }
}
