/*
 * Keeps a bounded, ordered trail of page paths in one shared instance: addPath appends and evicts
 * the oldest entry once 20 are held, while getPath, getLifyCycleList and getTop read the same list
 * as a joined string, a JSON array or the newest entry.
 */
package com.brivitro.framework.zmas.log;

import com.brivitro.framework.zmas.base.util.GsonUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogPagePathManager {
    private static LogPagePathManager instance;

    private static final int MAX_PAGE = 20;
    //多个页面路径之间用特殊符号连接起来
    private static final String JOINT = " -> ";

    private final List<String> pathList;

    private LogPagePathManager() {
        // 这里使用了线程安全的类去维护
        this.pathList = new CopyOnWriteArrayList<>();
    }

    public static synchronized LogPagePathManager getInstance() {
        if (instance == null) {
            instance = new LogPagePathManager();
        }
        return instance;
    }

    /**
     * Synchronized so the size check, the eviction and the append act as one step between callers;
     * with 20 entries stored, adding a 21st first drops index 0.
     */
    public synchronized void addPath(String path) {
        if (pathList.size() >= MAX_PAGE) {
            pathList.remove(0);
        }
        this.pathList.add(path);
    }

    public String getPath() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String pagePath : this.pathList) {
            stringBuilder.append(JOINT);
            stringBuilder.append(pagePath);
        }
        // Every entry gets the separator as a prefix, so the first one is stripped: [A, B] builds
        // " -> A -> B" and returns "A -> B"; an empty list gives an empty string.
        return stringBuilder.toString().replaceFirst(JOINT, "");
    }

    /**
     * The paths as a JSON array, oldest first, e.g. ["A","B"]; an empty list gives "[]".
     */
    public String getLifyCycleList() {
        return GsonUtil.toJson(pathList);
    }

    /**
     * Returns null while no path has been added.
     */
    public String getTop() {
        String result = null;
        try {
            if (!this.pathList.isEmpty()) {
                result = this.pathList.get(this.pathList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
