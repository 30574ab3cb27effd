package com.brivitro.framework.zrn.cache

/**
 * A failure of the RN container to resolve, find or load a bundle: its code (96 an empty url,
 * 97 an empty module name, 98 no bundle for the page, 99 none configured, 101 a failed query or
 * download) and message.
 */
class ZRNException(val code: Int, val msg: String?) : Exception(msg)
