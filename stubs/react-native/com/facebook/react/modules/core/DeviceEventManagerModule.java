// Stand-in for React Native's DeviceEventManagerModule: its emitter of device events to JS. No JS
// runs here, so an emitted event has no listener to reach.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
