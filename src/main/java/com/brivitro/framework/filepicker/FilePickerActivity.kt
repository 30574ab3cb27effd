/*
 * Shows a browsable file list and lets the user pick files. The list is configured by a
 * FilePickerConfig that arrives as JSON in the intent extras or the saved state. Folder contents
 * and the loading flag come from FilePickerViewModel LiveData, and the list is rendered by a
 * single reused FilePickerAdapter. Each tap goes through handleFileSelection, which opens a
 * folder, rejects an oversized file, returns one file, or toggles a multi-selection. Results go to
 * the callback taken from FilePickerManager: true with an empty list means cancelled, and false
 * carries the picked files. Because config is lateinit, it must be assigned in onCreate before any
 * other member reads it.
 */
package com.brivitro.framework.filepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vinpin.adapter.MultiItemTypeAdapter
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.families.ztofamilies.DrawableFactory
import com.brivitro.families.ztofamilies.FilePickerLogger
import com.brivitro.families.ztofamilies.FilePickerManager
import com.brivitro.families.ztofamilies.FilePickerResultCallback
import com.brivitro.families.ztofamilies.JsonUtils
import com.brivitro.families.ztofamilies.SelectType
import com.brivitro.families.ztofamilies.ShapeBuilder
import com.brivitro.families.ztofamilies.StatusBarHelper
import com.brivitro.framework.filepicker.databinding.FpActivityFilePickerBinding
import com.brivitro.router.R

internal class FilePickerActivity : AppCompatActivity() {
    private val viewModel: FilePickerViewModel by viewModels()

    /**
     * Set in onCreate from FilePickerManager and cleared in onDestroy, so it reports nothing after
     * the activity is destroyed.
     */
    private var resultCallback: FilePickerResultCallback? = null
    private lateinit var config: FilePickerConfig
    private lateinit var mViewBinding: FpActivityFilePickerBinding

    /**
     * Created on the first showFiles call and then reused through updateData for later folders.
     */
    private var adapter: FilePickerAdapter? = null

    override fun finish() {
        super.finish()
        // The transition is applied after super.finish, and only when config.present is true. This
        // reads the lateinit config, so it depends on onCreate having assigned it.
        if (config.present) overridePendingTransition(
            R.anim.anim_zmas_encore_enter,
            R.anim.anim_zmas_encore_exit
        )
    }

    private fun setTitle(title: String) {
        this.mViewBinding.txtTitle.text = title
    }

    private fun initUiState() {
        // The toolbar back button always cancels with an empty list, unlike the system back press,
        // which first asks the view model to go back.
        mViewBinding.btnBack.setOnClickListener {
            resultCallback?.onResult(true, emptyList())
            finish()
        }

        setTitle(config.title)

        mViewBinding.txtSend.apply {
            // Disabled state uses its own background colour, enabled state the regular one
            background = DrawableFactory.selector().apply {
                enabledState(false, ShapeBuilder.create().apply {
                    solidColor(config.closeTextDisableBgColor)
                    cornerRadius(DensityUtil.dp2px(config.closeTextRadius))
                }.build())

                defaultState(ShapeBuilder.create().apply {
                    solidColor(config.closeTextBgColor)
                    cornerRadius(DensityUtil.dp2px(config.closeTextRadius))
                }.build())
            }.build()

            // The confirm button exists only in MULTI mode. With closeText "Send" and
            // maxSelectCount 9, it starts as "Send(0/9)". With a max of 0 or less, no counter is
            // shown. It stays disabled until something is selected.
            isVisible = config.selectType == SelectType.MULTI
            if (isVisible) {
                text = if (config.maxSelectCount <= 0) {
                    config.closeText
                } else {
                    "${config.closeText}(0/${config.maxSelectCount})"
                }
                setConfirmEnabled(false)
            }

            setOnClickListener {
                // Confirm returns the view model's current selection with the cancel flag false.
                resultCallback?.onResult(false, viewModel.selectedFiles)
                finish()
            }
        }
    }

    private fun handleFileSelection(fileInfo: FilePickerFileInfo, position: Int) {
        when {
            fileInfo.isDirectory -> {
                setTitle(fileInfo.name)
                viewModel.getFiles(
                    folderName = fileInfo.name,
                    folderPath = fileInfo.path,
                )
            }
            // A sizeLimit of 0 or less turns the check off. With a limit of 1024 and a file size
            // of 2048, a toast is shown and the file is neither returned nor selected.
            fileInfo.size > config.sizeLimit && config.sizeLimit > 0 -> {
                Toast.makeText(
                    this@FilePickerActivity,
                    config.sizeLimitText,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // In single mode, the first eligible file is returned immediately and the picker
            // closes.
            config.selectType == SelectType.SINGLE -> {
                resultCallback?.onResult(false, listOf(fileInfo))
                finish()
            }
            else -> {
                val toSelect = !fileInfo.isSelected
                when {
                    // The cap only blocks adding a file, and only in MULTI mode with a positive
                    // max. With a max of 3 and 3 already selected, 3 + 1 > 3 shows the alert.
                    // Deselecting is never blocked.
                    toSelect &&
                            config.selectType == SelectType.MULTI &&
                            config.maxSelectCount > 0 &&
                            viewModel.getSelectedCount() + 1 > config.maxSelectCount -> {
                        Toast.makeText(
                            this@FilePickerActivity,
                            config.exceedMaxSelectCountAlertText,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else -> {
                        // The flag is stored on the item so the redrawn row shows its new state.
                        // The view model's list is then updated to match, and the counter is
                        // refreshed from it.
                        fileInfo.isSelected = toSelect
                        adapter?.notifyItemChanged(position)
                        if (toSelect) {
                            viewModel.addSelected(fileInfo)
                        } else {
                            viewModel.removeSelected(fileInfo)
                        }
                        updateConfirmText(viewModel.getSelectedCount())
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // If goBack returns true, the press is consumed and the picker stays open. Otherwise,
        // cancel is reported and the activity closes.
        if (viewModel.goBack()) return
        resultCallback?.onResult(true, emptyList())
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The config is saved under the same key the intent uses, so onCreate parses both sources
        // the same way.
        outState.putString(BUNDLE_KEY_CONFIG, JsonUtils.toJson(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding = FpActivityFilePickerBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)

        findViewById<View>(android.R.id.content).setBackgroundColor(Color.parseColor("#FFFFFF"))

        // Saved state is preferred over the intent extras. A missing key or a failed parse falls
        // back to a default FilePickerConfig.
        config = (savedInstanceState ?: intent.extras)?.getString(BUNDLE_KEY_CONFIG)?.let {
            JsonUtils.fromJson(it, FilePickerConfig::class.java) ?: FilePickerConfig()
        } ?: FilePickerConfig()
        FilePickerLogger.log("FilePickerActivity, onCreate called config=$config")

        resultCallback = FilePickerManager.currentCallback()

        initUiState()

        // Each emission replaces the title with the folder name and swaps in that folder's files.
        viewModel.folderLiveData.observe(this) { folderInfo ->
            FilePickerLogger.log("FilePickerActivity, observe called name=${folderInfo.name} path=${folderInfo.path} fileCount=${folderInfo.files.size}")
            mViewBinding.txtTitle.text = folderInfo.name
            showFiles(folderInfo.files)
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            mViewBinding.loadingLayout.setShow(loading)
        }
        // The first load uses an empty folder name with the view model's root path.
        viewModel.getFiles("", viewModel.getRootPath(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Adapter and callback references are dropped so no result can be delivered after
        // destruction.
        adapter = null
        resultCallback = null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showFiles(files: List<FilePickerFileInfo>) {
        // The empty hint appears only when the list is empty. isInvisible keeps its layout space
        // either way.
        mViewBinding.txtEmptyHint.isInvisible = files.isNotEmpty()

        val currentAdapter = adapter
        if (currentAdapter == null) {
            adapter = FilePickerAdapter(this, files).apply {
                maxItemCount = 300
                selectable = config.selectType == SelectType.MULTI
                setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                        // The position is checked against the adapter's current data, since the
                        // list may have been replaced by updateData.
                        if (adapter!!.datas.size > position && position >= 0) {
                            val fileInfo = adapter!!.datas[position] as FilePickerFileInfo
                            handleFileSelection(fileInfo, position)
                        }
                    }

                    override fun onItemLongClick(
                        view: View,
                        holder: RecyclerView.ViewHolder,
                        position: Int
                    ): Boolean {
                        return false
                    }
                })
            }
            mViewBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@FilePickerActivity)
                itemAnimator = DefaultItemAnimator().apply {
                    // Change animations are off, so notifyItemChanged after a toggle redraws the
                    // row in place without a crossfade.
                    supportsChangeAnimations = false
                }
                // The qualifier picks the activity's adapter field rather than the RecyclerView's
                // own adapter property.
                adapter = this@FilePickerActivity.adapter
            }
        } else {
            currentAdapter.updateData(files)
        }
    }

    private fun setConfirmEnabled(enable: Boolean) {
        mViewBinding.txtSend.apply {
            // Besides allowing clicks, isEnabled switches the selector background built in
            // initUiState between its disabled and default shapes. The text colour comes from
            // config colour strings.
            isEnabled = enable
            setTextColor(
                Color.parseColor(
                    if (enable) config.closeTextColor
                    else config.closeTextDisableColor
                )
            )
        }
    }

    private fun updateConfirmText(count: Int) {
        setConfirmEnabled(count > 0)
        // Without a positive max, the label stays plain closeText. With a count of 2 and a max of
        // 5, it becomes closeText followed by "(2/5)".
        if (config.maxSelectCount <= 0) return
        mViewBinding.txtSend.text = "${config.closeText}($count/${config.maxSelectCount})"
    }

    companion object {
        private const val BUNDLE_KEY_CONFIG = "filePickerConfig"

        /**
         * Serialises the config into the extras under the key that onCreate reads back.
         */
        fun newIntent(context: Context, config: FilePickerConfig): Intent {
            val intent = Intent(context, FilePickerActivity::class.java)
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_CONFIG, JsonUtils.toJson(config))
            intent.putExtras(bundle)
            return intent
        }
    }
}
