package com.brivitro.framework.zmas.feedback;

/** A file attached to the feedback: its id in the page's list, and its path. */
public class Image {
    public final int id;
    public final String path;

    public Image(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
