package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a page by its key, with parameters: the keys of native screens open them; the keys of
 * mini-app pages that this build does not carry (abnormal outbound, satisfaction survey, task list,
 * adding a camera) open nothing and are logged.
 */
public final class RouterManager {

    private static final String TAG = "RouterManager";
    private static final String BUSINESS = "com.brivitro.families.ztofamilies.business.";
    private static final RouterManager INSTANCE = new RouterManager();

    /** Activity class and, for pages of a host activity, the page's name, by key. */
    private static final Map<String, String[]> PAGES = new HashMap<>();

    static {
        PAGES.put("USAGE_FEED_BACK", new String[]{BUSINESS + "feedback.view.FeedBackActivity", null});
        PAGES.put("PRINT_TEMPLATE_LIST", new String[]{BUSINESS + "setting.ui.SettingMainActivity", "/setting/print_template_list/fragment"});
        PAGES.put("outbound.NEED_URGED", new String[]{BUSINESS + "pending.view.UrgedPendingActivity", null});
        PAGES.put("outbound.TAKE_REMIND", new String[]{BUSINESS + "waybillProcess.ui.WayBillProcessMainActivity", "WbTakeRemindFragment"});
        PAGES.put("BUSINESS_STATISTICS", new String[]{BUSINESS + "webview.ZtoWebActivity", null});
    }

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public Postcard build(String key) {
        return new Postcard(key);
    }

    /** A page to open, with what it is given. */
    public static final class Postcard {

        private final String key;
        private final Map<String, String> params = new HashMap<>();
        private String title;

        private Postcard(String key) {
            this.key = key;
        }

        public Postcard withParam(String name, String value) {
            params.put(name, value);
            return this;
        }

        /** Whether the page shows its title bar, and the title on it. */
        public Postcard withOptions(boolean showTitleBar, String title, boolean fullScreen) {
            this.title = showTitleBar ? title : null;
            return this;
        }

        public void navigation() {
            String[] page = PAGES.get(key);
            if (page == null) {
                Log.w(TAG, "no page in this build for " + key);
                return;
            }
            Context context = AppContextHolder.getInstance().getContext();
            Intent intent = new Intent().setClassName(context, page[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (page[1] != null) {
                intent.putExtra("fragName", page[1]);
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A web page's address comes URL-encoded.
                intent.putExtra(param.getKey(), "url".equals(param.getKey()) ? Uri.decode(param.getValue()) : param.getValue());
            }
            if (title != null) {
                intent.putExtra("title", title);
            }
            context.startActivity(intent);
        }
    }
}
