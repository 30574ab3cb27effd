/*
 * Receives the three option indexes each time the options selection changes.
 */
package com.lannelia.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
