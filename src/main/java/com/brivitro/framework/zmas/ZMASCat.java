package com.brivitro.framework.zmas;

import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.cat.task.CatTask;
import com.brivitro.framework.zmas.cat.task.CatTaskManager;
import com.brivitro.framework.zmas.log.LogPagePathManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 埋点入口: page visits, start durations, web errors and events, each handed to CatTaskManager as a
 * record (with the common fields that CatTask adds, the page path among them), kept on the device
 * until its upload. A page entered also joins the page path that LogPagePathManager keeps.
 */
public final class ZMASCat {

    /** Each page's name, app, args and the time it was entered, until clearArgs. */
    private static final Map<Object, Page> PAGES = Collections.synchronizedMap(new WeakHashMap<>());

    private static final class Page {
        String pageName;
        String appId;
        String tag;
        Map<String, Object> args;
        long enterTime;
    }

    private ZMASCat() {
    }

    private static Page page(Object owner) {
        synchronized (PAGES) {
            Page page = PAGES.get(owner);
            if (page == null) {
                page = new Page();
                PAGES.put(owner, page);
            }
            return page;
        }
    }

    private static void record(String type, String moduleId, String metricKey, Map<String, Object> data) {
        CatTaskManager.getInstance().addTask(new CatTask(moduleId, metricKey, type, data) {
            @Override
            public void initData(Map<String, Object> data) {
            }
        });
    }

    /** Starts the page's visit and adds its name (the one given by updateArgs, else its class's) to the page path. */
    public static void enterPage(Object owner) {
        Page page = page(owner);
        page.enterTime = System.currentTimeMillis();
        LogPagePathManager.getInstance().addPath(page.pageName != null ? page.pageName : owner.getClass().getSimpleName());
    }

    /** Names the page and sets the args that its visit is recorded with. */
    public static void updateArgs(Object owner, String pageName, String appId, String tag, Map<String, Object> args) {
        Page page = page(owner);
        page.pageName = pageName;
        page.appId = appId;
        page.tag = tag;
        page.args = args;
    }

    /** Records the visit that enterPage started (its args and how long it lasted); a page not entered records nothing. */
    public static void leavePage(Object owner) {
        Page page = PAGES.get(owner);
        if (page == null || page.enterTime == 0L) {
            return;
        }
        Map<String, Object> data = page.args != null ? new HashMap<>(page.args) : new HashMap<>();
        data.put("tag", page.tag);
        data.put("duration", System.currentTimeMillis() - page.enterTime);
        page.enterTime = 0L;
        record("page", page.appId, page.pageName != null ? page.pageName : owner.getClass().getSimpleName(), data);
    }

    /** Forgets the page's name, args and visit. */
    public static void clearArgs(Object owner) {
        PAGES.remove(owner);
    }

    /** Records how long an app took from its page resuming to its load finishing, in milliseconds. */
    public static void startDuration(String appId, long duration) {
        Map<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        record("startDuration", appId, "startDuration", data);
    }

    /** Records a web page's error under its code, with its level and the page's extras. */
    public static void webError(String appId, String errCode, ErrorLevelEnum level, Map<String, Object> extras) {
        Map<String, Object> data = extras != null ? new HashMap<>(extras) : new HashMap<>();
        data.put("level", level.name());
        record("webError", appId, errCode, data);
    }

    /** Records an event: its message, the bundle it came from and its params. */
    public static void event(String message, String bundleId, Map<String, Object> params) {
        Map<String, Object> data = params != null ? new HashMap<>(params) : new HashMap<>();
        data.put("message", message);
        record("event", bundleId, message, data);
    }
}
