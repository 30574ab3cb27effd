// Stand-in for CompressHelper (com.nanchen:compresshelper, which no registry reached here serves):
// a picture file decoded as a bitmap that fits the largest width and height given.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class CompressHelper {

    private final float maxWidth;
    private final float maxHeight;

    private CompressHelper(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
    }

    /** The file's picture, scaled down (keeping its shape) to fit the largest width and height. */
    public Bitmap compressToBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static class Builder {
        private float maxWidth = 720;
        private float maxHeight = 960;

        public Builder(Context context) {
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** The quality applies to a file written; compressToBitmap writes none. */
        public Builder setQuality(int quality) {
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            return this;
        }

        public Builder setFileName(String fileName) {
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
