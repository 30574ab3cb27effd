package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks the user for runtime permissions and tells whether all were granted. Permissions already
 * held are answered at once; otherwise a headless fragment on the activity asks the system.
 */
public final class PermissionRequest {

    private static final PermissionRequest INSTANCE = new PermissionRequest();
    private static final String TAG = "PermissionRequest";

    private Activity activity;
    private String[] permissions = new String[0];

    /** Hears whether every permission asked for was granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    public interface ResultListener extends Callback {
    }

    private PermissionRequest() {
    }

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest getInstance() {
        return INSTANCE;
    }

    public static PermissionRequest of(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the system's answer grants every permission asked for (and asked for any). */
    public static boolean allGranted(int[] results) {
        boolean granted = results.length > 0;
        for (int result : results) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    public void requestPermission(Activity activity, ResultListener listener, String... permissions) {
        request(activity, listener, permissions);
    }

    public void request(Activity activity, Callback callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            // A plain activity (the location pages) asks through the platform's own fragment.
            PlainRequestFragment fragment = new PlainRequestFragment();
            fragment.permissions = permissions;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // Not committed now: a screen may ask while its own fragment transaction is running.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the permissions set before, and tells the callback the answer. */
    public void setCallback(PermissionCallback callback) {
        request(activity, callback::accept, permissions);
    }

    /** RequestFragment's asking for an activity that holds no support fragments. */
    @SuppressWarnings("deprecation")
    public static class PlainRequestFragment extends android.app.Fragment {

        public String[] permissions;
        public Callback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, RequestFragment.REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode == RequestFragment.REQUEST_CODE && callback != null) {
                callback.onResult(allGranted(results));
            }
        }
    }

    /** Asks the system from inside the activity, and passes the answer on once. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5051;

        public String[] permissions;
        public Callback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(allGranted(results));
            }
        }
    }
}
