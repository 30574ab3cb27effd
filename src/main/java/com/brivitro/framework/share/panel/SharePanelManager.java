package com.brivitro.framework.share.panel;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The share panel: a list of actions under a title; a tap on one hands it to the listener and closes the panel. */
public final class SharePanelManager {
    private static final SharePanelManager INSTANCE = new SharePanelManager();

    public static SharePanelManager getInstance() {
        return INSTANCE;
    }

    public Panel create(Activity activity) {
        return new Panel(activity);
    }

    /** Told of the action tapped. */
    public interface OnItemClickListener {
        void onItemClick(PanelAction action);
    }

    /** One panel being set up, then shown. */
    public static final class Panel {
        private final Activity activity;
        private String title;
        private List<PanelAction> actions = new ArrayList<>();
        private OnItemClickListener listener;

        Panel(Activity activity) {
            this.activity = activity;
        }

        public Panel title(String title) {
            this.title = title;
            return this;
        }

        public Panel appActions(List<PanelAction> actions) {
            this.actions = actions;
            return this;
        }

        /** The other apps' actions are not offered here either way. */
        public Panel otherActionsVisibility(boolean visible) {
            return this;
        }

        public Panel onItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            CharSequence[] names = new CharSequence[actions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = actions.get(i).name;
            }
            return new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setItems(names, (dialog, which) -> {
                        if (listener != null) {
                            listener.onItemClick(actions.get(which));
                        }
                    })
                    .show();
        }
    }
}
