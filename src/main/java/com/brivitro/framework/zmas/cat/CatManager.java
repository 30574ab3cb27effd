package com.brivitro.framework.zmas.cat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The monitoring records' shared state: the params that every record carries besides its own. */
public final class CatManager {

    private static final CatManager INSTANCE = new CatManager();

    private final Map<String, Object> extraParams = new ConcurrentHashMap<>();

    private long startAppTime;

    private CatManager() {
    }

    public static CatManager getInstance() {
        return INSTANCE;
    }

    /** When the app started (ms), as its start's set-up says. */
    public long getStartAppTime() {
        return startAppTime;
    }

    public void setStartAppTime(long startAppTime) {
        this.startAppTime = startAppTime;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }
}
