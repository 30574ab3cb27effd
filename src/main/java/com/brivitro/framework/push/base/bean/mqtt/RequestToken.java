/*
 * Builds the request body for getting a token. create() fills it from PushConfig, and setters
 * adjust the client-id options afterwards.
 */
package com.brivitro.framework.push.base.bean.mqtt;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.PushConfig;

/**
 * 请求Token的Bean。
 */

@Keep
public class RequestToken {
  // appKey
  private String appKey;
  // 合作商的用户ID
  private String partnerUserId;
  // 是否使用partnerUserId作为clientId
  private boolean usePartnerUserId;
  /**
   * Stays null unless PushConfig already holds a non-empty client id when create() runs.
   */
  private String clientId;
  // 是否不生成clientId
  private boolean notGenerateClientId;

  /**
   * 构建基本信息。
   *
   * @return requestToken
   */
  public static RequestToken create() {
    // The defaults turn off client-id generation and the use of the partner user id as client id.
    // Callers change them through the setters.
    RequestToken requestToken = new RequestToken();
    requestToken.appKey = PushConfig.appKey;
    requestToken.partnerUserId = PushConfig.getInstance().getUserId();
    requestToken.notGenerateClientId = true;
    requestToken.usePartnerUserId = false;
    // Reads getClientId() twice. An empty string is treated like null, so clientId is left unset
    // instead of being sent as "".
    if (!TextUtils.isEmpty(PushConfig.getInstance().getClientId())) {
      requestToken.clientId = PushConfig.getInstance().getClientId();
    }
    return requestToken;
  }

  public String getAppKey() {
    return appKey;
  }

  public String getClientId() {
    return clientId;
  }

  public String getPartnerUserId() {
    return partnerUserId;
  }

  public boolean isNotGenerateClientId() {
    return notGenerateClientId;
  }

  public boolean isUsePartnerUserId() {
    return usePartnerUserId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setNotGenerateClientId(boolean notGenerateClientId) {
    this.notGenerateClientId = notGenerateClientId;
  }

  public void setUsePartnerUserId(boolean usePartnerUserId) {
    this.usePartnerUserId = usePartnerUserId;
  }

  @NonNull
  @Override
  public String toString() {
    // Includes the appKey and user id, so logging this string writes them out.
    return "RequestToken{" +
        "appKey='" + appKey + '\'' +
        ", partnerUserId='" + partnerUserId + '\'' +
        ", usePartnerUserId=" + usePartnerUserId +
        ", clientId='" + clientId + '\'' +
        ", notGenerateClientId=" + notGenerateClientId +
        '}';
  }

}
