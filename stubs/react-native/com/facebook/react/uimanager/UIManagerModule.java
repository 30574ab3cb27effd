// Stand-in for React Native's UIManagerModule: runs the UI blocks that modules add on the UI thread,
// with the views of the context's host activity.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;

public class UIManagerModule {

    private final ReactContext reactContext;

    public UIManagerModule(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    public void addUIBlock(UIBlock block) {
        UiThreadUtil.runOnUiThread(() -> block.execute(new NativeViewHierarchyManager(reactContext.getCurrentActivity())));
    }
}
