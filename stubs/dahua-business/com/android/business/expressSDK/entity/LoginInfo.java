/*
 * Stand-in for the video platform SDK's LoginInfo: who is logged in to the platform (name,
 * password, id, SIP number and encrypted password).
 */
package com.android.business.expressSDK.entity;

public class LoginInfo {
    public String userName;
    public String password;
    public String userId;
    public String sipNum;
    public String encryptPswd;
}
