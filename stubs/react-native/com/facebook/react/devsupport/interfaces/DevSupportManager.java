// Stand-in for React Native's DevSupportManager: holds the developer settings of an instance.
package com.facebook.react.devsupport.interfaces;

import com.facebook.react.devsupport.DevInternalSettings;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

public class DevSupportManager {

    private final DevInternalSettings devSettings = new DevInternalSettings();

    public DeveloperSettings getDevSettings() {
        return devSettings;
    }
}
