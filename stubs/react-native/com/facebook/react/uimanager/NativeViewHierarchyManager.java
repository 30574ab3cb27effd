// Stand-in for React Native's NativeViewHierarchyManager: the native views of the mounted
// components. RN gives each mounted view its React tag as its view id, so a tag is resolved to the
// view of that id in the host activity.
package com.facebook.react.uimanager;

import android.app.Activity;
import android.view.View;

public class NativeViewHierarchyManager {

    private final Activity activity;

    NativeViewHierarchyManager(Activity activity) {
        this.activity = activity;
    }

    public View resolveView(int tag) {
        return activity == null ? null : activity.getWindow().getDecorView().findViewById(tag);
    }
}
