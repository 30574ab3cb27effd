package com.evrovel.www.eidlinklibrary.utils;

import com.google.gson.Gson;

/** The one Gson that the eID library writes its request bodies with. */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
