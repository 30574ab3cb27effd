/*
 * Adapts the router's SerializationService interface to JsonUtil: both parse methods delegate to
 * fromJson, one taking a reflective Type and one a Class, and object2Json delegates to toJson.
 */
package com.brivitro.families.ztofamilies.toolbox;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.brivitro.families.ztofamilies.JsonUtil;

import java.lang.reflect.Type;

/**
 * 描述：Json工具类代理类
 */
public class JsonServiceImpl implements SerializationService {
    /**
     * Nothing to set up, since every call goes straight to JsonUtil's static methods.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T parseObject(String text, Type type) {
        return JsonUtil.fromJson(text, type);
    }

    @Override
    public <T> T json2Object(String text, Class<T> type) {
        return JsonUtil.fromJson(text, type);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtil.toJson(instance);
    }
}
