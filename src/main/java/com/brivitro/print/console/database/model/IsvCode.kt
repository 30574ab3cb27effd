/*
 * Room row in print_console_isv with one mutable column, the isv code, which serves as the primary
 * key.
 */
package com.brivitro.print.console.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "print_console_isv")
data class IsvCode(
    /**
     * 接入号
     */
    @PrimaryKey
    var isvCode: String,
)
