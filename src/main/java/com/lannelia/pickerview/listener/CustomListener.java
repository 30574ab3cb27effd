/*
 * Callback that receives the custom layout view so the caller can set it up.
 */
package com.lannelia.pickerview.listener;

import android.view.View;

/**
 * 设置自定义布局
 */
public interface CustomListener {
    void customLayout(View v);
}
