package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * Told the positions chosen in the three wheels of an area picker: province, city, district.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
