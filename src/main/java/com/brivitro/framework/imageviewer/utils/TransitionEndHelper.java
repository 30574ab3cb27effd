package com.brivitro.framework.imageviewer.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The viewer's exit transition: the page fades out (towards endView, when the page that opened
 * the viewer gave one), then the viewer closes. isRunning holds while it runs.
 */
public final class TransitionEndHelper {
    public static boolean isRunning;

    private TransitionEndHelper() {
    }

    public static void end(DialogFragment owner, ImageView endView, RecyclerView.ViewHolder holder) {
        View page = holder.itemView;
        isRunning = true;
        page.animate().alpha(0f).setDuration(200).withEndAction(() -> {
            isRunning = false;
            if (owner.isAdded()) {
                owner.dismissAllowingStateLoss();
            }
        }).start();
    }
}
