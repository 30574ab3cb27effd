// Stand-in for React Native's Promise: a native module's answer to a JS call that awaits it,
// resolved with a value or rejected with an error. With no JS runtime here, the caller that made
// it (a test, or the container) receives the answer.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable throwable);

    void reject(String code, String message);
}
