/*
 * Declares a service that accepts an image error report as a JSON string.
 */
package com.brivitro.compress

import com.brivitro.families.ztofamilies.ServiceProvider

/**
 * com.brivitro.compress
 */
interface ITrackImageErrorService : ServiceProvider {
    fun trackImageError(json : String)
}
