package com.brivitro.families.ztofamilies;

/** A screen whose toolbar arrow goes back as the system back key does. */
public interface BackNavigable {

    void onBackPressed();
}
