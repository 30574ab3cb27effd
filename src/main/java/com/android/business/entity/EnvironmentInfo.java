/*
 * Holds the settings one client session needs to reach its server: app credentials, host and port,
 * scheme, tokens, client identity, cache and file-server locations, and a per-subsystem version
 * map. Most members are plain getters and setters. The derived values come from host and isHttps,
 * so getServerDomain, getImageAddr, getServerIp and getServerPort all change when either of those
 * is set. setRestToken is the only setter with a side effect: a changed token is stored and then
 * announced by a broadcast through the stored application context, so setApplication must be
 * called before any token change.
 */
package com.android.business.entity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.File;
import java.util.Map;

public class EnvironmentInfo extends DataInfo {
    /**
     * Action of the Intent that setRestToken broadcasts whenever the stored token actually
     * changes.
     */
    public static final String DOOR_UPDATE_TOKEN = "Door_Update_token";
    public String appKey;
    public String appId;
    public String appSecret;
    private String authorization;
    private String clientMac = "11:22:33:44:55:66";
    private String clientPushId;
    public String host;
    public String webPort;
    private String project = "volley/0";
    private boolean isInnerNet;
    private String language = null;
    private Object pushWatcher;
    /**
     * Context used to send the token broadcast; it is transient, so default Java serialization
     * leaves it out.
     */
    public transient Context application;
    private File cacheDir;
    /**
     * Defaults to true, so derived addresses use https until setHttps(false) is called.
     */
    private boolean isHttps = true;
    private boolean isNeedMenuAuths = false;
    /**
     * A null or empty value here makes getImageAddr build an address from the scheme and host
     * instead.
     */
    private String imageAddr = "";
    private boolean setLogEnalbe = true;
    private String clientType;
    private String versionName;
    private String restToken;
    private String userAgent;
    private String fileServerAddress;
    private String fileServerSuffix;

    /**
     * Maps a system name to a version string; putSubVersion keeps empty versions out, and
     * getSubVersion falls back to 1.0.0 for absent ones.
     */
    private Map<String, String> subSystemVersion = new ArrayMap<>();

    private int dbType = 0;
    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public Context getApplication() {
        return application;
    }

    public String getAuthorization() {
        return authorization;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public String getClientMac() {
        return clientMac;
    }

    public String getClientPushId() {
        return clientPushId;
    }

    public String getClientType() {
        return clientType;
    }

    public int getDbType() {
        return dbType;
    }

    public String getFileServerAddress() {
        return fileServerAddress;
    }

    public String getFileServerSuffix() {
        return fileServerSuffix;
    }

    public String getHost() {
        return host;
    }

    public String getImageAddr() {
        if(imageAddr == null || "".equals(imageAddr)){
            if (isHttps == true) {
                return  "https://" + host + "/evo-apigw/evo-oss/";
            } else {
                return  "http://" + host + "/evo-apigw/evo-oss/";
            }
        }else {
            return  imageAddr;
        }
    }

    public String getLanguage() {
        return language;
    }

    public String getProject() {
        return project;
    }

    public Object getPushWatcher() {
        return pushWatcher;
    }

    public String getRestToken() {
        return restToken;
    }

    public String getServerDomain() {
        if (isHttps) {
            return "https://" + host;
        } else {
            return "http://" + host;
        }
    }

    public String getServerIp() {
        String ip = "";
        if (host == null) {
            return ip;
        }
        String physical[] = host.split(":");
        if (physical != null && physical.length > 0) {
            ip = physical[0];
        }
        return ip;
    }

    public int getServerPort() {
        int port = 0;
        if (host == null) {
            return port;
        }
        String[] physical = host.split(":");
        String iport = "";
        if (physical != null && physical.length > 1) {
            iport = physical[1];
        }
        // A host with no colon leaves iport empty. That, or any non-numeric port, throws
        // NumberFormatException here, so the method returns 0.
        try {
            port = Integer.valueOf(iport);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return port;
    }

    public Map<String, String> getSubSystemVersion() {
        return subSystemVersion;
    }

    /**
     * A missing or empty entry reads as 1.0.0, so callers always get a non-empty version string.
     */
    public String getSubVersion(String systemName) {
        String ret = subSystemVersion.get(systemName);
        if (TextUtils.isEmpty(ret)) {
            ret = "1.0.0";
        }
        return ret;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWebPort() {
        return webPort;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public boolean isInnerNet() {
        return isInnerNet;
    }

    public boolean isNeedMenuAuths() {
        return isNeedMenuAuths;
    }

    public boolean isSetLogEnalbe() {
        return setLogEnalbe;
    }

    public boolean isVersionEmpty() {
        return subSystemVersion.isEmpty();
    }

    /**
     * Skips null or empty versions and null names, so this method never adds an entry that
     * getSubVersion would replace with the default.
     */
    public void putSubVersion(String systemName, String version) {
        if (version == null || version.equals("") || systemName == null) {
            return;// return to avoid null point exception。
        }
        subSystemVersion.put(systemName, version);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setApplication(Context application) {
        this.application = application;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }

    public void setClientPushId(String clientPushId) {
        this.clientPushId = clientPushId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setDbType(int dbType) {
        this.dbType = dbType;
    }

    public void setFileServerAddress(String fileServerAddress) {
        this.fileServerAddress = fileServerAddress;
    }

    public void setFileServerSuffix(String fileServerSuffix) {
        this.fileServerSuffix = fileServerSuffix;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHttps(boolean https) {
        isHttps = https;
    }

    public void setImageAddr(String imageAddr){
        this.imageAddr = imageAddr;
    }

    public void setInnerNet(boolean innerNet) {
        this.isInnerNet = innerNet;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNeedMenuAuths(boolean needMenuAuths) {
        isNeedMenuAuths = needMenuAuths;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setPushWatcher(Object pushWatcher) {
        this.pushWatcher = pushWatcher;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so setting the same token again, or null twice,
     * sends no broadcast.
     */
    public void setRestToken(String restToken) {
        if (TextUtils.equals(this.restToken, restToken)) {
            return;
        }
        // The field changes before the broadcast, so application must already be set; a null
        // context throws after the new token is already stored.
        this.restToken = restToken;
        Intent intent = new Intent();
        intent.setAction(DOOR_UPDATE_TOKEN);
        application.sendBroadcast(intent);
    }

    public void setSetLogEnalbe(boolean setLogEnalbe) {
        this.setLogEnalbe = setLogEnalbe;
    }

    /**
     * Stores the caller's map itself, so later putSubVersion calls write into that map.
     */
    public void setSubSystemVersion(Map<String, String> subSystemVersion) {
        this.subSystemVersion = subSystemVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWebPort(String webPort) {
        this.webPort = webPort;
    }
}
