package com.brivitro.families.ztofamilies;

/** The red packets' tab host: a redemption in one tab reloads the tabs (the index is the asking tab). */
public interface RedPacketTabListener {

    void refreshSubTabs(int ignoreIndex);
}
