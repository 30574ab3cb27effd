package com.brivitro.framework.original.core;

import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;

/**
 * Keeps what the host app lends the web and React Native containers: its logged-in user and its
 * network stack. Each is null until the app registers it.
 */
public final class ZOriginalManager {

    private static final ZOriginalManager INSTANCE = new ZOriginalManager();

    private volatile ZOriginalUserAdapter userAdapter;

    private volatile ZOriginalNetWorkAdapter netWorkAdapter;

    private ZOriginalManager() {
    }

    public static ZOriginalManager getInstance() {
        return INSTANCE;
    }

    public ZOriginalUserAdapter getUserAdapter() {
        return userAdapter;
    }

    public void setUserAdapter(ZOriginalUserAdapter userAdapter) {
        this.userAdapter = userAdapter;
    }

    public ZOriginalNetWorkAdapter getNetWorkAdapter() {
        return netWorkAdapter;
    }

    public void setNetWorkAdapter(ZOriginalNetWorkAdapter netWorkAdapter) {
        this.netWorkAdapter = netWorkAdapter;
    }
}
