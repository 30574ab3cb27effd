package com.brivitro.families.ztofamilies;

import com.lib.imageCompress.CompressBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses the builder's pictures (its path list) on its own threads: a picture within maxSize
 * kilobytes is handed back as it is; a larger one is scaled into maxWidth x maxHeight and written
 * into destinationPath at the highest quality (up to the builder's) that keeps it within maxSize.
 * The listener hears each picture's result or failure.
 */
public class ImageCompressTask {

    private final CompressBuilder builder;

    public ImageCompressTask(CompressBuilder builder) {
        this.builder = builder;
    }

    public void execute() {
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, builder.threadCount));
        for (String path : builder.ignoreList) {
            executor.execute(() -> {
                try {
                    builder.compressListener.onCompressSuccess(new CompressResult(path, compress(path)));
                } catch (IOException | RuntimeException e) {
                    builder.compressListener.onCompressFailed(e);
                }
            });
        }
        executor.shutdown();
    }

    private String compress(String path) throws IOException {
        File source = new File(path);
        long limit = builder.maxSize * 1024L;
        if (builder.maxSize <= 0 || source.length() <= limit) {
            return path;
        }
        return ImageCompressor.compressFile(source, builder.maxWidth, builder.maxHeight, true, builder.format,
                builder.quality, limit, new File(builder.destinationPath)).getAbsolutePath();
    }
}
