package com.brivitro.families.ztofamilies;

/** Told when a page of the H5 container has finished loading, whether it succeeded or not. */
public interface PageFinishHandler {
    void onFinish();
}
