/*
 * Holds the library version string that EidLinkManager.getVersion returns.
 */
package com.evrovel.www.eidlinklibrary.manager;

public class VersionUtils {

    public static final String VERSION_CODE = "1.0.4";
}
