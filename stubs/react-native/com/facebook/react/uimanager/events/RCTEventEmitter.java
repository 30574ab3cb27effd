// Stand-in for React Native's RCTEventEmitter: the JS module that a native view's events go to
// (by the view's tag). No JS runs here, so the context's emitter drops them.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
