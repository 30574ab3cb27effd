package com.brivitro.families.ztofamilies;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * A scan page's camera, opened only once the camera permission is granted: attach tells the page
 * which, and the camera counts as started from a success on.
 */
public class SafeCamera {

    /** Hears whether the camera could be opened. */
    public interface SafeCameraCallback {
        void onCameraPermissionsError(String permission);

        void onCameraPermissionsSuccess();
    }

    private final Activity activity;
    private boolean cameraStarted;

    public SafeCamera(Activity activity) {
        this.activity = activity;
    }

    public void attach(SafeCameraCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraStarted = true;
            callback.onCameraPermissionsSuccess();
        } else {
            callback.onCameraPermissionsError(Manifest.permission.CAMERA);
        }
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }
}
