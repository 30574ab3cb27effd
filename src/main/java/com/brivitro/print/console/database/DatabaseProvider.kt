/*
 * Serves as the zero-argument factory that ConsoleDatabase.instance passes to lazy. It builds the
 * file PrintConsole with truncate journaling.
 */
package com.brivitro.print.console.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.brivitro.families.ztofamilies.AppContext

object DatabaseProvider : () -> ConsoleDatabase {
    override fun invoke(): ConsoleDatabase {
        return Room.databaseBuilder(AppContext.get(), ConsoleDatabase::class.java, "PrintConsole")
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .fallbackToDestructiveMigration()
            .build()
    }
}
