/*
 * Builds a configurable alert popup on BasePopupWindow with a title, an HTML message, an HTML
 * remark, an optional header icon, an optional close icon and either two or three buttons. Callers
 * chain setters, applyAlertInfo or setInfo plus applyInfo to fill the private state, then call
 * bindViews or initDialog to copy that state into the views once, and then show. A change made
 * after bindViews is not seen until it runs again. The view binding is made in onViewCreated, so
 * bindViews must run after the content view exists. buttonType picks the button texts and layout
 * and is also handed to every listener, so one listener can tell which alert it answered.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.databinding.DialogBasicNewBinding
import com.brivitro.marketdomin.entity.result.inbound.AlertInfo
import razerdp.basepopup.BasePopupWindow

class BasicDialog : BasePopupWindow {
    init {
        setContentView(R.layout.dialog_basic_new)
    }

    private var title: String? = ""

    private var content: String? = ""

    private var remark: String? = ""

    /**
     * Shown on cancelText in layouts 1 to 3 and on hintText in layout 4; applyAlertInfo replaces
     * this default by button type.
     */
    private var negativeText: String? = "知道了"

    /**
     * Used only by layout 4, on extraText.
     */
    private var pickupText: String? = ""

    /**
     * Shown on titleText in layouts 1 to 3 and on subtitleText in layout 4.
     */
    private var secondaryText: String? = ""

    /**
     * bindViews passes it to setOutSideDismiss, so a tap outside closes the popup only when it is
     * true.
     */
    private var closeAble = false

    private var showCloseButton = true

    /**
     * -1 or 0 means no header icon, 1 the warning icon, 2 the error icon and 3 the ok icon.
     */
    private var warnIcon = -1

    /**
     * Type 4 switches bindViews to the three-button layout, and the value is passed to every
     * listener.
     */
    private var buttonType = 1

    /**
     * When set, it hides the secondary button for type 3, the negative button for type 2 and the
     * hint button in layout 4.
     */
    private var fromEditWbDialog = false

    /**
     * Wiring: confirmListener gets cancelText and hintText, cancelListener gets titleText and
     * subtitleText, closeListener gets the close icon and middleListener gets extraText; an unset
     * listener just lets the popup dismiss.
     */
    private var confirmListener: OnButtonClickListener? = null

    private var cancelListener: OnButtonClickListener? = null
    private var closeListener: OnButtonClickListener? = null

    private var middleListener: OnButtonClickListener? = null
    /**
     * Set in onViewCreated; bindViews and every click handler read it.
     */
    private lateinit var binding: DialogBasicNewBinding

    constructor(context: Context) : super(context)

    constructor(dialog: Dialog) : super(dialog)

    constructor(fragment: Fragment) : super(fragment)

    fun setTitle(title: String?): BasicDialog {
        this.title = title
        return this
    }

    fun setContent(content: String?): BasicDialog {
        this.content = content
        return this
    }
    fun setMiddleListener(middleListener: OnButtonClickListener):BasicDialog{
        this.middleListener = middleListener
        return  this
    }

    /**
     * After copying every alert field, the type picks the button texts. Type 2 puts
     * continue-inbound on the secondary button and give-up on the negative one, and type 4 adds
     * the self-pickup text for extraText. A type outside 1 to 4 keeps whatever texts were set
     * before.
     */
    fun applyAlertInfo(alertInfo: AlertInfo): BasicDialog {
        this.title = alertInfo.title
        this.content = alertInfo.content
        this.remark = alertInfo.remark
        this.closeAble = alertInfo.closeAble
        this.showCloseButton = alertInfo.closeButton
        this.warnIcon = alertInfo.warnIcon
        this.buttonType = alertInfo.buttonType
        this.fromEditWbDialog = alertInfo.fromEditWbDialog
        when (alertInfo.buttonType) {
            1 -> {
                negativeText = "我知道了"
            }
            2 -> {
                secondaryText = "继续入库"
                negativeText = "放弃入库"
            }
            3 -> {
                secondaryText = "放弃入库"
                negativeText = "送货上门"
            }
            4 -> {
                secondaryText = "送货上门"
                pickupText = "自提"
                negativeText = "放弃入库"
            }

        }
        return this
    }

    fun setTitleText(title: String?): BasicDialog = setTitle(title)

    fun setContentText(content: String?): BasicDialog = setContent(content)

    /** The secondary button, whose click goes to the cancel listener. */
    fun setCancelText(cancelText: String?): BasicDialog = setSecondaryText(cancelText)

    /** The negative text's button, whose click goes to the confirm listener. */
    fun setConfirmText(confirmText: String?): BasicDialog = setNegativeText(confirmText)

    fun setCancelableOutside(cancelable: Boolean): BasicDialog = setCloseAble(cancelable)

    /**
     * Needs onViewCreated to have run first, since bindViews uses the binding.
     */
    fun initDialog(): BasicDialog = bindViews()

    fun showDialog() = show()

    // The batch inbound page's names: its info (BasicDialogInfo) applied as an alert's.

    private var info: com.brivitro.families.ztofamilies.BasicDialogInfo? = null

    fun setInfo(info: com.brivitro.families.ztofamilies.BasicDialogInfo): BasicDialog {
        this.info = info
        return this
    }

    fun applyInfo(): BasicDialog {
        // With no info set, only the views are bound; otherwise the info's type becomes buttonType
        // and picks the texts as applyAlertInfo does.
        info?.let { applyAlertInfo(AlertInfo(it.title, it.content, it.remark, buttonType = it.type)) }
        return initDialog()
    }

    fun setOnConfirmListener(listener: OnButtonClickListener): BasicDialog = setConfirmListener(listener)

    fun setOnCancelListener(listener: OnButtonClickListener): BasicDialog = setCancelListener(listener)

    fun setNegativeText(negativeText: String?): BasicDialog {
        this.negativeText = negativeText
        return this
    }

    fun setSecondaryText(secondaryText: String?): BasicDialog {
        this.secondaryText = secondaryText
        return this
    }

    fun setCloseAble(closeAble: Boolean): BasicDialog {
        this.closeAble = closeAble
        return this
    }

    fun setShowCloseButton(showCloseButton: Boolean): BasicDialog {
        this.showCloseButton = showCloseButton
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The back key does not close the popup, so closing is left to the buttons, the close icon
        // and, when closeAble is true, an outside tap.
        setBackPressEnable(false)
        binding = DialogBasicNewBinding.bind(contentView)
        binding.closeIcon.setOnClickListener(this::handleCloseClick)
        // Each view reports to the listener matching the text bindViews puts on it: cancelText
        // shows negativeText and goes to confirm, while titleText and subtitleText show
        // secondaryText and go to cancel.
        binding.cancelText.setOnClickListener(this::handleConfirmClick)
        binding.titleText.setOnClickListener(this::handleCancelClick)
        binding.subtitleText.setOnClickListener(this::handleCancelClickSecondary)
        binding.extraText.setOnClickListener(this::handleCloseButtonClick)
        binding.hintText.setOnClickListener(this::handleConfirmClickDismiss)

    }

    private fun handleCloseClick(view:View){
        closeListener?.onButtonClick(buttonType)
        dismiss()
    }

    private fun handleConfirmClick(view:View){
        confirmListener?.onButtonClick(buttonType)
        dismiss()
    }

    private fun handleCancelClick(view: View){
        cancelListener?.onButtonClick(buttonType)
        dismiss()
    }

    private fun handleCancelClickSecondary(view:View){
        cancelListener?.onButtonClick(buttonType)
        dismiss()
    }

    private fun handleConfirmClickDismiss(view:View){
        // This handler dismisses before notifying, the reverse of handleConfirmClick, so the
        // listener runs with the popup already closing.
        dismiss()
        confirmListener?.onButtonClick(buttonType)
    }

    private fun handleCloseButtonClick(view: View){
        dismiss()
        middleListener?.onButtonClick(buttonType)
    }

    fun bindViews(): BasicDialog {
        // footerText is the view that shows the title.
        binding.footerText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.footerText.text = title
        if (content.isNullOrEmpty()) {
            binding.messageText.visibility = View.GONE
        } else {
            binding.messageText.visibility = View.VISIBLE
            // This is a plain substring replacement, so every "div" in the text, tag or not,
            // becomes "font". The field itself is rewritten, so later calls see the replaced text.
            if (content!!.contains("div")) {
                content = content!!.replace("div", "font")
            }
            binding.messageText.text = HtmlCompat.fromHtml(content!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        if (remark.isNullOrEmpty()) {
            binding.confirmText.visibility = View.GONE
        } else {
            binding.confirmText.visibility = View.VISIBLE
            binding.confirmText.text = HtmlCompat.fromHtml(remark!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        if (showCloseButton) {
            binding.closeIcon.visibility = View.VISIBLE
        } else {
            binding.closeIcon.visibility = View.GONE
        }
        // A warnIcon outside -1 to 3 leaves the icon's visibility as it was.
        when (warnIcon) {
            -1, 0 -> {
                binding.backIcon.visibility = View.GONE
            }
            1 -> {
                binding.backIcon.visibility = View.VISIBLE
                binding.backIcon.setBackgroundResource(R.mipmap.ic_basic_dialog_header_warn)
            }
            2 -> {
                binding.backIcon.visibility = View.VISIBLE
                binding.backIcon.setBackgroundResource(R.mipmap.ic_basic_dialog_header_error)
            }
            3 -> {
                binding.backIcon.visibility = View.VISIBLE
                binding.backIcon.setBackgroundResource(R.mipmap.ic_basic_dialog_header_ok)
            }
        }
        setOutSideDismiss(closeAble)
        // Types 1 to 3 use titleText and cancelText; type 4 hides both and uses subtitleText,
        // extraText and hintText.
        if (buttonType != 4) {
            // For example, fromEditWbDialog with type 3 hides the secondary button even though
            // applyAlertInfo gave it text.
            binding.titleText.visibility = if (fromEditWbDialog && buttonType == 3) View.GONE else {
                if (!secondaryText.isNullOrEmpty()) {
                    binding.titleText.text = secondaryText
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // For example, fromEditWbDialog with type 2 hides the negative button and leaves only
            // the secondary one.
            val showCancelText = !fromEditWbDialog || buttonType != 2
            binding.cancelText.visibility = when {
                !negativeText.isNullOrEmpty() && showCancelText -> {
                    binding.cancelText.text = negativeText
                    if (!secondaryText.isNullOrEmpty()) {
                        // With both buttons showing, the negative one is fixed at 160dp; alone, it
                        // keeps its layout width.
                        binding.cancelText.width = DensityUtil.dp2px(160f)
                    }
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        } else {
            binding.cancelText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = if (secondaryText.isNullOrEmpty()) View.GONE else {
                binding.subtitleText.text = secondaryText
                View.VISIBLE
            }
            binding.extraText.visibility = if (pickupText.isNullOrEmpty()) View.GONE else {
                binding.extraText.text = pickupText
                View.VISIBLE
            }
            // When fromEditWbDialog is set, layout 4 shows no negative button.
            binding.hintText.visibility = if (!fromEditWbDialog && !negativeText.isNullOrEmpty()) {
                binding.hintText.text = negativeText
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        return this
    }

    /**
     * Receives the dialog's buttonType, not which button was pressed; which listener slot fires is
     * what tells the buttons apart.
     */
    interface OnButtonClickListener {

        fun onButtonClick(buttonType: Int)
    }

    fun setCancelListener(cancelListener: OnButtonClickListener): BasicDialog {
        this.cancelListener = cancelListener
        return this
    }

    fun setCloseListener(closeListener: OnButtonClickListener): BasicDialog {
        this.closeListener = closeListener
        return this
    }

    fun setConfirmListener(confirmListener: OnButtonClickListener): BasicDialog {
        this.confirmListener = confirmListener
        return this
    }
}
