package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common, not served here): the account
 * sign-in that a login reports. There is no analytics service to report to, so it records nothing.
 */
public class MobclickAgent {

    public static void onProfileSignIn(String userId) {
    }
}
