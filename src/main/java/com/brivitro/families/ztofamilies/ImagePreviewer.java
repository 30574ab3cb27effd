package com.brivitro.families.ztofamilies;

import android.content.Context;

/**
 * The image viewer's settings: the page indicator shown, the video's cover picture (-1: the
 * layout's), videos looped, and the context that the viewer's dialogs open on (none until one is
 * given); release forgets the context once the viewer closes.
 */
public final class ImagePreviewer {
    private static final ImagePreviewer INSTANCE = new ImagePreviewer();

    public Context context;
    private final boolean showIndicator = true;
    private final int coverResId = -1;
    private final boolean loop = false;

    private ImagePreviewer() {
    }

    public static ImagePreviewer getInstance() {
        return INSTANCE;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public boolean isLoop() {
        return loop;
    }

    public void release() {
        context = null;
    }
}
