/*
 * Room row in print_console_template keyed by template code. It stores title, url, version,
 * content, an optional script and the owning isv code, plus a referenced integer that defaults to
 * 0.
 */
package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "print_console_template")
data class ConsoleTemplate(
    /**
     * 模板code
     */
    @PrimaryKey
    val code: String,
    /**
     * 模板标题
     */
    val title: String,
    /**
     * 模板地址
     */
    val url: String,
    /**
     * 模板版本号
     */
    val version: Int,
    /**
     * 模板内容
     */
    val content: String,
    /**
     * 模板需要的 js 执行脚本
     */
    val joinScript: String?,
    /**
     * 所属的接入号 code
     */
    val isvCode: String,
    val referenced: Int = 0,
)
