/*
 * Room row in print_console_config, one per isv code. It holds the upload switch and optional
 * regular and bold font addresses.
 */
package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "print_console_config")
data class ConsoleConfig(
    /**
     * 接入号
     */
    @PrimaryKey
    val isvCode: String,
    /**
     * 是否开启上报
     */
    val openUpload: Boolean,
    /**
     * 常规字体
     */
    val fontAddress: String?,
    /**
     * 加粗字体
     */
    val boldFontAddress: String?
)
