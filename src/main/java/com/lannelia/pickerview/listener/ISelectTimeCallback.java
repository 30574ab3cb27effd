/*
 * Single no-argument callback, invoked when a scrolled time selection changes.
 */
package com.lannelia.pickerview.listener;

/**
 * 滚动后将选择的值回调给文本
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
