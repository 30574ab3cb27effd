package com.brivitro.families.ztofamilies;

import com.brivitro.framework.zrn.utils.RNUtil;

/** A bundle's download link as the RN container's page link (the standard route). */
public final class ZrnUrlUtils {

    private ZrnUrlUtils() {
    }

    public static String resolve(String downloadUrl) {
        return RNUtil.createStandardRouteUrl(downloadUrl, null);
    }
}
