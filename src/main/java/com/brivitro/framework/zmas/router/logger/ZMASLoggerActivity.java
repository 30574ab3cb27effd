/*
 * Provides a debug screen, opened through its router path, whose buttons drive the realtime and
 * file log components. It can write info, warning and error entries from a text field, count,
 * verify and upload realtime logs, flush and upload file logs, show the two switch states, and run
 * batch and multithreaded write tests. onCreate binds every button to a private handler, and most
 * handlers call a singleton from the logging classes and then show a short toast. The stress tests
 * write off the main thread and touch views only on it.
 */
package com.brivitro.framework.zmas.router.logger;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.LogSwitchConfig;
import com.brivitro.families.ztofamilies.LogWriter;
import com.brivitro.families.ztofamilies.RealtimeLogManager;
import com.brivitro.families.ztofamilies.WindowUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils2;
import com.brivitro.families.ztofamilies.ViewIds;
import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.zmas.logger.FileLogManager;
import com.brivitro.router.ZRouter;
import com.brivitro.router.annotation.Router;

@Router(path = "http://com.brivitro.framework/zmas/logger/info")
public class ZMASLoggerActivity extends AppCompatActivity {

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it runs on every finish path, including the close button,
        // which goes through finish().
        ZRouter.encoreAnim(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups would find
        // nothing to bind.
        setContentView(LayoutIds.activity_zmas_sdk_logger_layout);
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setLightStatusBar(this);
        WindowUtils.setFullScreen(this);
        findViewById(ViewIds.ivClose).setOnClickListener(this::onCloseClick);

        // The three level buttons all capture this one EditText, so each reads the field's text at
        // click time rather than at creation.
        EditText etLogView = findViewById(ViewIds.etLogContent);

        findViewById(ViewIds.btCatLogInfo).setOnClickListener((View view) -> addInfoLog(etLogView, view));
        findViewById(ViewIds.btCatLogWarn).setOnClickListener((View view) -> addWarnLog(etLogView, view));
        findViewById(ViewIds.btCatLogError).setOnClickListener((View view) -> addErrorLog(etLogView, view));
        findViewById(ViewIds.btCatCount).setOnClickListener(this::showLogCount);
        findViewById(ViewIds.btCatCheck).setOnClickListener(this::checkData);
        findViewById(ViewIds.btCatUpload).setOnClickListener(this::uploadRealtimeLog);

        findViewById(ViewIds.btFileFlush).setOnClickListener(this::flushFileLog);
        findViewById(ViewIds.btFileUpload).setOnClickListener(this::uploadFileLog);
        findViewById(ViewIds.btLogPull).setOnClickListener(this::pullLogFile);

        findViewById(ViewIds.btCatEnable).setOnClickListener(this::showRealtimeLogStatus);
        findViewById(ViewIds.btFileEnable).setOnClickListener(this::showFileLogStatus);

        findViewById(ViewIds.btBatch).setOnClickListener(this::startBatchTest);
        findViewById(ViewIds.btThreads).setOnClickListener(this::startThreadTest);
        findViewById(ViewIds.btDBClose).setOnClickListener(this::onDbCloseTest);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void addInfoLog(EditText view, View button) {
        // The text is read fresh on each click, so an empty field still writes an entry with empty
        // content.
        String text = view.getText().toString();
        LogWriter.writeInfo(text);

        Toast.makeText(ZMASLoggerActivity.this, "新增一条信息日志！", Toast.LENGTH_SHORT).show();
    }

    private void addWarnLog(EditText view, View button) {
        String text = view.getText().toString();
        LogWriter.writeWarn(text);

        Toast.makeText(ZMASLoggerActivity.this, "新增一条警告日志！", Toast.LENGTH_SHORT).show();
    }

    private void addErrorLog(EditText view, View button) {
        String text = view.getText().toString();

        LogWriter.writeError(text);

        Toast.makeText(ZMASLoggerActivity.this, "新增一条异常日志！", Toast.LENGTH_SHORT).show();
    }

    private void showLogCount(View view) {
        RealtimeLogManager logManager = RealtimeLogManager.getManager();
        // The count is the size of the list getLogs returns at the moment of the click, so it
        // changes as entries are written or uploaded.
        Toast.makeText(ZMASLoggerActivity.this, "当前实时日志个数：" + logManager.getLogs().size(), Toast.LENGTH_SHORT).show();
    }

    private void checkData(View view) {
        RealtimeLogManager logManager = RealtimeLogManager.getManager();
        // The three arguments are fixed literals; the success toast follows unconditionally, since
        // nothing returned by verify is read here.
        logManager.verify(3, 60000L, 5);

        Toast.makeText(ZMASLoggerActivity.this, "数据校验成功！", Toast.LENGTH_SHORT).show();
    }

    private void uploadRealtimeLog(View view) {
        RealtimeLogManager logManager = RealtimeLogManager.getManager();
        logManager.upload();

        Toast.makeText(ZMASLoggerActivity.this, "发起实时日志上传！", Toast.LENGTH_SHORT).show();
    }

    private void flushFileLog(View view) {
        FileLogManager fileLogger = FileLogManager.getInstance();
        fileLogger.flush();

        Toast.makeText(ZMASLoggerActivity.this, "文件日志同步完成！", Toast.LENGTH_SHORT).show();
    }

    private void uploadFileLog(View view) {
        FileLogManager fileLogger = FileLogManager.getInstance();
        fileLogger.upload();

        Toast.makeText(ZMASLoggerActivity.this, "文件日志上传完成！", Toast.LENGTH_SHORT).show();
    }

    private void pullLogFile(View view) {

        Toast.makeText(ZMASLoggerActivity.this, "文件拉取完成！", Toast.LENGTH_SHORT).show();
    }

    private void showRealtimeLogStatus(View view) {
        // The boolean is concatenated into the message, so the toast ends in true or false.
        Toast.makeText(ZMASLoggerActivity.this, "当前实时日志开关状态：" + LogSwitchConfig.getInstance().isEnabled(), Toast.LENGTH_SHORT).show();
    }

    private void showFileLogStatus(View view) {
        Toast.makeText(ZMASLoggerActivity.this, "当前文件日志开关状态：" + LogSwitchConfig.getInstance().isFileEnabled(), Toast.LENGTH_SHORT).show();
    }

    private void startBatchTest(View view) {
        // The progress bar is created on the main thread before the worker starts and is dismissed
        // later from the UI callback.
        ZTPProgressBar bar = ZTPProgressBar.create(this);

        new Thread(() -> {
            // All 10000 writes run in sequence on one background thread, keeping the main thread
            // free while they run.
            for (int idx = 0; idx < 10000; idx++) {
                LogWriter.writeTestLog("批量数据测试", "BatchModuleId");
            }

            // The bar and the toast are view work, so they are posted back to the main thread once
            // the loop ends.
            runOnUiThread(() -> {
                bar.dismiss();

                Toast.makeText(ZMASLoggerActivity.this, "一万条数据测试完成", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    private void startThreadTest(View view) {
        // Starts 100 threads that each write one entry, so the writes can overlap and run in any
        // order.
        for (int idx = 0; idx < 100; idx++) {
            new Thread(() -> {
                LogWriter.writeTestLog("线程数据测试", "ThreadModuleId");
            }).start();
        }

        // This toast appears as soon as the threads are started, so some writes may still be
        // running.
        Toast.makeText(ZMASLoggerActivity.this, "一百条线程数据测试完成", Toast.LENGTH_SHORT).show();
    }

    private void onDbCloseTest(View view) {
        // Each pass starts one writer and one uploader thread, 200 in total, so writes and uploads
        // overlap on the shared realtime manager.
        for (int idx = 0; idx < 100; idx++) {
            new Thread(() -> {
                LogWriter.writeTestLog("数据状态测试", "ThreadModuleId");
            }).start();

            new Thread(() -> {
                RealtimeLogManager logManager = RealtimeLogManager.getManager();
                logManager.upload();
            }).start();
        }

        Toast.makeText(ZMASLoggerActivity.this, "一百条状态测试完成", Toast.LENGTH_SHORT).show();
    }
}
