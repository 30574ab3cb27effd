package com.brivitro.families.ztofamilies;

/**
 * The links that the container loads itself rather than letting the web view follow them: those
 * whose host has cookies set in WebAppConfig, so the load goes through the cookie store.
 */
public final class LoadUrlInterceptor {
    private LoadUrlInterceptor() {
    }

    public static boolean shouldIntercept(String url) {
        for (String prefix : WebAppConfig.getInstance().getCookies().keySet()) {
            if (url.startsWith(prefix) && !url.equals(prefix)) {
                return true;
            }
        }
        return false;
    }
}
