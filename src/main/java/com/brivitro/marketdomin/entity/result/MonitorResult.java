/*
 * Holds a camera's connection details (token, device factory code, IP, port, URL and query date)
 * plus a success flag, a toast flag and a message. Every field is public and also has a getter and
 * setter, so callers may use either route and both see the same value.
 */
package com.brivitro.marketdomin.entity.result;

public class MonitorResult {
    /**
     * deviceFactoryCode : uniarch_archcamera_sd_h265
     * ip : 192.168.95.43
     * message : 获取成功
     * port : 443
     * queryDate : 2019-10-11 09:31:51
     * success : true
     * toast : true
     * url : 192.168.86.169
     */

    public String cameraToken;
    /**
     * deviceFactoryCode is kept as an opaque string like the sample's; nothing here interprets it.
     */
    public String deviceFactoryCode;
    public String ip;
    public String message;
    /**
     * port is a String, as in the sample's 443, so a caller that needs a number must parse it.
     */
    public String port;
    /**
     * queryDate stays a string in the sample's date-time format; nothing here parses it.
     */
    public String queryDate;
    /**
     * success and toast are primitive booleans, so both read false when the source omits them.
     */
    public boolean success;
    public boolean toast;
    /**
     * url is stored apart from ip and port and may name a different host.
     */
    public String url;

    public String getCameraToken() {
        return cameraToken;
    }

    public String getDeviceFactoryCode() {
        return deviceFactoryCode;
    }

    public String getIp() {
        return ip;
    }

    public String getMessage() {
        return message;
    }

    public String getPort() {
        return port;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isToast() {
        return toast;
    }

    public void setCameraToken(String cameraToken) {
        this.cameraToken = cameraToken;
    }

    public void setDeviceFactoryCode(String deviceFactoryCode) {
        this.deviceFactoryCode = deviceFactoryCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setToast(boolean toast) {
        this.toast = toast;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
