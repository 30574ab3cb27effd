package com.brivitro.families.ztofamilies;

/** What the H5 container's page tells its screen: progress, title, its colours, load status and history. */
public interface PageListener {
    void onPageListChanged(boolean canGoBack);

    void onPageLoadError(int errorCode, String errorMsg);

    void onPageStatusChanged(boolean success);

    void onPageTitleBackgroundColorChanged(int color);

    void onPageTitleChanged(String title);

    void onPageTitleColorChanged(int color);

    void onProgressChanged(int progress);
}
