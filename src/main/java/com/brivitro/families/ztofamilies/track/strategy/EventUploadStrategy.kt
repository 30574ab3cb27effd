package com.brivitro.families.ztofamilies.track.strategy

import androidx.annotation.Keep

/**
 * 埋点上传策略
 */
@Keep
enum class EventUploadStrategy {
    // 基于数量阈值
    THRESHOLD,

    // 基于定时触发+间歇触发
    TIMING_IDLE
}
