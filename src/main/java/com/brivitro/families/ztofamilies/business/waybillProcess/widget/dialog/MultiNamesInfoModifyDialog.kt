/*
 * Lets the user edit the recipient names tied to senderName. initData builds one deletable text
 * field per entry of recipientNames, so that list and senderName must be set before it runs, and
 * btnAddName appends empty fields. Each field keeps its RecipientNameInfo as its tag, and edits or
 * deletions change that object's type in place. On confirm, collectNames turns the fields still
 * shown into beans, which must be non-empty and free of repeats before callback.onConfirm gets
 * them.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.brivitro.componentlib.R
import com.brivitro.families.ztofamilies.DialogBinder
import com.brivitro.families.ztofamilies.KeyboardUtils
import com.brivitro.families.ztofamilies.MultiNamesCallback
import com.brivitro.families.ztofamilies.OnViewClickListener
import com.brivitro.families.ztofamilies.ResourceUtils
import com.brivitro.families.ztofamilies.ScreenUtils
import com.brivitro.families.ztofamilies.ToastUtils
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogModifyMultiNamesBinding
import com.brivitro.families.ztofamilies.res.config.DialogConfig
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog
import com.brivitro.families.ztofamilies.view.widget.DeletableEditText
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean
import com.brivitro.marketdomin.entity.result.inbound.RecipientNameInfo

/**
 * 收件人多姓名信息修改弹窗
 */
class MultiNamesInfoModifyDialog : BaseDialog(), OnViewClickListener<Any> {
    /**
     * This stays null if rootView cannot be bound, and initData then stops before any field is
     * built.
     */
    private var binding: WbProcessDialogModifyMultiNamesBinding? = null
    /**
     * This is set only in initData, so addNameField, collectNames and updateHintVisibility must
     * not run before it.
     */
    private lateinit var mLayout: LinearLayoutCompat
    /**
     * These same objects become the fields' tags, and collectNames finds them again by equality.
     */
    var recipientNames: List<RecipientNameInfo>? = null
    var callback: MultiNamesCallback? = null
    var senderName: String? = null


    override fun initData(bundle: Bundle?) {
        binding = DataBindingUtil.bind(rootView)
        binding ?: return
        binding?.let { binding ->
            binding.setOnViewClickListener(DialogBinder(this))
            mLayout = binding.llRecipientNames
            val phone = ResourceUtils.getString(R.string.wb_process_label_custom_recipient_phone)
            // Only the first character of the label (span 0 to 1) turns red.
            val ssbPhone = SpannableString(phone).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF2323")),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val name = ResourceUtils.getString(R.string.wb_process_label_custom_recipient_name)
            val ssbName = SpannableString(name).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF2323")),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvPhoneLabel.text = ssbPhone
            binding.tvNameLabel.text = ssbName
            binding.tvSenderName.text = senderName
            // This adds one field per existing name, in list order, and nothing when the list is
            // null.
            recipientNames?.forEach { addNameField(it) }
        }
        updateHintVisibility()
    }

    fun addNameField(nameInfo: RecipientNameInfo? = null) {

        val deletableEditText = DeletableEditText(requireContext()).apply {
            val deleteIcon =
                ContextCompat.getDrawable(requireContext(), R.mipmap.wb_process_ic_delete_name)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here, or the icon would have no size.
            deleteIcon?.setBounds(
                0, 0,
                deleteIcon.minimumWidth, deleteIcon.minimumHeight
            )
            compoundDrawablePadding = ScreenUtils.dp2px(requireContext(), 8f)
            setCompoundDrawables(deleteIcon, null, null, null)

            val params = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val dp = ScreenUtils.dp2px(requireContext(), 16f)
            params.setMargins(0, dp, 0, dp)
            layoutParams = params
            inputType = InputType.TYPE_CLASS_TEXT
            maxLines = 1
            setSingleLine(true)
            setTextSize(16f)
            hint = ResourceUtils.getString(R.string.wb_process_hint_custom_recipient_name)
            setTextColor(ResourceUtils.getColor(R.color.color_121a44))
            setHintTextColor(Color.parseColor("#B1B6CC"))
            // The tag is null for fields added by btnAddName, which is how collectNames tells new
            // names from existing ones.
            tag = nameInfo
            setText(nameInfo?.plaintextName)
            // The removed field is no longer a child of mLayout, so collectNames leaves it out,
            // but the shared nameInfo still gets type 1.
            setCallback {
                mLayout.removeView(it)
                updateHintVisibility()
                nameInfo?.type = 1
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The type is 1 when the text is emptied and 2 when it holds text, and any
                    // edit sets it.
                    nameInfo?.type = if (s.isNullOrEmpty()) 1 else 2
                }
            })
        }
        mLayout.addView(deletableEditText)
    }

    /**
     * Walks the shown fields in order. A tagged field adds one bean per equal entry of
     * recipientNames, even if its text is blank, with type 0 unless the entry has a nameId, in
     * which case it takes the entry's current type. An untagged field adds a bean with type 0 only
     * if its text is not empty. Example: an existing name with a nameId that was edited gives type
     * 2, a filled new field gives 0, and a blank new field gives nothing.
     */
    fun collectNames(): List<ModifyMultipleNameBean> {
        val list = mutableListOf<ModifyMultipleNameBean>()
        repeat(mLayout.childCount) { index ->
            val child = mLayout.getChildAt(index)
            // The cast holds only while mLayout contains nothing but fields from addNameField.
            val editText = child as AppCompatEditText
            val value = editText.text.toString()
            if (editText.tag != null) {
                recipientNames?.forEach {
                    if (it == editText.tag) {
                        var type: Int? = 0
                        if (!(it.nameId.isNullOrEmpty())) {
                            type = it.type
                        }
                        val modifyName = ModifyMultipleNameBean(senderName, value, type)
                        modifyName.nameChannel = it.nameChannel
                        modifyName.nameId = it.nameId
                        list.add(modifyName)
                    }
                }
            } else {
                if (value.isNotEmpty()) {
                    list.add(ModifyMultipleNameBean(senderName, value, 0))
                }
            }
        }
        return list
    }

    /**
     * 判断姓名是否重复
     */
    fun hasDuplicateNames(list: List<ModifyMultipleNameBean>): Boolean {
        // This compares exact strings, blanks included. For example, names A, A, B give 2 distinct
        // values out of 3, so the result is true.
        val nameValues = list.map { it.name }
        val uniqueValues = nameValues.distinct()
        return uniqueValues.size < list.size
    }

    override fun onViewClick(view: View?) {
        view ?: return
        when (view.id) {
            R.id.btnConfirm -> {
                val modifyNameList = collectNames()
                // The list is empty only when no tagged field remains and every new field is
                // blank.
                if (modifyNameList.isEmpty()) {
                    ToastUtils.showToast(
                        "姓名不能为空",
                    )
                    return
                }
                if (hasDuplicateNames(modifyNameList)) {
                    ToastUtils.showToast(
                        "姓名不允许重复",
                    )
                    return
                }
                // The dialog closes, and the callback runs, only after both checks pass.
                KeyboardUtils.hideKeyboard(view)
                dismissAllowingStateLoss()
                callback?.onConfirm(modifyNameList)
            }

            R.id.btnAddName -> {
                addNameField()
                // addNameField does not refresh the hint itself.
                updateHintVisibility()
            }

            R.id.btnCancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 姓名输入框达到3个时隐藏
     */
    fun updateHintVisibility() {
        // Two fields keep tvAddName visible, a third hides it, and deleting one shows it again.
        binding?.tvAddName?.visibility = if (mLayout.childCount >= 3) View.GONE else View.VISIBLE
    }

    companion object {

        /**
         * Only config goes into the arguments. recipientNames, senderName and callback must be set
         * on the returned instance before it is shown.
         */
        fun newInstance(config: DialogConfig): MultiNamesInfoModifyDialog {
            val args = Bundle()
            args.putParcelable("dialog_key", config)
            val fragment = MultiNamesInfoModifyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is required by OnViewClickListener, and item clicks do nothing here.
     */
    override fun onItemClick(view: View?, data: Any?) {}
}
