/*
 * Stand-in for the video platform SDK's MapServerInfo: the map server's address.
 */
package com.android.business.entity;

public class MapServerInfo {

    private String ip;
    private String port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
