/*
 * run makes one PhotoScanner query and passes the grouped folders straight to the listener's
 * onSuccess, so onSuccess runs on whatever thread runs the task. group does only the grouping,
 * from a list it is given, so it can also be called without a scan.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.framework.photo.media.scanner.PhotoScanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device's pictures: a folder of them all first, then one folder a bucket, in the
 * scanner's order (newest first).
 */
public class PhotoLoadTask implements Runnable {

    final Context context;

    final MediaLoadListener listener;

    public PhotoLoadTask(Context context, MediaLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSuccess(group(context.getString(R.string.all_photo), new PhotoScanner(context).queryMedia()));
    }

    /** Nothing found gives no folder at all. */
    static List<MediaFolder> group(String allName, List<MediaItem> media) {
        List<MediaFolder> folders = new ArrayList<>();
        if (media.isEmpty()) {
            return folders;
        }
        MediaFolder all = new MediaFolder(allName);
        // Every item also goes into its bucket's folder below, so each picture appears twice: once
        // here and once in its bucket.
        all.items.addAll(media);
        folders.add(all);
        // A LinkedHashMap keeps the buckets in the order each first appears in the scan; for
        // example, items in buckets A, B, A give the folders all(3), A(2), B(1).
        Map<Integer, MediaFolder> buckets = new LinkedHashMap<>();
        for (MediaItem item : media) {
            MediaFolder folder = buckets.get(item.bucketId);
            if (folder == null) {
                // A folder is named by the first item seen in its bucket; the names of later items
                // in that bucket are not checked.
                folder = new MediaFolder(item.bucketName);
                buckets.put(item.bucketId, folder);
            }
            folder.items.add(item);
        }
        folders.addAll(buckets.values());
        return folders;
    }
}
