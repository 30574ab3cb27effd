/*
 * Room row in print_console_log_upload, one per print number. Two flags record whether the log and
 * the command were uploaded, and both start false.
 */
package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "print_console_log_upload")
data class LogDataUploaded(
    /**
     * 订单号
     */
    @PrimaryKey
    val printNo: String,
    /**
     * 打印日志是否已上传
     */
    val isLogUploaded: Boolean = false,
    /**
     * 打印指令是否已上传
     */
    val isCommandUploaded: Boolean = false,
)
