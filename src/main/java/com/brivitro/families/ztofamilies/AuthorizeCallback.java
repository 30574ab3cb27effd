package com.brivitro.families.ztofamilies;

/**
 * The steps of an authorization: its result, then the serial number and the version that the
 * device reports. Each has a default, so a caller overrides only the steps it follows.
 */
public interface AuthorizeCallback {

    default void onAuthorizeResult(boolean success, String message, String extra) {
    }

    /**
     * @return whether the serial number is accepted
     */
    default boolean onDeviceSn(String sn, String extra) {
        return false;
    }

    default void onDeviceVersion(String version, String extra) {
    }
}
