// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): the request that failed.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    /** Whether the request is the page's own, not one of its resources'. */
    default boolean isForMainFrame() {
        return true;
    }
}
