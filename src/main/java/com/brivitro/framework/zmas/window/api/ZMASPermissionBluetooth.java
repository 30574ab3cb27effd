/*
 * Lets a page request or check the BLUETOOTH and ACCESS_FINE_LOCATION permissions together through
 * PermissionManager. Both paths turn the single boolean answer into a GRANTED or DENIED status in
 * a ZMASPermissionResult.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.PermissionManager;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermissionStatusType;
import com.brivitro.framework.zmas.window.api.response.ZMASPermissionResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMBluetoothPermission")
public class ZMASPermissionBluetooth {

    /**
     * Both permissions are always asked for and checked as one pair, so the page cannot learn
     * which of the two was missing.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    @ZMASWindowMethod(name = "request")
    public void applyPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> apiCallBack) {
        // The reply comes from PermissionManager's callback once the answer is known. The context
        // must be an Activity, or the cast throws before any prompt appears.
        PermissionManager.getInstance().request((Activity) request.getContext(), isGranted -> {
            ZMASPermissionResult permissionResult = new ZMASPermissionResult();
            permissionResult.status = (isGranted ? ZMASPermissionStatusType.GRANTED : ZMASPermissionStatusType.DENIED).getType();
            apiCallBack.onCall(permissionResult);
        }, PERMISSIONS);
    }

    @ZMASWindowMethod(name = "check")
    public void checkPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> apiCallBack) {
        // Answers at once with the current state and never prompts the user. It needs the same
        // Activity context as request.
        ZMASPermissionResult permissionResult = new ZMASPermissionResult();
        boolean isGranted = PermissionManager.getInstance().check((Activity) request.getContext(), PERMISSIONS);
        permissionResult.status = (isGranted ? ZMASPermissionStatusType.GRANTED : ZMASPermissionStatusType.DENIED).getType();
        apiCallBack.onCall(permissionResult);
    }
}
