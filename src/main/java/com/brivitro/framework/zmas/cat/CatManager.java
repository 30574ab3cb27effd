package com.brivitro.framework.zmas.cat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The monitoring records' shared state: the params that every record carries besides its own. */
public final class CatManager {

    private static final CatManager INSTANCE = new CatManager();

    private final Map<String, Object> extraParams = new ConcurrentHashMap<>();

    private CatManager() {
    }

    public static CatManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }
}
