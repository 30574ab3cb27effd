// Stand-in for React Native's DeveloperSettings, the type of an instance's developer settings.
package com.facebook.react.modules.debug.interfaces;

public interface DeveloperSettings {
}
