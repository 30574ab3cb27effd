package com.brivitro.print.core.models

import androidx.collection.LruCache
import com.brivitro.print.core.models.utlis.BitImage

private val MAX_MEMORY: Long = Runtime.getRuntime().maxMemory()

// 缓存上限为最大内存的四分之一，超出 Int 范围时取 Int.MAX_VALUE
private val BITMAP_CACHE = object :
	LruCache<String, BitImage>(
		if (MAX_MEMORY / 4L < Int.MAX_VALUE) (MAX_MEMORY / 4L).toInt() else Int.MAX_VALUE
	) {
	// Each entry is weighed by its bytes (byteWidth per row, all rows) against the quarter-of-memory limit.
	override fun sizeOf(key: String, value: BitImage): Int {
		return value.byteWidth * value.height
	}
}

/**
 * Synchronized so the get-create-put sequence is atomic and one key is created only once.
 */
@Synchronized
internal fun getOrCreateBitmap(key: String, create: () -> BitImage): BitImage {
	return BITMAP_CACHE.get(key) ?: create.invoke().also {
		BITMAP_CACHE.put(key, it)
	}
}
