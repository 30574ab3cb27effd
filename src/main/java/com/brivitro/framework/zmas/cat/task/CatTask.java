/*
 * Builds one analytics record. The constructor snapshots the user fields and the creation time. It
 * also builds a data map from caller params, CatManager extra params and fixed device, network,
 * app and user keys. call() then runs the subclass's initData and packs the map as JSON into a
 * Track with a generated message id.
 */
package com.brivitro.framework.zmas.cat.task;

import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.NetworkUtil;
import com.brivitro.framework.zmas.base.util.UuidUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.log.LogPagePathManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点任务基类，收集公共数据并生成入库记录
 */
public abstract class CatTask {

    /**
     * On a shared key the last writer wins: params, then extra params, then the fixed keys below,
     * then initData during call().
     */
    public final Map<String, Object> data;
    public final String defaultModuleId = "_default";
    public final String moduleId, metricKey;
    public String userName, userId, userCode;
    public final String type;
    /**
     * Set once at construction and reused as createTime, as the Track report time and as the hour
     * part of the message id.
     */
    public long time = System.currentTimeMillis();

    public CatTask(String moduleId, String sampleKey, String type, Map<String, Object> params) {
        // A null or empty module id becomes "_default", both in the field and in the "moduleId"
        // entry.
        if (TextUtils.isEmpty(moduleId)) {
            moduleId = defaultModuleId;
        }
        this.moduleId = moduleId;
        this.metricKey = TaskUtil.checkLength(sampleKey);
        userId = ZMASManager.getInstance().getUserId();
        userName = ZMASManager.getInstance().getUserName();
        userCode = ZMASManager.getInstance().getUserCode();
        this.type = type;
        this.data = new HashMap<>();
        if (params == null) {
            params = new HashMap<>();
        }
        data.putAll(params);
        Map<String, Object> extraParams = CatManager.getInstance().getExtraParams();
        if (extraParams != null) {
            data.putAll(extraParams);
        }
        data.put("path", LogPagePathManager.getInstance().getPath());
        data.put("userId", ZMASManager.getInstance().getUserId());
        data.put("userName", ZMASManager.getInstance().getUserName());
        data.put("userCode", ZMASManager.getInstance().getUserCode());
        data.put("moduleId", moduleId);
        data.put("net", NetworkUtil.getNetworkInfo());
        data.put("systemVersion", DeviceUtil.getSystemVersion());
        data.put("device", DeviceUtil.getBrandModel());
        data.put("deviceId", DeviceUtil.getDeviceId());
        data.put("appKey", ZMASManager.getInstance().getAppKey());
        data.put("channel", ZMASManager.getInstance().getChannelName());
        data.put("version", AppUtil.getVersion());
        data.put("clientLocation", ZMASManager.getInstance().getClientLocation());
        data.put("clientIp", NetworkUtil.getIPAddress());
        data.put("networkOperator", NetworkUtil.getSimOperatorName());
        data.put("createTime",time);
    }

    public abstract void initData(Map<String, Object> data);

    public Track call() {
        // initData runs on every call(), so calling twice merges subclass data into the same map
        // again and yields a new message id.
        initData(data);
        final Track track = new Track();
        // Math.random() * 900 lies in [0, 900), so after the cast and +100 the value is 100 to
        // 999.
        int randomNumber = (int) (Math.random() * 900) + 100;
        // The id joins appKey, short uuid, whole hours since epoch and the random number with
        // dashes; e.g. time 7,300,000 ms gives hour part 2.
        track.setMessageId(ZMASManager.getInstance().getAppKey() + "-" + UuidUtil.getShortUuid() + "-" + time / 3600000 + "-" + randomNumber);
        track.setModuleId(moduleId);
        track.setType(type);
        track.setMetricKey(metricKey);
        track.setReportTime(time);
        track.setContent(GsonUtil.toJson(data));
        // The Track takes the public user fields as they are now, while the JSON content keeps the
        // values read in the constructor.
        track.setUserName(userName);
        track.setUserId(userId);
        track.setUserCode(userCode);
        return track;
    }
}
