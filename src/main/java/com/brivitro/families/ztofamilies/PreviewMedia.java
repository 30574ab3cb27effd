package com.brivitro.families.ztofamilies;

/** A file that the previewer shows: its id, its path, its thumbnail and its type (0 a picture, 1 a video). */
public class PreviewMedia {
    public final int id;
    public final String path;
    public final String thumb;
    public final int type;

    public PreviewMedia(int id, String path, String thumb, int type) {
        this.id = id;
        this.path = path;
        this.thumb = thumb;
        this.type = type;
    }
}
