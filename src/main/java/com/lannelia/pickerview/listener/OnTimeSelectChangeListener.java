/*
 * Receives the selected Date each time the time selection changes.
 */
package com.lannelia.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
