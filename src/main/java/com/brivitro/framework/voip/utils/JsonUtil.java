/*
 * Gson-backed JSON helpers that share one Gson, which writes null fields explicitly and formats
 * Date fields as "yyyy-MM-dd HH:mm:ss". toJson and both fromJson overloads print and swallow Gson
 * exceptions and return null, so callers must treat null as failure. The toList and list2Json
 * helpers catch nothing, so malformed input throws out of them.
 */
package com.brivitro.framework.voip.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * JSON转换工具
 *
 */
public class JsonUtil {
    private static Gson gson = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * 将Object转换成Json
     *
     * @param bean Object
     * @return Json
     */
    public static <T> String toJson(T bean) {
        String json = null;
        try {
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> T copy(T bean) {
        // Makes a copy by a JSON round trip to the bean's runtime class, so fields Gson cannot
        // write or read are lost. A null bean throws NullPointerException from getClass.
        return (T) JsonUtil.fromJson(toJson(bean), bean.getClass());
    }


    /**
     * 将Json转换成Object
     *
     * @param json  Json字符
     * @param clazz Class<T>
     * @return Object
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T bean = null;
        try {
            bean = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * This overload takes a Type, for generic targets such as a parameterised list that a Class
     * cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        T bean = null;
        try {
            bean = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * 将JsonArray转换成ArrayList<?>
     *
     * @param clazz Class<T>
     * @param array JsonArray
     * @return ArrayList
     */
    public static <T> ArrayList<T> toList(Class<T> clazz, JsonArray array) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement elem : array) {
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

    /**
     * 将Json数组字符串转换成ArrayList<?>
     *
     * @param json  Json字符
     * @param clazz Class<T>
     * @return ArrayList
     */
    public static <T> ArrayList<T> toList(Class<T> clazz, String json) {
        if (json != null) {
            // Malformed text throws from the parser, and text that is not an array throws from
            // getAsJsonArray. A null json gives an empty list.
            return toList(clazz, new JsonParser().parse(json).getAsJsonArray());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 直接将JsonArray转换成Json
     *
     * @param clazz Class<T>
     * @param json  JsonArray
     * @return Json
     */
    public static <T> String list2Json(Class<T> clazz, JsonArray json) {
        // Each element passes through clazz, so properties clazz does not declare are dropped from
        // the output.
        @SuppressWarnings("unchecked") ArrayList<T> list = toList(clazz, json);
        return toJson(list);
    }


}
