/*
 * Stand-in for the video platform SDK's IMessageCallback: the callback that the platform's messages are handed to.
 */
package com.android.business.callback;

public interface IMessageCallback {

    void callback(String message);
}
