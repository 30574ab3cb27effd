package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The share targets to choose from: 1 a WeChat friend, 2 the WeChat timeline. */
public class ShareMenu {

    public interface OnTargetSelected {
        void onSelected(int target);
    }

    private final Context context;
    private final OnTargetSelected listener;

    public ShareMenu(Context context, OnTargetSelected listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"微信好友", "朋友圈"}, (dialog, which) -> listener.onSelected(which + 1))
                .show();
    }
}
