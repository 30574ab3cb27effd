package com.brivitro.families.ztofamilies;

/** The main screen as its presenter sees it: the operations tab's dot shows the given count. */
public interface MainDotView {

    void setDotCount(int count);
}
