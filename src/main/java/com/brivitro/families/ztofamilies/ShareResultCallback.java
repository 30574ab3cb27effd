package com.brivitro.families.ztofamilies;

/** Told how a share went. */
public interface ShareResultCallback {
    void onShareSuccess(int action);

    void error(String msg);
}
