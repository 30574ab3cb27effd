package com.brivitro.families.ztofamilies;

import com.brivitro.framework.zrn.cache.ZRNException;

/** What an RN container's bundle lookup hands back: the page link of the bundle, or its error. */
public interface BundleCallback {

    void onResult(String standardRouteUrl, ZRNException error);
}
