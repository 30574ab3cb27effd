package com.brivitro.framework.zmas.window.api.photo;

/** What a picked media file is, as a page reads it: 1 a picture, 2 a video. */
public enum MediaType {
    PHOTO(1),
    VIDEO(2);

    private final int value;

    MediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
