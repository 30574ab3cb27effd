/*
 * Runs a background Android service that, while the AppSettings condition holds, asks the upload
 * presenter every two seconds for waybill images waiting to be uploaded. start() checks that
 * condition and whether the service is already running, then launches it, as a foreground service
 * on Android O and later. onCreate injects the use cases and DAO, posts the foreground
 * notification and builds the presenter from them. Each onStartCommand replaces the single-thread
 * schedule that drives executeTask and dispatchUpload. The service stops itself when the condition
 * fails or when the presenter invokes the stop callback, and onDestroy cancels the schedule and
 * releases both use cases.
 */
package com.brivitro.families.ztofamilies.business.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.AppSettings;
import com.brivitro.families.ztofamilies.GenerateUploadTokenUseCase;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ServiceComponent;
import com.brivitro.families.ztofamilies.ServiceListener;
import com.brivitro.families.ztofamilies.StopResult;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.SaveWbPicUseCase;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.ExpressWbUploadPresenter;
import com.brivitro.filestorage.http.HttpRepository;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 快递 服务
 */
public class ExpressWbUploadService extends Service {
    private final String TAG = "ExpressWbUploadService";
    /**
     * Delay in milliseconds between the end of one run and the start of the next, because
     * scheduling uses fixed delay rather than fixed rate.
     */
    private final long INTERVAL = 2 * 1000L;
    public String channelId = "service_wb_upload";
    public NotificationManager notificationManager;
    public Notification foregroundNotification;
    public ScheduledExecutorService executor;

    /**
     * The presenter built at the end of onCreate reads these three fields, so they must already be
     * set by the inject call before then.
     */
    public GenerateUploadTokenUseCase generateUploadTokenUseCase;
    public SaveWbPicUseCase saveWbPicUseCase;
    public ExpressWaybillRecordDao expressWaybillRecordDao;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    public static void start(Context context) {
        Logger.log("ExpressWbUploadService", "service start: ");
        // The condition is checked before anything is launched, so no service starts while it is
        // unmet.
        if (!AppSettings.isConditionMet()) {
            Logger.log("ExpressWbUploadService", "service 不符合条件: ");
            return;
        }
        if (isServiceRunning(context,ExpressWbUploadService.class.getName())) {
            Logger.log("ExpressWbUploadService", "service haveRun ");
            return;
        }
        // startForegroundService obliges the service to call startForeground promptly, which
        // onCreate does with notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.log("ExpressWbUploadService", "start forgound ");
            context.startForegroundService(new Intent(context, ExpressWbUploadService.class));
        } else {
            context.startService(new Intent(context, ExpressWbUploadService.class));
        }
    }

    private StopResult stopService() {
        Logger.log("ExpressWbUploadService", "关闭 service ");
        stopSelf();
        // The null result is discarded by the callback in dispatchUpload, which returns Kotlin's
        // Unit instead.
        return null;
    }

    private void executeTask() {
        Logger.log("ExpressWbUploadService", "执行任务 ");
        dispatchUpload();
    }

    /**
     * 判断服务是否开启
     */
    public static Boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        // A null or empty list counts as not running.
        if (runningService == null || runningService.size() == 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (ServiceName.equals(runningService.get(i).service
                    .getClassName())) {
                return true;
            }
        }
        return false;
    }


    public final void dispatchUpload() {
        if (!AppSettings.isConditionMet()) {
            Logger.log("ExpressWbUploadService", "不符合条件 关闭 service ");
            stopSelf();
            return;
        }
        // The lambda is the presenter's way to stop the service, adapted to a Kotlin function type
        // by returning Unit.
        presenter.getImageWaitingForUpload(() -> { stopService(); return kotlin.Unit.INSTANCE; });
    }


    public ExpressWbUploadPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(TAG, "onCreate: ");
        ServiceComponent.ServiceComponentBuilder builder = ServiceComponent.builder();
        builder.appComponent(App.getInstance().getAppComponent());
        builder.serviceListener(new ServiceListener(this));
        builder.build().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(notificationChannel);
            foregroundNotification = new Notification.Builder(getApplicationContext(), channelId)
                    .build();
            // Id 1 is reused in onStartCommand so the same notification is reposted rather than
            // duplicated.
            startForeground(1, foregroundNotification);
        }
        // The production environment is bound before the presenter exists, so the first scheduled
        // upload already uses it.
        HttpRepository.bindEnvironment(HttpRepository.Environment.PRODUCTION);
        presenter = new ExpressWbUploadPresenter(generateUploadTokenUseCase, saveWbPicUseCase, expressWaybillRecordDao);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdown lets a running task finish while stopping the periodic task from being
            // scheduled again.
            executor.shutdown();
            executor = null;
        }
        if (generateUploadTokenUseCase != null) {
            generateUploadTokenUseCase.release();
        }
        if (saveWbPicUseCase != null) {
            saveWbPicUseCase.release();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // foregroundNotification stays null below O, so the check also skips older platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foregroundNotification != null) {
            startForeground(1, foregroundNotification);
        }
        // Each start command rebuilds the schedule, so repeated starts never stack parallel
        // polling loops.
        scheduleTask();
        return super.onStartCommand(intent, flags, startId);
    }

    public final void scheduleTask() {
        if (executor != null) {
            // shutdownNow also interrupts a task that is mid-run.
            executor.shutdownNow();
            // a shut-down executor cannot take new tasks, so a fresh one is created below
            executor = null;
        }
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(1);
        }
        // With an initial delay of 0 the first upload runs at once. If executeTask throws, the
        // executor suppresses every later run until scheduleTask is called again.
        executor.scheduleWithFixedDelay(this::executeTask,
                0,
                INTERVAL,
                TimeUnit.MILLISECONDS);
    }
}
