package com.brivitro.families.ztofamilies;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The express companies whose opening the inbound page has checked at the backend once already. */
public final class ExpressCodeCache {

    private static final Set<String> CHECKED = ConcurrentHashMap.newKeySet();

    private ExpressCodeCache() {
    }

    public static boolean isExpressCodeValid(String expressCode) {
        return expressCode != null && CHECKED.contains(expressCode);
    }

    public static void recordExpressCode(String expressCode) {
        if (expressCode != null) {
            CHECKED.add(expressCode);
        }
    }
}
