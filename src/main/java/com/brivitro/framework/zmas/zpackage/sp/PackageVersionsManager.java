/*
 * Keeps each package's AppInfo as JSON in one SharedPreferences file under its bare package key,
 * and free-form values in the same file under keys prefixed "value:". The prefix is what keeps the
 * two apart when queryAppVersionsOfType walks every entry. Writes use apply, so memory updates at
 * once while the disk write happens in the background.
 */
package com.brivitro.framework.zmas.zpackage.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The packages' versions kept on the device (JSON by package key), from one start to the next. */
public final class PackageVersionsManager {

    private static final String PREFERENCES = "zmas_package_versions";
    private static final String VALUE_PREFIX = "value:";

    private static final PackageVersionsManager INSTANCE = new PackageVersionsManager();

    private PackageVersionsManager() {
    }

    public static PackageVersionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call, so ApplicationManager must hold the application before any method
     * here runs.
     */
    private SharedPreferences preferences() {
        return ApplicationManager.getInstance().getApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The package's version kept, or null. */
    public AppInfo queryAppVersionOfAppKey(String appKey) {
        // A missing key hands null text to the parser.
        return GsonUtil.parseObject(preferences().getString(appKey, null), AppInfo.class);
    }

    /** The packages kept whose type is the given one. */
    public List<AppInfo> queryAppVersionsOfType(String type) {
        List<AppInfo> found = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            // Prefixed values and non-string entries are not packages: "abc" holding JSON is
            // parsed, while "value:token" is skipped.
            if (entry.getKey().startsWith(VALUE_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            AppInfo appInfo = GsonUtil.parseObject((String) entry.getValue(), AppInfo.class);
            // TextUtils.equals treats two nulls as equal, so a null type matches kept packages
            // whose type is null.
            if (appInfo != null && TextUtils.equals(type, appInfo.type)) {
                found.add(appInfo);
            }
        }
        return found;
    }

    public void updateAppInfoOfAppKey(String appKey, AppInfo appInfo) {
        // Overwrites any earlier version kept for the same key.
        preferences().edit().putString(appKey, GsonUtil.toJson(appInfo)).apply();
    }

    /** A value kept under key (beside the packages' versions), or null. */
    public String get(String key) {
        return preferences().getString(VALUE_PREFIX + key, null);
    }

    public void put(String key, String value) {
        // A null value removes the key, since putString with null acts as remove.
        preferences().edit().putString(VALUE_PREFIX + key, value).apply();
    }

    public void clear() {
        // Removes the packages' versions and the prefixed values alike.
        preferences().edit().clear().apply();
    }
}
