/*
 * Fluent holder of image compression settings. Each setter stores one value and returns the same
 * builder so calls can be chained. The ignore list grows with addIgnorePath and is emptied by
 * clearIgnorePaths. Defaults are JPEG at quality 100, sample size 3, one thread, and the
 * ImageUtils cache directory as destination. The three size limits stay 0 unless set, and the
 * builder itself compresses nothing.
 */
package com.lib.imageCompress;

import android.content.Context;
import android.graphics.Bitmap;

import com.brivitro.families.ztofamilies.CompressListener;
import com.brivitro.families.ztofamilies.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CompressBuilder {

	public int quality = 100;
	public CompressListener compressListener;
	public int sampleSize = 3;
	public int maxSize;
	public int threadCount = 1;
	public int maxWidth;
	public int maxHeight;
	public String destinationPath;
	public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
	/**
	 * Duplicates are kept, since addIgnorePath appends without checking.
	 */
	public List<String>ignoreList = new ArrayList<String>();

	public CompressBuilder(Context context) {
		// The default destination is resolved once here from the context; setDestinationPath
		// replaces it later.
		destinationPath = ImageUtils.getCacheDirectory(context).getAbsolutePath();
	}

	public CompressBuilder setCompressListener(CompressListener listener){
		this.compressListener = listener;
		return this;
	}

	public CompressBuilder setMaxSize(int size) {
		this.maxSize = size;
		return this;
	}

	public CompressBuilder setMaxWidth(int width) {
		this.maxWidth = width;
		return this;
	}

	public CompressBuilder setMaxHeight(int height) {
		this.maxHeight = height;
		return this;
	}

	public CompressBuilder setDestinationPath(String destinationPath) {
		this.destinationPath = destinationPath;
		return this;
	}

	public CompressBuilder setFormat(Bitmap.CompressFormat format) {
		this.format = format;
		return this;
	}

	public CompressBuilder setSampleSize(int sampleSize) {
		this.sampleSize = sampleSize;
		return this;
	}

	public CompressBuilder addIgnorePath(String path){
		this.ignoreList.add(path);
		return this;
	}

	public CompressBuilder setQuality(int quality) {
		this.quality = quality;
		return this;
	}

	public CompressBuilder clearIgnorePaths(){
		this.ignoreList.clear();
		return this;
	}
}
