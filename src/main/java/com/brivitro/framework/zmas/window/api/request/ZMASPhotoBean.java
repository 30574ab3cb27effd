package com.brivitro.framework.zmas.window.api.request;

/**
 * ZMPhoto.show's parameters: one or several (switchType 0 or not), pictures, videos or both
 * (mediaType 1, 2, else both), at most selectCount, a preview, the original drawing, and the
 * largest file size in bytes.
 */
public class ZMASPhotoBean {
    public int switchType;
    public int mediaType;
    public int selectCount;
    public Boolean preview;
    public Boolean originalDrawing;
    public int fileMaxSize;
}
