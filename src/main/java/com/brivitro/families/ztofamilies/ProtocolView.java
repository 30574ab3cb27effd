package com.brivitro.families.ztofamilies;

/** A screen that shows an agreement page: told when the page is loaded and what it is called. */
public interface ProtocolView {

    void onPageFinished();

    void onReceivedTitle(String title);

    void setTitle(String title);
}
