/*
 * Answers the photo-permission calls, request and check, by asking PermissionManager about both
 * external-storage permissions at once. The request reply arrives later through the manager's
 * lambda, while the check reply is sent before the method returns. Both map the manager's boolean
 * to the GRANTED or DENIED type.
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
        name = "ZMPhotoPermission"
)
public class ZMASPermissionPhoto {
    /**
     * Both storage permissions travel in one call and come back as one boolean, so the reply does
     * not say which of the two was refused.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @ZMASWindowMethod(
            name = "request"
    )
    public void applyPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        // The context must be an Activity, or the cast throws ClassCastException.
        final Context context = request.getContext();
        PermissionManager.getInstance().request((Activity) context, isSuccess -> {
            ZMASPermissionResult permissionResult = new ZMASPermissionResult();
            permissionResult.status = isSuccess ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
            callBack.onCall(permissionResult);
        }, PERMISSIONS);
    }

    @ZMASWindowMethod(
            name = "check"
    )
    public void checkPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        final Context context = request.getContext();
        // One boolean for the whole two-permission list, mapped exactly as in request.
        final boolean permission = PermissionManager.getInstance().check((Activity) context, PERMISSIONS);
        ZMASPermissionResult permissionResult = new ZMASPermissionResult();
        permissionResult.status = permission ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(permissionResult);
    }
}
