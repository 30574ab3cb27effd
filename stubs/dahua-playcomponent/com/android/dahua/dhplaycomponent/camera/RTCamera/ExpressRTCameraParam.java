/*
 * Stand-in for the video platform play component's ExpressRTCameraParam: where and how a live
 * stream is fetched (the channel, the stream server, its token and path).
 */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

public class ExpressRTCameraParam {

    private String cameraID;
    private int streamType;
    private String dpRestToken;
    private String serverIP;
    private int serverPort;
    private String location;
    private String authorization;
    private String uri;
    private int userClient;
    private int useHttps;

    public String getCameraID() {
        return cameraID;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setDpRestToken(String dpRestToken) {
        this.dpRestToken = dpRestToken;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUser_client(int userClient) {
        this.userClient = userClient;
    }

    public void setUseHttps(int useHttps) {
        this.useHttps = useHttps;
    }
}
