/*
 * Answers the microphone-permission calls, request and check, for RECORD_AUDIO through the
 * PermissionManager singleton. Unlike the other permission classes here, it fills status from the
 * GRANTED_2 and DENIED_1 constants instead of GRANTED and DENIED. Changing that pairing changes
 * what callers receive.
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
        name = "ZMMicrophonePermission"
)
public class ZMASPermissionMicrophone {
    /**
     * Single-entry list used by both methods; the request's context must be an Activity for either
     * call.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO};

    @ZMASWindowMethod(
            name = "request"
    )
    public void applyPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        final Context context = request.getContext();
        PermissionManager.getInstance().request((Activity) context, isSuccess -> {
            ZMASPermissionResult permissionResult = new ZMASPermissionResult();
            // True maps to GRANTED_2 and false to DENIED_1; keep this pairing in step with the
            // check method below.
            permissionResult.status = isSuccess ? ZMASPermissionStatusType.GRANTED_2.getType() : ZMASPermissionStatusType.DENIED_1.getType();
            callBack.onCall(permissionResult);
        }, PERMISSIONS);
    }

    @ZMASWindowMethod(
            name = "check"
    )
    public void checkPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        final Context context = request.getContext();
        final boolean permission = PermissionManager.getInstance().check((Activity) context, PERMISSIONS);
        ZMASPermissionResult permissionResult = new ZMASPermissionResult();
        // Same mapping as request, so a check and a request report matching status values for the
        // same outcome.
        permissionResult.status = permission ? ZMASPermissionStatusType.GRANTED_2.getType() : ZMASPermissionStatusType.DENIED_1.getType();
        callBack.onCall(permissionResult);
    }
}
