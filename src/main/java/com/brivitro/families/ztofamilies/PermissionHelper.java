package com.brivitro.families.ztofamilies;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * The camera permission of the scanning screens: whether it is held, and asking for it, with the
 * answer going to the screen's callback.
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 0x5052;
    private static final String CAMERA = Manifest.permission.CAMERA;

    /** Hears the answer; a screen overrides the names it uses. */
    public interface PermissionCallback {
        default void onPermissionGranted() {
        }

        default void onCameraPermissionsSuccess() {
        }

        default void onCameraReady() {
        }

        default void onPermissionDenied(String permission) {
        }
    }

    private final Context context;
    private PermissionCallback callback;

    public PermissionHelper() {
        this(null);
    }

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean isGranted() {
        return context != null && PermissionRequest.hasPermissions(context, new String[]{CAMERA});
    }

    public boolean hasPermission() {
        return isGranted();
    }

    /** Asks for the camera unless it is held, and tells the callback the answer. */
    public void requestPermission(PermissionCallback callback) {
        this.callback = callback;
        if (context instanceof Activity) {
            PermissionRequest.getInstance().request((Activity) context, this::dispatch, CAMERA);
        } else {
            dispatch(isGranted());
        }
    }

    public void setPermissionCallback(PermissionCallback callback) {
        requestPermission(callback);
    }

    public void setCallback(PermissionCallback callback) {
        requestPermission(callback);
    }

    public void checkPermission(PermissionCallback callback) {
        requestPermission(callback);
    }

    /** The answer to a request that the activity itself made with this helper's request code. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        dispatch(PermissionRequest.allGranted(results));
    }

    private void dispatch(boolean granted) {
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onPermissionGranted();
            callback.onCameraPermissionsSuccess();
            callback.onCameraReady();
        } else {
            callback.onPermissionDenied(CAMERA);
        }
    }
}
