/*
 * Names of request headers; SignUtils reads the token, timestamp and name headers when signing.
 */
package com.brivitro.sso.utils;

public class SignConstant {

    public static final String X_IAM_TOKEN = "X-Iam-Token";
    public static final String X_SIGN = "x-sign";
    public static final String X_TIMESTAMP = "x-timestamp";
    public static final String X_ZOP_NAME = "X-Zop-Name";
}
