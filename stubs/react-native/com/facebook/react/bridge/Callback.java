// Stand-in for React Native's Callback: a native module's one-shot answer to the JS side. With no
// JS runtime here, the caller that made it (a test, or the container) receives the arguments.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
