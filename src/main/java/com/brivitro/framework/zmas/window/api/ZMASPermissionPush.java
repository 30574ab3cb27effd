/*
 * Answers the push-permission calls, request and check, by asking PermissionManager about
 * READ_EXTERNAL_STORAGE and READ_PHONE_STATE together. The request reply arrives later through the
 * manager's lambda; the check reply is sent before the method returns. Both report the GRANTED or
 * DENIED type.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.PermissionManager;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermissionStatusType;
import com.brivitro.framework.zmas.window.api.response.ZMASPermissionResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(
        name = "ZMPushPermission"
)
public class ZMASPermissionPush {
    /**
     * The reply folds both permissions into one GRANTED or DENIED status.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @ZMASWindowMethod(
            name = "request"
    )
    public void applyPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        final Context context = request.getContext();
        // The lambda's boolean is named status here but is used like isSuccess in the sibling
        // classes: true gives GRANTED, false gives DENIED.
        PermissionManager.getInstance().request((Activity) context, status -> {
            ZMASPermissionResult permissionResult = new ZMASPermissionResult();
            permissionResult.status = status ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
            callBack.onCall(permissionResult);
        }, PERMISSIONS);
    }

    @ZMASWindowMethod(
            name = "check"
    )
    public void checkPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        // The context must be an Activity, or the cast throws ClassCastException.
        final Context context = request.getContext();
        final boolean permission = PermissionManager.getInstance().check((Activity) context, PERMISSIONS);
        ZMASPermissionResult permissionResult = new ZMASPermissionResult();
        permissionResult.status = permission ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(permissionResult);
    }
}
