/*
 * Confirm callbacks taking three or four option indexes plus a view; implementers must provide
 * both overloads.
 */
package com.lannelia.pickerview.listener;

import android.view.View;

/**
 * 选择后对确定按钮设置监听
 */

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);

    void onOptionsSelect(int options1, int option2, int options3, int options4, View v);
}
