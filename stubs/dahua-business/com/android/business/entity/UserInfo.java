/*
 * Stand-in for the video platform SDK's UserInfo: the user logged in to the platform, with the
 * attributes that the platform reports about itself.
 */
package com.android.business.entity;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    public String userId;
    private String name;
    private String magicId;
    private String refreshToken;
    private final Map<String, Object> extandAttributes = new HashMap<>();

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMagicId() {
        return magicId;
    }

    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setExtandAttributeValue(String key, Object value) {
        extandAttributes.put(key, value);
    }
}
