/*
 * Holds a response with string status fields and a data node of seven plain strings: address,
 * user, cacert, clientCert, clientKey, serverURIs and clientP12. Every level is a mutable bean
 * with public fields, both constructors and accessors. toString prints the data node nested inside
 * the outer braces.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOBRMGetMQConfigResp {
  public String success;
  public String code;
  public String errMsg;
  public EVOBRMGetMQConfigResp.DataBean data;

  public EVOBRMGetMQConfigResp() {}

  /**
   * Arguments follow field order: success, code, errMsg, data. Three of them are strings, so
   * swapping two of those compiles without error.
   */
  public EVOBRMGetMQConfigResp(
      String success,
      String code,
      String errMsg,
      EVOBRMGetMQConfigResp.DataBean data) {
    this.success = success;
    this.code = code;
    this.errMsg = errMsg;
    this.data = data;
  }

  public String getCode() {
    return this.code;
  }

  public EVOBRMGetMQConfigResp.DataBean getData() {
    return this.data;
  }

  public String getErrMsg() {
    return this.errMsg;
  }

  public String getSuccess() {
    return this.success;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setData(EVOBRMGetMQConfigResp.DataBean data) {
    this.data = data;
  }

  public void setErrMsg(String errMsg) {
    this.errMsg = errMsg;
  }

  public void setSuccess(String success) {
    this.success = success;
  }

  /**
   * A null data and null string fields print as "null".
   */
  public String toString() {
    return "{success:"
        + this.success
        + ",code:"
        + this.code
        + ",errMsg:"
        + this.errMsg
        + ",data:"
        + this.data
        + "}";
  }

  /**
   * serverURIs is held as a single String, not a list, and nothing here splits it.
   */
  public static class DataBean {
    public String address;
    public String user;
    public String cacert;
    public String clientCert;
    public String clientKey;
    public String serverURIs;
    public String clientP12;

    public DataBean() {}

    /**
     * All seven parameters are strings, so the compiler cannot catch a swapped pair. Pass them in
     * the order address, user, cacert, clientCert, clientKey, serverURIs, clientP12.
     */
    public DataBean(
        String address,
        String user,
        String cacert,
        String clientCert,
        String clientKey,
        String serverURIs,
        String clientP12) {
      this.address = address;
      this.user = user;
      this.cacert = cacert;
      this.clientCert = clientCert;
      this.clientKey = clientKey;
      this.serverURIs = serverURIs;
      this.clientP12 = clientP12;
    }

    public String getAddress() {
      return this.address;
    }

    public String getCacert() {
      return this.cacert;
    }

    public String getClientCert() {
      return this.clientCert;
    }

    public String getClientKey() {
      return this.clientKey;
    }

    public String getClientP12() {
      return this.clientP12;
    }

    public String getServerURIs() {
      return this.serverURIs;
    }

    public String getUser() {
      return this.user;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setCacert(String cacert) {
      this.cacert = cacert;
    }

    public void setClientCert(String clientCert) {
      this.clientCert = clientCert;
    }

    public void setClientKey(String clientKey) {
      this.clientKey = clientKey;
    }

    public void setClientP12(String clientP12) {
      this.clientP12 = clientP12;
    }

    public void setServerURIs(String serverURIs) {
      this.serverURIs = serverURIs;
    }

    public void setUser(String user) {
      this.user = user;
    }

    /**
     * Every field is printed in full, including clientKey and clientP12, so passing this object to
     * a logger writes those values out; null fields print as null.
     */
    public String toString() {
      return "{address:"
          + this.address
          + ",user:"
          + this.user
          + ",cacert:"
          + this.cacert
          + ",clientCert:"
          + this.clientCert
          + ",clientKey:"
          + this.clientKey
          + ",serverURIs:"
          + this.serverURIs
          + ",clientP12:"
          + this.clientP12
          + "}";
    }
  }
}
