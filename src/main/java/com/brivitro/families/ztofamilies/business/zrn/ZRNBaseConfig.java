/*
 * Exposes app, build, screen, device, network and signed-in user data to React Native JavaScript
 * under the module name ZRNBaseConfig. The constructor injects mSso through the app component, and
 * getUser needs it through getToken. envs, getIpAddressSync and getUser are blocking synchronous
 * bridge methods, so their return values reach JavaScript directly, while getIpAddress hands the
 * getIpAddressSync result back through a promise. The screen helpers look up Android framework
 * resources by name, and the IP path reads the current Wi-Fi connection info.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.AppSettings;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.DeviceIdUtil;
import com.brivitro.families.ztofamilies.JsonUtil;
import com.brivitro.families.ztofamilies.LocaleUtil;
import com.brivitro.sso.Sso;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WebUrls;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ZRNBaseConfig extends LegoRNJavaModule {

    /**
     * Set by the injection call in the constructor; getToken dereferences it, so getUser relies on
     * that injection having run.
     */
    public Sso mSso;

    public ZRNBaseConfig(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection runs in the constructor so the fields are set before any bridge call reaches
        // this module.
        App.getInstance().getAppComponent().inject(this);
    }

    private int getNavigationBarHeight() {
        Resources resources = AppInfo.getContext().getResources();
        // getIdentifier returns 0 when the framework has no such bool, and the method then reports
        // no navigation bar, just as it does when the bool is false.
        int hasNav = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (hasNav == 0 || !resources.getBoolean(hasNav)) {
            return 0;
        }
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing dimen resource also yields 0 instead of failing.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private int getStatusBarHeight() {
        Resources resources = AppInfo.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private WifiInfo getWifiInfo() {
        WifiManager wifiManager =
                (WifiManager) getReactApplicationContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap envs() {
        WritableMap map = Arguments.createMap();
        map.putBoolean("debug", false);
        map.putString("buildType", "release");
        map.putString("flavor", "producePgyer");
        map.putInt("versionCode", 165);
        map.putString("versionName", "4.22.4");
        map.putString("serverUrl", "https://api-gateway.example/gateway.do/");
        map.putString("webUrl", "https://web.example");
        DisplayMetrics metrics = AppInfo.getContext().getResources().getDisplayMetrics();
        map.putDouble("scale", metrics.density);
        map.putDouble("screenW", DensityUtil.pxToDp(metrics.widthPixels));
        map.putDouble("screenH", DensityUtil.pxToDp(metrics.heightPixels));
        map.putInt("stateBarH", DensityUtil.pxToDp(getStatusBarHeight()));
        map.putInt("navigationH", DensityUtil.pxToDp(getNavigationBarHeight()));
        // areaH carries the same converted navigation bar height as navigationH.
        map.putInt("areaH", DensityUtil.pxToDp(getNavigationBarHeight()));
        map.putString("bundleId", getReactApplicationContext().getPackageName());
        map.putString("appVersion", AppInfo.getVersionName());
        map.putString("buildVersion", String.valueOf(AppInfo.getVersionCode()));
        map.putString("lang", LocaleUtil.getLanguage());
        map.putBoolean("isProduction", !WebUrls.isTest());
        map.putBoolean("isPda", App.isPda());
        map.putBoolean("isTXPdaDevice", AppSettings.isTxPda());
        map.putString("deviceId", DeviceIdUtil.getDeviceId(getContext()));
        map.putString("deviceName", DeviceIdUtil.getDeviceName());
        // Prefixing an empty string turns whatever getOsVersion returns into a string.
        map.putString("deviceVersion", "" + DeviceIdUtil.getOsVersion(getContext()));
        return map;
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks this module up by this name, so changing it breaks callers.
        return "ZRNBaseConfig";
    }

    @ReactMethod
    public void getIpAddress(Promise promise) {
        // The promise always resolves, because the sync method catches its own failures and falls
        // back to unknown.
        promise.resolve(getIpAddressSync());
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getIpAddressSync() {
        // Stays unknown when no WifiManager is available or when the conversion throws.
        String ip = "unknown";
        try {
            WifiInfo wifiInfo = getWifiInfo();
            if (wifiInfo != null) {
                // Android reports the Wi-Fi IPv4 address as an int with the first octet in the
                // lowest byte, so it is written little-endian into four bytes; for example,
                // 0x0100A8C0 becomes bytes C0 A8 00 01, giving 192.168.0.1.
                ip = InetAddress.getByAddress(
                        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(wifiInfo.getIpAddress()).array()
                ).getHostAddress();
            }
        } catch (Exception ignored) {
        }
        return ip;
    }

    private String getToken() {
        return mSso.getTokenInfo().getAccessToken();
    }

    /**
     * 获取用户信息
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getUser() {
        WritableMap map = Arguments.createMap();
        // The token goes in before the user check, so an empty user JSON still returns a map that
        // holds only the token.
        map.putString("token", getToken());
        String user = UserManager.getInstance().getUserJson();
        if (TextUtils.isEmpty(user)) return map;
        // Fields parsed from the stored user JSON are merged into the same map by
        // JsonUtil.putJsonToMap.
        JsonUtil.putJsonToMap(JsonUtil.parseJson(user), map);
        return map;
    }
}
