/*
 * Reads a media file's size, pixel dimensions, timestamps and, for videos, duration and thumbnail
 * from the Android media store. queryInfoByPath checks that the file exists, then uses the type
 * FileTypeUtils reports for the path to choose the photo or video query. Each query matches the
 * DATA column against the exact path string, so the path must be spelled as the media store
 * records it. A VideoInfoBean is returned through the PhotoInfoBean result type. Any Throwable
 * raised while querying is printed and turned into a null result.
 */
package com.brivitro.framework.zmas.window.api.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivitro.framework.zmas.window.api.util.FileTypeUtils;

import java.io.File;

/**
 * 获取媒体信息工具类
 */
public class MediaInfoUtil {
    /**
     * True only when the reported type equals one of six image types; TextUtils.equals is
     * null-safe, so an unrecognised or null type counts as not a photo.
     */
    public static boolean isPhoto(String path) {
        String type = FileTypeUtils.getFileType(path);
        return TextUtils.equals(type, FileTypeUtils.FileType.JPG.getType())
                || TextUtils.equals(type, FileTypeUtils.FileType.PNG_6.getType())
                || TextUtils.equals(type, FileTypeUtils.FileType.PNG.getType())
                || TextUtils.equals(type, FileTypeUtils.FileType.GIF.getType())
                || TextUtils.equals(type, FileTypeUtils.FileType.TIF.getType())
                || TextUtils.equals(type, FileTypeUtils.FileType.BMP.getType());
    }

    public static PhotoInfoBean queryInfoByPath(Context context, String path) {
        File f = new File(path);
        // A missing file returns null before any media store query is made.
        if (!f.exists()) {
            return null;
        }

        // Catching Throwable also covers cursor failures, such as getColumnIndexOrThrow rejecting
        // a column, so callers see null instead of an exception.
        try {
            if (isPhoto(f.getPath())) {
                return queryPhotoInfoByName(context, path);
            } else {
                // Every path that is not one of the image types, including files that are not
                // media at all, goes down the video branch.
                return queryVideoInfoByName(context, path);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据图片路径获取图片信息
     */
    private static PhotoInfoBean queryPhotoInfoByName(Context context, String path) throws Throwable {
        File f = new File(path);
        if (!f.exists()) {
            return null;
        }
        // Path and type are set before the query, so a file the media store does not know still
        // yields a bean with only these two fields filled.
        PhotoInfoBean photo = new PhotoInfoBean();
        photo.path = path;
        photo.type = MediaType.PHOTO.getValue();

        String[] projection = {
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATE_MODIFIED
        };
        // The path is bound as a selection argument rather than concatenated, so quotes or other
        // special characters in file names need no escaping.
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = {path};
        Cursor c = context.getApplicationContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            photo.size = c.getInt(c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            // A size of zero or less from the media store falls back to the length of the file on
            // disk.
            if (photo.size <= 0) {
                photo.size = f.length();
            }
            photo.pixelWidth = c.getInt(c.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
            photo.pixelHeight = c.getInt(c.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
            // DATE_ADDED and DATE_MODIFIED hold seconds since the epoch, not milliseconds.
            photo.creationDate = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
            photo.modificationDate = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
        }
        c.close();
        return photo;
    }

    /**
     * 根据视频路径获取视频信息
     */
    @SuppressLint("Range")
    private static VideoInfoBean queryVideoInfoByName(Context context, String videoPath) throws Throwable {
        File f = new File(videoPath);
        if (!f.exists()) {
            return null;
        }
        VideoInfoBean video = new VideoInfoBean();
        video.videoPath = videoPath;
        video.type = MediaType.VIDEO.getValue();

        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION
        };
        String selection = MediaStore.Video.Media.DATA + " = ?";
        String[] selectionArgs = {videoPath};
        // Stays 0 when no media store row matches, and the thumbnail lookup below then runs with
        // that id.
        long videoId = 0L;
        Cursor c = context.getApplicationContext().getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            videoId = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            video.size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            // Unlike the photo branch, only a negative size falls back to the file length here; a
            // stored size of 0 is kept.
            if (video.size < 0) {
                video.size = f.length();
            }
            video.creationDate = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
            video.modificationDate = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
            // DURATION is in milliseconds, and integer division truncates to whole seconds; for
            // example, 61999 ms becomes 61.
            video.duration = c.getInt(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) / 1000;
        }
        c.close();

        // The returned Bitmap is ignored; the call makes the micro thumbnail exist, so the query
        // below can find its row.
        MediaStore.Video.Thumbnails.getThumbnail(context.getApplicationContext().getContentResolver(),
                videoId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
        String[] videoThumbnail = {MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.WIDTH,
                MediaStore.Video.Thumbnails.HEIGHT
        };
        // The id is a long, so it is concatenated directly into the selection instead of being
        // bound.
        selection = MediaStore.Video.Thumbnails.VIDEO_ID + " = " + videoId;
        Cursor cursor = context.getApplicationContext().getContentResolver()
                .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, videoThumbnail, selection, null, null);
        if (cursor.moveToFirst()) {
            // For videos, path holds the thumbnail file and videoPath holds the video itself; the
            // width and height come from the thumbnail, not the video.
            video.path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
            video.pixelWidth = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Thumbnails.WIDTH));
            video.pixelHeight = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Thumbnails.HEIGHT));
        }
        cursor.close();
        return video;
    }
}
