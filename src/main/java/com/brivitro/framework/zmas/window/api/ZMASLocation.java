/*
 * Gives a page the device's latitude and longitude through the "get" method, which first asks for
 * coarse location permission. Only once that permission is granted does locateOnPermissionResult
 * start a GPSManager lookup. Its listener turns a fix into a ZMASLocationResult for onCall, and a
 * failure into a ZMASError for onError.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;

import com.brivitro.families.ztofamilies.PermissionRequest;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.location.GPSListener;
import com.brivitro.framework.zmas.window.api.location.GPSManager;
import com.brivitro.framework.zmas.window.api.response.ZMASLocationResult;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.log.ZMASWindowLog;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMLocation")
public class ZMASLocation {

    /**
     * Runs when the permission answer arrives. A refusal ends with a PERMISSION_REJECT error, and
     * no location lookup is started.
     */
    private void locateOnPermissionResult(ZMASWindowApiCallBack<ZMASLocationResult> callBack, ZMASWindowRequest<Object> request, boolean isGranted) {
        if (!isGranted) {
            callBack.onError(ZMASError.exception(ZMASErrorCode.LOCATION,ZMASExceptionType.PERMISSION_REJECT));
            return;
        }
        GPSManager.getInstance().call(request.getContext(), new GPSListener() {

            @Override
            public void onObtainedGPS(double latitude, double longitude) {
                ZMASLocationResult result = new ZMASLocationResult();
                result.latitude = latitude;
                result.longitude = longitude;
                callBack.onCall(result);
            }

            @Override
            public void onFail(Throwable throwable) {
                // The log line copes with a null throwable by appending null instead of calling
                // getMessage.
                ZMASWindowLog.e("百度定位异常" + (throwable != null ? throwable.getMessage() : null));
                ZMASError zmasError = new ZMASError();
                zmasError.code = ZMASErrorCode.LOCATION.getValue();
                // Only a ClassNotFoundException gets its own message. Every other failure,
                // including a null throwable (instanceof is false for null), gets the generic
                // text.
                if (throwable instanceof ClassNotFoundException) {
                    zmasError.message = "定位失败，原生需要支持定位能力";
                } else {
                    zmasError.message = "定位失败";
                }
                callBack.onError(zmasError);
            }
        });
    }

    @ZMASWindowMethod(name = "get")
    public void showLoading(ZMASWindowRequest<Object> request,
                            ZMASWindowApiCallBack<ZMASLocationResult> callBack) {
        // The context must be an Activity, or the cast throws ClassCastException before any prompt
        // appears. The lambda keeps the request and callback until the answer comes.
        PermissionRequest.getInstance().request((Activity) request.getContext(), isGranted -> locateOnPermissionResult(callBack, request, isGranted), Manifest.permission.ACCESS_COARSE_LOCATION);
    }

}
