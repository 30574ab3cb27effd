/*
 * Room row in print_console_isv_current whose single mutable column, the isv code, is also its
 * primary key.
 */
package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "print_console_isv_current")
data class CurrentIsvCode(
    /**
     * 当前生效中的 接入号
     */
    @PrimaryKey
    var isvCode: String
)
