package com.brivitro.families.ztofamilies;

/** A compressed picture: the file it came from and the file written (the same when it was small enough). */
public class CompressResult {

    private final String originalPath;
    private final String compressedPath;

    public CompressResult(String originalPath, String compressedPath) {
        this.originalPath = originalPath;
        this.compressedPath = compressedPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressedPath() {
        return compressedPath;
    }
}
