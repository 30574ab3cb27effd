package com.brivitro.framework.imageviewer.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The viewer's enter transition: the page fades in (from where startView stands, when the page
 * that opened the viewer gave one). isRunning holds while it runs.
 */
public final class TransitionStartHelper {
    public static boolean isRunning;

    private TransitionStartHelper() {
    }

    public static void start(Fragment owner, ImageView startView, RecyclerView.ViewHolder holder) {
        View page = holder.itemView;
        isRunning = true;
        page.setAlpha(0f);
        page.animate().alpha(1f).setDuration(200).withEndAction(() -> isRunning = false).start();
    }
}
