// Stand-in for iFlytek's speech SDK (not served): told when a recognizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
