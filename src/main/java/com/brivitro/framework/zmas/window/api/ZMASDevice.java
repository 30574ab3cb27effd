/*
 * Builds the response for the ZMDevice "info" call. It gathers the system version, brand, device
 * id, screen size and status bar height from DeviceUtils, and the navigation and tab bar heights
 * from the NavigationListener registered for the request context. When no container protocol
 * exists for the context, or the container is RN, every size is converted from px to dp. Otherwise
 * raw pixel values are returned. The notch flag is computed only when the context is an Activity.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.response.ZMASDeviceInfoResult;
import com.brivitro.framework.zmas.window.api.util.DeviceUtils;
import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMDevice")
public class ZMASDevice {

    /**
     * Reported as the device field on every response.
     */
    private final static String DEVICE = "android";

    /**
     * 获取设备信息
     *
     * @param windowRequest 参数
     * @return 设备信息
     */
    @ZMASWindowMethod(name = "info")
    public ZMASDeviceInfoResult deviceInfo(ZMASWindowRequest<Object> windowRequest) {
        ZMASWindowContainerProtocol containerProtocol = ZMASWindowManager.getInstance().getContainerProtocol(windowRequest.getContext());
        ZMASDeviceInfoResult deviceInfoResult = new ZMASDeviceInfoResult();
        deviceInfoResult.systemVersion = DeviceUtils.getSystemVersion();
        deviceInfoResult.brand = DeviceUtils.getDeviceBrand();
        deviceInfoResult.device = DEVICE;
        deviceInfoResult.deviceId = DeviceUtils.getDeviceId(windowRequest.getContext());
        int[] screenSize = DeviceUtils.getScreenSize(windowRequest.getContext());
        int statusBarH = DeviceUtils.getStatusHeight(windowRequest.getContext());
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(windowRequest.getContext());
        // A missing navigation listener yields zero heights instead of failing, so navigationH
        // falls back to the status bar height alone and tabBarH to zero.
        int navigationH = (navigationListener != null ? navigationListener.getHeight() : 0);
        // areaH is fixed at zero here, so it adds nothing to tabBarH and reports zero in both
        // branches.
        int areaH = 0;
        int tabBarH = (navigationListener != null ? navigationListener.getTabBarHeight() : 0);
        if (containerProtocol == null || containerProtocol.getWindowType() == ZMASWindowType.RN) {
            deviceInfoResult.screenW = DeviceUtils.px2dp(windowRequest.getContext(), screenSize[0]);
            deviceInfoResult.screenH = DeviceUtils.px2dp(windowRequest.getContext(), screenSize[1]);
            deviceInfoResult.statusBarH = DeviceUtils.px2dp(windowRequest.getContext(), statusBarH);
            // navigationH reports the status bar and navigation heights combined; for example, a
            // 72 px status bar and 132 px navigation give 204 px before the dp conversion.
            deviceInfoResult.navigationH = DeviceUtils.px2dp(windowRequest.getContext(), statusBarH + navigationH);
            deviceInfoResult.areaH = DeviceUtils.px2dp(windowRequest.getContext(), areaH);
            deviceInfoResult.tabBarH = DeviceUtils.px2dp(windowRequest.getContext(), tabBarH + areaH);
            deviceInfoResult.resoluW = DeviceUtils.px2dp(windowRequest.getContext(), screenSize[0]);
            deviceInfoResult.resoluH = DeviceUtils.px2dp(windowRequest.getContext(), screenSize[1]);
        } else {
            deviceInfoResult.screenW = screenSize[0];
            deviceInfoResult.screenH = screenSize[1];
            deviceInfoResult.statusBarH = statusBarH;
            deviceInfoResult.navigationH = statusBarH + navigationH;
            deviceInfoResult.areaH = areaH;
            deviceInfoResult.tabBarH = tabBarH + areaH;
            deviceInfoResult.resoluW = screenSize[0];
            deviceInfoResult.resoluH = screenSize[1];
        }
        // Notch detection needs an Activity; any other context reports isX as false.
        if (windowRequest.getContext() instanceof Activity) {
            deviceInfoResult.isX = DeviceUtils.hasNotchInScreen((Activity) windowRequest.getContext());
        } else {
            deviceInfoResult.isX = false;
        }
        return deviceInfoResult;
    }

}
