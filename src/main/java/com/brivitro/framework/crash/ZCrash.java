/*
 * Keeps its state in static fields that every thread shares. init swaps in new parameters and a
 * new tombstone folder on each call, but installs the Java handler only once. When a thread dies,
 * handleJavaCrash reads those fields and writes the tombstone through TombstoneManager: the
 * crashed thread's stack first, then other threads' stacks as the parameters allow. It then builds
 * a CrashDetailInfo for the Java callback. init must run before any crash, since it sets both the
 * handler and the folder that TombstoneManager.create needs.
 */
package com.brivitro.framework.crash;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * The crash SDK: a crash's report is written as a tombstone and handed to the callback set for its
 * type, then, when rethrow is set, to the handler that was there before. Java crashes are caught on
 * every thread, as the default uncaught-exception handler; the native and ANR capture need the
 * SDK's native part, which this host (a JVM) lacks, so their settings are kept and nothing raises
 * them. A later init (the process's next application) takes its parameters and folder.
 */
public final class ZCrash {

    /**
     * Volatile, so a crashing thread sees the parameters from the latest init without taking the
     * class lock.
     */
    private static volatile InitParameters parameters;
    /**
     * The default handler found at the first init; when it is null, a Java crash ends here and is
     * not passed on.
     */
    private static Thread.UncaughtExceptionHandler previous;
    /**
     * Guarded by init's class lock. A second install would make previous point back at ZCrash's
     * own handler, so rethrow would loop into itself.
     */
    private static boolean installed;

    private ZCrash() {
    }

    /**
     * Returns 0 every time. The folder is "tombstones" under the context's files directory, and it
     * is only created when the first tombstone is written.
     */
    public static synchronized int init(Context context, InitParameters params) {
        parameters = params;
        TombstoneManager.folder = new File(context.getFilesDir(), "tombstones");
        if (!installed) {
            installed = true;
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(ZCrash::handleJavaCrash);
        }
        return 0;
    }

    private static void handleJavaCrash(Thread thread, Throwable e) {
        // Read once, so the whole crash is handled with one set of parameters even if init runs
        // again meanwhile.
        InitParameters params = parameters;
        try {
            StringWriter stack = new StringWriter();
            // The full trace, causes included, is rendered once and reused for both the tombstone
            // and the CrashDetailInfo.
            e.printStackTrace(new PrintWriter(stack));
            File tombstone = TombstoneManager.create(CrashTypeEnum.JAVA, params.appVersion);
            TombstoneManager.appendSection(tombstone.getPath(), "java stacktrace", "thread: " + thread.getName() + "\n" + stack);
            // With javaDumpAllThreadsCountMax left at its default of 0, no other thread is dumped.
            int dumped = 0;
            for (Map.Entry<Thread, StackTraceElement[]> other : Thread.getAllStackTraces().entrySet()) {
                // A thread is dumped only if it is not the crashed one, the cap is not yet
                // reached, and its name fully matches a white-list pattern. For example, with a
                // cap of 2 and the list {"main", "pool-.*"}, a third matching thread is skipped.
                if (other.getKey() != thread && dumped < params.javaDumpAllThreadsCountMax && matches(params.javaDumpAllThreadsWhiteList, other.getKey().getName())) {
                    dumped++;
                    StringBuilder frames = new StringBuilder();
                    for (StackTraceElement frame : other.getValue()) {
                        frames.append("    at ").append(frame).append('\n');
                    }
                    TombstoneManager.appendSection(tombstone.getPath(), "other thread: " + other.getKey().getName(), frames.toString());
                }
            }
            // Carries the thread name, the exception's toString as the message, and the same stack
            // text that the tombstone holds.
            CrashDetailInfo info = new CrashDetailInfo();
            info.setThreadName(thread.getName());
            info.setCrashMessage(String.valueOf(e));
            info.setCrashStack(stack.toString());
            if (params.javaCallback != null) {
                // The logcat argument is passed empty for Java crashes.
                params.javaCallback.onCrash(CrashTypeEnum.JAVA, tombstone.getPath(), "", info);
            }
        } catch (Throwable callbackFailure) {
            // the crash goes on to the handler before, whatever the callback did
        }
        // Sits after the try, so the previous handler still gets the crash even when writing the
        // tombstone or the callback threw.
        if (params.javaRethrow && previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    /**
     * Uses String.matches, so a pattern must match the whole name, not part of it. A null list
     * matches nothing, and a malformed pattern throws, which the caller's catch absorbs, ending
     * the report there.
     */
    private static boolean matches(String[] patterns, String name) {
        if (patterns != null) {
            for (String pattern : patterns) {
                if (name.matches(pattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The SDK's settings, by type of crash. */
    public static class InitParameters {
        String appVersion = "";
        /**
         * The rethrow flags start true, so by default a crash is also passed on.
         */
        boolean javaRethrow = true;
        String[] javaDumpAllThreadsWhiteList;
        int javaDumpAllThreadsCountMax;
        ICrashCallback javaCallback;
        boolean nativeRethrow = true;
        int nativeLogCountMax;
        int nativeDumpAllThreadsCountMax;
        ICrashCallback nativeCallback;
        boolean anrCheckProcessState;
        boolean anrRethrow = true;
        int anrLogCountMax;
        ICrashCallback anrCallback;
        int placeholderCountMax;
        int placeholderSizeKb;
        int logFileMaintainDelayMs;

        public InitParameters setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public InitParameters setJavaRethrow(boolean rethrow) {
            this.javaRethrow = rethrow;
            return this;
        }

        public InitParameters setJavaDumpAllThreadsWhiteList(String[] whiteList) {
            this.javaDumpAllThreadsWhiteList = whiteList;
            return this;
        }

        public InitParameters setJavaDumpAllThreadsCountMax(int countMax) {
            this.javaDumpAllThreadsCountMax = countMax;
            return this;
        }

        public InitParameters setJavaCallback(ICrashCallback callback) {
            this.javaCallback = callback;
            return this;
        }

        public InitParameters setNativeRethrow(boolean rethrow) {
            this.nativeRethrow = rethrow;
            return this;
        }

        public InitParameters setNativeLogCountMax(int countMax) {
            this.nativeLogCountMax = countMax;
            return this;
        }

        public InitParameters setNativeDumpAllThreadsCountMax(int countMax) {
            this.nativeDumpAllThreadsCountMax = countMax;
            return this;
        }

        public InitParameters setNativeCallback(ICrashCallback callback) {
            this.nativeCallback = callback;
            return this;
        }

        public InitParameters setAnrCheckProcessState(boolean checkProcessState) {
            this.anrCheckProcessState = checkProcessState;
            return this;
        }

        public InitParameters setAnrRethrow(boolean rethrow) {
            this.anrRethrow = rethrow;
            return this;
        }

        public InitParameters setAnrLogCountMax(int countMax) {
            this.anrLogCountMax = countMax;
            return this;
        }

        public InitParameters setAnrCallback(ICrashCallback callback) {
            this.anrCallback = callback;
            return this;
        }

        public InitParameters setPlaceholderCountMax(int countMax) {
            this.placeholderCountMax = countMax;
            return this;
        }

        public InitParameters setPlaceholderSizeKb(int sizeKb) {
            this.placeholderSizeKb = sizeKb;
            return this;
        }

        public InitParameters setLogFileMaintainDelayMs(int delayMs) {
            this.logFileMaintainDelayMs = delayMs;
            return this;
        }
    }
}
