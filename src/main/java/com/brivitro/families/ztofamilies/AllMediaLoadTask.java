/*
 * Merges the picture scan and the video scan into one list, sorts it newest first, and hands it to
 * the listener as a single group labelled with the all-media text.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.framework.photo.media.scanner.PhotoScanner;
import com.brivitro.framework.photo.media.scanner.VideoScanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the device's pictures and videos together, newest first, grouped as PhotoLoadTask groups
 * them.
 */
public class AllMediaLoadTask extends PhotoLoadTask {

    public AllMediaLoadTask(Context context, MediaLoadListener listener) {
        super(context, listener);
    }

    @Override
    public void run() {
        List<MediaItem> media = new ArrayList<>(new PhotoScanner(context).queryMedia());
        media.addAll(new VideoScanner(context).queryMedia());
        // Descending order, because b is compared before a: dates 5 and 9 come out as 9, then 5.
        Collections.sort(media, (a, b) -> Long.compare(b.date, a.date));
        listener.onSuccess(group(context.getString(R.string.all_media), media));
    }
}
