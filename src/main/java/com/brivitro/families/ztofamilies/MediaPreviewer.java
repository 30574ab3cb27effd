package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list's file over the page, the one whose id is current (a video by its thumbnail), full
 * screen on black; a tap closes it.
 */
public final class MediaPreviewer {

    private Activity activity;
    private List<PreviewMedia> mediaList = new ArrayList<>();
    private int currentId;

    private MediaPreviewer() {
    }

    public static MediaPreviewer create() {
        return new MediaPreviewer();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMediaList(List<PreviewMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public void start() {
        for (PreviewMedia media : mediaList) {
            if (media.id == currentId) {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ImageView view = new ImageView(activity);
                view.setBackgroundColor(Color.BLACK);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(v -> dialog.dismiss());
                ApplicationInitializer.getInstance().getImageLoadEngine().load(view, media.type == 0 ? media.path : media.thumb);
                dialog.setContentView(view);
                dialog.show();
                return;
            }
        }
    }
}
