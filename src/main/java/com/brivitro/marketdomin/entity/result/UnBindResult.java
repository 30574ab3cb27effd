package com.brivitro.marketdomin.entity.result;

/**
 * The backend's answer to unbinding a monitor device: whether it was unbound, its message, and
 * whether a failure is shown as a toast (true) or in a dialog (false).
 */
public class UnBindResult {
    public boolean success;
    public boolean toast;
    public String message;
}
