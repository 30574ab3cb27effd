package com.brivitro.families.ztofamilies;

/** The page that binds a monitor device: the backend's refusal, or the device bound. */
public interface MonitorBindingCallback<T> {

    void showMessage(String msg, String status);

    void onBindSuccess();
}
