package com.brivitro.families.ztofamilies;

import com.google.gson.Gson;

/**
 * The one Gson that the video talk parameters serialize themselves with.
 */
public final class GsonProvider {

    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
