package com.brivitro.families.ztofamilies;

/** A loading view of the web container, one for each WebType, hosted by WebLoadLayout. */
public interface WebLoadingView {
    void setProgress(int progress);

    void setWebVisibility(int visibility);

    void setWebAppIcon(String iconUrl);

    void setWebAppName(String appName);
}
