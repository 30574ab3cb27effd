/*
 * Lists the visible entries of a directory on the IO dispatcher and publishes each result through
 * LiveData. getFiles loads a folder and pushes the previously shown folder onto a history stack.
 * goBack pops that stack and republishes the stored listing without reading the disk again.
 * Selection is kept by path in selectedFiles, and listFiles uses it to mark each file entry when
 * it builds the list.
 */
package com.brivitro.framework.filepicker

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivitro.families.ztofamilies.FilePickerLogger
import com.brivitro.families.ztofamilies.FileUtils
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilePickerViewModel : ViewModel() {

    private val nameComparator = NameComparator

    object NameComparator : Comparator<FilePickerFileInfo?> {
        override fun compare(o1: FilePickerFileInfo?, o2: FilePickerFileInfo?): Int {
            // Plain case-sensitive String order, so "Zeta" sorts before "alpha"; a null entry
            // throws.
            return o1!!.name.compareTo(o2!!.name)
        }
    }

    val selectedFiles = mutableListOf<FilePickerFileInfo>()
    fun getSelectedCount(): Int = selectedFiles.size

    /**
     * Returns a separate list, so later add or remove calls do not change what the caller holds.
     */
    fun getSelectedFileList(): List<FilePickerFileInfo> = listOf(*selectedFiles.toTypedArray())

    val folderLiveData = MutableLiveData<FilePickerFolderInfo>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Updated only after a load finishes on the main thread; getFiles pushes it onto folderHistory
     * before starting the next load.
     */
    private var currentFolder: FilePickerFolderInfo? = null
    val folderHistory = mutableListOf<FilePickerFolderInfo>()

    fun getFiles(
        folderName: String,
        folderPath: String
    ) {
        FilePickerLogger.instance.log("FilePickerViewModel, getFiles called folderName=$folderName folderPath=$folderPath")
        currentFolder?.let {
            folderHistory.add(it)
        }
        loadingLiveData.value = true
        // The disk scan runs on IO, and the LiveData writes switch back to Main because setValue
        // must be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val mutableMap = listFiles(folderPath)
            val folder = FilePickerFolderInfo(folderName, folderPath, mutableMap)
            withContext(Dispatchers.Main) {
                loadingLiveData.value = false
                folderLiveData.value = folder
                currentFolder = folder
            }
        }
    }

    /**
     * Returns an empty list for a missing path or a non-directory. Hidden entries are skipped, and
     * child counts are computed here for each entry.
     */
    fun listFiles(folderPath: String): List<FilePickerFileInfo> {
        if (!FileUtils.isFileExists(folderPath)) {
            return emptyList()
        }
        val dir = File(folderPath)
        if (!dir.isDirectory) {
            return emptyList()
        }
        val folders = mutableListOf<FilePickerFileInfo>()
        val files = mutableListOf<FilePickerFileInfo>()
        dir.listFiles()?.forEach {
            if (!it.isHidden) {
                FilePickerFileInfo(
                    it.name,
                    it.path,
                    it.length(),
                    it.lastModified(),
                    countVisibleFiles(it.path),
                    it.isDirectory,
                    it.isFile,
                    it.canRead(),
                    it.canWrite(),
                    it.isHidden
                ).apply {
                    displayTime = formatTime(this.lastModified)
                    displaySize = formatSize(this.size)
                    if (isDirectory) {
                        folders.add(this)
                    } else {
                        files.add(this)
                    }
                }
            }
        }
        // Folders sort ahead of files, each group by name. Only files get their selection flag
        // refreshed, so folders always keep their default.
        folders.sortWith(nameComparator)
        files.sortWith(nameComparator)
        // Folders come first, then files marked with their selection state
        val r = mutableListOf<FilePickerFileInfo>()
        r.addAll(folders)
        files.forEach {
            it.isSelected = isSelected(it)
            r.add(it)
        }
        return r
    }

    /**
     * Falls back to the app's internal files directory when external storage is not mounted.
     */
    fun getRootPath(context: Context):String{
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().path
        } else {
            context.filesDir.absolutePath
        }
    }

    private fun formatSize(fileSize: Long): String {
        val df = DecimalFormat("#.00")
        val wrongSize = "0B"
        // Each unit divides by its threshold and keeps two decimals: 1536 bytes gives 1.5, printed
        // as "1.50KB".
        if (fileSize.toInt() == 0) return wrongSize
        val fileSizeString = if (fileSize < 1024) {
            df.format(fileSize.toDouble() / 1) + "B"
        } else if (fileSize < 1048576) {
            df.format(fileSize.toDouble() / 1024) + "KB"
        } else if (fileSize < 1073741824) {
            df.format(fileSize.toDouble() / 1048576) + "MB"
        } else {
            df.format(fileSize.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    /**
     * Gives the number of non-hidden children for a directory, or 0 for a plain file, a missing
     * path or an unreadable listing.
     */
    private fun countVisibleFiles(path: String): Int {
        if (!FileUtils.isFileExists(path)) {
            return 0
        }
        val dir = File(path)
        if (!dir.isDirectory) return 0
        return dir.listFiles()?.filter { !it.isHidden }?.size ?: 0
    }

    /**
     * Returns false when there is no history, which leaves the caller to decide what to do, for
     * example whether to close.
     */
    fun goBack(): Boolean {
        if (folderHistory.isNotEmpty()) {
            val lastFolder = folderHistory.removeAt(folderHistory.lastIndex)
            folderLiveData.value = lastFolder
            currentFolder = lastFolder
            return true
        }
        return false
    }

    private fun formatTime(time: Long): String {
        return try {
            val date = Date(time)
            // Timestamps under 3600000 ms, the first hour after the epoch, show only hour and
            // minute; every later timestamp includes the date.
            if (time < 3600000) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun removeSelected(filePicker: FilePickerFileInfo) {
        selectedFiles.removeAll { it.path == filePicker.path }
    }

    fun addSelected(filePicker: FilePickerFileInfo) {
        // Removes any entry with the same path first, so each path appears once and the newest
        // object sits at the end.
        removeSelected(filePicker)
        selectedFiles.add(filePicker)
    }

    fun isSelected(file: FilePickerFileInfo): Boolean {
        return selectedFiles.any { it.path == file.path }
    }

}
