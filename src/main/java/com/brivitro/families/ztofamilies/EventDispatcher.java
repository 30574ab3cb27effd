package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Sets up a screen's title bar: its status bar look, its title (a string or a string resource),
 * its right-hand text (a string resource, who) and icon (a drawable resource, what, or a menu whose
 * title shows as the right-hand text), with back, right and menu clicks sent to the screen's callback
 * (a right-hand text or icon to its onRightClick(View)).
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** The app's event bus (EventBus), which the scale reader posts its readings on. */
    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static void dispatch(View root, Activity host, StatusBarStyle style, BaseUiCallback callback,
                                Object data, int who, int what, boolean control) {
        if (host != null) {
            host.getWindow().setStatusBarColor(style == StatusBarStyle.dark ? Color.BLACK : Color.WHITE);
        }
        if (root == null) {
            return;
        }
        // A page whose tv_title is no text (an image) keeps it as it is; one whose title bar names
        // its title txt_title (the PDA transfer page's mode) gets it there.
        View titleView = root.findViewById(R.id.tv_title);
        View bar = root.findViewById(R.id.titleBar);
        if (titleView == null && bar != null) {
            titleView = bar.findViewById(R.id.txt_title);
        }
        TextView title = titleView instanceof TextView ? (TextView) titleView : null;
        if (title != null && data instanceof CharSequence) {
            title.setText((CharSequence) data);
        } else if (title != null && data instanceof Integer && (Integer) data > 0) {
            title.setText((Integer) data);
        }
        TextView right = root.findViewById(R.id.tv_right);
        if (right == null) {
            // the PDA problem page's title bar names its right-hand text btn_complete_right
            right = root.findViewById(R.id.btn_complete_right);
        }
        if (right != null && who > 0) {
            right.setText(who);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(callback::onRightClick);
        }
        View icon = root.findViewById(R.id.iv_right);
        if (right != null && what > 0 && "menu".equals(root.getResources().getResourceTypeName(what))) {
            // A menu (the adverts' date): its item's title is the right-hand text, which opens the screen's menu.
            PopupMenu menu = new PopupMenu(root.getContext(), right);
            menu.inflate(what);
            right.setText(menu.getMenu().getItem(0).getTitle());
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(callback::onClickMenu);
        } else if (icon instanceof ImageView && what > 0) {
            ((ImageView) icon).setImageResource(what);
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(callback::onRightClick);
        }
        View back = root.findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> callback.onBackClick());
        }
    }

    /** Gives the activity's status bar the style's look. */
    public static void register(StatusBarStyle style, Activity host) {
        dispatch(null, host, style, null, null, -1, -1, false);
    }
}
