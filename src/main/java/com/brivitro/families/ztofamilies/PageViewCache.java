package com.brivitro.families.ztofamilies;

import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The views of a page's items on screen, by the item's id (where the previewer opens from). */
public final class PageViewCache {

    private static final Map<String, PageViewCache> PAGES = new ConcurrentHashMap<>();

    private final Map<Long, View> views = new ConcurrentHashMap<>();

    private PageViewCache() {
    }

    public static PageViewCache of(String page) {
        return PAGES.computeIfAbsent(page, key -> new PageViewCache());
    }

    public void put(long id, View view) {
        views.put(id, view);
    }

    public void remove(long id) {
        views.remove(id);
    }
}
