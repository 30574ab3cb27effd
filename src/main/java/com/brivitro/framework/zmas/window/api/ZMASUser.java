/*
 * Supplies the current user's information as a map, returned directly from the info method rather
 * than through a callback. When ZOriginalManager has a user adapter, that adapter takes priority,
 * and its map is logged as JSON before being returned. Otherwise the map comes from
 * ZMASWindowApiManager.
 */
package com.brivitro.framework.zmas.window.api;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.JsonConverter;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.log.ZMASWindowLog;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

/**
 * 用户信息
 */
@ZMASWindowApi(
        name = "ZMUser"
)
public class ZMASUser {

    @ZMASWindowMethod(
            name = "info"
    )
    public Map<String, Object> userInfo(@NonNull ZMASWindowRequest<Object> request) {
        ZOriginalUserAdapter userAdapter = ZOriginalManager.getInstance().getUserAdapter();
        // The adapter is asked again on every call, so its map is not cached here.
        if (userAdapter != null) {
            final Map<String, Object> map = userAdapter.onAdapter();
            ZMASWindowLog.d("ZOriginalUser适配器：" + JsonConverter.toJson(map));
            return map;
        }
        return ZMASWindowApiManager.getInstance().getUserInfo();
    }
}
