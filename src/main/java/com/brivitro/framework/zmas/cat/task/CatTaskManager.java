/*
 * Stores analytics records in the database and triggers uploads off the caller's thread. addTask
 * and uploadTask act only in the main process. Each hops to the main looper, then posts to one
 * named worker queue, so inserts and uploads run there in posting order. A static counter counts
 * successful inserts and queues an upload when it reaches the configured trigger number.
 */
package com.brivitro.framework.zmas.cat.task;

import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.DateBaseUtil;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.UpLoadManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库处理管理
 */
public class CatTaskManager {
    private static final String LEVEL_TAG = "[ZMAS_Cat]";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final WorkThreadQueue workThreadQueue = WorkThreadQueue.create("zmas-cat-db-thread");
    /**
     * Shared by the single instance for the life of the process; set back to 0 each time an upload
     * is queued.
     */
    private static AtomicInteger mRecordTraceCount = new AtomicInteger(0);

    private CatTaskManager() {

    }

    /**
     * Upload failures are logged and swallowed so later work on the queue still runs.
     */
    private void uploadInWorkThread() {
        workThreadQueue.post(() -> {
            ZMASManager.logger.info(LEVEL_TAG,"-------------------------数据上报-------------------------");
            try {
                UpLoadManager.getInstance().upload();
                ZMASManager.logger.info(LEVEL_TAG,"上报任务结束");
            }  catch (Throwable e) {
                ZMASManager.logger.error(LEVEL_TAG,"埋点信息上报终止:" + e.getMessage());
            }
        });
    }

    private static volatile CatTaskManager mInstance;
    public static CatTaskManager getInstance() {
        if (mInstance == null) {
            synchronized (CatTaskManager.class){
                if (mInstance == null) {
                    mInstance = new CatTaskManager();
                    // Runs once, when the first instance is created.
                    DateBaseUtil.resetCursorWindowSize(4);
                }
            }
        }
        return mInstance;
    }

    /**
     * 入库，达到触发条数时添加上传任务
     */
    private void insertTask(CatTask task) {
        ZMASManager.logger.info(LEVEL_TAG,"-------------------------数据入库-------------------------");
        try {
            // task.call() runs on the worker thread, so initData and JSON packing happen there; if
            // the insert throws, the counter is not advanced.
            DBManager.getInstance().insert(task.call());
            ZMASManager.logger.info(LEVEL_TAG,"入库结束:");
            int uploadNumber = (int) ZMASConfigManager.getInstance().catUploadTirggerNumber();

            mRecordTraceCount.getAndIncrement();
            // With the default trigger of 100, the 100th successful insert resets the counter and
            // queues an upload, which goes through the main looper back onto this same queue.
            if (mRecordTraceCount.intValue() == uploadNumber) {// 尝试上传
                mRecordTraceCount.set(0);
                ZMASManager.logger.info(LEVEL_TAG, "添加上传任务");
                uploadTask();
            }
        } catch (Throwable throwable) {
            ZMASManager.logger.error(LEVEL_TAG,"入库异常：" + throwable.getMessage());
        }
    }

    /**
     * 将task加入工作线程
     */
    private void scheduleInsertTask(CatTask task) {
        workThreadQueue.post(() -> insertTask(task));
    }

    public void addTask(CatTask task) {
        if (!ApplicationManager.getInstance().isMainProcess()) {
            return;
        }
        // Tasks from other processes are dropped silently.
        mainHandler.post(() -> scheduleInsertTask(task));
    }

    public void resetCursorWindowSize(final int size) {
        DateBaseUtil.resetCursorWindowSize(size);
    }

    /**
     * 上报数据处理
     */
    public void uploadTask() {
        if (!ApplicationManager.getInstance().isMainProcess()) {
            return;
        }
        mainHandler.post(() -> uploadInWorkThread());
    }
}
