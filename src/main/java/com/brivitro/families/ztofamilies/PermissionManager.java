package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for a group of permissions and tells one flag for them all: granted when every one is.
 * What is not granted yet is asked for through a fragment without a view on the activity.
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
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || !(activity instanceof FragmentActivity)) {
            listener.onPermissionResult(granted);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.listener = listener;
        request.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(request, "permissions").commitNow();
    }

    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            permissions = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                listener.onPermissionResult(granted);
            }
        }
    }
}
