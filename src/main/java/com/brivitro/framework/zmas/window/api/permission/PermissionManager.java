/*
 * Checks and requests runtime permissions for an Activity and reports the outcome to a
 * PermissionListener. Unlike ZMASPermission, it attaches no fragment and offers no settings
 * dialog.
 */
package com.brivitro.framework.zmas.window.api.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.brivitro.families.ztofamilies.PermissionRequester;

public class PermissionManager {
    
    private static PermissionManager mInstance;
    
    private PermissionManager() {
    }
    
    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static PermissionManager getInstance() {
        if (mInstance == null) {
            synchronized (PermissionManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionManager();
                }
            }
        }
        return mInstance;
    }
    
    /**
     * Returns false at the first permission not granted; with no permissions passed, it returns
     * true.
     */
    public boolean check(Activity activity, String... permissions) {
        for (String permission : permissions) {
            boolean isPermission = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!isPermission) {
                return false;
            }
        }
        return true;
    }
    
    @SuppressLint("CheckResult")
    public void request(Activity activity, PermissionListener permissionListener, String... permissions) {
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        // requestEach emits a result for each permission, so the listener may be called more than
        // once. Granted reports true, and denied with no rationale to show reports false. Denied
        // while a rationale should be shown reports nothing.
        permissionRequester.requestEach(permissions).subscribe(permissionResult -> {
            if (permissionListener != null) {
                if (permissionResult.granted) {
                    permissionListener.accept(true);
                } else if (!permissionResult.shouldShowRequestPermissionRationale) {
                    permissionListener.accept(false);
                }
            }
        });
    }
}
