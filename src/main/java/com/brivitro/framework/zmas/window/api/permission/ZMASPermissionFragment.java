/*
 * Runs permission requests from a headless, retained fragment. A permission denied with no
 * rationale to show brings up a dialog offering the app settings screen. Choosing settings stores
 * the request and listener. On the next resume with the dialog still held, the permissions are
 * checked again, and if they are held true is reported after a short delay. Cancelling the dialog
 * reports false and clears that pending state.
 */
package com.brivitro.framework.zmas.window.api.permission;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.PermissionResult;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zmas.window.api.R;

@SuppressLint("ValidFragment")
public class ZMASPermissionFragment extends Fragment {
    
    /**
     * This field, mPermissions and mZtpDialog must all be non-null for onResume to re-check;
     * clearing any one of them cancels the pending settings round trip.
     */
    private PermissionListener mPermissionListener;
    private String[] mPermissions;
    private ZTPDialog mZtpDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Called once for each result from requestEach. Granted reports true, and denied with a
     * rationale reports false at once. Denied with no rationale shows the dialog and defers the
     * answer.
     */
    private void handlePermissionResult(PermissionListener listener, String[] permissions, PermissionResult permissionResult) throws Exception {
        if (listener != null) {
            if (permissionResult.granted) {
                listener.accept(true);
            } else if (!permissionResult.shouldShowRequestPermissionRationale) {
                // Denied without rationale: offer to open the app settings
                ZTPDialog.Builder builder = new ZTPDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.str_zmas_tip));
                builder.setMessage(getString(R.string.str_zmas_permission_message));
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setNegativeButton(getString(R.string.str_zmas_cancel), dialogView -> {
                    dialogView.dismiss();
                    // Clearing the state keeps a later onResume from reporting a grant after the
                    // user has cancelled.
                    mPermissions = null;
                    mPermissionListener = null;
                    mZtpDialog = null;
                    listener.accept(false);
                });
                // The positive button leaves the dialog showing; mZtpDialog must stay set for
                // onResume, and grantAndReset dismisses it later.
                builder.setPositiveButton(getString(R.string.str_zmas_permission_apply), dialogView -> openAppSettings(permissions, listener, dialogView));
                mZtpDialog = builder.show2();
            } else {
                listener.accept(false);
            }
        }
    }
    
    /**
     * Dismisses the dialog, reports true, and then clears the fields, so the same round trip is
     * reported only once.
     */
    private void grantAndReset() {
        mZtpDialog.dismiss();
        mPermissionListener.accept(true);
        mPermissions = null;
        mZtpDialog = null;
        mPermissionListener = null;
    }
    
    private void openAppSettings(String[] permissions, PermissionListener listener, DialogView dialogView) {
        // Stored before leaving the app so onResume can re-check these permissions on return.
        mPermissions = permissions;
        mPermissionListener = listener;
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }
    
    /**
     * Returns false at the first permission not granted; with no permissions passed, it returns
     * true.
     */
    public boolean check(String... permissions) {
        for (String permission : permissions) {
            PermissionRequester permissionRequester = new PermissionRequester(getActivity());
            boolean isPermission = permissionRequester.isGranted(permission);
            if (!isPermission) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps these fields, and the pending settings state, across
        // configuration changes.
        setRetainInstance(true);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Returning from the settings screen: report success once the permissions are held
        if (mPermissions != null && mPermissionListener != null && mZtpDialog != null) {
            // If the permissions are still missing, nothing happens and the dialog stays up for
            // another try or a cancel.
            boolean checkStatus = check(mPermissions);
            if (checkStatus) {
                // Dropping queued callbacks first means repeated resumes leave at most one
                // grantAndReset pending.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this::grantAndReset, 300);
            }
        }
    }
    
    @SuppressLint("CheckResult")
    public void request(String[] permissions, PermissionListener listener) {
        PermissionRequester permissionRequester = new PermissionRequester(getActivity());
        // The subscription is not kept, so the request cannot be cancelled from here.
        permissionRequester.requestEach(permissions).subscribe(permissionResult -> handlePermissionResult(listener, permissions, permissionResult));
    }
}
