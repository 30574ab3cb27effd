package com.brivitro.families.ztofamilies;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app sets for every page of the H5 container: its own bridge handler classes (registered
 * after the built-in ones), the user agent suffix, the cookies to put per URL, and the loader that
 * authorizes a link first (none unless the app sets one).
 */
public final class WebAppConfig {
    private static final WebAppConfig INSTANCE = new WebAppConfig();

    private final Map<String, Class> jsHandlers = new HashMap<>();
    private final Map<String, String> cookies = new HashMap<>();
    private String userAgent;
    private WebAuthLoader authLoader;

    public static WebAppConfig getInstance() {
        return INSTANCE;
    }

    public Map<String, Class> getJsHandlers() {
        return jsHandlers;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public WebAuthLoader getAuthLoader() {
        return authLoader;
    }
}
