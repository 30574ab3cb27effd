/*
 * Shows a centered popup listing recommended recipients for a parcel, with an optional parcel
 * image and a tip that links to SMS settings. A row tap reports that recipient through
 * RecipientSelectListener. The input button, the back button and the back key dismiss first and
 * then call InputRequestListener or BackRequestListener. Row delete runs the DeleteStandardUseCase
 * after a confirm dialog. The name buttons open a picker through DialogManager and pass the choice
 * to InboundViewModel.modifyRecipientNames. binding and recommendAdapter are set in onViewCreated
 * and setupViews, so setSuggestions, showBitmap and updateItemNames need that to have run.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.families.ztofamilies.DeleteStandardUseCase
import com.brivitro.families.ztofamilies.DeviceUtil
import com.brivitro.families.ztofamilies.DialogConfigManager
import com.brivitro.families.ztofamilies.DialogManager
import com.brivitro.families.ztofamilies.FragmentNavigator
import com.brivitro.families.ztofamilies.ImageLoader
import com.brivitro.families.ztofamilies.InboundViewModel
import com.brivitro.sso.R
import com.brivitro.families.ztofamilies.ResourceUtils
import com.brivitro.families.ztofamilies.ResponseCallback
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.brivitro.families.ztofamilies.ToastUtils
import com.brivitro.families.ztofamilies.UserManager
import com.brivitro.families.ztofamilies.business.inbound.adapter.QuickInboundRecomAdapter
import com.brivitro.families.ztofamilies.business.setting.ui.SmsSettingFragment
import com.brivitro.families.ztofamilies.databinding.DialogQuickInboundRecomendBinding
import com.brivitro.marketdomin.entity.request.blacklist.DeleteBlacklistRequ
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel
import razerdp.basepopup.BasePopupWindow

/**
 * 快速入库推荐弹窗
 */
class QuickInboundRecommendDialog(
    val context: Context,
    private val dialogManager: DialogManager,
    private val inboundViewModel: InboundViewModel,
    private val blacklistViewModel: DeleteStandardUseCase?
) : BasePopupWindow(context) {

    /**
     * Accessing this before onViewCreated has bound it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogQuickInboundRecomendBinding
    /**
     * Created with an empty list; setSuggestions replaces its data.
     */
    private lateinit var recommendAdapter: QuickInboundRecomAdapter

    /**
     * Each listener is called with a safe call, so one that was never set makes its action a
     * no-op.
     */
    private var recipientListener: RecipientSelectListener? = null // 选择收件人回调
    private var inputListener: InputRequestListener? = null // 选择手输回调
    private var backListener: BackRequestListener? = null // 返回回调

    init {
        setContentView(R.layout.dialog_quick_inbound_recomend)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogQuickInboundRecomendBinding.bind(contentView)
        // An outside tap dismisses the popup without calling backListener; only the back button
        // and onBackPressed call it.
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setOverlayStatusbar(true)
        setPopupGravity(Gravity.CENTER)
        setupViews()
        setupBackButton()
    }

    private fun setupViews() {
        // supportDelete uses the same blacklistViewModel null check that makes deleteFromBlacklist return
        // early.
        recommendAdapter = QuickInboundRecomAdapter(emptyList(), supportDelete = blacklistViewModel != null).apply {
            binding.rvRecommend.setLayoutManager(LinearLayoutManager(context))
            this@QuickInboundRecommendDialog.binding.rvRecommend.setAdapter(this)
            // This block and the iv_add_name child click both open showNameChoices for the tapped
            // row's position.
            clickAddNameBlock = {adapter,view,position->
                val recipientModel: RecipientModel = adapter.getItem(position) as RecipientModel
                showNameChoices(recipientModel,position)
            }

            //item删除
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_delete) {

                    // Deleting needs a second confirmation; the position captured here is reused
                    // when the user confirms.
                    BasicDialog(this@QuickInboundRecommendDialog.context).apply {
                        setTitleText("确认删除该号码吗？")
                        setContentText("确认后，将从客户管理中删除， 后续不再匹配")
                        setCancelText(ResourceUtils.getString(com.brivitro.framework.voip.R.string.cancel))
                        setConfirmText(ResourceUtils.getString(R.string.settings_blacklist_delete))
                        setConfirmListener(object : BasicDialog.OnButtonClickListener {
                            override fun onButtonClick(btnType: Int) {
                                // The item is read again at confirm time by the captured position;
                                // if that slot holds no RecipientModel, nothing is deleted.
                                val item =
                                    recommendAdapter.getItem(position) as? RecipientModel?:return
                                deleteFromBlacklist(item,position)
                            }

                        })
                        initDialog()
                        setBackgroundColor(Color.parseColor("#80000000"))
                        show()
                    }
                }else if (view.id == R.id.iv_add_name) {
                    val item = adapter.getItem(position) as RecipientModel
                    showNameChoices(item,position)
                }
            }

            // The popup stays open after a row tap; a null item reports nothing.
            setOnItemClickListener { adapter, view, position ->
                recommendAdapter.getItem(position)?.also { recipientListener?.onRecipientSelected(it) }
            }

            val fragmentNavigator = FragmentNavigator()

            //跳转到短信设置
            val spannable = SpannableString("客户管理只有一条手机号时，可到【偏好设置-通知设置】中设置自动填入。立即去设置 >").apply {
                // The span covers the text from "立即去设置" to the end: indexOf gives 34 and the
                // string is 41 characters long, so 34..41 covers "立即去设置 >". If the text changes,
                // 41 must change too, because setSpan rejects an end past the length.
                setSpan(SmsSettingSpan(fragmentNavigator), indexOf("立即去设置"), 41, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this@QuickInboundRecommendDialog.binding.tvSettingTip.text = spannable
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            this@QuickInboundRecommendDialog.binding.tvSettingTip.movementMethod = LinkMovementMethod.getInstance()
            // Hidden by default; setSuggestions shows it only when isCollect is true.
            this@QuickInboundRecommendDialog.binding.tvSettingTip.visibility = View.GONE

            binding.btnInput.setOnClickListener {
                dismiss()
                inputListener?.onInputRequested()
            }
        }
    }

    private fun deleteFromBlacklist(recipientModel:RecipientModel,position: Int) {
        // The call also returns silently when there is no current user.
        val viewModel = blacklistViewModel?:return
        val user = UserManager.getInstance().getCurrentUserInfo()?:return
        val delete = DeleteBlacklistRequ().apply {
            depotCode = DeviceUtil.getDepotCode()
            mobile = recipientModel.phone
            modifier = user.staffCode
        }
        viewModel.setRequest(delete)
        viewModel.execute(object : ResponseCallback<Any> {
            override fun onNext(responseResult: Any) {
                // The use case must deliver a Boolean; any other type makes this cast throw.
                val success = responseResult as Boolean
                ToastUtils.showRes(if (success) com.brivitro.componentlib.R.string.settings_blacklist_delete_success else com.brivitro.componentlib.R.string.settings_blacklist_delete_failed)
                if (success){
                    // Removes the row by the position captured when the delete icon was tapped.
                    recommendAdapter.remove(position)
                }
            }

            override fun onErrorResponse(msg: String, stateCode: String) {
                // On error only the message is shown and the row stays.
                ToastUtils.show(msg)
            }

        })


    }

    /**
     * Called from onViewCreated; calling it again only replaces the click listener.
     */
    fun setupBackButton() {
        binding.btnBack.setOnClickListener {
            dismiss()
            backListener?.onBackRequested()
        }
    }

    /**
     * Each setter returns the dialog through apply so calls can be chained.
     */
    fun setRecipientListener(listener: RecipientSelectListener) = apply {
        this.recipientListener = listener
    }

    fun setBackListener(backListener: BackRequestListener) = apply {
        this.backListener = backListener
    }

    fun setInputListener(handleInputListener: InputRequestListener) = apply {
        this.inputListener = handleInputListener
    }

    private fun showNameChoices(item: RecipientModel,position: Int) {
        // The picker gets the phone and its recommended names; the chosen value goes to
        // modifyRecipientNames with this row's position, which updateItemNames later uses to find
        // the row.
        dialogManager.showNameSelect(
            DialogConfigManager.getInstance().getDialogConfig(),
            item.phone,
            item.recommendedNameList
        ){
            //选中姓名
            inboundViewModel.modifyRecipientNames(position, it)
        }
    }

    @SuppressLint("CheckResult")
    fun setSuggestions(suggestList: List<RecipientModel>, isCollect: Boolean,image: Bitmap?) = apply {
        // The hidden-image setting wins over any bitmap passed in.
        if(DeviceUtil.isImageHidden()){
            binding.ivImage.visibility = View.GONE
        }else{
            when{
                image == null->{
                    binding.ivImage.visibility = View.GONE
                }
                else->{
                    binding.ivImage.visibility = View.VISIBLE
                    ImageLoader.with(context)
                        .load(image)
                        .centerCrop()
                        .transform(RoundedCornersTransform(DensityUtil.dp2px(1.5f)))
                        .into(binding.ivImage)
                }
            }
        }
        when {
            isCollect -> {
                binding.tvSettingTip.visibility = View.VISIBLE
            }
            else -> {
                binding.tvSettingTip.visibility = View.GONE
            }
        }
        // Takes isVirtual from the first item whose source is 2: for [source 1, source 2 with
        // isVirtual true] it is true; with no source 2 item it is false.
        recommendAdapter.isSingleMobile = suggestList.find { it.source == 2 }?.isVirtual ?: false
        recommendAdapter.setNewData(suggestList)
        // Scrolls back to the top so the new list is shown from its first row.
        binding.rvRecommend.smoothScrollToPosition(0)
    }

    /**
     * Uses the same image rules as setSuggestions but leaves the list alone.
     */
    fun showBitmap(image: Bitmap?) {
        if(DeviceUtil.isImageHidden()){
            binding.ivImage.visibility = View.GONE
            return
        }
        if (image == null){
            binding.ivImage.visibility = View.GONE
        }else{
            binding.ivImage.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(image)
                .centerCrop()
                .transform(RoundedCornersTransform(DensityUtil.dp2px(1.5f)))
                .into(binding.ivImage)
        }
    }

     /**
      * Has no effect while the dialog is hidden or when there is no item at adapterPosition. Only
      * that one row is redrawn.
      */
     fun updateItemNames(adapterPosition:Int,names:List<ModifyMultipleNameBean>) {
         if (this.isShowing){
             recommendAdapter.getItem(adapterPosition)?.let {
                 it.setAfterModifiedNames(names)
                 recommendAdapter.notifyItemChanged(adapterPosition)
             }
         }
    }

    /**
     * Does the same as the back button: dismiss, then backListener.
     */
    override fun onBackPressed(): Boolean {
        dismiss()
        backListener?.onBackRequested()
        return true
    }

    // The batch inbound page's form of the dialog: it hands only the delete use case, so the
    // dialog shows its name choices on the page's activity, and the names saved come back to it.

    constructor(context: Context, blacklistViewModel: DeleteStandardUseCase?) : this(context, blacklistViewModel, NamesView())

    /**
     * The context must be a FragmentActivity, or this cast throws ClassCastException. names.dialog
     * is set in the body because the dialog does not exist yet while the delegated arguments are
     * built.
     */
    private constructor(context: Context, blacklistViewModel: DeleteStandardUseCase?, names: NamesView) : this(context,
            DialogManager((context as androidx.fragment.app.FragmentActivity).supportFragmentManager), InboundViewModel(names),
            blacklistViewModel) {
        names.dialog = this
    }

    /** The names saved for a recipient come back to this dialog's row. */
    private class NamesView : com.brivitro.families.ztofamilies.InboundView {
        /**
         * Stays null until the private constructor body runs; calls made before then are dropped
         * by the safe call.
         */
        var dialog: QuickInboundRecommendDialog? = null

        /**
         * This view ignores the shelf, base-config and settlement callbacks; only name changes
         * matter here.
         */
        override fun setShelfAndDeliveryCode(shelfCode: String?, deliveryCode: String?) {
        }

        override fun setBaseInfoConfigs(entities: List<com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity>?) {
        }

        override fun onSettlementPartnersLoaded(result: com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult?) {
        }

        /**
         * Sends the names back into the dialog's matching row, which changes only while the dialog
         * is showing.
         */
        override fun onRecipientNameModified(position: Int, names: List<ModifyMultipleNameBean>) {
            dialog?.updateItemNames(position, names)
        }
    }

    /**
     * These aliases only forward to the methods above, keeping their behaviour and return values.
     */
    fun setOnRecipientPickListener(listener: RecipientSelectListener) = setRecipientListener(listener)

    fun setOnCloseListener(listener: BackRequestListener) = setBackListener(listener)

    fun setOnHideListener(listener: InputRequestListener) = setInputListener(listener)

    fun setData(suggestList: List<RecipientModel>, isCollect: Boolean, image: Bitmap?) = setSuggestions(suggestList, isCollect, image)

    fun updatePicture(image: Bitmap?) = showBitmap(image)

    fun showDialog() = show()

    fun dismissDialog() = dismiss()

    // 选择收件人
    interface RecipientSelectListener {
        // Called on a row tap while the popup stays open.
        fun onRecipientSelected(recipient: RecipientModel)
    }

    // 选择手输
    interface InputRequestListener {
        /**
         * Called after the input button has dismissed the popup.
         */
        fun onInputRequested()
    }

    // 返回
    interface BackRequestListener {
        /**
         * Called after the back button or back key has dismissed the popup; an outside tap does
         * not call it.
         */
        fun onBackRequested()
    }

    /**
     * Opens SmsSettingFragment through the FragmentNavigator created in setupViews.
     */
    class SmsSettingSpan(private val fragmentNavigator: FragmentNavigator) : ClickableSpan() {
        override fun onClick(widget: View) {
            fragmentNavigator.navigateTo(SmsSettingFragment.TAG)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Sets the link colour and turns off the default underline.
            ds.color = Color.parseColor("#5EACFF")
            ds.isUnderlineText = false
        }
    }

}
