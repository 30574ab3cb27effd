/*
 * Describes how to query the device's external image store and turns each result row into a PHOTO
 * MediaItem. The query parts (content URI, projection, MIME selection and sort order) come from
 * the BaseMediaScanner overrides, and parseCursor reads one row at a time by column name.
 */
package com.brivitro.framework.photo.media.scanner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.MediaType;

/**
 * description: 照片扫描
 */
public class PhotoScanner extends BaseMediaScanner<MediaItem> {

    public PhotoScanner(final Context context) {
        super(context);
    }

    @Override
    public MediaItem parseCursor(final Cursor cursor) {
        // Each column read here must appear in getProjection, because getColumnIndex returns -1
        // for a column the cursor lacks.
        final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        final String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE));
        final int bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
        final String bucketDisplayName =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
        final long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED));
        // A photo has no duration, so 0 fills the slot where VideoScanner passes the clip length.
        return new MediaItem(MediaType.PHOTO, path, mimeType, bucketId, bucketDisplayName, 0, date);
    }

    @Override
    public String[] getMimeTypes() {
        // There are three types here to match the three '=?' placeholders in getSelection, so
        // adding a type here needs another placeholder there.
        return new String[]{"image/jpeg", "image/png", "image/gif",};
    }

    @Override
    public Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getProjection() {
        return new String[]{
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
        };
    }

    @Override
    public String getSelection() {
        return MediaStore.Images.ImageColumns.MIME_TYPE + "=? or " +
                MediaStore.Images.ImageColumns.MIME_TYPE + "=? or " +
                MediaStore.Images.ImageColumns.MIME_TYPE + "=?";
    }

    @Override
    public String getSortOrder() {
        // DATE_MODIFIED holds seconds since the epoch, so descending order lists the most recently
        // modified files first.
        return MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc";
    }
}
