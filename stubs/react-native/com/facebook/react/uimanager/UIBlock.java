// Stand-in for React Native's UIBlock: work that the UI manager runs on the UI thread with its views.
package com.facebook.react.uimanager;

public interface UIBlock {

    void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
