/*
 * Collects settings for playback over an express connection: server address, camera ID, token,
 * stream type, encryption key, a time window or a list of record files, and several flags. It
 * stands alone, without the base class that DirectPBCameraParam uses, and every field is private
 * behind accessors. isNeedBeginTime and isUseHttps return ints, and authorization, isReset, uri
 * and user_client can only be written.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.DPSRecordFile;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressPBCameraParam {
    private String authorization;

    private int beginTime;

    private String cameraID;

    private String dpRestToken;

    private int endTime;

    private boolean isBack;

    private boolean isEncrypt;

    private boolean isPlayBackByTime;

    private int isReset;

    private int isUseHttps;

    private String location;

    private int needBeginTime;

    private String psk;

    /**
     * Starts null, unlike the list in DirectPBCameraParam, and is only replaced as a whole through
     * setDPSRecordFiles.
     */
    private List<DPSRecordFile> recordFileList;

    private String server_ip;

    private int server_port;

    private int streamType;

    private String uri;

    /**
     * Gson writes and reads this field under the key user-client instead of the field name.
     */
    @SerializedName("user-client")
     private int user_client;

     public int getBeginTime() {
         return this.beginTime;
     }

  public String getCameraID() {
    return this.cameraID;
  }

  /**
   * Returns the stored list itself, so changes made through it are seen by this object.
   */
  public List<DPSRecordFile> getDPSRecordFiles() {
    return this.recordFileList;
  }

  public String getDpRestToken() {
    return this.dpRestToken;
  }

  public int getEndTime() {
    return this.endTime;
  }

  public String getLocation() {
    return this.location;
  }

  public String getPsk() {
    return this.psk;
  }

  public String getServerIP() {
    return this.server_ip;
  }

  public int getServerPort() {
    return this.server_port;
  }

  public int getStreamType() {
    return this.streamType;
  }

  /**
   * Reads isBack; the accessor name differs from the field name, which Gson's default naming would
   * use.
   */
  public boolean isBackPlay() {
    return this.isBack;
  }

  public boolean isEncrypt() {
    return this.isEncrypt;
  }

  /**
   * Returns the int field as stored, 0 on a new instance, rather than a boolean.
   */
  public int isNeedBeginTime() {
    return this.needBeginTime;
  }

  public boolean isPlayBackByTime() {
    return this.isPlayBackByTime;
  }

  public int isUseHttps() {
    return this.isUseHttps;
  }

  public void setAuthorization(String authorization) {
    this.authorization = authorization;
  }

  public void setBackPlay(boolean isBack) {
    this.isBack = isBack;
  }

  public void setBeginTime(int beginTime) {
    this.beginTime = beginTime;
  }

  public void setCameraID(String cameraID) {
    this.cameraID = cameraID;
  }

  /**
   * Keeps the caller's list reference without copying it; passing null clears the file list.
   */
  public void setDPSRecordFiles(List<DPSRecordFile> recordFileList) {
    this.recordFileList = recordFileList;
  }

  public void setDpRestToken(String dpRestToken) {
    this.dpRestToken = dpRestToken;
  }

  public void setEncrypt(boolean isEncrypt) {
    this.isEncrypt = isEncrypt;
  }

  public void setEndTime(int endTime) {
    this.endTime = endTime;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setNeedBeginTime(int needBeginTime) {
    this.needBeginTime = needBeginTime;
  }

  public void setPlayBackByTime(boolean isPlayBackByTime) {
    this.isPlayBackByTime = isPlayBackByTime;
  }

  public void setPsk(String psk) {
    this.psk = psk;
  }

  public void setReset(int isReset) {
    this.isReset = isReset;
  }

  public void setServerIP(String serverIp) {
    this.server_ip = serverIp;
  }

  public void setServerPort(int serverPort) {
    this.server_port = serverPort;
  }

  public void setStreamType(int streamType) {
    this.streamType = streamType;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public void setUseHttps(int isUseHttps) {
    this.isUseHttps = isUseHttps;
  }

  public void setUser_client(int userClient) {
    this.user_client = userClient;
  }
}
