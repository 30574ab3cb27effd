/*
 * Shows a list of FilePickerFileInfo entries as rows of the fp_layout_item_file layout, filled in
 * by CommonAdapter's convert callback. The constructor gives the superclass an empty ArrayList and
 * then copies the given list into datas through replaceData, without a refresh. Later replaceData
 * calls swap the contents and refresh by default. Each row shows a check mark only when selectable
 * is on, and its icon comes from Glide for .jpg and .png paths, a folder drawable for directories,
 * or getFileIconRes otherwise.
 */
package com.brivitro.framework.filepicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vinpin.adapter.CommonAdapter
import com.vinpin.adapter.base.ViewHolder
import com.brivitro.families.ztofamilies.R
import com.bumptech.glide.Glide

/**
 * Passing a new ArrayList means datas is a mutable list owned by the adapter, so the caller's list
 * is copied into it and never changed.
 */
class FilePickerAdapter(context: Context, list: List<FilePickerFileInfo>) : CommonAdapter<FilePickerFileInfo>(context, R.layout.fp_layout_item_file, ArrayList()) {

    /**
     * Read only inside convert, so changing it shows on screen only after the rows are bound
     * again.
     */
    var selectable: Boolean = false

    init {
        // No refresh is sent here because no view is showing the adapter while it is being built.
        replaceData(list, notifyDataSetChanged = false)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, info: FilePickerFileInfo, position: Int) {
        // The view may be null, so a row layout without this id just skips the check mark.
        val fileCheck = holder.getView<ImageView?>(R.id.img_file_check, false)
        fileCheck?.let {
            // Directories never get a check mark, because isFile is read together with selectable.
            it.visibility = if (selectable && info.isFile) View.VISIBLE else View.GONE
            if (it.visibility == View.VISIBLE) {
                it.setImageResource(if (info.isSelected) R.drawable.fp_ic_checked else R.drawable.fp_ic_unchecked)
            }
        }
        holder.getView<ImageView?>(R.id.img_file_icon, false)?.let {
            if (info.isDirectory) {
                it.setImageResource(R.drawable.fp_ic_file_type_folder)
            } else {
                // The suffix match is case-sensitive, so "a.JPG" goes to getFileIconRes and gets
                // the unknown icon instead of a Glide thumbnail.
                if (info.name.endsWith(".jpg") || info.name.endsWith(".png")) {
                    Glide.with(mContext).load(info.path).into(it)
                } else {
                    it.setImageResource(getFileIconRes(info.name))
                }
            }
        }
        holder.setText(R.id.txt_file_name, info.name)
        holder.getView<TextView?>(R.id.txt_file_info, false)?.let {
            // displaySize and displayTime are shown as stored, so they must be filled in on each
            // entry before binding.
            it.text = if (info.isDirectory) "文件：${info.subFileCount}" else "${info.displaySize} ${info.displayTime}"
        }
    }

    /**
     * Returns the drawable of the first matching suffix, with case kept as is. For example,
     * "notes.docx" gives the world icon and "data.xlsx" gives the xlsx icon. A name with no listed
     * suffix gives the unknown icon.
     */
    fun getFileIconRes(fileName: String): Int {
        return when {
            fileName.endsWith(".ai") -> R.drawable.fp_ic_file_type_ai
            fileName.endsWith(".psd") -> R.drawable.fp_ic_file_type_ps
            fileName.endsWith(".zip") -> R.drawable.fp_ic_file_type_zip
            fileName.endsWith(".sketch") -> R.drawable.fp_ic_file_type_sketch
            fileName.endsWith(".world")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".xls")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".xlt")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".et")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".xlsx")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".xltx")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".csv")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".xlsm")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".xltm")-> R.drawable.fp_ic_file_type_xlsx
            fileName.endsWith(".doc")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".dot")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".wps")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".wpt")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".docx")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".dotx")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".docm")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".dotm")-> R.drawable.fp_ic_file_type_world
            fileName.endsWith(".txt")-> R.drawable.fp_ic_file_type_txt
            fileName.endsWith(".ppt")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".pptx")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".pptm")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".pptsx")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".ppsx")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".ppsm")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".pps")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".potx")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".potm")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".dpt")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".dps")-> R.drawable.fp_ic_file_type_ppt
            fileName.endsWith(".pdf")->R.drawable.fp_ic_file_type_pdf
            else -> R.drawable.fp_ic_file_type_unknown
        }   
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(infos: List<FilePickerFileInfo>, notifyDataSetChanged: Boolean = true) {
        // Replaces the contents rather than appending to them, so the new list becomes the whole
        // data set.
        datas.clear()
        datas.addAll(infos)
        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }
}
