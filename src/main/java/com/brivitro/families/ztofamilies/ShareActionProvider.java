package com.brivitro.families.ztofamilies;

import android.app.Activity;

import com.brivitro.framework.share.panel.PanelAction;

import java.util.List;

/** An app's own actions in the H5 container's share panel, and their handling (set in WebAppManager; none by default). */
public interface ShareActionProvider {
    void addPanelActions(Activity activity, ShareOptions options, List<PanelAction> actions);

    /** Handles an action it added; false for one it does not know. */
    boolean onPanelAction(Activity activity, PanelAction action, String url, String title, String desc, String imageUrl);
}
