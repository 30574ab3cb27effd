/*
 * Describes an uploaded log file as a record of type fileLog, carrying the uploader's id and name,
 * the file's time, address, size and origin.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

/** Record of type "fileLog": a log file uploaded, its address and size, and whose it was. */
public class FileLogTask extends CatTask {

    public static final String TYPE = "fileLog";

    private final String url;
    private final long size;
    private final String origin;

    public FileLogTask(String userId, String userName, long time, String url, long size, String origin) {
        super(null, "fileLog", TYPE, null);
        // userId, userName and time are inherited CatTask fields, assigned here after the super
        // call.
        this.userId = userId;
        this.userName = userName;
        this.time = time;
        this.url = url;
        this.size = size;
        this.origin = origin;
    }

    @Override
    public void initData(Map<String, Object> data) {
        data.put("userId", userId);
        data.put("userName", userName);
        // The file's time goes into the data map under the key fileTime.
        data.put("fileTime", time);
        data.put("url", url);
        data.put("size", size);
        data.put("origin", origin);
    }
}
