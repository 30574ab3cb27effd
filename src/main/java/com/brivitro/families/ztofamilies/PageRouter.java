package com.brivitro.families.ztofamilies;

import android.net.Uri;
import android.os.Bundle;

import com.brivitro.router.ZRouter;

/**
 * Opens the page that a link names through the app's router, the extras' values going with the
 * link as its parameters; while it is not enabled it opens none.
 */
public final class PageRouter {

    private static final PageRouter INSTANCE = new PageRouter();

    private boolean enabled;

    private PageRouter() {
    }

    public static PageRouter getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean open(String url, Bundle extras) {
        if (!enabled || url == null) {
            return false;
        }
        Uri.Builder link = Uri.parse(url).buildUpon();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                link.appendQueryParameter(key, String.valueOf(value));
            }
        }
        return ZRouter.open(link.build().toString());
    }
}
