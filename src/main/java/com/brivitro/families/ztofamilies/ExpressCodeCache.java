package com.brivitro.families.ztofamilies;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The express companies (none given is one too) whose opening the inbound page has checked at the backend once already. */
public final class ExpressCodeCache {

    private static final Set<String> CHECKED = ConcurrentHashMap.newKeySet();

    private ExpressCodeCache() {
    }

    public static boolean isExpressCodeValid(String expressCode) {
        return CHECKED.contains(String.valueOf(expressCode));
    }

    public static void recordExpressCode(String expressCode) {
        CHECKED.add(String.valueOf(expressCode));
    }
}
