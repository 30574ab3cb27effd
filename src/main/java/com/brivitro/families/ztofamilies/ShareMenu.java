package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks where to share: to a WeChat friend (channel 1) or to the WeChat moments (channel 2).
 */
public class ShareMenu {

    public static final int CHANNEL_FRIEND = 1;
    public static final int CHANNEL_MOMENTS = 2;

    /** Told of the chosen channel. */
    public interface OnChannelSelectedListener {
        void onChannelSelected(int channel);
    }

    private final AlertDialog dialog;

    public ShareMenu(Context context, OnChannelSelectedListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setItems(new String[]{"微信好友", "微信朋友圈"},
                        (d, which) -> listener.onChannelSelected(which == 0 ? CHANNEL_FRIEND : CHANNEL_MOMENTS))
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
