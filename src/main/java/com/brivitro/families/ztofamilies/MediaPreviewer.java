/*
 * Builds the image viewer's items from a list of preview files and shows the viewer over the given
 * activity, opened at the current id. All three setters must run before start, which reads the
 * activity, list and id as they stand then. The activity must be a FragmentActivity, because start
 * casts it to reach its fragment manager.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.framework.imageviewer.ImageViewerDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image viewer (`ImageViewerDialogFragment`, with `ImagePreviewer`'s settings) on a list's
 * files over the page, at the one whose id is current: pictures, and videos that play.
 */
public final class MediaPreviewer {

    private Activity activity;
    /**
     * Starts empty, so calling start without setMediaList opens a viewer with no items; setting
     * null makes the loop in start throw.
     */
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
        List<MediaItem> items = new ArrayList<>();
        for (PreviewMedia media : mediaList) {
            // Type 0 becomes a photo and any other value a video; the remaining constructor
            // arguments are passed as null and 0.
            MediaItem item = new MediaItem(media.type == 0 ? MediaType.PHOTO : MediaType.VIDEO, media.path, null, 0, null, 0, 0);
            item.id = media.id;
            items.add(item);
        }
        ImagePreviewer.getInstance().context = activity;
        new ImageViewerDialogFragment().showViewer(((FragmentActivity) activity).getSupportFragmentManager(), items, currentId);
    }
}
