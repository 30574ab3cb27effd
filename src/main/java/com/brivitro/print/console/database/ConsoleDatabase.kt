/*
 * Declares the Room database at schema version 3 over the isv code, current isv code, template and
 * config tables. It exposes one shared instance, built on first use by DatabaseProvider.
 */
package com.brivitro.print.console.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brivitro.families.ztofamilies.ConfigDao
import com.brivitro.families.ztofamilies.TemplateDao
import com.brivitro.print.console.database.model.ConsoleConfig
import com.brivitro.print.console.database.model.ConsoleTemplate
import com.brivitro.print.console.database.model.CurrentIsvCode
import com.brivitro.print.console.database.model.IsvCode

@Database(
    entities = [IsvCode::class, CurrentIsvCode::class, ConsoleTemplate::class, ConsoleConfig::class],
    version = 3,
    exportSchema = false
)
abstract class ConsoleDatabase : RoomDatabase() {
    companion object {
        /**
         * lazy stores the first result of DatabaseProvider and hands that same object to every
         * later caller, with synchronized initialization by default.
         */
        val instance by lazy(DatabaseProvider)
    }

    abstract fun getTemplateDao(): TemplateDao
    abstract fun getConfigDao(): ConfigDao
}
