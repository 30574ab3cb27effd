package com.brivitro.families.ztofamilies;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The camera permission of a scanning screen. attach and checkPermission tell the listener at once
 * when the camera may be used; otherwise they ask the user once, and tell the answer. A later call
 * after a refusal tells the refusal without asking again.
 */
public class ScanPresenter {

    static final String DENIED = "相机权限被拒绝，请在设置中开启";

    /**
     * Told whether the camera may be used.
     */
    public interface ScanResultListener {

        void onPermissionGranted();

        default void onPermissionDenied(String message) {
        }
    }

    private final Object host;

    private boolean asked;

    /**
     * @param host the screen: an activity, a fragment, or a binding or view inside it
     */
    public ScanPresenter(Object host) {
        this.host = host;
    }

    public void attach(ScanResultListener listener) {
        checkPermission(listener);
    }

    public boolean hasCameraPermission() {
        Context context = context();
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the flash may be switched: the camera may be used and has a flash.
     */
    public boolean canToggleFlash() {
        return hasCameraPermission()
                && context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void checkPermission(ScanResultListener listener) {
        if (hasCameraPermission()) {
            listener.onPermissionGranted();
            return;
        }
        Activity activity = activity(context());
        if (asked || !(activity instanceof FragmentActivity)) {
            listener.onPermissionDenied(DENIED);
            return;
        }
        asked = true;
        PermissionRequest.RequestFragment fragment = new PermissionRequest.RequestFragment();
        fragment.permissions = new String[]{Manifest.permission.CAMERA};
        fragment.callback = granted -> {
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(DENIED);
            }
        };
        // Added without waiting: a scanning page asks while its own view is being made.
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, ScanPresenter.class.getName()).commitAllowingStateLoss();
    }

    private Context context() {
        if (host instanceof Context) {
            return (Context) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof ViewDataBinding) {
            return ((ViewDataBinding) host).getRoot().getContext();
        }
        if (host instanceof View) {
            return ((View) host).getContext();
        }
        return null;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
