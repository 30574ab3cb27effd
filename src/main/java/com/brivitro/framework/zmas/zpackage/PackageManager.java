/*
 * A process-wide singleton facade for per-app configuration and resource packages. Most entry
 * points first check that ZMASManager is enabled, then read or rewrite the stored AppInfo record
 * from PackageVersionsManager. The record's version.content is decoded as a list of name/file
 * resources when the app type is "6", and as a JSON map otherwise; version.ext serves as a second
 * map. File downloads go to PackageFileLoadManager and version queries to PackageNetHelper, with
 * request tags built from device and user data plus an optional caller-supplied extra map.
 */
package com.brivitro.framework.zmas.zpackage;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.zpackage.download.PackageFileLoadManager;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileException;
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;
import com.brivitro.framework.zmas.zpackage.net.bean.Resource;
import com.brivitro.framework.zmas.zpackage.observer.AppValueSubject;
import com.brivitro.framework.zmas.zpackage.observer.Observer;
import com.brivitro.framework.zmas.zpackage.observer.Subject;
import com.brivitro.framework.zmas.zpackage.sp.PackageVersionsManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class PackageManager{
    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static PackageManager instance;
    public static PackageManager getInstance() {
        if (instance == null) {
            instance = new PackageManager();
        }
        return instance;
    }

    /**
     * The observer registry shared by every caller: addObserver and removeObserver change it only
     * while ZMAS is enabled, but getSubject hands it out without that check.
     */
    private final Subject subject = new AppValueSubject();

    /**
     * Null until setExtraMap is called; getTagMap merges it in after the built-in tags, so an
     * entry here with a built-in key such as "site" replaces that tag.
     */
    private Map<String, Object> extraMap;

    private PackageManager() {

    }

    public void init() {

    }

    public <T> void addObserver(Observer<T> observer) {
        // While disabled the observer is dropped silently, so it will not be registered later when
        // ZMAS becomes enabled.
        if (!ZMASManager.getInstance().isEnable()) {
            return;
        }
        if (observer != null) {
            subject.add(observer);
        }
    }

    /**
     * Runs without the enabled check and wipes both the stored version records and the
     * downloaded-file cache.
     */
    public void clearCache() {
        PackageVersionsManager.getInstance().clear();
        PackageFileLoadManager.getInstance().clearCache();
    }

    /**
     * Returns the app's values as one map: a non-empty content field wins, and ext is used only
     * when content is empty. For type "6", content [{"name":"logo","file":"a.png"}] yields
     * {logo=a.png}.
     */
    public Map<String, Object> getAppContent(String appKey) {
        if (!ZMASManager.getInstance().isEnable()) {
            ZMASManager.logger.error("[ZMAS_Package]", "zmas is not enable");
            return null;
        }
        AppInfo appInfo = PackageVersionsManager.getInstance()
            .queryAppVersionOfAppKey(appKey);
        if (appInfo != null && appInfo.version != null) {
            if (!TextUtils.isEmpty(appInfo.version.content)) {
                Map<String, Object> content = new HashMap<>();
                // Type "6" marks a resource app, whose content is a list of named files rather
                // than a key/value map.
                if (TextUtils.equals(appInfo.type, "6")) {
                    List<Resource> resources = GsonUtil.parseObject(
                        appInfo.version.content,
                        new TypeReference<List<Resource>>() {
                        }
                    );
                    if (resources != null && !resources.isEmpty()) {
                        for (Resource resource : resources) {
                            // Resources that share a name overwrite each other, so the last one in
                            // the list wins.
                            content.put(resource.name, resource.file);
                        }
                    }
                } else {
                    Map<String, Object> contentMap = GsonUtil.parseObject(
                        appInfo.version.content,
                        new TypeReference<Map<String, Object>>() {
                        }
                    );
                    if (contentMap != null) {
                        content.putAll(contentMap);
                    }
                }
                // An empty map is still returned when parsing gives nothing, so callers see
                // success rather than null once content is non-empty.
                ZMASManager.logger.info("[ZMAS_Package]", "应用信息获取成功", content);
                return content;
            }
            if (!TextUtils.isEmpty(appInfo.version.ext)) {
                Map<String, Object> contentMap = GsonUtil.parseObject(
                    appInfo.version.ext,
                    new TypeReference<Map<String, Object>>() {
                    }
                );
                ZMASManager.logger.info("[ZMAS_Package]", "应用信息获取成功", contentMap);
                return contentMap;
            }
            ZMASManager.logger.error("[ZMAS_Package]", "应用信息获取失败", "未获取到\"" + appKey + "\"的信息");
            return null;
        }
        ZMASManager.logger.error("[ZMAS_Package]", "应用信息获取失败", appInfo);
        return null;
    }

    /**
     * Returns the stored record as is and logs success even when no record exists for the key and
     * the result is null.
     */
    public AppInfo getAppInfo(String appKey) {
        if (!ZMASManager.getInstance().isEnable()) {
            ZMASManager.logger.error("[ZMAS_Package]", "zmas is not enable");
            return null;
        }
        AppInfo response = PackageVersionsManager.getInstance().queryAppVersionOfAppKey(appKey);
        ZMASManager.logger.info("[ZMAS_Package]", "获取成功", response);
        return response;
    }

    /**
     * 推荐使用 {@link #getAppInfo(String)}
     */
    @Deprecated
    public Map<String, Object> getAppVersion(String appKey) {
        // The deprecation warning is logged on every call, before the enabled check.
        ZMASManager.logger.warning("[ZMAS_Package]", "不推荐使用该api，请参考调用ZMASPackage.getAppInfo()");
        if (!ZMASManager.getInstance().isEnable()) {
            ZMASManager.logger.error("[ZMAS_Package]", "zmas is not enable");
            return null;
        }
        AppInfo appInfo = PackageVersionsManager.getInstance()
            .queryAppVersionOfAppKey(appKey);
        if (appInfo == null) {
            ZMASManager.logger.error("[ZMAS_Package]", "应用信息获取失败");
            return null;
        }
        // Serialising the AppInfo and parsing it back turns the whole record, nested version
        // included, into a generic map.
        Map<String, Object> responseMap = GsonUtil.parseObject(
            GsonUtil.toJson(appInfo),
            new TypeReference<Map<String, Object>>() {
            }
        );
        ZMASManager.logger.info("[ZMAS_Package]", "应用信息获取成功", responseMap);
        return responseMap;
    }

    public File getLoadFile(String url, String fileName) {
        return PackageFileLoadManager.getInstance()
            .getLoadFile(url, fileName);
    }

    public Subject getSubject() {
        return subject;
    }

    /**
     * A new map is built on each call, so it reflects the current user, site and extra map at the
     * moment of the query.
     */
    public Map<String, Object> getTagMap() {
        Map<String, Object> tags = new HashMap<>();
        tags.put(
            "osVersion", DeviceUtil.getSystemVersion());
        tags.put("userId", ZMASManager.getInstance().getUserId());
        tags.put("userCode", ZMASManager.getInstance().getUserCode());
        tags.put("site", ZMASManager.getInstance().getSiteCode());
        if (this.extraMap != null) {
            tags.putAll(extraMap);
        }
        return tags;
    }

    /**
     * Looks up keyPath first in content, then in ext, and returns defaultValue when neither has
     * it. With type "1", content {"a":1} and ext {"b":2}, asking for "b" misses content and
     * returns ext's value. The casts to T are unchecked, so a wrong T only fails where the caller
     * uses the result.
     */
    public <T> T getValue(String appKey, String keyPath, T defaultValue) {
        if (!ZMASManager.getInstance().isEnable()) {
            ZMASManager.logger.error("[ZMAS_Package]", "zmas is not enable", defaultValue);
            return defaultValue;
        }
        AppInfo appInfo = PackageVersionsManager.getInstance()
            .queryAppVersionOfAppKey(appKey);
        // A record without a type is treated as missing, because the type decides how content is
        // decoded.
        if (appInfo == null || appInfo.type == null) {
            ZMASManager.logger.error("[ZMAS_Package]", "应用信息获取失败", defaultValue);
            return defaultValue;
        }
        if (appInfo.version == null) {
            ZMASManager.logger.error("[ZMAS_Package]", "应用版本信息获取失败", defaultValue);
            return defaultValue;
        }
        if (!TextUtils.isEmpty(appInfo.version.content)) {
            // 资源类型
            if (TextUtils.equals(appInfo.type, "6")) {
                List<Resource> resources = GsonUtil.parseObject(
                    appInfo.version.content,
                    new TypeReference<List<Resource>>() {
                    }
                );
                if (resources != null && !resources.isEmpty()) {
                    for (Resource resource : resources) {
                        // Null entries are skipped and the first resource with a matching name
                        // wins; when nothing matches, the lookup falls through to ext.
                        if (resource != null && TextUtils.equals(resource.name, keyPath)) {
                            ZMASManager.logger.info("[ZMAS_Package]", "资源下发获取成功", resource.file);
                            //noinspection unchecked
                            return (T) resource.file;
                        }
                    }
                }
                // 配置类型
            } else {
                Map<String, ?> content = GsonUtil.parseObject(
                    appInfo.version.content,
                    new TypeReference<Map<String, ?>>() {
                    }
                );
                // containsKey is used, so a key stored with a null value returns null rather than
                // defaultValue.
                if (content != null && content.containsKey(keyPath)) {
                    ZMASManager.logger.info("[ZMAS_Package]", "配置下发获取成功", content.get(keyPath));
                    //noinspection unchecked
                    return (T) content.get(keyPath);
                }
            }
        }
        if (!TextUtils.isEmpty(appInfo.version.ext)) {
            Map<String, ?> ext = GsonUtil.parseObject(
                appInfo.version.ext,
                new TypeReference<Map<String, ?>>() {
                }
            );
            if (ext != null && ext.containsKey(keyPath)) {
                ZMASManager.logger.info("[ZMAS_Package]", "Ext获取成功", ext.get(keyPath));
                //noinspection unchecked
                return (T) ext.get(keyPath);
            }
        }
        ZMASManager.logger.info("[ZMAS_Package]", "未获取到数据", defaultValue);
        return defaultValue;
    }

    /**
     * Only checks the file cache; it does not depend on ZMAS being enabled.
     */
    public boolean isLoadFileExists(String url, String fileName) {
        return PackageFileLoadManager.getInstance().isLoadFileExists(url, fileName);
    }

    /**
     * When disabled or given an empty url, it reports failure through onError with a new
     * PackageLoadFileException and never starts a download; a null callback simply gets no report.
     */
    public void loadFile(String url,
                         String fileName,
                         boolean isBlame,
                         String subPath,
                         PackageLoadFileCallback callback) {
        if (!ZMASManager.getInstance().isEnable()) {
            ZMASManager.logger.info("[ZMAS_Package]", "zmas is not enable");
            if (callback != null) {
                callback.onError(new PackageLoadFileException());
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ZMASManager.logger.error("[ZMAS_Package]", "文件加载地址为空：" + url);
            if (callback != null) {
                callback.onError(new PackageLoadFileException());
            }
            return;
        }
        PackageFileLoadManager.getInstance().load(url, fileName, isBlame, subPath, callback);
    }

    public void queryPackageVersion(String appKey, PackageCallBack callBack) {
        if (!ZMASManager.getInstance().isEnable()) {
            if (callBack != null) {
                callBack.onFail("ZMAS is unavailable");
            }
            return;
        }
        // Tags are rebuilt here, so the request carries whatever extra map was set most recently.
        PackageNetHelper.getInstance().queryPackageVersion(appKey, PackageManager.getInstance().getTagMap(), callBack);
    }

    public void querySubApps() {
        if (!ZMASManager.getInstance().isEnable()) {
            return;
        }
        PackageNetHelper.getInstance().querySubApps();
    }

    public <T> void removeObserver(Observer<T> observer) {
        if (!ZMASManager.getInstance().isEnable()) {
            return;
        }
        if (observer != null) {
            subject.remove(observer);
        }
    }

    /**
     * The map is stored by reference, so later changes the caller makes to it also show up in
     * getTagMap.
     */
    public void setExtraMap(Map<String, Object> extraMap) {
        ZMASManager.logger.info("[ZMAS_Package]", "setExtraMap", extraMap);
        this.extraMap = extraMap;
    }

    /**
     * Skips the enabled check and lets IOException reach the caller, who owns the returned okhttp
     * Response and should close it.
     */
    public Response syncQueryPackageVersion(String appKey)
        throws IOException {
        return PackageNetHelper.getInstance().syncQueryPackageVersion(appKey);
    }

    /**
     * Writes the new values only into fields that already hold data, keeping each field's shape: a
     * resource list for type "6", a JSON map otherwise. For type "6", {logo=5} becomes
     * [{"name":"logo","file":"5"}].
     */
    public void updateAppContent(String appKey, Map<String, Object> content) {
        if (!ZMASManager.getInstance().isEnable()) {
            ZMASManager.logger.error("[ZMAS_Package]", "zmas is not enable");
            return;
        }
        AppInfo appInfo = PackageVersionsManager.getInstance()
            .queryAppVersionOfAppKey(appKey);
        if (appInfo == null || appInfo.version == null) {
            ZMASManager.logger.error("[ZMAS_Package]", "应用信息获取失败", appInfo);
            return;
        }
        ZMASManager.logger.info("[ZMAS_Package]", "更新应用信息", content);
        if (!TextUtils.isEmpty(appInfo.version.content)) {
            if (content != null) {
                if (TextUtils.equals(appInfo.type, "6")) {
                    List<Resource> resources = new ArrayList<>();
                    for (String key : content.keySet()) {
                        Resource resource = new Resource();
                        resource.name = key;
                        // String concatenation turns any value into its text form, and a null
                        // value becomes the text "null".
                        resource.file = content.get(key) + "";
                        resources.add(resource);
                    }
                    appInfo.version.content = GsonUtil.toJson(resources);
                } else {
                    appInfo.version.content = GsonUtil.toJson(content);
                }
            } else {
                // A null content map clears the stored content, so later reads fall back to ext.
                appInfo.version.content = null;
            }
        }
        if (!TextUtils.isEmpty(appInfo.version.ext)) {
            // Ext is replaced with the same map even when content was also rewritten, so both
            // fields then hold the new values.
            appInfo.version.ext = GsonUtil.toJson(content);
        }
        // The record is saved even when neither field held data and nothing was changed.
        PackageVersionsManager.getInstance().updateAppInfoOfAppKey(appKey, appInfo);
    }

    public void loadFile(String url,
                         String fileName,
                         boolean isBlame,
                         PackageLoadFileCallback callback) {
        // An empty subPath is passed for callers that need no sub-directory.
        this.loadFile(url, fileName, isBlame, "", callback);
    }
}
