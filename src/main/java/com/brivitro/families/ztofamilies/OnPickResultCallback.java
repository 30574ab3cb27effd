package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * Gets the paths that the picture picker hands back, and whether the originals were asked for.
 */
public interface OnPickResultCallback {

    void onResult(List<String> pathList, boolean isOriginal);
}
