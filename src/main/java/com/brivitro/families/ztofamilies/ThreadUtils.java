package com.brivitro.families.ztofamilies;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The threads that background work of the RN modules runs on. */
public final class ThreadUtils {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static ExecutorService getThreadPool() {
        return POOL;
    }
}
