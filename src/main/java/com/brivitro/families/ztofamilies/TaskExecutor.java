package com.brivitro.families.ztofamilies;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work such as loading the media on the device off the main thread.
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
