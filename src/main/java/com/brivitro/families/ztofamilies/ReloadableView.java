package com.brivitro.families.ztofamilies;

/** A screen whose error and empty states offer a retry. */
public interface ReloadableView {
    void onRetry();
}
