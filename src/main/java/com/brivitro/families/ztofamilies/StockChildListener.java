package com.brivitro.families.ztofamilies;

/** A stock tab that takes the batch action picked in its bottom bar's menu (1 to 3). */
public interface StockChildListener {

    void setCurrentChildIndex(int index);
}
