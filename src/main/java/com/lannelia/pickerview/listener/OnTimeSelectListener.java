/*
 * Receives the chosen Date and a view when the choice is confirmed.
 */
package com.lannelia.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 选择时间后的点击确定回调
 */

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
