package com.brivitro.families.ztofamilies;

import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.cat.task.CatTaskManager;

import java.util.List;

/** The realtime logs: the log lines kept on the device for their upload with the monitoring's records. */
public final class RealtimeLogManager {

    private static final RealtimeLogManager MANAGER = new RealtimeLogManager();

    private RealtimeLogManager() {
    }

    public static RealtimeLogManager getManager() {
        return MANAGER;
    }

    /** The realtime logs kept now, oldest first. */
    public List<Track> getLogs() {
        return DBManager.getInstance().queryData(DBManager.Type.LOGGER, 0, Integer.MAX_VALUE);
    }

    /** Drops the records tried retryCount times or more, those older than maxStoreTime ms, and all but the newest maxStoreNumber. */
    public void verify(int retryCount, long maxStoreTime, int maxStoreNumber) {
        DBManager.getInstance().delete(retryCount, maxStoreTime, maxStoreNumber);
    }

    /** Queues the upload of the records and realtime logs kept. */
    public void upload() {
        CatTaskManager.getInstance().uploadTask();
    }
}
