// Stand-in for React Native's PackagerConnectionSettings: the debug server's host and port. No
// packager is reached here.
package com.facebook.react.packagerconnection;

public class PackagerConnectionSettings {

    private String debugServerHost;

    public void setDebugServerHost(String host) {
        debugServerHost = host;
    }
}
