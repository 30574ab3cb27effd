/*
 * Buffers log lines in one cache file through memory-mapped appends, and moves the cache into a
 * per-user log file once it nears a size limit or when flush is requested. Log files are rotated
 * by size and by the timestamp in their names, removed by init when old or empty, and zipped and
 * uploaded by upload, which skips the file currently chosen for writing. Every public entry point
 * hands its work to one single-thread executor, so cache and log file access is serialized and
 * runs in submission order.
 */
package com.brivitro.framework.zmas.logger;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.base.util.ListUtils;
import com.brivitro.framework.zmas.base.util.TimeUtils;
import com.brivitro.framework.zmas.base.util.UrlUtils;
import com.brivitro.framework.zmas.cat.task.CatTaskManager;
import com.brivitro.framework.zmas.cat.task.FileLogTask;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @FileDescription: 日志先写入内存映射的缓存文件，达到一定大小或手动flush时写入用户日志文件；
 *                   所有读写和上传操作都在单线程中执行
 */
public class FileLogManager {
    //日志之间的换行符
    private static final String FILE_LINE_FEED = "\n";

    //默认的USER，即没有用户标识的文件夹名
    private static final String FILE_DEFAULT_DIR = "default";

    //每个日志文件的大小【非缓存文件】
    private static final long LOG_FILE_SIZE = 80 * 1024 * 1024;

    //每个日志文件的保存时间【非缓存文件】
    private static final long LOG_FILE_TINE = 2 * 60 * 60 * 1000;

    //日志文件的最长保存时间，超过后在初始化时删除
    private static final long LOG_FILE_CACHE_TINE = 2 * 24 * 60 * 60 * 1000;

    /**
     * Name of the cache subfolder; upload and init skip it because it is not a user folder.
     */
    private static final String FILE_CACHE_DIR = "mmap";

    private static final String CACHE_FILE_NAME = "logFile.log";

    //缓存文件写入的数据量上限，达到后触发flush
    private static final long CACHE_FILE_WRITE_DATA_LENGTH = 400 * 1024;

    //日志文件存放文件夹路径
    private static final String LOG_FIlE_DIR_PATH = "zmas/log";

    //缓存文件存放文件夹路径
    private static final String CACHE_FIlE_PATH = LOG_FIlE_DIR_PATH + File.separator + FILE_CACHE_DIR;

    //用户文件夹分割
    private static final String USER_DIR_SEPARATOR = "_";

    /**
     * The only thread that touches the cache and log files; write, flush, init and upload all
     * queue here, so no two of them run at once.
     */
    private final ExecutorService singleThreadExecutor;

    private static FileLogManager mInstance;

    private FileLogManager() {
        this.singleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Walks each user folder under the log directory, zips each non-empty log file, uploads the
     * zip, reports a successful upload to the task queue and deletes the source file; failed
     * uploads keep the source for a later attempt.
     */
    private void uploadCachedFiles(String userId, String userName) {
        //校检上传文件
        File files = new File(ApplicationManager.getInstance().getFileDir(), LOG_FIlE_DIR_PATH);
        File[] listFiles = files.listFiles();
        //如果目录不存在或者里面没有任何日志文件，那么直接return了
        if (listFiles == null || listFiles.length == 0)
            return;
        //正在写入的文件（不能被访问，只能缓存）
        File queryWaitFile = queryWaitingFile(userId, userName);
        for (File logDir : listFiles) {
            // Loose files and the cache folder are not user folders and are skipped.
            if (logDir.isFile() || TextUtils.equals(logDir.getName(), FILE_CACHE_DIR)) {
                continue;
            }
            File[] logFiles = logDir.listFiles();
            if (logFiles == null || logFiles.length == 0)
                continue;
            // Only the file the current user would write into next is excluded; files in other
            // user folders are all eligible.
            List<File> uploadFiles = ListUtils.filter(Arrays.asList(logFiles), (file -> {
                //校检没有日志的文件不进行上传
                if (!file.isFile() || file.length() <= 0) {
                    return false;
                }
                //如果File在正在写入的file文件中就不上传
                return !TextUtils.equals(queryWaitFile.getAbsolutePath(), file.getAbsolutePath());
            }));
            if (uploadFiles.isEmpty())
                continue;
            for (File uploadFile : uploadFiles) {
                //为了统一和方便上传后端，进行压缩操作
                File outFile = new File(uploadFile.getParentFile(), uploadFile.getName() + ".zip");
                FileUtil.zip(uploadFile.getAbsolutePath(), outFile.getAbsolutePath());
                if (!outFile.exists())
                    continue;
                // A null result is treated as a failed upload.
                String logUploadUrl = FileUpLoadManager.getInstance().updateFile(outFile);
                //日志文件上传成功后上报并删除原日志文件
                if (logUploadUrl != null) {
                    String userDir = logDir.getName();
                    userDir = UrlUtils.urlDecoder(userDir);
                    // The folder name is decoded and split on the underscore; a name with no
                    // underscore, such as default, or with more than one, leaves both id and name
                    // null.
                    String[] userInfo = userDir.split(USER_DIR_SEPARATOR);
                    String dirUserId = null;
                    String dirUserName = null;
                    if (userInfo.length == 2) {
                        dirUserId = userInfo[0];
                        dirUserName = userInfo[1];
                    }
                    // The upload time is parsed from the zip's name, which starts with the log
                    // file's yyyyMMddHHmmss name, and the reported size is the zip length
                    // multiplied by 8.
                    long time = TimeUtils.formatTime(FileUtil.getFileName(outFile.getName()), "yyyyMMddHHmmss");
                    CatTaskManager.getInstance().addTask(
                            new FileLogTask(dirUserId, dirUserName, time, logUploadUrl, outFile.length() * 8, "sdk"));
                    uploadFile.delete();
                }
                //无论上传成功与否，都删除压缩文件
                outFile.delete();
            }
        }
    }

    /**
     * Runs on the executor thread: adds a line feed when the cache already holds data, flushes if
     * the new message would reach the limit, then appends the message.
     */
    private void appendToCache(String logMsg) {
        File file = new File(new File(ApplicationManager.getInstance().getFileDir(), CACHE_FIlE_PATH), CACHE_FILE_NAME);
        // The cache length is multiplied by 8 before the check; a missing cache file makes
        // mappedRead log an error and return an empty array, giving 0.
        long totalSize = mappedRead(file).length * 8L;
        //新增日志的时候，如果里面有数据了，就换行
        if (totalSize > 0) {
            mappedWrite(file, FILE_LINE_FEED.getBytes());
        }
        byte[] msgBytes = logMsg.getBytes();
        //如果计算总数量大于日志缓存值了，那么就要触发文件flush
        if (totalSize + msgBytes.length + FILE_LINE_FEED.getBytes().length >= CACHE_FILE_WRITE_DATA_LENGTH) {
            // Called directly rather than through the public flush so it runs now on this thread
            // instead of queuing behind itself. Example: 51,000 cached bytes give 408,000; a 1,599
            // byte message plus a 1 byte line feed reaches 409,600 and triggers it. The line feed
            // written just above goes out with the flushed content, and the message then starts
            // the emptied cache.
            flush(ZMASManager.getInstance().getUserId(), ZMASManager.getInstance().getUserName());
        }
        mappedWrite(file, msgBytes);
    }

    public static FileLogManager getInstance() {
        if (mInstance == null) {
            synchronized (FileLogManager.class) {
                if (mInstance == null) {
                    mInstance = new FileLogManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Truncates to zero length, creating the parent folder and the file if absent; failures are
     * only logged.
     */
    private void mappedClear(File file) {
        File fileParent = file.getParentFile();
        if (fileParent == null) {
            return;
        }
        if (!fileParent.exists()) {
            boolean isMk = fileParent.mkdirs();
            if (!isMk)
                return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            //直接清空文件
            randomAccessFile.setLength(0);
        } catch (Throwable throwable) {
            ZMASManager.logger.error("[ZMAS_Logger]", "日志文件清空资源", throwable);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException throwable) {
                    ZMASManager.logger.error("[ZMAS_Logger]", "日志文件清空资源关闭", throwable);
                }
            }
        }
    }

    /**
     * Returns the whole file as bytes, or an empty array when the folder cannot be made, the file
     * is absent or reading fails.
     */
    private byte[] mappedRead(File file) {
        byte[] bytes = new byte[0];
        File fileParent = file.getParentFile();
        if (fileParent == null) {
            return bytes;
        }
        if (!fileParent.exists()) {
            boolean isMk = fileParent.mkdirs();
            if (!isMk)
                return bytes;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            // The length is cast to int, so one read covers at most Integer.MAX_VALUE bytes.
            bytes = new byte[(int) randomAccessFile.length()];
            //最大读取数据量为Int类型的最大值
            randomAccessFile.read(bytes);
        } catch (Throwable throwable) {
            ZMASManager.logger.error("[ZMAS_Logger]", "日志文件读取", throwable);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException throwable) {
                    ZMASManager.logger.error("[ZMAS_Logger]", "日志文件读取资源关闭", throwable);
                }
            }
        }
        return bytes;
    }

    private void mappedWrite(File file, byte[] bytes) {
        File fileParent = file.getParentFile();
        if (fileParent == null) {
            return;
        }
        if (!fileParent.exists()) {
            boolean isMk = fileParent.mkdirs();
            if (!isMk)
                return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            // Opening in rw mode creates the file if needed; mapping a region that starts at the
            // current length grows the file by bytes.length, so put appends.
            randomAccessFile = new RandomAccessFile(file, "rw");
            // 从文件末尾起始位置映射并追加写入
            MappedByteBuffer mappedByteBuffer = randomAccessFile.getChannel()
                    .map(FileChannel.MapMode.READ_WRITE, randomAccessFile.length(), bytes.length);
            mappedByteBuffer.put(bytes);
        } catch (Throwable throwable) {
            ZMASManager.logger.error("[ZMAS_Logger]", "日志文件写入", throwable);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException throwable) {
                    ZMASManager.logger.error("[ZMAS_Logger]", "日志文件写入资源关闭", throwable);
                }
            }
        }
    }

    /**
     * Picks the most recently modified file in the user folder, or a new file named by the current
     * yyyyMMddHHmmss time when the folder is empty or unreadable.
     */
    private File queryLogFile(@NonNull File userFile) {
        String timeStr = TimeUtils.formatTime(System.currentTimeMillis(), "yyyyMMddHHmmss");
        File newFile = new File(userFile.getAbsolutePath(), timeStr + ".log");
        if (userFile.listFiles() == null || userFile.listFiles().length == 0) {
            return newFile;
        }
        File[] fileList = userFile.listFiles();
        //比较文件的最近修改时间【返回在前面的顺序是最近的】
        Arrays.sort(fileList, (fileA, fileB) ->
                Long.compare(fileB.lastModified(), fileA.lastModified())
        );
        // After the descending sort, index 0 holds the newest file.
        File recentFile = fileList[0];
        //如果超过文件存储大小就新生成一个文件
        if ((recentFile.length() * 8) >= LOG_FILE_SIZE) {
            return newFile;
        }else {
            // The limit compares length times 8 with 83,886,080, so a file reaches it at
            // 10,485,760 bytes; otherwise a file whose name time is at least 7,200,000 ms old also
            // gets a new file.
            long recentFileTime = TimeUtils.formatTime(FileUtil.getFileName(recentFile.getName()), "yyyyMMddHHmmss");
            long nowTime = System.currentTimeMillis();
            if (nowTime - recentFileTime >= LOG_FILE_TINE) {
                return newFile;
            } else {
                return recentFile;
            }
        }
    }

    /**
     * Chooses the user folder: default when both id and name are empty, else the URL-encoded
     * id_name; a null part joins as the text null.
     */
    private File queryWaitingFile(String userId, String userName) {
        //用户目录路径确认
        String userDir = FILE_DEFAULT_DIR;
        if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(userName)) {
            userDir = UrlUtils.urlEncode(userId + USER_DIR_SEPARATOR + userName);
        }
        //用户文件夹确认
        File userFile = new File(ApplicationManager.getInstance().getFileDir(), LOG_FIlE_DIR_PATH + File.separator + userDir);
        //正在写入的文件（不能被访问，只能缓存）
        return queryLogFile(userFile);
    }

    /**
     * Simple delegate so the queued flush runs the same code as the size-triggered one.
     */
    private void flushForUser(String userId, String userName) {
        flush(userId, userName);
    }

    /**
     * Skips work when the cache is empty; otherwise appends the cache, after a line feed if the
     * target already has data, to the user's current log file and then empties the cache.
     */
    private void flush(String userId, String userName) {
        //日志缓存文件夹确认
        File cacheFile = new File(new File(ApplicationManager.getInstance().getFileDir(), CACHE_FIlE_PATH), CACHE_FILE_NAME);
        //读取缓存文件的内容，得到字节数组
        byte[] cacheLog = mappedRead(cacheFile);
        if (cacheLog.length == 0) {
            return;
        }
        //查询等待写入的日志存储文件
        File waitingFile = queryWaitingFile(userId, userName);
        //写入内容
        if (mappedRead(waitingFile).length > 0)
            mappedWrite(waitingFile, FILE_LINE_FEED.getBytes());
        mappedWrite(waitingFile, cacheLog);
        //清空缓存文件
        mappedClear(cacheFile);
    }

    /**
     * Null or empty messages are dropped before queuing.
     */
    public void write(final String logMsg) {
        if (TextUtils.isEmpty(logMsg)) {
            return;
        }
        singleThreadExecutor.execute(() -> appendToCache(logMsg));
    }

    /**
     * User id and name are read on the caller's thread, so the flush targets the user current at
     * call time.
     */
    public void flush() {
        String userId = ZMASManager.getInstance().getUserId();
        String userName = ZMASManager.getInstance().getUserName();
        singleThreadExecutor.execute(() -> flushForUser(userId, userName));
    }

    /**
     * 日志初始化的时候遍历所有日志文件，把保存时间超过期限或为空的日志文件直接删除掉
     */
    public void init() {
        // Deletes empty user folders and any log file whose name time is at least 172,800,000 ms
        // old or whose length is 0; a folder emptied in this pass is removed only by a later init.
        singleThreadExecutor.execute(() -> {
            File file = new File(ApplicationManager.getInstance().getFileDir(), LOG_FIlE_DIR_PATH);
            if (!file.exists()) {
                return;
            }
            if (file.listFiles() == null) {
                return;
            }
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (File userFile : files) {
                if (userFile.exists() && !TextUtils.equals(userFile.getName(), FILE_CACHE_DIR) && userFile.isDirectory()) {
                    if (userFile.listFiles() == null || userFile.listFiles().length == 0) {
                        userFile.delete();
                        continue;
                    }
                    File[] files1 = userFile.listFiles();
                    for (File logFile : files1) {
                        long saveFileTime = TimeUtils.formatTime(FileUtil.getFileName(logFile.getName()), "yyyyMMddHHmmss");
                        long nowTime = System.currentTimeMillis();
                        if (nowTime - saveFileTime >= LOG_FILE_CACHE_TINE || logFile.length() <= 0) {
                            logFile.delete();
                        }
                    }
                }
            }
        });
    }

    /**
     * Like flush, the user is captured at call time, so that user's current file is the one
     * skipped during upload.
     */
    public void upload() {
        String userId = ZMASManager.getInstance().getUserId();
        String userName = ZMASManager.getInstance().getUserName();
        singleThreadExecutor.execute(() -> uploadCachedFiles(userId, userName));
    }
}
