// Stand-in for React Native's DefaultHardwareBackBtnHandler: the activity's own back handling,
// which a back press falls to when JS does not take it (with no JS runtime here, always).
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
