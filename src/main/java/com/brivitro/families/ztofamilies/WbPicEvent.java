package com.brivitro.families.ztofamilies;

/**
 * The picture taken for the waybill on screen, by its file path.
 */
public class WbPicEvent {

    private final String path;

    public WbPicEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
