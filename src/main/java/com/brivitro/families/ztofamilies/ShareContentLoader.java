package com.brivitro.families.ztofamilies;

import com.tencent.smtt.sdk.WebView;

/**
 * Once a page has loaded, gives it a share content (window.WebAppShare) from its title, its
 * description meta and its address, unless the page set one itself; the share button reads it.
 */
public final class ShareContentLoader {
    static final String SCRIPT = "javascript:(function(){if(window.WebAppShare){return;}"
            + "var d=document.querySelector('meta[name=description]');"
            + "window.WebAppShare={url:location.href,title:document.title,desc:d?d.content:'',icon:''};})()";

    private ShareContentLoader() {
    }

    public static void load(WebView view) {
        view.evaluateJavascript(SCRIPT, null);
    }
}
