/*
 * Hands each tapped share-panel action first to the optional provider and otherwise runs a
 * built-in step chosen by the action's key, working on the WebActivity and its fragment. A
 * provider that returns true ends the handling. The copy and browser steps use the link fixed at
 * construction, or the page's current address when none was given.
 */
package com.brivitro.families.ztofamilies;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.brivitro.framework.share.panel.PanelAction;
import com.brivitro.framework.share.panel.SharePanelManager;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.router.ZRouter;

/**
 * The H5 container's share panel actions: refresh reloads the page, link copies its address,
 * browser opens it outside, reopen starts the page again, about opens the mini app's about page; an app's own action goes to its provider.
 * The share apps (WeChat, DingTalk) have no SDK here, so their actions say so.
 */
public class SharePanelItemClickListener implements SharePanelManager.OnItemClickListener {
    /**
     * The activity also supplies the fragment that refresh and link read, and the app name, icon
     * and description that about sends.
     */
    private final WebActivity activity;
    private final String url;
    private final String title;
    private final String desc;
    private final String imageUrl;
    /**
     * This may be null, in which case every action goes to the switch below.
     */
    private final ShareActionProvider provider;

    public SharePanelItemClickListener(WebActivity activity, String url, String title, String desc, String imageUrl,
            ShareActionProvider provider) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.provider = provider;
    }

    @Override
    public void onItemClick(PanelAction action) {
        // If the provider returns false, the action still falls through to the built-in steps, so
        // a provider can take over only some keys.
        if (provider != null && provider.onPanelAction(activity, action, url, title, desc, imageUrl)) {
            return;
        }
        // The given url wins; the fragment's currentUrl is read only when url is null, and link
        // stays null when there is no fragment either.
        String link = url != null ? url : activity.fragment == null ? null : activity.fragment.currentUrl;
        switch (action.key) {
            case "refresh":
                if (activity.fragment != null) {
                    activity.fragment.reload();
                }
                break;
            case "link":
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The title becomes the clip's label and the link its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(title, link));
                Toast.makeText(activity, R.string.zmas_webapp_share_link_copied, Toast.LENGTH_SHORT).show();
                break;
            case "browser":
                ExternalBrowser.open(activity, link);
                break;
            case "reopen":
                // Recreating the activity starts the page again from the beginning rather than
                // reloading it in place.
                activity.recreate();
                break;
            case "about":
                // The Uri builder query-encodes the name, icon and description, so they may hold
                // any characters.
                ZRouter.open(Uri.parse("zmas://com.brivitro.webapp/mini/about").buildUpon()
                        .appendQueryParameter("zmini_name", activity.appName)
                        .appendQueryParameter("zmini_icon", activity.appIcon)
                        .appendQueryParameter("zmini_desc", activity.appDesc).build().toString());
                break;
            default:
                // Any other key reaches here, including the share apps' keys, so they all show the
                // same unavailable message.
                Toast.makeText(activity, R.string.zmas_webapp_share_unavailable, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
