/*
 * Requests runtime permissions and passes the outcome to a PermissionCallback. A grant reports
 * true at once. A denial with the rationale flag false opens a non-cancelable dialog whose
 * positive button opens the app's system settings page. That path keeps the permissions, callback
 * and dialog in fields; setRetainInstance keeps them through recreation, and onResume finishes the
 * request once every stored permission is granted. The negative button clears those fields and
 * reports false.
 */
package com.brivitro.framework.zmas.scan.permission;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.PermissionCallback;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.PermissionResult;
import com.brivitro.families.ztofamilies.ScanStrings;
import com.brivitro.framework.zdialog.ZTPDialog;

/**
 * 权限请求页面(页面重建缓存当前数据，解决横竖屏问题)
 */
@SuppressLint("ValidFragment")
public class ZMASPermissionFragment extends Fragment {

    public String[] permissions;
    public ZTPDialog dialog;
    public PermissionCallback permissionCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("CheckResult")
    public void requestPermissions(String[] permissions, PermissionCallback permissionCallback) {
        PermissionRequester requester = new PermissionRequester(getActivity());
        // Each emitted PermissionResult is handled on its own, so the callback can fire once per
        // result.
        requester.requestEach(permissions).subscribe(permissionResult -> {
            handlePermissionResult(permissionCallback, permissions, permissionResult);
        });
    }

    private void handlePermissionResult(PermissionCallback permissionCallback, String[] permissions, PermissionResult result) throws Exception {
        if (permissionCallback != null) {
            if (result.granted) {
                permissionCallback.accept(true);
            } else {
                // Only a false rationale flag leads to the settings dialog; a denial with the flag
                // true reports false with no dialog.
                if (!result.shouldShowRequestPermissionRationale) {
                    ZTPDialog.Builder builder = new ZTPDialog.Builder(getActivity());
                    builder.setTitle(getString(ScanStrings.str_zscan_tip));
                    builder.setMessage(getString(ScanStrings.str_zscan_permission_message));
                    builder.setCancelable(false);
                    builder.setCanceledOnTouchOutside(false);
                    builder.setNegativeButton(getString(ScanStrings.str_zscan_cancel), dialog1 -> {
                        dialog1.dismiss();
                        // The fields are cleared before reporting false so a later onResume cannot
                        // finish this request as granted.
                        this.permissions = null;
                        this.permissionCallback = null;
                        dialog = null;
                        permissionCallback.accept(false);
                    });
                    builder.setPositiveButton(getString(ScanStrings.str_zscan_permission_apply), dialog1 -> {
                        openAppSettings(permissions, permissionCallback, dialog1);
                    });

                    dialog = builder.show2();
                } else {
                    permissionCallback.accept(false);
                }
            }
        }
    }

    /**
     * 跳转系统权限设置去处
     */
    private void openAppSettings(String[] permissions, PermissionCallback permissionCallback, DialogView dialog) {
        // Storing these, together with the dialog set by show2, arms onResume to detect a grant
        // made in settings; the dialog stays open meanwhile.
        this.permissions = permissions;
        this.permissionCallback = permissionCallback;
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(localIntent);
        permissionCallback.onOpenSettings();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance, and so the pending request fields, across configuration
        // changes such as rotation.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All four must be set; a non-null dialog means the settings path is pending, and the
        // fields are non-null only while that path is in progress.
        if (permissions != null && permissionCallback != null && dialog != null && hasPermissions(permissions)) {
            // Removing queued callbacks first means quick repeated resumes post only one
            // finishPermissionRequest.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(() -> finishPermissionRequest(), 300);
        }
    }

    /**
     * Dismisses the dialog and reports the grant before calling onResumed, then clears the fields
     * so the request cannot complete twice.
     */
    private void finishPermissionRequest() {
        dialog.dismiss();
        permissionCallback.accept(true);
        permissionCallback.onResumed();
        this.permissions = null;
        this.dialog = null;
        this.permissionCallback = null;
    }

    /**
     * Returns true for an empty array; a new PermissionRequester is created for each permission
     * checked.
     */
    public boolean hasPermissions(String... permission) {
        for (String tmp : permission) {
            if (!new PermissionRequester(getActivity()).isGranted(tmp)) {
                return false;
            }
        }
        return true;
    }
}
