package com.brivitro.families.ztofamilies;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The express companies whose settlement salesmen the batch inbound has already asked for in this
 * run of the app: a batch of those goes straight to its submit.
 */
public final class ExpressCompanyCache {

    private static final Set<String> CODES = new HashSet<>();

    private ExpressCompanyCache() {
    }

    public static synchronized boolean isCached(Collection<String> codes) {
        return CODES.containsAll(codes);
    }

    public static synchronized void cache(Collection<String> codes) {
        CODES.addAll(codes);
    }
}
