package com.brivitro.families.ztofamilies;

/**
 * A picture or video on the device, as the media scanners read it from MediaStore; the picker's
 * grid, preview and image viewer show it by its path.
 */
public class MediaItem {

    public MediaType type;

    public String path;

    public String mimeType;

    public int bucketId;

    public String bucketName;

    /** A video's length in milliseconds; 0 for a picture. */
    public long duration;

    public long date;

    /** Its id among the items that the image viewer is given (the page that it opens on). */
    public long id;

    public MediaItem(MediaType type, String path, String mimeType, int bucketId, String bucketName, long duration, long date) {
        this.type = type;
        this.path = path;
        this.mimeType = mimeType;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.duration = duration;
        this.date = date;
    }
}
