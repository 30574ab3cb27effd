package com.brivitro.families.ztofamilies;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The camera permission of a scanning screen. attach and checkPermission tell the listener at once
 * when the camera may be used; otherwise they ask the user once, and tell the answer. A later call
 * after a refusal tells the refusal without asking again.
 */
public class ScanPresenter {

    static final String DENIED = "相机权限被拒绝，请在设置中开启";

    private static final int REQUEST_CODE = 0x5CA;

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
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        manager.beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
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

    /**
     * Asks for the camera and passes the answer on, then removes itself.
     */
    public static class PermissionFragment extends Fragment {

        ScanResultListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(DENIED);
            }
        }
    }
}
