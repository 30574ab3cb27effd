// Stand-in for React Native's ViewManager (com.facebook.react:react-android; the served
// react-native 0.20.1 lacks the one-argument onDropViewInstance that the app's managers override,
// and its maps need RN's native libraries). There is no JS runtime here: a manager makes and drops
// plain Android views when asked, and nothing of a JS bundle is ever rendered.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

public abstract class ViewManager<T extends View, C> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Makes the view for a component that the (absent) JS side mounts. */
    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /** Called when the component's view is unmounted; subclasses release what the view holds. */
    public void onDropViewInstance(T view) {
    }

    /** The commands that the JS side may send to a view, by name. */
    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    /** A command that the JS side sends to a view, by the id that getCommandsMap gave it. */
    public void receiveCommand(T view, String commandId, ReadableArray args) {
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
