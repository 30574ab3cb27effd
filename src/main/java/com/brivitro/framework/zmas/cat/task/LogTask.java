/*
 * Wraps one realtime log line as a record of type log, which is the type DBManager's LOGGER queue
 * selects.
 */
package com.brivitro.framework.zmas.cat.task;

import com.brivitro.framework.zmas.log.LogLevel;

import java.util.Map;

/** Record of type "log": a realtime log line, its source, tag and level. */
public class LogTask extends CatTask {

    /**
     * DBManager compares the type column with this value, so changing it moves stored rows from
     * one queue to the other.
     */
    public static final String TYPE = "log";

    private final String logTag;
    private final int logLevel;
    private final String message;

    public LogTask(String logSource, String logTag, int logLevel, String message, long time) {
        super(logSource, logTag, TYPE, null);
        this.logTag = logTag;
        this.logLevel = logLevel;
        this.message = message;
        this.time = time;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("tag", logTag);
        // The numeric level is passed through LogLevel.Value.get before it goes into the data map.
        data.put("level", LogLevel.Value.get(logLevel));
        data.put("message", message);
        data.put("createTime", time);
    }
}
