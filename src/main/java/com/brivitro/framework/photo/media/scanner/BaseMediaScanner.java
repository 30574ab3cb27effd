package com.brivitro.framework.photo.media.scanner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one kind of media from MediaStore: the subclass names the table, columns, filter and
 * order, and makes an item of each row.
 */
public abstract class BaseMediaScanner<T> {

    protected final Context context;

    public BaseMediaScanner(Context context) {
        this.context = context;
    }

    public abstract T parseCursor(Cursor cursor);

    public abstract String[] getMimeTypes();

    public abstract Uri getContentUri();

    public abstract String[] getProjection();

    public abstract String getSelection();

    public abstract String getSortOrder();

    /** The rows found; none where the device has no media store. */
    public List<T> queryMedia() {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(getContentUri(), getProjection(),
                getSelection(), getMimeTypes(), getSortOrder())) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(parseCursor(cursor));
            }
        }
        return list;
    }
}
