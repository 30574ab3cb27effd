package com.brivitro.families.ztofamilies;

/** A screen that shows the real-name presenter's progress. */
public interface RealNameInfoView extends BaseView {

    void dismissProgress();
}
