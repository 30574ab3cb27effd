// Stand-in for React Native's ReactMarker: performance markers, which nothing here listens to.
package com.facebook.react.bridge;

public class ReactMarker {
    public static void logMarker(ReactMarkerConstants name) {
    }
}
