package com.brivitro.framework.webapp.bridge.scroll;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/** The web view of a page that scrolls inside its host (isNestedScroll): nested scrolling on. */
public class ScrollX5WebView extends WebView {
    public ScrollX5WebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }
}
