package com.brivitro.families.ztofamilies;

import android.app.Activity;

/**
 * Asks for a group of permissions and tells one flag for them all: granted when every one is.
 * PermissionRequest does the asking.
 */
public class PermissionManager {

    public interface PermissionListener {
        void onPermissionResult(boolean isGranted);
    }

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity activity, PermissionListener listener, String... permissions) {
        PermissionRequest.getInstance().request(activity, listener::onPermissionResult, permissions);
    }
}
