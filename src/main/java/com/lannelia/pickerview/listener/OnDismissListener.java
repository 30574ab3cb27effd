/*
 * Callback with one untyped argument, called after the view is dismissed.
 */
package com.lannelia.pickerview.listener;

/**
 * 隐藏后的回调
 */

public interface OnDismissListener {
    void onDismiss(Object o);
}
