package com.brivitro.framework.zmas.window.api.response;

import java.util.List;

/** ZMPhoto.show's answer: each file picked, and whether the original drawing was asked for. */
public class ZMASPhotoResult {
    public List<PhotoInfo> results;
    public boolean artwork;

    /** A picked file: its path, type (1 picture, 2 video), size in bytes, pixel size and dates (seconds). */
    public static class PhotoInfo {
        public String path;
        public int type;
        public long size;
        public int pixelWidth;
        public int pixelHeight;
        public long creationDate;
        public long modificationDate;
    }
}
