/*
 * Queries the external video store and turns each row into a VIDEO MediaItem that carries the
 * clip's duration. Unlike PhotoScanner, it declares no MIME types and no selection, so every video
 * row the URI returns is a candidate, ordered by modification time with the newest first.
 */
package com.brivitro.framework.photo.media.scanner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.MediaType;

/**
 * description: 视频扫描器
 */
public class VideoScanner extends BaseMediaScanner<MediaItem> {

    public VideoScanner(final Context context) {
        super(context);
    }

    @Override
    public MediaItem parseCursor(final Cursor cursor) {
        // Columns are looked up by name, so each one must be in getProjection, but the order of
        // the projection does not matter.
        final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
        final String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE));
        final int bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID));
        final String bucketDisplayName =
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
        // DURATION is read as a long in milliseconds and passed unchanged into the MediaItem.
        final long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
        final long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED));
        return new MediaItem(MediaType.VIDEO, path, mimeType, bucketId, bucketDisplayName, duration, date);
    }

    @Override
    public String[] getMimeTypes() {
        // Returns null, paired with the null selection below, so no MIME restriction is declared
        // for videos.
        return null;
    }

    @Override
    public Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getProjection() {
        return new String[]{
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_TAKEN,
        };
    }

    @Override
    public String getSelection() {
        return null;
    }

    @Override
    public String getSortOrder() {
        return MediaStore.Video.VideoColumns.DATE_MODIFIED + " desc";
    }
}
