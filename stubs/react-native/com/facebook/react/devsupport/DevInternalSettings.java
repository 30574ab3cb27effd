// Stand-in for React Native's DevInternalSettings: the developer settings with the packager's
// connection settings.
package com.facebook.react.devsupport;

import com.facebook.react.modules.debug.interfaces.DeveloperSettings;
import com.facebook.react.packagerconnection.PackagerConnectionSettings;

public class DevInternalSettings implements DeveloperSettings {

    private final PackagerConnectionSettings packagerConnectionSettings = new PackagerConnectionSettings();

    public PackagerConnectionSettings getPackagerConnectionSettings() {
        return packagerConnectionSettings;
    }
}
