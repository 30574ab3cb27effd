/*
 * Builds Room databases that track upload status, one file per numeric code. resolveDirPath
 * chooses shared storage first, then the app's external files directory, and records the choice in
 * a flag. buildDatabase returns null when neither directory is available.
 */
package com.brivitro.print.console.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brivitro.families.ztofamilies.AppContext
import com.brivitro.families.ztofamilies.LogDao
import com.brivitro.families.ztofamilies.StorageHelper
import com.brivitro.print.console.database.model.LogDataUploaded
import java.io.File

@Database(entities = [LogDataUploaded::class], version = 1, exportSchema = false)
abstract class ConsoleLogDatabase : RoomDatabase() {
    companion object {
        /**
         * Null until resolveDirPath or setExternalFlag runs. True marks shared storage and false
         * the external files directory. It keeps its old value when neither storage is usable.
         */
        private var useExternalStorage: Boolean? = null

        fun setExternalFlag(isExternal: Boolean?) {
            useExternalStorage = isExternal
        }

        fun isExternalStorageEnabled(): Boolean? {
            return useExternalStorage
        }

        fun buildDatabase(code: Long): ConsoleLogDatabase? {
            val dirPath = resolveDirPath()
            if (dirPath.isNullOrBlank()) {
                return null
            }
            // resolveDirPath runs a second time here and records the flag again. Code 7 gives the
            // file <dir>/PrintConsole7. Every call builds a new, uncached database object.
            return Room.databaseBuilder(AppContext.get(), ConsoleLogDatabase::class.java, resolveDirPath() + File.separator + "PrintConsole" + code)
                .build()
        }

        // Picks the directory for the log databases and records which storage was chosen
        fun resolveDirPath(): String? {
            if (StorageHelper.canUseSharedStorage()) {
                setExternalFlag(true)
                return StorageHelper.getSharedDirPath("print_console_db")
            } else if (StorageHelper.canUseExternalStorage()) {
                // The flag is already false even if the directory below is null and null is
                // returned.
                setExternalFlag(false)
                val externalFilesDir = AppContext.get().getExternalFilesDir("print_console_db")
                if (externalFilesDir != null) {
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs()
                    }
                    return externalFilesDir.absolutePath
                }
            }
            return null
        }

        /**
         * Unlike resolveDirPath, this never creates the directory. It returns null when the path
         * is missing or any exception is thrown.
         */
        fun getInternalDirPath(): String? {
            return try {
                val file = AppContext.get().getFileStreamPath("print_console_db")
                if (file != null && file.exists()) file.absolutePath else null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Reports the external files path only if it already exists. Failures give null.
         */
        fun getExternalDirPath(): String? {
            return try {
                val file = AppContext.get().getExternalFilesDir("print_console_db")
                if (file != null && file.exists()) file.absolutePath else null
            } catch (e: Exception) {
                null
            }
        }
    }

    abstract fun getLogDao(): LogDao
}
