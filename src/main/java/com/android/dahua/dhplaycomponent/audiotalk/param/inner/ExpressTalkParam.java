/*
 * Holds the server address, camera ID, audio format, auth and client settings for an express talk
 * session, set field by field before ExpressTalk serializes the object to JSON. Getters exist for
 * the server, camera, token, audio, talk-type and mode fields, while authorization, uri, isReset
 * and user_client can only be written. Numeric fields default to 0 and strings to null until set.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

public class ExpressTalkParam {
    /**
     * expresstalk对讲 服务器ip
     */
    private String server_ip;
    /**
     * expresstalk对讲 服务器端口
     */
    private int server_port;
    /**
     * expresstalk对讲 cameraID
     */
    private String cameraID;
    /**
     * expresstalk对讲 编码类型
     */
    private int encodeType;
    /**
     * expresstalk对讲 采样率
     */
    private int sampleRate;
    /**
     * expresstalk对讲 采样位数
     */
    private int sampleDepth;
    /**
     * expresstalk对讲 鉴权方式 单向、双向
     */
    private int transMode;
    /**
     * expresstalk对讲 认证token需要放在 UserClient payload内
     */
    private String dpRestToken;
    /**
     * expresstalk对讲 客户端类型
     */
    private int user_client;
    /**
     * expresstalk对讲 对讲类型 （服务端）
     */
    private int talkType;
    /**
     * expresstalk对讲 uri 需要放在 UserClient payload内
     */
    private String uri;
    /**
     * expresstalk对讲 authorization 需要放在 UserClient payload内
     */
    private String authorization;

    /**
     * expresstalk对讲 isReset 需要放在 UserClient payload内
     */
    private int isReset;

    public String getCameraID() {
        return this.cameraID;
    }

    public String getDpRestToken() {
        return this.dpRestToken;
    }

    public int getEncodeType() {
        return this.encodeType;
    }

    public int getSampleDepth() {
        return this.sampleDepth;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    /**
     * Reads server_ip; Gson by default keys the value by that field name, not by the accessor's
     * name.
     */
    public String getServerIp() {
        return this.server_ip;
    }

    public int getServerPort() {
        return this.server_port;
    }

    public int getTalkType() {
        return this.talkType;
    }

    public int getTransMode() {
        return this.transMode;
    }

    /**
     * Has no getter; the value leaves the object only through its field.
     */
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setDpRestToken(String dpRestToken) {
        this.dpRestToken = dpRestToken;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    /**
     * isReset is an int, so the reset choice travels as a number, 0 on a new instance.
     */
    public void setReset(int i) {
        this.isReset = i;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setServerIp(String serverIp) {
        this.server_ip = serverIp;
    }

    public void setServerPort(int serverPort) {
        this.server_port = serverPort;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Without a SerializedName annotation, default Gson output keys this as user_client, whereas
     * ExpressPBCameraParam maps its own user_client to user-client.
     */
    public void setUser_client(int userClient) {
        this.user_client = userClient;
    }
}
