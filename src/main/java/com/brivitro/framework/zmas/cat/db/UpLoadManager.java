/*
 * Singleton that uploads stored tracking records from DBManager page by page, CAT records first
 * and then LOGGER records. A page that uploads is deleted; a page that fails is updated with a
 * higher retry count. Failures feed a shared circuit breaker in three unsynchronised fields. Once
 * the configured failure count is reached, uploads are skipped for 300000, 600000 and then 1200000
 * ms. Any successful page resets the breaker.
 */
package com.brivitro.framework.zmas.cat.db;

import com.alibaba.fastjson.TypeReference;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.cat.net.TrackNetHelper;
import com.brivitro.framework.zmas.cat.net.bean.UploadBean;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpLoadManager {

    /**
     * Back-off windows in milliseconds, indexed by serviceReUploadCount. The index is capped at
     * the last entry, so a fourth or later reopening still waits 1200000 ms.
     */
    private static final long[] SERVICE_RE_UPLOAD_TIMES = new long[]{300000, 600000, 1200000};

    /**
     * Consecutive failed page uploads since the last success or the last reopening of the breaker.
     */
    private int serviceUploadFailCount;
    /**
     * Number of times the breaker has reopened since the last success; it picks the back-off
     * window.
     */
    private int serviceReUploadCount;
    /**
     * Wall-clock millis of the latest failure, or 0 after a reset.
     */
    private long serviceUploadFailTime;

    private UpLoadManager() {
    }

    private void clearServiceStatus() {
        serviceUploadFailCount = 0;
        serviceUploadFailTime = 0;
        serviceReUploadCount = 0;
    }

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UpLoadManager instance;

    public static UpLoadManager getInstance() {
        if (instance == null) {
            synchronized (UpLoadManager.class) {
                if (instance == null) {
                    instance = new UpLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Not a pure check: once the window has passed, it clears the failure count and time and
     * raises the reopen count. For example, with a threshold of 3, count 3, reopen 0 and failTime
     * 1000000, it returns true until now reaches 1300000. After that it sets count 0 and reopen 1,
     * so the next window is 600000.
     */
    private boolean isCloseServiceUpload() {
        if (serviceUploadFailCount >= ZMASConfigManager.getInstance().catServiceFailCount()) {
            long serviceDuration = SERVICE_RE_UPLOAD_TIMES[Math.min(serviceReUploadCount, SERVICE_RE_UPLOAD_TIMES.length - 1)];
            if (serviceUploadFailTime > System.currentTimeMillis() - serviceDuration) {
                return true;
            }
            updateServiceStatus(0, 0, serviceReUploadCount + 1);
        }
        return false;
    }

    private void updateServiceStatus(int serviceUploadFailCount, long serviceUploadFailTime, int serviceReUploadCount) {
        this.serviceUploadFailCount = serviceUploadFailCount;
        this.serviceUploadFailTime = serviceUploadFailTime;
        this.serviceReUploadCount = serviceReUploadCount;
    }

    /**
     * Wrappers start at offset 0 and log any Throwable, so a CAT failure cannot stop the LOGGER
     * pass from being attempted.
     */
    private void uploadCat() {
        try {
            uploadCat(0, DBManager.Type.CAT);
        } catch (Throwable throwable) {
            ZMASManager.logger.error("ZMCat", "埋点数据上报异常", throwable);
        }
    }

    private void uploadLogger() {
        try {
            uploadCat(0, DBManager.Type.LOGGER);
        } catch (Throwable throwable) {
            ZMASManager.logger.error("ZMCat", "埋点日志数据上报异常", throwable);
        }
    }

    /**
     * Order matters: the feature flag, the breaker and the host are checked first. Old or excess
     * rows are then pruned by retry count, store time and maximum number before counting, so
     * pruned rows are never sent.
     */
    public void upload() {
        ZMASManager.logger.info("ZMCat", "上报任务开启");
        if (!ZMASManager.getInstance().isEnableCat()) {
            ZMASManager.logger.debug("ZMCat", "功能已关闭，结束上报");
            return;
        }
        if (isCloseServiceUpload()) {
            ZMASManager.logger.debug("ZMCat", "服务器上传状态已关闭，结束上报");
            return;
        }
        if (ZMASConfigManager.getInstance().catUploadHost() == null) {
            ZMASManager.logger.debug("ZMCat", "服务器上传地址已关闭，结束上报");
            return;
        }
        //清理超过最大数量的数据
        DBManager.getInstance().delete((int) ZMASConfigManager.getInstance().catUploadRetryCount(), ZMASConfigManager.getInstance().catMaxStoreTime(), (int) ZMASConfigManager.getInstance().catMaxStoreNumber());
        if (DBManager.getInstance().queryCount() == 0) {
            ZMASManager.logger.debug("ZMCat", "待上传数据为空，结束上报");
            return;
        }
        //上报
        uploadCat();
        // Checked again because failures during the CAT pass may have just tripped the breaker; in
        // that case the LOGGER pass is skipped.
        if (isCloseServiceUpload()) {
            ZMASManager.logger.debug("ZMCat", "服务器上传状态已关闭，结束上报");
            return;
        }
        uploadLogger();
        ZMASManager.logger.info("ZMCat", "上报任务结束");
    }


    /**
     * Recursive paging. On success the rows are deleted, so the same offset returns the next rows.
     * On failure the rows stay, and offset advances past them. With a page size of 50 and 120 rows
     * that all succeed, the calls read 50, 50 and 20 rows at offset 0, and stop because 20 < 50.
     */
    private void uploadCat(int offset, DBManager.Type type) throws Throwable {
        int number = (int) ZMASConfigManager.getInstance().catUploadNumber();
        List<Track> trackList = DBManager.getInstance().queryData(type, offset, number);
        int length = trackList.size();
        if (length == 0) {
            return;
        }
        List<UploadBean> upload = new ArrayList<>(length);
        UploadBean bean;
        for (Track track : trackList) {
            // The retry count is bumped in memory before sending. It reaches the database only
            // through update on failure, because successful rows are deleted.
            track.setReTryCount(track.getReTryCount() + 1);
            bean = new UploadBean();
            bean.setMessageId(track.getMessageId());
            bean.setModuleId(track.getModuleId());
            bean.setType(track.getType());
            bean.setMetricKey(track.getMetricKey());
            bean.setReportTime(track.getReportTime());
            // Stored content is a JSON string and is parsed into a map, so the payload is sent as
            // an object.
            bean.setData(GsonUtil.parseObject(track.getContent(), new TypeReference<Map<String, Object>>() {
            }));
            bean.setUserName(track.getUserName());
            bean.setUserId(track.getUserId());
            bean.setUserCode(track.getUserCode());
            upload.add(bean);
        }
        boolean isUploadSuccess;
        if (type == DBManager.Type.CAT) {
            isUploadSuccess = TrackNetHelper.getInstance().uploadCat(ZMASConfigManager.getInstance().catUploadHost(), upload);
        } else {
            isUploadSuccess = TrackNetHelper.getInstance().uploadLogger(upload);
        }
        if (isUploadSuccess) {
            DBManager.getInstance().delete(trackList.toArray(new Track[0]));
            clearServiceStatus();
        } else {
            DBManager.getInstance().update(trackList.toArray(new Track[0]));
            updateServiceStatus(serviceUploadFailCount + 1, System.currentTimeMillis(), serviceReUploadCount);
            // Stops paging as soon as this failure reaches the threshold inside the current
            // window.
            if (isCloseServiceUpload()) {
                ZMASManager.logger.debug("ZMCat", "服务器上传状态已关闭，结束上报");
                return;
            }
            offset += length;
        }
        if (length < number) {
            return;
        }
        uploadCat(offset, type);
    }
}
