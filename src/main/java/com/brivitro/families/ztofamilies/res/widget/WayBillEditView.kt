/*
 * Runs a parcel inbound entry form with fields for the waybill code, the recipient phone, the
 * shelf and pick-up codes, the customer name, the salesman and the light-bar number. A styled
 * attribute picks one of two layouts, and init binds that layout's views and listeners. Focus,
 * click and text events go out through WayBillEditCallback. The host pushes data back in through
 * setters such as setPhoneNumInfo, setCompanyInfo and setWayBillDetail, and getWayBillInfo then
 * copies the current inputs into the shared billInfo object. Two flags, fullPhoneInput and
 * isMaskedPhone, decide which phone widgets show and how getPhoneNum reads them. deliveryType
 * decides which pick-up fields show.
 */
package com.brivitro.families.ztofamilies.res.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.families.ztofamilies.WayBillEditCallback
import com.brivitro.families.ztofamilies.BillCodeValidator
import com.brivitro.families.ztofamilies.PhoneFormatter
import com.brivitro.families.ztofamilies.WayBillHelper
import com.brivitro.families.ztofamilies.BusinessTypeUtils
import com.brivitro.families.ztofamilies.KeyboardUtils
import com.brivitro.families.ztofamilies.ResourceUtils
import com.brivitro.families.ztofamilies.ImageLoader
import com.brivitro.families.ztofamilies.StringUtils
import com.brivitro.families.ztofamilies.WayBillInfo
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomLineEditText
import com.brivitro.families.ztofamilies.DeviceUtil
import com.brivitro.families.ztofamilies.EventTracker
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The view is its own click and focus listener, so one onClick and one onFocusChange dispatch on
 * view id for every child they are set on. A missing defStyleAttr is passed to FrameLayout as -1.
 */
class WayBillEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(
    context, attrs, defStyleAttr), View.OnClickListener, View.OnFocusChangeListener {
    private val MODE_NORMAL = 1
    private val MODE_LIGHT = 2
    /**
     * viewMode is overwritten in init from the first attribute of the wbEditBox styleable, which
     * defaults to -1. For any value other than the two modes, inflateLayout adds no child.
     */
    private var viewMode = MODE_NORMAL//1:正常模式 2:灯带模式
    /**
     * billInfo is shared state. Setters write into it as data arrives, and getWayBillInfo fills
     * the remaining fields from the inputs and returns this same instance.
     */
    val billInfo = WayBillInfo()

    private lateinit var mEditStorageWb: CustomClearEditText//运单号输入框
    /**
     * WayBillHelper supplies the transformation method, the digit set and the key listener that
     * several fields share. lazy creates it on first use, during bindListeners.
     */
    private val mWayBillHelper: WayBillHelper by lazy { WayBillHelper() }

    private lateinit var mImCompanyLogo: SimpleDraweeView  //快递品牌logo
    private var tvSourceHint: TextView? = null
    private var tvUserTag: TextView? = null
    private var tvUserTagSecond: TextView? = null
    private var tvVirtualTag: TextView?= null
    private var tvAllowSendMsg: TextView?= null
    private lateinit var mTxtSalesmanValue: TextView
    private var tvToggle: AppCompatTextView? = null
    private var tvInputSwitch: AppCompatTextView? = null //输入切换
    private var tvPickUpLabel: TextView? = null

    private var layoutRoot: ConstraintLayout? = null
    private var ivChannelIcon: ImageView? = null
    private var ivWayBillType: ImageView? = null  //运单类型图标
    private var viewPlaceholder: View? = null //占位，用于隐藏运单类型时填补空缺

    private lateinit var mEditPhoneNum: CustomClearEditText //电话号码输入框
    private lateinit var mEditPickUpCode: EditText//自提码
    private var dividerLine: View? = null //分隔线
    var editBackFour: CustomClearEditText? = null //电话号码后四位
    lateinit var mEditFrontPhoneNumCompletionOne: CustomLineEditText//隐私号补全输入框
    lateinit var mEditFrontPhoneNumCompletionTwo: CustomLineEditText//隐私号补全输入框
    lateinit var mEditFrontPhoneNumCompletionThird: CustomLineEditText//隐私号补全输入框
    lateinit var mEditFrontPhoneNumCompletionFour: CustomLineEditText//隐私号补全输入框
    var editPhonePrefix: CustomClearEditText? = null//电话号码前七位
    private lateinit var mShotImgDv: SimpleDraweeView

    private var btnClearPhone: ImageButton? = null
    private var editCustomerName: EditText? = null//客户名称
    private lateinit var mEditLight: EditText //灯带号
    private lateinit var mEditShelfCode: EditText //货架
    private lateinit var mEditSelfPickUpWeek: EditText //自提码周信息
    lateinit var mEditShelfPickUpCode: EditText //货架自提码
    private lateinit var mTxtBackPhoneNumCompletion: TextView //隐私号后段
    private lateinit var mTxtFrontPhoneNumCompletion: TextView //隐私号前段
    private var btnSubmit: Button? = null //入库按钮
    private var recommendCard: CardView? = null //推荐容器
    private var recommendRecycler: RecyclerView? = null //推荐列表

    private lateinit var lightModelRootView: View
    private var lightDividerView: View? = null
    private var ivClearIcon: ImageView? = null
    private var tvLightSwitch: TextView? = null
    private lateinit var mTempLine: View
    private lateinit var salesmanGroup: View
    private lateinit var salesmanParentView: View
    private var shelfPickUpDivider: View? = null
    private var tabLayoutOne: View? = null
    private var tabLayoutThree: View? = null
    private var layoutExtraOne: View? = null
    private var tabInboundTextOne: AppCompatTextView? = null
    private var tabInboundTextTwo: AppCompatTextView? = null
    private var ivTabOne: AppCompatImageView? = null
    private var ivTabTwo: AppCompatImageView? = null

    var callback: WayBillEditCallback? = null
    /**
     * setPhoneNumberText sets this to the shown number cut to 11 characters, and resetState(true)
     * empties it. isPhoneChanged compares the current number against it.
     */
    private var lastPhoneNum = ""
    private var tvVirtualMobileTip: TextView? = null

    /**
     * When isMaskedPhone is true it wins, and the phone shows as fixed text plus four digit boxes.
     * Otherwise fullPhoneInput picks either the single field or the seven-digit prefix and
     * four-digit tail fields.
     */
    private var fullPhoneInput = true//true 全字段框输入，false 分段输入
    private var isMaskedPhone = false //隐私号（含*）补全输入时为true

    //切换电话输入方式后跳过一次不必要的焦点回调
    var haseChangeFocueWhenSwithPhoneStyle = false

    private var tabInboundType = 0 // 0 立即入库 1 送货上门
    /**
     * deliveryType is read from BusinessTypeUtils in init, in updateDeliveryType and in
     * refreshTakeCode. A value of 0 selects the single pick-up code field. Values 1 to 4 and week
     * types select the shelf fields, as laid out in updateDeliveryType.
     */
    var deliveryType = 0

    /**
     * When this is true, trySetInputChannel may overwrite the phone's input channel.
     * refreshPhoneStatus then treats any unmasked 11-character number as complete, whatever its
     * channel.
     */
    @JvmField var inputActive: Boolean = false

    /**
     * disposables holds the throttled subscriber, and releaseResources disposes it.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * This is the observer that the custom Observable in initThrottledObserver receives, which is
     * the throttle operator's upstream side. Calling onNext on it asks for a throttled
     * refreshPhoneStatus. It stays null until initThrottledObserver runs, so earlier calls through
     * ?. are dropped.
     */
    var observer: Observer<in Int>? = null

    /**
     * These watchers get this view so they can reach its fields. addTextWatchersOnShelf and
     * addPhoneWatchers attach them, and pickUpWatcher is shared by both pick-up fields.
     */
    private val pickUpWatcher: TextWatcher = ShelfCodeSaveWatcher(this)
    private val backFourWatcher = PickUpCodeWatcher(this)
    private val frontThreeWatcher = WaybillNumberWatcher(this)
    private val phoneWatcherLight = WaybillQueryWatcher(this)
    private val phoneWatcherNormal = WaybillInputWatcher(this)
    /**
     * The runnable reports the trimmed text of the single phone field, not getPhoneNum, so prefix,
     * tail and masked input are not included. releaseResources removes any pending post of it from
     * this view's queue.
     */
    val phoneCheckRunnable = Runnable {
        callback?.onPhoneNumChanged(mEditPhoneNum.text.toString().trim { it <= ' ' })
    }
    /**
     * These four watchers sit on the masked-number digit boxes. clearPhoneFields detaches them
     * while it empties the boxes, so those programmatic clears do not reach them.
     */
    private val completionWatcherOne = PhoneCompletionOneWatcher(this)
    private val completionWatcherTwo = PhoneCompletionTwoWatcher(this)
    private val completionWatcherThird = PhoneCompletionThirdWatcher(this)
    private val completionWatcherFour = PhoneCompletionFourWatcher(this)

    companion object {
        // setPhoneInputStyle takes this value to mean the single field, and getWayBillInfo writes
        // one of these two values into billInfo.
        @JvmStatic
        val MODE_COMMON = 0 //全字段输入
        @JvmStatic
        val MODE_SUBSECTION = 2 //分段输入

        /** The phone's input style until one is kept for a company. */
        val defaultInputStyle = MODE_COMMON
    }

    /**
     * The attribute is read before inflating because inflateLayout branches on viewMode.
     * deliveryType is read before inflating because updateShelfHints and updatePickUpViews, which
     * run during inflation, depend on it.
     */
    init {
        val styledAtts = context.obtainStyledAttributes(attrs, R.styleable.wbEditBox, 0, 0)
        viewMode = styledAtts.getInt(0, -1)
        // recycle returns the TypedArray to its pool, so styledAtts must not be read after this
        // line.
        styledAtts.recycle()
        deliveryType = BusinessTypeUtils.getDeliveryType()
        inflateLayout()
    }

    /**
     * The layout is inflated with a null parent, so the layout_ attributes of its XML root are
     * dropped. addView then gives the child FrameLayout's default MATCH_PARENT parameters.
     */
    fun inflateLayout() {
        if (viewMode == MODE_NORMAL) {
            val view = View.inflate(context, R.layout.wb_edit_box_normal, null)
            initNormalView(view)
            addView(view)
        } else if (viewMode == MODE_LIGHT) {
            val view = View.inflate(context, R.layout.wb_edit_box_light, null)
            initLightView(view)
            addView(view)
        }
    }

    /**
     * The order matters. bindViews sets the lateinit fields that bindNormalViews and bindListeners
     * use, and bindNormalViews must bind mEditPhoneNum's clear icon and the salesman views before
     * anything touches them.
     */
    fun initNormalView(mRootView: View) {
        bindViews(mRootView)
        bindNormalViews(mRootView)
        bindListeners()
        updateShelfHints()
        addTextWatchersOnShelf()
    }

    /**
     * Binds the widgets that exist only in the normal layout. It also sets this view as their
     * click listener, so clicks reach the matching branches of onClick.
     */
    fun bindNormalViews(mRootView: View) {
        recommendCard = mRootView.findViewById(R.id.card_recommend)
        recommendRecycler = mRootView.findViewById(R.id.recommend_recycler)
        ivWayBillType = mRootView.findViewById(R.id.iv_waybill_type)
        ivChannelIcon = mRootView.findViewById(R.id.iv_channel_icon)

        mRootView.findViewById<View>(R.id.tv_toggle).setOnClickListener(this)

        tvVirtualMobileTip = mRootView.findViewById(R.id.tv_virtual_mobile_tip)
        tvVirtualMobileTip?.setOnClickListener(this)

        // The field's built-in clear icon is hidden. In this layout, btnClearPhone handles
        // clearing through onPhoneButtonClick.
        mEditPhoneNum.setClearIconVisible(false)

        tvSourceHint = mRootView.findViewById(R.id.tv_source_hint)
        tvAllowSendMsg = mRootView.findViewById(R.id.tv_allow_send_msg)
        tvVirtualTag = mRootView.findViewById(R.id.tv_virtual_tag)
        editCustomerName = mRootView.findViewById(R.id.edit_customer_name)
        btnSubmit = mRootView.findViewById(R.id.btn_submit)
        btnSubmit?.setOnClickListener(this)

        tvUserTag = mRootView.findViewById(R.id.tv_user_tag)
        tvUserTagSecond = mRootView.findViewById(R.id.tv_user_tag_second)

        btnClearPhone = mRootView.findViewById(R.id.btn_clear_phone)
        btnClearPhone?.setOnClickListener(this)

        mTxtSalesmanValue = mRootView.findViewById(R.id.txt_salesman_value) //业务员
        salesmanParentView = mRootView.findViewById(R.id.ll_temp4)
        salesmanGroup = mRootView.findViewById(R.id.tmp_layout4)
        salesmanGroup.setOnClickListener(this)

        mShotImgDv = mRootView.findViewById(R.id.img_screenshot)
        // In the normal layout this is the light-bar row. bindLightViews points the same field at
        // a different id in the light layout.
        lightModelRootView = mRootView.findViewById(R.id.ll_lightBar)
        mRootView.findViewById<View>(R.id.tv_open_camera).setOnClickListener(this)
        // Marks the name as changed only while the field has focus, and only when the length
        // differs by exactly one from the length before the edit. For example, going from "Li" (2)
        // to "Lin" (3) is flagged, but pasting three characters, or the setText("") calls in
        // resetState and resetDefaults, are not.
        editCustomerName!!.addTextChangedListener(object : TextWatcher {
            var text = -1
            override fun afterTextChanged(s: Editable?) {
                if (!editCustomerName!!.isFocused) return
                s?.let {
                    if (Math.abs(it.length - text) == 1) {
                        billInfo.setCustomerNameChanged(true)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                s?.let {
                    text = it.length
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Wires the listeners shared by both layouts. The order of the init calls below is not
     * significant except that initThrottledObserver must run before any phone input calls
     * observer.onNext.
     */
    fun bindListeners() {
        mEditStorageWb.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return@setOnEditorActionListener false
            }
            val wayBillCode = (v as EditText).text.toString().trim { it <= ' ' }
            if (!StringUtils.isEmpty(wayBillCode)) {
                // Focus moves to the phone field only when a code was typed, so pressing done on
                // an empty waybill field leaves focus in place.
                setPhoneNumFocus()
            }
            true
        }
        mImCompanyLogo.setOnClickListener(this)
        mEditPhoneNum.setOnClickListener(this)
        // The same transformation method is shared by the shelf field and the pick-up field.
        mEditShelfCode.transformationMethod = mWayBillHelper.transformationMethod
        mEditPickUpCode.transformationMethod = mWayBillHelper.transformationMethod

        bindFocusListeners()
        initStorageKeyListener()
        addPhoneWatchers()
        addWayBillWatcher()
        initThrottledObserver()
        initPhoneKeyListeners()
        initShelfKeyListeners()
        initFilters()
        // Tapping the delivery tab switches to tab 1 through selectLayoutOne.
        layoutExtraOne?.setOnClickListener {
            selectLayoutOne()
        }
        tabLayoutThree?.setOnClickListener {
            // The inbound tab only notifies the callback when tab 1 is active. It does not switch
            // back itself, and resetTabInbound does that.
            if (tabInboundType == 0) return@setOnClickListener
            callback?.onInboundTabClick()
        }
    }

    /**
     * The prefix and tail phone fields exist only in the light layout, so they get the listener
     * only in that mode.
     */
    fun bindFocusListeners() {
        mEditStorageWb.onFocusChangeListener = this
        mEditShelfCode.onFocusChangeListener = this
        mEditPhoneNum.onFocusChangeListener = this
        mEditPickUpCode.onFocusChangeListener = this
        mEditShelfPickUpCode.onFocusChangeListener = this

        if (viewMode == MODE_LIGHT) {
            editBackFour?.onFocusChangeListener = this
            editPhonePrefix?.onFocusChangeListener = this
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            // Any of the three phone fields can trigger an unlock request, reason 3. That happens
            // only in normal mode, for a privacy-flagged and editable number that is still locked,
            // and only when the field gains focus. unlockPhoneInput(3) later moves focus back to
            // the phone.
            R.id.edit_back_four, R.id.edit_phone_prefix, R.id.edit_phone_num -> {
                callback?.onPhoneFocusChange(hasFocus)
                if (billInfo.getPrivacyFlag() == 1 && hasFocus && billInfo.isPhoneEditable() && viewMode == MODE_NORMAL && !billInfo.isPhoneUnlocked()) {
                    callback?.requestPhoneUnlock(3)
                }
            }
            R.id.edit_pick_up_code, R.id.edit_shelf_pick_up_code -> {
                val pickCode = (view as EditText).text.toString().trim { it <= ' ' }
                // Pick-up codes are reported on blur and only when not empty, so tabbing through
                // an empty field sends nothing.
                if (!hasFocus && !StringUtils.isEmpty(pickCode)) {
                    callback?.onPickUpCodeInput(pickCode)
                }
            }
            R.id.edit_shelf_code -> {
                // The shelf code is upper-cased before it is recorded and reported, matching
                // getShelfCode and getWayBillInfo.
                val shelfCode = (view as EditText).text.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())
                if (!hasFocus && !StringUtils.isEmpty(shelfCode)) {
                    BillCodeValidator.recordShelfCode(shelfCode, deliveryType)
                    // The code is always recorded on blur, but it is passed to the callback only
                    // when pick-up is enabled for this delivery type. The focus change itself is
                    // reported in every case.
                    if (BusinessTypeUtils.isPickUpEnabled(deliveryType)) {
                        callback?.onShelfCodeInput(shelfCode)
                    }
                }
                callback?.onShelfCodeFocusChange(hasFocus)
            }
            R.id.edit_storage_wb -> {
                val wayBillCode = (view as EditText).text.toString().trim { it <= ' ' }
                // Blur with a code triggers the waybill lookup unless the switch flag is set.
                // Gaining focus resets input. Blur with an empty field does nothing.
                if (!hasFocus && !StringUtils.isEmpty(wayBillCode)) {
                    if (haseChangeFocueWhenSwithPhoneStyle) {
                        // The flag is consumed here, so it suppresses exactly one onWayBillInput.
                        haseChangeFocueWhenSwithPhoneStyle = false
                        return
                    }
                    callback?.onWayBillInput()
                } else if (hasFocus) {
                    callback?.onInputReset(false)
                }
            }
        }
    }

    /**
     * Binds the ids present in both layouts and must run before every other init step.
     */
    fun bindViews(view: View) {
        layoutRoot = view.findViewById(R.id.cl_root)
        mEditStorageWb = view.findViewById(R.id.edit_storage_wb)
        // Focus is cleared before the focus listener is attached, so this call reports nothing.
        mEditStorageWb.clearFocus()
        viewPlaceholder = view.findViewById(R.id.view_placeholder)
        mImCompanyLogo = view.findViewById(R.id.iv_express_company_log)
        mEditPhoneNum = view.findViewById(R.id.edit_phone_num)
        mEditShelfCode = view.findViewById(R.id.edit_shelf_code)
        mEditShelfPickUpCode = view.findViewById(R.id.edit_shelf_pick_up_code)
        mEditPickUpCode = view.findViewById(R.id.edit_pick_up_code)
        mEditSelfPickUpWeek = view.findViewById(R.id.edit_self_pick_up_week)
        mTxtFrontPhoneNumCompletion = view.findViewById(R.id.txt_front_phone_completion)
        mEditFrontPhoneNumCompletionOne = view.findViewById(R.id.edit_front_phone_completion_one)
        mEditFrontPhoneNumCompletionTwo = view.findViewById(R.id.customerPositionEdit)
        mEditFrontPhoneNumCompletionThird = view.findViewById(R.id.customerNameEdit)
        mEditFrontPhoneNumCompletionFour = view.findViewById(R.id.view98)
        mTxtBackPhoneNumCompletion = view.findViewById(R.id.txt_back_phone_completion)
        mEditLight = view.findViewById(R.id.edit_light)
        mTempLine = view.findViewById(R.id.tmp_line)
        tabLayoutOne = view.findViewById(R.id.tab_layout_one)
        tabInboundTextOne = view.findViewById(R.id.tab_inbound_text_one)
        tabInboundTextTwo = view.findViewById(R.id.tab_inbound_text_two)
        layoutExtraOne = view.findViewById(R.id.layout_extra_one)
        tabLayoutThree = view.findViewById(R.id.tab_layout_three)
        // Applies the initial tab styling once the tab views are found. In normal mode btnSubmit
        // is still null at this point, because bindNormalViews binds it later, so the submit
        // button text is not set by this call.
        setTabInboundType(0)
    }

    /**
     * One watcher instance serves both pick-up fields.
     */
    fun addTextWatchersOnShelf() {
        mEditShelfPickUpCode.addTextChangedListener(pickUpWatcher)
        mEditPickUpCode.addTextChangedListener(pickUpWatcher)
    }

    /**
     * Runs only from initLightView. It wires the light layout's extra clicks and sets initial
     * visibility.
     */
    fun initKeyListeners() {
        mEditStorageWb.setClearTextListener {
            // Reports the waybill code as it is at the moment of clearing, and passes false back
            // to the custom field.
            callback?.onWayBillCleared(getWayBillCode())
            false
        }

        tvToggle?.setOnClickListener(this)
        tvInputSwitch?.setOnClickListener(this)
        ivTabOne?.setOnClickListener(this)
        ivTabTwo?.setOnClickListener(this)
        ivClearIcon?.setOnClickListener(this)
        editBackFour?.setOnClickListener(this)
        editPhonePrefix?.setOnClickListener(this)
        //Logo处理
        mImCompanyLogo.visibility = VISIBLE
        tvToggle?.visibility = VISIBLE
        tvPickUpLabel?.visibility = VISIBLE
        tvInputSwitch?.visibility = VISIBLE
        mEditPhoneNum.visibility = VISIBLE
        // applyPhoneInputLayout later switches these between GONE and VISIBLE according to the
        // input style.
        editPhonePrefix?.visibility = INVISIBLE //占位
        editBackFour?.visibility = INVISIBLE //占位
    }

    fun isNormalMode(): Boolean {
        return viewMode == MODE_NORMAL
    }

    fun isLightMode(): Boolean {
        return viewMode == MODE_LIGHT
    }

    /**
     * Binds the light-only widgets. ivTabTwo points at iv_three, which onClick handles together
     * with iv_tab_one.
     */
    fun bindLightViews(rootView: View) {
        tvToggle = rootView.findViewById(R.id.tv_toggle)
        ivClearIcon = rootView.findViewById(R.id.iv_clear_icon)
        shelfPickUpDivider = rootView.findViewById(R.id.shelf_pick_up_divider)
        ivTabOne = rootView.findViewById(R.id.iv_tab_one)
        ivTabTwo = rootView.findViewById(R.id.iv_three)
        tvInputSwitch = rootView.findViewById(R.id.tv_input_switch)
        tvPickUpLabel = rootView.findViewById(R.id.tv_pickup_label)

        editBackFour = rootView.findViewById(R.id.edit_back_four)
        dividerLine = rootView.findViewById(R.id.divider_line)
        editPhonePrefix = rootView.findViewById(R.id.edit_phone_prefix)
        tvLightSwitch = rootView.findViewById(R.id.tv_light_switch)
        tvLightSwitch?.setOnClickListener(this)

        // This replaces the ll_lightBar binding used by the normal layout, so updateLightViews
        // toggles this row in light mode.
        lightModelRootView = rootView.findViewById(R.id.tmp_layout4)
        lightDividerView = rootView.findViewById(R.id.light_divider)
    }

    /**
     * In light mode this acts only when the light bar is enabled app-wide. The switch label
     * follows mEditLight.isEnabled, as in the tv_light_switch click. In normal mode, reasonEnable
     * true also shows the salesman row, but false does not hide it.
     */
    fun updateLightViews(reasonEnable: Boolean, switchEnable: Boolean) {
        if (viewMode == MODE_LIGHT && App.isLightBarEnabled()) {
            lightModelRootView.visibility = if (reasonEnable) View.VISIBLE else View.GONE
            lightDividerView?.visibility = if (reasonEnable) View.VISIBLE else View.GONE
            mEditLight.isEnabled = switchEnable
            if (mEditLight.isEnabled) tvLightSwitch?.text = "关闭灯带" else tvLightSwitch?.text = "开启灯带"
        } else if (viewMode == MODE_NORMAL) {
            if (reasonEnable) {
                salesmanParentView.visibility = View.VISIBLE
            }
            lightModelRootView.visibility = if (reasonEnable) View.VISIBLE else View.GONE
        }
    }


    /**
     * Re-reads the delivery type and re-lays out the pick-up fields. In normal mode the shelf
     * pick-up text is cleared first. A shelf type shows the shelf fields with a matching hint,
     * type 0 shows only the plain pick-up field, and any other type changes nothing else. The
     * light branch hides and shows every related widget explicitly for each type.
     */
    fun updateDeliveryType() {
        deliveryType = BusinessTypeUtils.getDeliveryType()
        if (viewMode == MODE_NORMAL) {
            mEditShelfPickUpCode.setText("")
            if (BusinessTypeUtils.isShelf(deliveryType)) {
                mEditShelfCode.visibility = VISIBLE
                mTempLine.visibility = VISIBLE
                mEditShelfPickUpCode.visibility = VISIBLE
                mEditPickUpCode.visibility = GONE

                // Types 2 and 3 are checked before week types, so for them the week field is
                // hidden even when isWeek would also match.
                if (2 == deliveryType || 3 == deliveryType) {
                    mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_serial_hint)
                    mEditSelfPickUpWeek.visibility = View.GONE
                }else if (BusinessTypeUtils.isWeek(deliveryType)) {
                    //周+号
                    mEditSelfPickUpWeek.visibility = VISIBLE
                    // The week part is emptied whenever a week type is selected, so no stale week
                    // survives a mode change.
                    mEditSelfPickUpWeek.setText("")
                    mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_serial_hint)
                }else if (1 == deliveryType) {
                    mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_about_wb_hint)
                    mEditSelfPickUpWeek.visibility = View.GONE
                } else if (4 == deliveryType) {
                    mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_phone_end_hint)
                    mEditSelfPickUpWeek.visibility = View.GONE
                }
            } else if (deliveryType == 0) {
                mEditPickUpCode.visibility = View.VISIBLE
                mEditShelfCode.visibility = View.GONE
                mTempLine.visibility = View.GONE
                mEditShelfPickUpCode.visibility = View.GONE
                mEditSelfPickUpWeek.visibility = View.GONE
            }
        } else if (deliveryType == 0) {    // 灯带页面
            mEditPickUpCode.visibility = View.VISIBLE
            mEditShelfCode.visibility = View.GONE
            mEditShelfPickUpCode.visibility = View.GONE
            mTempLine.visibility = View.GONE
            shelfPickUpDivider?.visibility = View.GONE
            ivTabTwo?.visibility = View.GONE
            mEditSelfPickUpWeek.visibility = View.GONE
            tvPickUpLabel?.setText(com.brivitro.componentlib.R.string.batch_inbound_lading_code)
        } else if (1 == deliveryType) {
            tvPickUpLabel?.setText(com.brivitro.componentlib.R.string.batch_inbound_storage_rack_number)
            mEditShelfCode.visibility = View.VISIBLE
            ivTabOne?.visibility = View.VISIBLE
            mEditPickUpCode.visibility = View.GONE
            mEditShelfPickUpCode.visibility = View.GONE
            mTempLine.visibility = View.GONE
            shelfPickUpDivider?.visibility = View.GONE
            ivTabTwo?.visibility = View.GONE
            mEditSelfPickUpWeek.visibility = View.GONE
        } else if (2 == deliveryType || 3 == deliveryType || 4 == deliveryType || BusinessTypeUtils.isWeek(deliveryType)) {
            mEditShelfCode.visibility = View.VISIBLE
            mEditShelfPickUpCode.visibility = View.VISIBLE
            if (4 == deliveryType) {
                mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_phone_end_hint)
            }
            mTempLine.visibility = View.VISIBLE
            shelfPickUpDivider?.visibility = View.VISIBLE
            ivTabTwo?.visibility = View.VISIBLE
            mEditPickUpCode.visibility = View.GONE
            ivTabOne?.visibility = View.GONE
            if (BusinessTypeUtils.isWeek(deliveryType)) {
                mEditSelfPickUpWeek.visibility = View.VISIBLE
                mEditSelfPickUpWeek.setText("")
            } else {
                mEditSelfPickUpWeek.visibility = View.GONE
            }
        }
    }

    /**
     * Used once at init. Unlike updateDeliveryType, it only shows fields and sets hints and never
     * hides anything, relying on the layout's initial visibility.
     */
    fun updateShelfHints() {
        if (BusinessTypeUtils.isShelf(deliveryType)) {
            mEditShelfCode.visibility = VISIBLE
            mTempLine.visibility = VISIBLE
            mEditShelfPickUpCode.visibility = VISIBLE

            if (2 == deliveryType || 3 == deliveryType) {
                mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_serial_hint)
            }else if (BusinessTypeUtils.isWeek(deliveryType)) {
                //周+号
                mEditSelfPickUpWeek.visibility = VISIBLE
                mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_serial_hint)
            }else if (1 == deliveryType) {
                mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_about_wb_hint)
            } else if (4 == deliveryType) {
                mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_phone_end_hint)
            }
        } else if (deliveryType == 0) {
            mEditPickUpCode.visibility = View.VISIBLE
        }
    }

    /**
     * Gate for phone edits. With privacy flag 0 the block runs at once. With flag 1, editable and
     * in normal mode, the block runs when unlocked, and otherwise an unlock with the given reason
     * is requested and the block is not run. unlockPhoneInput then performs the matching action
     * for reasons 1 and 3. A flag-1 number that is not editable, or any flag-1 number in light
     * mode, is blocked.
     */
    fun runWithChannelCheck(reason: Int, block: () -> Unit) {
        if (billInfo.getPrivacyFlag() == 1) {
            if (billInfo.isPhoneEditable() && viewMode == MODE_NORMAL) {
                if (!billInfo.isPhoneUnlocked()) {
                    callback?.requestPhoneUnlock(reason)
                } else {
                    block()
                }
            } else {
                callback?.onPhoneInputBlocked()
            }
        } else {
            block()
        }
    }

    /**
     * The light-mode counterpart of initNormalView. It adds initKeyListeners and uses
     * updatePickUpViews in place of updateShelfHints.
     */
    fun initLightView(mRootView: View) {
        bindViews(mRootView)
        bindLightViews(mRootView)
        bindListeners()
        initKeyListeners()
        updatePickUpViews()
        addTextWatchersOnShelf()
    }

    /**
     * Assigning the filters array replaces any filters set in XML. The split fields' 7 + 4 limits
     * add up to the single field's 11.
     */
    fun initFilters() {
        mEditPhoneNum.filters = arrayOf(InputFilter.LengthFilter(11))
        if (viewMode == MODE_LIGHT) {
            editPhonePrefix?.filters = arrayOf(InputFilter.LengthFilter(7))
            editBackFour?.filters = arrayOf(InputFilter.LengthFilter(4))
        }
    }

    fun getPickUpWatcher(): TextWatcher = pickUpWatcher

    /**
     * Every phone field, including the four masked-number boxes, accepts only the helper's digit
     * set.
     */
    fun initPhoneKeyListeners() {
        mEditPhoneNum.keyListener = DigitsKeyListener.getInstance(mWayBillHelper.digits)
        mEditFrontPhoneNumCompletionOne.keyListener = DigitsKeyListener.getInstance(mWayBillHelper.digits)
        mEditFrontPhoneNumCompletionTwo.keyListener = DigitsKeyListener.getInstance(mWayBillHelper.digits)
        mEditFrontPhoneNumCompletionThird.keyListener = DigitsKeyListener.getInstance(mWayBillHelper.digits)
        mEditFrontPhoneNumCompletionFour.keyListener = DigitsKeyListener.getInstance(mWayBillHelper.digits)
        if (viewMode == MODE_LIGHT) {
            editPhonePrefix?.keyListener = DigitsKeyListener.getInstance(mWayBillHelper.digits)
            editBackFour?.keyListener = DigitsKeyListener.getInstance(mWayBillHelper.digits)
        }
    }

    fun initStorageKeyListener() {
        mEditStorageWb.keyListener = mWayBillHelper.keyListener
    }

    fun initShelfKeyListeners() {
        // The shelf and both pick-up fields share the helper's key listener with the waybill
        // field.
        mEditShelfCode.keyListener = mWayBillHelper.keyListener
        mEditShelfPickUpCode.keyListener = mWayBillHelper.keyListener
        mEditPickUpCode.keyListener = mWayBillHelper.keyListener
    }

    /**
     * Normal mode watches only the single field. Light mode also watches the prefix and tail
     * fields.
     */
    fun addPhoneWatchers() {
        if (viewMode == MODE_NORMAL) {
            mEditPhoneNum.addTextChangedListener(phoneWatcherNormal)
        } else if (viewMode == MODE_LIGHT) {
            mEditPhoneNum.addTextChangedListener(phoneWatcherLight)
            editPhonePrefix?.addTextChangedListener(frontThreeWatcher)
            editBackFour?.addTextChangedListener(backFourWatcher)
        }
        // Passing false attaches the completion watchers, and this happens in both modes.
        toggleCompletionWatchers(false)
    }

    /**
     * Every change to the waybill text, including setText from code, hides the type icon and
     * clears the phone fields without moving focus. An empty result also resets input, so
     * resetBillCode and setWayBillCode both clear the phone.
     */
    fun addWayBillWatcher() {
        mEditStorageWb.addTextChangedListener(object : TextWatcher {
            // Written in afterTextChanged and not read anywhere else.
            var count = -1
            override fun afterTextChanged(s: Editable) {
                count = s.toString().length
                hideWayBillIcon()
                clearPhoneFields(false)
                if (TextUtils.isEmpty(s.toString())) {
                    callback?.onInputReset(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                s.toString().length
                s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Builds a throttle: the Observable's subscribeActual only stores the observer it receives, so
     * observer.onNext(1) calls from checkPrefixInput and checkPhoneCompletion drive the stream.
     * throttleFirst lets the first request in each 100 ms window through to refreshPhoneStatus.
     * For example, requests at 0 ms and 30 ms cause one refresh. Errors and completion are
     * ignored.
     */
    fun initThrottledObserver() {
        var o = object : DisposableObserver<Int>() {
            override fun onNext(t: Int) {
                refreshPhoneStatus()
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        }
        disposables = CompositeDisposable()
        disposables?.add(o)
        object : Observable<Int>() {
            override fun subscribeActual(observer: Observer<in Int>) {
                this@WayBillEditView.observer = observer
            }
        }
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe(o)
    }

    /**
     * Does nothing without a callback. The clear button shows for a mobile number.
     * onPhoneNumComplete fires for an unmasked 11-character number when input is active, or the
     * channel is 16, or the channel is 13 with a new-user flag other than 1. An OCR number
     * (channel 13) with flag 1 therefore waits until inputActive is set.
     */
    fun refreshPhoneStatus() {
        callback?.let { editCallback ->
            val phone = getPhoneNum()
            btnClearPhone?.visibility = if (BillCodeValidator.isMobilePhone(phone)) VISIBLE else INVISIBLE
            if (phone.length == 11 && !BillCodeValidator.isMaskedNumber(phone) && (inputActive || getPhoneNumInputChannel() == 16 || (getPhoneNumInputChannel() == 13 && getOcrRequestNewUser() != 1))) {
                editCallback.onPhoneNumComplete()
            }
        }
    }

    fun setInputActive(i: Boolean) {
        inputActive = i
    }

    private fun getOcrRequestNewUser() = billInfo.getOcrRequestNewUser()

    fun getPhoneNumInputChannel() = billInfo.getPhoneNumInputChannel()

    /**
     * The meaning is inverted: false attaches and true detaches. clearPhoneFields calls true then
     * false, so exactly one copy stays attached.
     */
    fun toggleCompletionWatchers(enable: Boolean) {
        if (!enable) {
            mEditFrontPhoneNumCompletionOne.addTextChangedListener(completionWatcherOne)
            mEditFrontPhoneNumCompletionTwo.addTextChangedListener(completionWatcherTwo)
            mEditFrontPhoneNumCompletionThird.addTextChangedListener(completionWatcherThird)
            mEditFrontPhoneNumCompletionFour.addTextChangedListener(completionWatcherFour)
        } else {
            mEditFrontPhoneNumCompletionOne.removeTextChangedListener(completionWatcherOne)
            mEditFrontPhoneNumCompletionTwo.removeTextChangedListener(completionWatcherTwo)
            mEditFrontPhoneNumCompletionThird.removeTextChangedListener(completionWatcherThird)
            mEditFrontPhoneNumCompletionFour.removeTextChangedListener(completionWatcherFour)
        }
    }

    private fun getTabInboundType(): Int {
        return tabInboundType
    }

    /**
     * Applies the backgrounds, text colours and selection state for tab 0 or tab 1. The submit
     * button's look and text change only in normal mode. Values other than 0 and 1 are ignored.
     */
    private fun setTabInboundType(type: Int) {
        when (type) {
            0 -> {
                tabInboundType = 0
                tabLayoutOne?.setBackgroundResource(com.brivitro.componentlib.R.drawable.basic_strock_6_363bfb)
                tabLayoutThree?.setBackgroundResource(com.brivitro.componentlib.R.drawable.basic_solid_6_363bfb)
                layoutExtraOne?.background = null
                tabInboundTextOne?.setTextColor(ResourceUtils.getColor(com.brivitro.componentlib.R.color.color_363bfb))
                tabInboundTextTwo?.setTextColor(ResourceUtils.getColor(R.color.status_bar_light))
                tabInboundTextOne?.isSelected = false
                tabInboundTextTwo?.isSelected = true
                if (isNormalMode()) {
                    btnSubmit?.setBackgroundResource(com.lannelia.pickerview.R.drawable.basic_bg_corner_24_gradient)
                    btnSubmit?.text = "立即入库"
                }
            }
            1 -> {
                tabInboundType = 1
                tabLayoutOne?.setBackgroundResource(com.brivitro.componentlib.R.drawable.basic_strock_6_ff8f04)
                layoutExtraOne?.setBackgroundResource(com.brivitro.componentlib.R.drawable.basic_solid_6_ff8f04)
                tabLayoutThree?.background = null
                tabInboundTextOne?.setTextColor(ResourceUtils.getColor(R.color.status_bar_light))
                tabInboundTextTwo?.setTextColor(ResourceUtils.getColor(com.brivitro.componentlib.R.color.color_ff8f04))
                tabInboundTextOne?.isSelected = true
                tabInboundTextTwo?.isSelected = false
                if (isNormalMode()) {
                    btnSubmit?.setBackgroundResource(com.brivitro.componentlib.R.drawable.basic_bg_corner_24_orange)
                    btnSubmit?.text = "送货上门"
                }
            }
        }
    }

    fun isPhoneMasked(): Boolean {
        return isMaskedPhone
    }

    /**
     * When pick-up is enabled, a week type needs both the week part and the code, and other types
     * need only the code. Type 0 needs the plain pick-up field. Every other case returns false.
     * Upper-casing does not affect the emptiness test.
     */
    fun hasValidPickUpCode(): Boolean {
        if (BusinessTypeUtils.isPickUpEnabled(deliveryType)) {
            if (BusinessTypeUtils.isWeek(deliveryType)) {
                //周+号模式下需要判断周信息是否存在
                if (mEditSelfPickUpWeek.text.toString().trim { it <= ' ' }.isEmpty()) return false
            }
            if (mEditShelfPickUpCode.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                return true
            }
        } else if (deliveryType == 0) {
            if (mEditPickUpCode.text.toString().trim { it <= ' ' }.uppercase(Locale.getDefault()).isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Empties every phone input and leaves masked mode. The completion watchers are detached
     * around the clearing of the four boxes. Normal mode then restores the single field. In light
     * mode the layout is rebuilt only when clearEditPhone is false. When clearEditPhone is true,
     * focus moves to the root, which pulls it off the inputs and fires their blur callbacks.
     */
    fun clearPhoneFields(clearEditPhone: Boolean) {
        mTxtFrontPhoneNumCompletion.text = ""
        toggleCompletionWatchers(true)
        mEditFrontPhoneNumCompletionOne.setText("")
        mEditFrontPhoneNumCompletionTwo.setText("")
        mEditFrontPhoneNumCompletionThird.setText("")
        mEditFrontPhoneNumCompletionFour.setText("")
        toggleCompletionWatchers(false)
        mTxtBackPhoneNumCompletion.text = ""

        mEditPhoneNum.setText("")
        isMaskedPhone = false
        editPhonePrefix?.setText("")
        editBackFour?.setText("")
        if (viewMode == MODE_NORMAL) {
            updatePhoneViewVisibility(clearEditPhone)
        } else if (viewMode == MODE_LIGHT) {
            if (!clearEditPhone) {
                // applyPhoneInputLayout empties the phone texts again and reapplies the split or
                // full layout for the current style.
                applyPhoneInputLayout(false)
            }
        }
        if (clearEditPhone) layoutRoot?.requestFocus()
    }

    /**
     * Resets the form for a new parcel. With clearFields true, emptying the waybill text already
     * runs the watcher, which calls clearPhoneFields(false) and onInputReset(false), before
     * clearPhoneFields(true) runs below. Shelf pick-up text is cleared only for types 1 and 4,
     * where it comes from the waybill or the phone, so a type 2 serial stays.
     */
    fun resetState(clearFields: Boolean) {
        if (clearFields) {
            mEditStorageWb.setText("")
            if (1 == deliveryType || 4 == deliveryType) mEditShelfPickUpCode.setText("")
            billInfo.setOcrPhone(null)
            billInfo.setPrivacyFlag(0)
            billInfo.setVirtualFlag(0)
            billInfo.setWayBillType(0)
            billInfo.setVirtualMobile("")
            ivWayBillType?.visibility = View.GONE
            lastPhoneNum = ""
        }
        viewPlaceholder?.visibility = VISIBLE
        // Runs whatever clearFields is, so the phone, tags and billInfo phone metadata are always
        // reset.
        clearPhoneFields(true)
        setPhoneGrayColor(false)
        setPhoneNumEditEnable(true)
        tvSourceHint?.visibility = INVISIBLE
        ivChannelIcon?.visibility = INVISIBLE
        tvUserTag?.visibility = View.GONE
        tvUserTagSecond?.visibility = View.GONE
        btnClearPhone?.visibility = INVISIBLE
        editCustomerName?.setText("")
        tvAllowSendMsg?.visibility = View.GONE
        tvVirtualTag?.visibility = View.GONE
        tvVirtualMobileTip?.visibility = View.VISIBLE
        billInfo.setCustomerName("")
        billInfo.setChannelType(0)
        billInfo.setComplainedTag(0)
        billInfo.setPhoneSource(0)
        billInfo.setNewUserTag(0)
        billInfo.setDeliveryTag(0)
        billInfo.setConfigList(null)
        billInfo.setPhoneTagType(0)
        billInfo.setPhoneNumInputChannel(-1)
        billInfo.setPhoneEditable(true)
        billInfo.setPhoneUnlocked(false)
        billInfo.setSecretPhone(false)
        billInfo.setCustomerNameChanged(false)
        recommendCard?.let {
            if (it.visibility == VISIBLE) {
                it.visibility = GONE
            }
        }
    }

    private fun setPhoneGrayColor(isGray: Boolean) {
        val color = if (isGray) {
            ContextCompat.getColor(context, R.color.color_tab_unselected)
        } else {
            ContextCompat.getColor(context, R.color.color_call_mobile)
        }
        mEditPhoneNum.setTextColor(color)
    }

    /**
     * A non-focusable field cannot be tapped into, which makes the phone read-only while a locked
     * or non-editable number is shown.
     */
    private fun setPhoneNumEditEnable(enable: Boolean) {
        mEditPhoneNum.isFocusable = enable
        mEditPhoneNum.isFocusableInTouchMode = enable
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> {
                callback?.onSubmitClick()
            }
            R.id.edit_back_four, R.id.edit_phone_prefix, R.id.edit_phone_num -> {
                if (callback != null) {
                    // The block is empty, so the only effect is an unlock request or a blocked
                    // notice. The actual focus move comes from unlockPhoneInput(3).
                    runWithChannelCheck(3) {}
                }
            }
            R.id.btn_clear_phone -> {
                callback?.onPhoneButtonClick()
            }
            R.id.iv_clear_icon -> {
                //切换回全字段输入
                isMaskedPhone = false
                fullPhoneInput = true
                applyPhoneInputLayout(false)
                resetDefaults()
                callback?.onInputReset(true)
            }
            R.id.iv_express_company_log, R.id.tv_toggle -> {
                callback?.onCompanyClick()
            }
            R.id.iv_tab_one, R.id.tv_open_camera, R.id.iv_three -> {
                EventTracker.getInstance().trackClick("Pickup_code_sweep___Click_0124")
                // Both scan icons and the camera button move focus to the field that matches the
                // delivery type: the plain pick-up field for type 0, the shelf field otherwise.
                if (deliveryType == 0) {
                    mEditPickUpCode.requestFocus()
                } else {
                    mEditShelfCode.requestFocus()
                }
            }
            R.id.tv_input_switch -> {
                // A privacy-flagged number cannot switch input style. The callback is told
                // instead.
                if (billInfo.getPrivacyFlag() == 1) {
                    callback?.onPhoneInputBlocked()
                } else {
                    toggleInputMode()
                }
            }
            R.id.tmp_layout4, R.id.txt_salesman_value -> {
                callback?.onSalesmanClick()
            }
            R.id.tv_light_switch -> {
                mEditLight.isEnabled = !mEditLight.isEnabled
                callback?.onLightBarSwitch(mEditLight.isEnabled)
                if (mEditLight.isEnabled) tvLightSwitch?.text = "关闭灯带" else tvLightSwitch?.text = "开启灯带"
            }
            R.id.tv_virtual_mobile_tip -> {
                // Reason 1 matches unlockPhoneInput, which clears the number after an unlock.
                runWithChannelCheck(1) {
                    clearPhoneNumber()
                }
            }
        }
    }

    /**
     * Unlike setPhoneNumFocus, this ignores masked mode and shows the keyboard every time.
     */
    fun focusPhoneInput() {
        if (fullPhoneInput) {
            mEditPhoneNum.requestFocus()
            KeyboardUtils.showKeyboard(mEditPhoneNum, context)
        } else {
            editBackFour?.requestFocus()
            KeyboardUtils.showKeyboard(editBackFour, context)
        }
    }

    fun clearPhoneNumber() {
        // This is read before clearing, so the reset is reported only when the field was already
        // empty. For example, "123" is cleared silently, while an empty field triggers
        // onInputReset(true).
        val shouldNotify = mEditPhoneNum.text.isNullOrEmpty()
        mEditPhoneNum.setText("")
        isMaskedPhone = false
        updatePhoneViewVisibility(true)
        if (shouldNotify) callback?.onInputReset(true)
    }

    /**
     * Notifies only when actually switching from tab 0 to tab 1. A repeated tap on the delivery
     * tab does nothing.
     */
    fun selectLayoutOne() {
        if (tabInboundType == 1) return
        callback?.onDeliveryTabSelected()
        setTabInboundType(1)
    }

    fun resetTabInbound() {
        if (tabInboundType == 0) return
        setTabInboundType(0)
    }

    /**
     * The placeholder takes the icon's place, so the row keeps its layout.
     */
    fun hideWayBillIcon() {
        ivWayBillType?.visibility = View.GONE
        viewPlaceholder?.visibility = VISIBLE
    }

    /**
     * Returns true only when the current number passes isPhone, a previous number exists, and the
     * two differ. If either is empty the result is false.
     */
    fun isPhoneChanged(): Boolean {
        val phoneNumber = getPhoneNum()
        if (BillCodeValidator.isPhone(phoneNumber) && !StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(lastPhoneNum)) {
            return phoneNumber != lastPhoneNum
        }
        return false
    }

    /**
     * Acts only in normal mode. The virtual tag takes precedence over the privacy tag, and either
     * one also shows the allow-message row.
     */
    fun updateVirtualTag(needVirtualTag: Boolean, needEncryptTag: Boolean) {
        if (isNormalMode()) {
            if (needVirtualTag) {
                tvAllowSendMsg?.visibility = View.VISIBLE
                tvVirtualTag?.visibility = View.VISIBLE
                tvVirtualTag?.text = "虚拟"
                tvVirtualTag?.setTextColor(ContextCompat.getColor(context, com.brivitro.componentlib.R.color.color_f40))
                tvVirtualTag?.setBackgroundResource(com.brivitro.componentlib.R.drawable.shape_virtual_tag_bg)
            } else if (needEncryptTag) {
                tvAllowSendMsg?.visibility = View.VISIBLE
                tvVirtualTag?.visibility = View.VISIBLE
                tvVirtualTag?.text = "隐私"
                tvVirtualTag?.setTextColor(ContextCompat.getColor(context, com.brivitro.componentlib.R.color.color_orange))
                tvVirtualTag?.setBackgroundResource(com.brivitro.componentlib.R.drawable.shape_secret_tag_bg)
            } else {
                tvAllowSendMsg?.visibility = View.GONE
                tvVirtualTag?.visibility = View.GONE
            }
        }
    }

    private fun getCustomerName(): String = editCustomerName?.text.toString().trim { it <= ' ' }

    /**
     * Marks the number as unlocked and then repeats the action that asked for the unlock: reason 1
     * clears the number and reason 3 focuses the phone.
     */
    fun unlockPhoneInput(reason: Int) {
        billInfo.setPhoneUnlocked(true)
        if (reason == 1) {
            clearPhoneNumber()
        } else if (reason == 3) {
            setPhoneNumFocus()
        }
    }

    /**
     * Clears the phone's source and tag metadata and un-greys the field. Light mode also resets
     * privacy, editability and the unlock state, which normal mode keeps. The callback is told
     * last.
     */
    fun resetDefaults() {
        if (viewMode == MODE_NORMAL) {
            tvSourceHint?.visibility = View.INVISIBLE
            ivChannelIcon?.visibility = View.INVISIBLE
            tvUserTag?.visibility = View.GONE
            tvUserTagSecond?.visibility = View.GONE
            btnClearPhone?.visibility = View.INVISIBLE
            editCustomerName?.setText("")
        }

        billInfo.setChannelType(0)
        billInfo.setComplainedTag(0)
        billInfo.setPhoneSource(0)
        billInfo.setNewUserTag(0)
        billInfo.setDeliveryTag(0)
        billInfo.setConfigList(null)
        billInfo.setPhoneTagType(0)
        billInfo.setPhoneNumInputChannel(-1)
        if (viewMode == MODE_LIGHT) {
            billInfo.setPhoneEditable(true)
            billInfo.setPhoneUnlocked(false)
            billInfo.setPrivacyFlag(0)
        }
        setPhoneGrayColor(false)
        setPhoneNumEditEnable(true)
        callback?.onPhoneInfoReset()
    }

    /**
     * Only shows fields and sets hints and never hides them, so it relies on the layout's initial
     * state. refreshTakeCode uses it after re-reading the type.
     */
    fun updatePickUpViews() {
        if (deliveryType == 0) {
            mEditPickUpCode.visibility = VISIBLE
        } else if (1 == deliveryType) {
            tvPickUpLabel?.setText(com.brivitro.componentlib.R.string.batch_inbound_storage_rack_number)
            mEditShelfCode.visibility = VISIBLE
            ivTabOne?.visibility = VISIBLE
        } else if (2 == deliveryType || 3 == deliveryType || 4 == deliveryType || BusinessTypeUtils.isWeek(deliveryType)) {
            mEditShelfCode.visibility = VISIBLE
            mEditShelfPickUpCode.visibility = VISIBLE
            if (4 == deliveryType) {
                mEditShelfPickUpCode.setHint(com.brivitro.componentlib.R.string.wb_process_pick_up_code_phone_end_hint)
            }
            mTempLine.visibility = VISIBLE
            shelfPickUpDivider?.visibility = VISIBLE
            ivTabTwo?.visibility = VISIBLE
            if (BusinessTypeUtils.isWeek(deliveryType)) {
                mEditSelfPickUpWeek.visibility = VISIBLE
            }
        }
    }

    /**
     * Flips between the single field and the split fields and drops masked mode. The rebuilt
     * layout empties the phone and takes focus.
     */
    fun toggleInputMode() {
        fullPhoneInput = !fullPhoneInput
        isMaskedPhone = false
        resetDefaults()
        applyPhoneInputLayout(true)
    }

    /**
     * Records source, tag, channel, origin and waybill type first. For an unlocked number, the new
     * text is shown directly with the privacy state unchanged and no phone-end fill. Otherwise the
     * privacy and virtual flags both take virtualFlag, and the field is greyed when it is 1 and
     * made read-only when not editable. A non-editable OCR number is blocked and not shown.
     */
    fun setPhoneNumInfo(phoneNum: String, phoneOrigin: Int, inputChannel: Int, phoneSource: Int, editable: Boolean, wayBillType: Int,
            phoneTagType: Int, virtualFlag: Int, autoFocus: Boolean, virtualMobile: String, secretPhone: Boolean) {
        billInfo.setPhoneSource(phoneSource)
        billInfo.setPhoneTagType(phoneTagType)
        // Channel 13 stores the number as the OCR phone. Because of the else-if, a virtual mobile
        // is kept only for other channels.
        if (inputChannel == 13) {
            billInfo.setOcrPhone(phoneNum)
        } else if (virtualFlag == 1) {
            billInfo.setVirtualMobile(virtualMobile)
            tvVirtualMobileTip?.visibility = View.GONE
        }
        billInfo.setPhoneNumInputChannel(inputChannel)
        billInfo.setPhoneOrigin(phoneOrigin)
        setWayBillType(wayBillType)
        if (billInfo.isPhoneUnlocked()) {
            setPhoneGrayColor(false)
            setPhoneNumEditEnable(true)
            setPhoneNumberText(phoneNum, inputChannel, phoneSource, autoFocus)
            return
        }
        billInfo.setPrivacyFlag(virtualFlag)
        billInfo.setVirtualFlag(virtualFlag)
        billInfo.setPhoneEditable(editable)
        billInfo.setSecretPhone(secretPhone)
        setPhoneGrayColor(virtualFlag == 1)
        setPhoneNumEditEnable(editable)
        if (!billInfo.isPhoneEditable() && billInfo.getPhoneNumInputChannel() == 13) {
            callback?.onPhoneInputBlocked()
        } else {
            setPhoneNumberText(phoneNum, inputChannel, phoneSource, autoFocus)
        }
        // For type 4 the pick-up code is derived from the number, even when the number itself was
        // blocked above.
        if (4 == deliveryType) {
            mEditShelfPickUpCode.setText(BusinessTypeUtils.getPhoneEndCode(phoneNum))
        }
    }

    /**
     * Empty arguments leave the previous values in billInfo, and without a logo URL the logo image
     * is not reloaded.
     */
    fun setCompanyInfo(ecCode: String, ecName: String, logoUrl: String) {
        if (!StringUtils.isEmpty(ecCode)) {
            billInfo.setEcCode(ecCode)
        }
        if (!StringUtils.isEmpty(logoUrl)) {
            billInfo.setLogoUrl(logoUrl)
            ImageLoader.load(mImCompanyLogo, logoUrl)
            mImCompanyLogo.contentDescription = ecName
        }
        if (!StringUtils.isEmpty(ecName)) {
            billInfo.setEcName(ecName)
        }
    }

    /**
     * The channel is replaced only while input is active, and never once it is 17. Returns whether
     * it was replaced.
     */
    fun trySetInputChannel(channel: Int): Boolean {
        if (inputActive && getPhoneNumInputChannel() != 17) {
            billInfo.setPhoneNumInputChannel(channel)
            return true
        }
        return false
    }

    /**
     * Shows a number in the current phone layout. Empty input is ignored and longer input is cut
     * to 11 characters. Channel 18 means a number with '*' placeholders, shown as fixed text
     * around the four digit boxes. Otherwise the number goes into the single field or the split
     * fields.
     */
    fun setPhoneNumberText(phone: String?, channel: Int, source: Int, autoFocus: Boolean) {
        if (phone.isNullOrEmpty()) return
        val value = if (phone.length > 11) phone.substring(0, 11) else phone

        lastPhoneNum = value
        if (channel == 18) {
            // Text before the first '*' and after the last one becomes fixed, and the four boxes
            // fill the gap. For example, "123****5678" gives leftStar 3 and rightStar 6, so the
            // front is "123" and the back is "5678".
            val leftStar = value.indexOf("*")
            val rightStar = value.lastIndexOf("*")
            isMaskedPhone = true
            callback?.onMaskedPhoneShown()
            updatePhoneViewVisibility(true)
            if (leftStar > 0) {
                mTxtFrontPhoneNumCompletion.text = value.substring(0, leftStar)
            }
            if (rightStar + 1 < value.length) {
                mTxtBackPhoneNumCompletion.text = value.substring(rightStar + 1)
            }

            // Split light mode also hides the prefix and tail fields, which the masked view
            // replaces.
            if (!fullPhoneInput && isLightMode()) {
                editBackFour?.visibility = View.INVISIBLE
                editPhonePrefix?.visibility = View.INVISIBLE
                dividerLine?.visibility = View.INVISIBLE
            }
        } else if (fullPhoneInput) {
            isMaskedPhone = false
            updatePhoneViewVisibility(true)
            when (source) {
                // Sources 1, 2 and 10 are formatted and labelled with where the number came from.
                // Other sources show the raw text with the cursor at the end, and the hint appears
                // only for a privacy-flagged number.
                1, 2 -> {
                    mEditPhoneNum.setText(PhoneFormatter.getInstance(context).format(value, source))
                    tvSourceHint?.text = ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_from_customer_manage_list)
                    tvSourceHint?.visibility = View.VISIBLE
                }
                10 -> {
                    mEditPhoneNum.setText(PhoneFormatter.getInstance(context).format(value, source))
                    tvSourceHint?.text = ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_from_ocr_out)
                    tvSourceHint?.visibility = View.VISIBLE
                }
                else -> {
                    mEditPhoneNum.setText(value)
                    mEditPhoneNum.setSelection(value.length)
                    if (billInfo.getPrivacyFlag() == 1) {
                        tvSourceHint?.visibility = View.VISIBLE
                        tvSourceHint?.text = billInfo.getPhoneSourceText() ?: ""
                    } else {
                        tvSourceHint?.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            when (source) {
                1, 2 -> {
                    tvSourceHint?.text = ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_from_customer_manage_list)
                    tvSourceHint?.visibility = View.VISIBLE
                }
                10 -> {
                    tvSourceHint?.text = ResourceUtils.getString(com.brivitro.componentlib.R.string.wb_process_from_ocr_out)
                    tvSourceHint?.visibility = View.VISIBLE
                }
                else -> {
                    tvSourceHint?.visibility = View.INVISIBLE
                }
            }
            // In split mode the number is divided at 7 characters. For example, 11 characters put
            // 7 in the prefix and 4 in the tail.
            val phoneSpannable: SpannableString = PhoneFormatter.getInstance(context).format(value, source) ?: SpannableString(value)
            val len = value.length
            if (editPhonePrefix?.hasFocus() == true) {
                if (len > 7) {
                    editPhonePrefix?.setText(phoneSpannable.subSequence(0, 7))
                    editBackFour?.setText(phoneSpannable.subSequence(7, len))
                } else {
                    editPhonePrefix?.setText(phoneSpannable)
                }
            } else if (editBackFour?.hasFocus() == true) {
                if (len > 4) {
                    if (len > 7) {
                        editPhonePrefix?.setText(phoneSpannable.subSequence(0, 7))
                        editBackFour?.setText(phoneSpannable.subSequence(7, len))
                    } else {
                        editPhonePrefix?.setText(phoneSpannable)
                    }
                } else {
                    editBackFour?.setText(phoneSpannable)
                }
            } else {
                if (len > 7) {
                    editPhonePrefix?.setText(phoneSpannable.subSequence(0, 7))
                    editBackFour?.setText(phoneSpannable.subSequence(7, len))
                } else {
                    editPhonePrefix?.setText(phoneSpannable)
                }
            }
        }

        // phone was checked non-empty above, so the else branch runs only for channel 18, where
        // the masked boxes may take focus.
        if (!StringUtils.isEmpty(value) && channel != 18) {
            btnClearPhone?.visibility = if (BillCodeValidator.isMasked(value)) View.VISIBLE else View.INVISIBLE
        } else if (autoFocus) {
            setPhoneNumFocus()
        }
    }

    /**
     * Switches only between the single field and the masked view. The single field becomes
     * INVISIBLE rather than GONE so it keeps its space. The split fields are left as they are.
     */
    fun updatePhoneViewVisibility(autoFocus: Boolean) {
        if (autoFocus) layoutRoot?.requestFocus()
        mEditPhoneNum.visibility = if (isMaskedPhone) View.INVISIBLE else View.VISIBLE
        val phoneVisible = if (isMaskedPhone) View.VISIBLE else View.GONE
        mTxtFrontPhoneNumCompletion.visibility = phoneVisible
        mTxtBackPhoneNumCompletion.visibility = phoneVisible
        mEditFrontPhoneNumCompletionOne.visibility = phoneVisible
        mEditFrontPhoneNumCompletionTwo.visibility = phoneVisible
        mEditFrontPhoneNumCompletionThird.visibility = phoneVisible
        mEditFrontPhoneNumCompletionFour.visibility = phoneVisible
    }

    /**
     * Hides every phone widget and then shows the set that matches the state. Masked mode wins,
     * with the clear icon. Otherwise the split fields or the single field show. All phone texts
     * are emptied after any focus move, and the flag guards the waybill blur callback during these
     * changes.
     */
    fun applyPhoneInputLayout(autoFocus: Boolean) {
        haseChangeFocueWhenSwithPhoneStyle = true
        mEditPhoneNum.visibility = View.GONE
        editPhonePrefix?.visibility = View.GONE
        dividerLine?.visibility = View.GONE
        editBackFour?.visibility = View.GONE
        mTxtFrontPhoneNumCompletion.visibility = View.GONE
        mEditFrontPhoneNumCompletionOne.visibility = View.GONE
        mEditFrontPhoneNumCompletionTwo.visibility = View.GONE
        mEditFrontPhoneNumCompletionThird.visibility = View.GONE
        mEditFrontPhoneNumCompletionFour.visibility = View.GONE
        mTxtBackPhoneNumCompletion.visibility = View.GONE
        ivClearIcon?.visibility = View.GONE

        if (!fullPhoneInput && !isMaskedPhone) {
            editPhonePrefix?.visibility = View.VISIBLE
            dividerLine?.visibility = View.VISIBLE
            editBackFour?.visibility = View.VISIBLE
        }
        if (fullPhoneInput && !isMaskedPhone) mEditPhoneNum.visibility = View.VISIBLE
        if (isMaskedPhone) {
            ivClearIcon?.visibility = View.VISIBLE
            mTxtFrontPhoneNumCompletion.visibility = View.VISIBLE
            mEditFrontPhoneNumCompletionOne.visibility = View.VISIBLE
            mEditFrontPhoneNumCompletionTwo.visibility = View.VISIBLE
            mEditFrontPhoneNumCompletionThird.visibility = View.VISIBLE
            mEditFrontPhoneNumCompletionFour.visibility = View.VISIBLE
            mTxtBackPhoneNumCompletion.visibility = View.VISIBLE
        }
        if (autoFocus) setPhoneNumFocus()
        // The switch label depends on fullPhoneInput, so it always describes the other style.
        tvInputSwitch?.text = if (fullPhoneInput) "后四位输入" else "输入切换"
        mEditPhoneNum.setText("")
        editBackFour?.setText("")
        editPhonePrefix?.setText("")
        haseChangeFocueWhenSwithPhoneStyle = false
    }

    /**
     * Focuses the first masked box, the single field, or the tail field, in that order of
     * precedence. In masked mode the keyboard is shown after 100 ms through post, so it opens once
     * focus has settled.
     */
    fun setPhoneNumFocus() {
        if (isMaskedPhone) {
            mEditFrontPhoneNumCompletionOne.requestFocus()
            mEditFrontPhoneNumCompletionOne.postDelayed({ KeyboardUtils.showKeyboard(mEditFrontPhoneNumCompletionOne, context) }, 100L)
        } else if (fullPhoneInput) {
            mEditPhoneNum.requestFocus()
            if (mEditPhoneNum.text.toString().isEmpty() && DeviceUtil.needShowKeyboard()) {
                KeyboardUtils.showKeyboard(mEditPhoneNum, context)
            }
        } else {
            editBackFour?.requestFocus()
            if (mEditPhoneNum.text.toString().isEmpty() && DeviceUtil.needShowKeyboard()) {
                KeyboardUtils.showKeyboard(editBackFour, context)
            }
        }
    }

    fun focusPhonePrefix() {
        if (viewMode == MODE_LIGHT) editPhonePrefix?.requestFocus()
    }

    /**
     * Must be called when the view is done with. It stops the throttled refreshes and drops any
     * pending phone check.
     */
    fun releaseResources() {
        disposables?.dispose()
        removeCallbacks(phoneCheckRunnable)
    }

    /**
     * Once both halves hold text, the split input counts as channel 15, if trySetInputChannel
     * allows it, and a throttled status refresh is requested.
     */
    fun checkPrefixInput() {
        val prefix = editPhonePrefix?.text.toString().trim { it <= ' ' }
        val backFour = editBackFour?.text.toString().trim { it <= ' ' }
        if (!StringUtils.isEmpty(prefix) && !StringUtils.isEmpty(backFour)) {
            trySetInputChannel(15)
            observer?.onNext(1)
        }
    }

    /**
     * Once all four masked boxes hold text, the channel becomes 18 if allowed, recommendations are
     * hidden, and a throttled status refresh is requested.
     */
    fun checkPhoneCompletion() {
        val one = mEditFrontPhoneNumCompletionOne.text.toString().trim { it <= ' ' }
        val two = mEditFrontPhoneNumCompletionTwo.text.toString().trim { it <= ' ' }
        val third = mEditFrontPhoneNumCompletionThird.text.toString().trim { it <= ' ' }
        val four = mEditFrontPhoneNumCompletionFour.text.toString().trim { it <= ' ' }
        if (!StringUtils.isEmpty(one) && !StringUtils.isEmpty(two) && !StringUtils.isEmpty(third) && !StringUtils.isEmpty(four)) {
            trySetInputChannel(18)
            hideRecommend()
            observer?.onNext(1)
        }
    }

    /**
     * An empty message hides the row. A non-empty one only sets the text and leaves visibility to
     * updateVirtualTag.
     */
    fun setAllowSendMsgHint(tipMsg: String?) {
        tvAllowSendMsg?.let {
            if (tipMsg.isNullOrEmpty()) {
                it.text = ""
                it.visibility = View.GONE
            } else {
                it.text = tipMsg
            }
        }
    }

    /**
     * Fills the pick-up fields from a code. Empty codes are ignored. For week shelf types, a
     * 4-character code is split between the week field and the code field, and any other length
     * goes whole into the code field. Type 0 uses the plain pick-up field.
     */
    fun setDeliveryCode(deliveryCode: String?) {
        if(TextUtils.isEmpty(deliveryCode)) return
        if (BusinessTypeUtils.isShelf(deliveryType)) {
            if (BusinessTypeUtils.isTwoPart(deliveryType)) {
                //周信息占两位
                if (deliveryCode != null) {
                    if (deliveryCode.length != 4) {
                        mEditShelfPickUpCode.setText(deliveryCode)
                        return
                    }
                    // The two-part week takes the first 2 characters. For example, "0312" becomes
                    // week "03" and code "12".
                    mEditSelfPickUpWeek.setText(deliveryCode.substring(0, 2))
                    mEditShelfPickUpCode.setText(deliveryCode.substring(2))
                }
            } else if (BusinessTypeUtils.isOnePart(deliveryType)) {
                //周信息占一位
                if (deliveryCode != null) {
                    if (deliveryCode.length != 4) {
                        mEditShelfPickUpCode.setText(deliveryCode)
                        return
                    }
                    // The one-part week takes the first character. For example, "0312" becomes
                    // week "0" and code "312".
                    mEditSelfPickUpWeek.setText(deliveryCode.substring(0, 1))
                    mEditShelfPickUpCode.setText(deliveryCode.substring(1))
                }
            } else {
                mEditShelfPickUpCode.setText(deliveryCode)
            }

        } else if (deliveryType == 0) {
            mEditPickUpCode.setText(deliveryCode)
        }
    }

    fun setEditBoxCallBack(callback: WayBillEditCallback?) {
        this.callback = callback
    }

    /**
     * Ignored in normal mode and for negative styles. Any style other than MODE_COMMON selects the
     * split fields. The style is stored, and the layout is rebuilt without taking focus, which
     * empties the phone.
     */
    fun setPhoneInputStyle(style: Int) {
        if (viewMode == MODE_NORMAL) return
        if (style < 0) return
        fullPhoneInput = style == MODE_COMMON
        billInfo.setPhoneInputStyle(style)
        applyPhoneInputLayout(false)
    }

    /**
     * Applies only to shelf types and non-empty codes. Otherwise the field keeps its text.
     */
    fun setShelfCode(code: String?) {
        if (BusinessTypeUtils.isShelf(deliveryType) && !StringUtils.isEmpty(code)) {
            mEditShelfCode.setText(code)
        }
    }

    /**
     * The type is always stored, but the icon changes only in normal mode. A positive type
     * replaces the placeholder with an icon, and types 1 to 3 get their own image while any other
     * gets the fallback image.
     */
    fun setWayBillType(type: Int) {
        billInfo.setWayBillType(type)
        if (viewMode == MODE_NORMAL) {
            if (type > 0) {
                viewPlaceholder?.visibility = INVISIBLE
                ivWayBillType?.visibility = View.VISIBLE
            } else {
                hideWayBillIcon()
            }
            when (type) {
                1 -> ivWayBillType?.setImageResource(com.brivitro.componentlib.R.mipmap.wb_process_ic_bao1)
                2 -> ivWayBillType?.setImageResource(com.brivitro.componentlib.R.mipmap.wb_process_ic_zun1)
                3 -> ivWayBillType?.setImageResource(com.brivitro.componentlib.R.mipmap.wb_process_ic_xian1)
                else -> ivWayBillType?.setImageResource(com.brivitro.componentlib.R.mipmap.wb_process_ic_zen1)
            }
        }
    }

    /**
     * The grey choice reads the privacy flag at call time, so calling this after setPhoneNumInfo
     * picks up the new flag. The code is stored in both modes, and unknown codes hide the icon.
     */
    fun setChannelIcon(channelCode: Int) {
        if (viewMode == MODE_NORMAL) {
            val isGray = billInfo.getPrivacyFlag() == 1
            when (channelCode) {
                1 -> {
                    ivChannelIcon?.setImageResource(if (isGray) com.brivitro.componentlib.R.mipmap.basic_ic_cainiao_gray else com.brivitro.componentlib.R.mipmap.basic_ic_cainiao)
                    ivChannelIcon?.visibility = VISIBLE
                }
                2 -> {
                    ivChannelIcon?.setImageResource(if (isGray) com.brivitro.componentlib.R.mipmap.basic_ic_pinxixi_gray else com.brivitro.componentlib.R.mipmap.basic_ic_pinxixi)
                    ivChannelIcon?.visibility = VISIBLE
                }
                3 -> {
                    ivChannelIcon?.setImageResource(if (isGray) com.brivitro.componentlib.R.mipmap.basic_ic_douyin_gray else com.brivitro.componentlib.R.mipmap.basic_ic_douyin)
                    ivChannelIcon?.visibility = VISIBLE
                }
                else -> {
                    ivChannelIcon?.visibility = INVISIBLE
                }
            }
        }
        billInfo.setChannelType(channelCode)
    }

    /**
     * Only the waybill and shelf fields are released. Focus in other fields is left alone.
     */
    fun clearEditFocus() {
        if (mEditStorageWb.hasFocus()) {
            mEditStorageWb.clearFocus()
        }
        if (mEditShelfCode.hasFocus()) {
            mEditShelfCode.clearFocus()
        }
    }

    fun getRecommendView(): CardView? = recommendCard

    fun hideRecommend() {
        recommendCard?.let {
            if (it.visibility == VISIBLE) {
                it.visibility = GONE
            }
        }
    }

    fun getEditPhone(): CustomClearEditText = mEditPhoneNum

    /**
     * In light mode this returns null. In normal mode it returns the field that matches the
     * delivery type.
     */
    fun getEditPickUp(): EditText? = if (isNormalMode()) {
        if (BusinessTypeUtils.isShelf(deliveryType)) mEditShelfPickUpCode else mEditPickUpCode
    } else {
        null
    }

    fun getBackFourEditView(): EditText? = editBackFour

    fun getLightNo(): String = mEditLight.text.toString()

    fun getShelfCodeEditFocus(): Boolean = mEditShelfCode.hasFocus()

    /**
     * Reads the number from whichever layout is active. Masked mode joins the front text, the four
     * boxes and the back text, so "123", "4", "5", "6", "7" and "5678" give "12345675678". Split
     * mode joins the prefix and the tail. Spaces are removed in both joined forms, but the single
     * field is only trimmed.
     */
    fun getPhoneNum(): String {
        return if (isMaskedPhone) {
            val sb = StringBuffer(mTxtFrontPhoneNumCompletion.text.toString().trim { it <= ' ' })
            sb.append(mEditFrontPhoneNumCompletionOne.text.toString().trim { it <= ' ' })
            sb.append(mEditFrontPhoneNumCompletionTwo.text.toString().trim { it <= ' ' })
            sb.append(mEditFrontPhoneNumCompletionThird.text.toString().trim { it <= ' ' })
            sb.append(mEditFrontPhoneNumCompletionFour.text.toString().trim { it <= ' ' })
            sb.append(mTxtBackPhoneNumCompletion.text.toString().trim { it <= ' ' })
            Regex(" ").replace(sb.toString(), "")
        } else {
            if (fullPhoneInput) {
                mEditPhoneNum.text.toString().trim { it <= ' ' }
            }else{
                val sb = StringBuffer(editPhonePrefix?.text.toString().trim { it <= ' ' })
                sb.append(editBackFour?.text.toString().trim { it <= ' ' })
                Regex(" ").replace(sb.toString(), "")
            }

        }
    }

    fun getWayBillCode(): String = mEditStorageWb.text.toString().trim { it <= ' ' }

    fun getEcCode(): String? = billInfo.getEcCode()

    /**
     * Returns the upper-cased shelf code for shelf types and "" for every other type. Both view
     * modes read it the same way.
     */
    fun getShelfCode(): String {
        return if (BusinessTypeUtils.isShelf(deliveryType)) {
            when {
                viewMode == MODE_LIGHT -> {
                    mEditShelfCode.text.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())
                }
                viewMode == MODE_NORMAL -> {
                    mEditShelfCode.text.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())
                }
                else -> ""
            }
        } else ""
    }

    fun getShotImgDv(): SimpleDraweeView = mShotImgDv

    fun getRecommendRecyclerView(): RecyclerView? = recommendRecycler

    /**
     * Copies the current inputs into billInfo and returns it. For week types the pick-up code
     * joins the week and code parts, reversing setDeliveryCode, so "03" and "12" give "0312". The
     * shelf code is written only for shelf types. The customer name is written only in normal
     * mode, untrimmed.
     */
    fun getWayBillInfo(): WayBillInfo {
        val wayBillCode = mEditStorageWb.text.toString().trim { it <= ' ' }
        val pickUpCode = if (BusinessTypeUtils.isShelf(deliveryType)) {
            if (BusinessTypeUtils.isWeek(deliveryType)) {
                val weekCode = mEditSelfPickUpWeek.text.toString().trim { it <= ' ' }
                val backCode = mEditShelfPickUpCode.text.toString().trim { it <= ' ' }
                "${weekCode}${backCode}"
            } else {
                mEditShelfPickUpCode.text.toString().trim { it <= ' ' }
            }
        } else if (deliveryType == 0) {
            mEditPickUpCode.text.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())
        } else {
            ""
        }

        if (BusinessTypeUtils.isShelf(deliveryType)) {
            val shelfCode = mEditShelfCode.text.toString().trim { it <= ' ' }.uppercase(Locale.getDefault())
            billInfo.setShelfCode(shelfCode)
        }

        billInfo.setLightNo(mEditLight.text.toString())
        billInfo.setWayBillCode(wayBillCode)
        billInfo.setPhoneNum(getPhoneNum())
        billInfo.setDeliveryCode(pickUpCode)
        if (viewMode == MODE_NORMAL) {
            billInfo.setCustomerName(editCustomerName?.text.toString())
        }
        // Compared against lastPhoneNum, the number most recently shown by setPhoneNumberText.
        billInfo.setPhoneChanged(isPhoneChanged())
        billInfo.setPhoneInputStyle(if (fullPhoneInput) MODE_COMMON else MODE_SUBSECTION)
        billInfo.setTabInboundType(getTabInboundType())
        return billInfo
    }

    /**
     * Shows the salesman row and stores the salesman's fields. Type 4 shows no arrow.
     * setCompoundDrawables draws only drawables with bounds set, hence the setBounds call first.
     */
    fun setSalesmanInfo(value: String?, type: Int, code: String?, name: String?, phone: String?) {
        mTxtSalesmanValue.visibility = View.VISIBLE
        salesmanGroup.visibility = View.VISIBLE
        salesmanParentView.visibility = View.VISIBLE

        billInfo.setSalesmanType(type)
        billInfo.setSalesmanCode(code)
        billInfo.setSalesmanName(name)
        billInfo.setSalesmanPhone(phone)
        mTxtSalesmanValue.text = value
        if (type == 4) {
            mTxtSalesmanValue.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ResourceUtils.getDrawable(com.brivitro.componentlib.R.mipmap.calendarview_unable_right_arrow)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTxtSalesmanValue.setCompoundDrawables(null, null, drawable, null)
        }
    }

    fun requestWayBillFocus() {
        mEditStorageWb.requestFocus()
    }

    fun requestShelfCodeFocus() {
        mEditShelfCode.requestFocus()
    }

    /** Empties the bill code for the next parcel, the rest of the form as it is. */
    fun resetBillCode() {
        // The waybill watcher runs on this change, so it also clears the phone fields and resets
        // input.
        mEditStorageWb.setText("")
    }

    fun setWayBillCode(wayBillCode: String) {
        if (!StringUtils.isEmpty(wayBillCode)) {
            // The focus listener is detached while the text is set and focus is cleared, so this
            // blur does not start onWayBillInput. The text watcher still runs and clears the phone
            // fields.
            mEditStorageWb.onFocusChangeListener = null
            mEditStorageWb.setText(wayBillCode)
            if (mEditStorageWb.hasFocus()) {
                mEditStorageWb.clearFocus()
            }
            mEditStorageWb.onFocusChangeListener = this
        }
    }

    fun setLightNo(lightNo: String?) {
        mEditLight.setText(lightNo)
    }

    /**
     * Stores the customer details and tags, and tells the callback about the tags only when
     * notifyTags is set. In normal mode, complained takes the first tag slot ahead of new user.
     * The delivery tag goes to the second slot when the first is taken, and to the first
     * otherwise. For example, new user 1 and delivery 1 show new user first and delivery second.
     */
    fun setWayBillDetail(customerName: String?, newUserTag: Int, complainedTag: Int, deliveryTag: Int, configList: List<BaseInfoConfigEntity>?,
            notifyTags: Boolean, customerRemark: String?, customerLabel: String?) {
        editCustomerName?.setText(customerName ?: "")
        billInfo.setCustomerName(customerName)
        billInfo.setCustomerRemark(customerRemark)
        billInfo.setCustomerLabel(customerLabel)
        billInfo.setNewUserTag(newUserTag)
        billInfo.setComplainedTag(complainedTag)
        billInfo.setDeliveryTag(deliveryTag)
        billInfo.setConfigList(configList)
        if (notifyTags) callback?.onUserTagLoaded(complainedTag, deliveryTag)

        if (viewMode == MODE_NORMAL) {
            val tagShown: Boolean
            if (complainedTag == 1) {
                tvUserTag?.let {
                    it.setBackgroundResource(com.brivitro.componentlib.R.drawable.wb_bg_corner_4_magenta_hollow)
                    it.setText(com.brivitro.componentlib.R.string.wb_process_inbound_user_tag_complained)
                    it.setTextColor(ResourceUtils.getColor(com.brivitro.componentlib.R.color.color_magenta))
                    it.visibility = View.VISIBLE
                }
                tagShown = true
            } else if (newUserTag != 1) {
                tagShown = false
            } else {
                tvUserTag?.let {
                    it.setBackgroundResource(com.brivitro.componentlib.R.drawable.wb_bg_corner_4_yellow_hollow)
                    it.setText(com.brivitro.componentlib.R.string.wb_process_inbound_user_tag_new_user)
                    it.setTextColor(Color.parseColor("#F27F02"))
                    it.visibility = View.VISIBLE
                }
                val map = HashMap<String, Any>()
                map["tag"] = "1"
                // A new-user tag is tracked as an event each time it is shown.
                EventTracker.getInstance().trackEvent("inbound_new_user", map)
                tagShown = true
            }

            if (deliveryTag == 1) {
                if (tagShown) {
                    tvUserTagSecond?.let {
                        it.setBackgroundResource(com.brivitro.componentlib.R.drawable.wb_bg_corner_4_navy_hollow)
                        it.setText(com.brivitro.componentlib.R.string.wb_process_inbound_user_tag_delivery)
                        it.setTextColor(ResourceUtils.getColor(R.color.color_send_code))
                        it.visibility = View.VISIBLE
                    }
                } else {
                    tvUserTag?.let {
                        it.setBackgroundResource(com.brivitro.componentlib.R.drawable.wb_bg_corner_4_navy_hollow)
                        it.setText(com.brivitro.componentlib.R.string.wb_process_inbound_user_tag_delivery)
                        it.setTextColor(ResourceUtils.getColor(R.color.color_send_code))
                        it.visibility = View.VISIBLE
                    }
                    tvUserTagSecond?.visibility = View.GONE
                }
            } else {
                tvUserTagSecond?.visibility = View.GONE
                tvUserTag?.visibility = if (tagShown) View.VISIBLE else View.GONE
            }
        }
    }

    /** A secret waybill's number stays hidden (type 1) or shows. */
    fun setSecretType(type: Int) {
        billInfo.setSecretPhone(type == 1)
    }

    /** The partner's settlement maps the recipient's number to another: that one is the phone now. */
    fun setMappingMobiles(payWithMobile: String?, shouldPayMobile: String?, mappingMobile: String?) {
        // An empty mapping is ignored. Otherwise the mapped number is shown using the current
        // channel and source, without taking focus.
        if (!mappingMobile.isNullOrEmpty()) {
            setPhoneNumberText(mappingMobile, billInfo.getPhoneNumInputChannel(), billInfo.getPhoneSource(), false)
        }
    }

    // The batch inbound page's names for the input box's set-ups above.

    /** Empties the input box. */
    fun clear() {
        // resetState(true) already clears the phone fields. This second call runs the same
        // clearing again.
        resetState(true)
        clearPhoneFields(true)
    }

    fun focusPhone(show: Boolean) {
        if (show) {
            focusPhoneInput()
        }
    }

    /**
     * Null becomes "", and setCompanyInfo then keeps any previous value.
     */
    fun setCompany(ecCode: String?, ecName: String?, logoUrl: String?) {
        setCompanyInfo(ecCode ?: "", ecName ?: "", logoUrl ?: "")
    }

    fun setRecipientInfo(customerName: String?, newUserTag: Int, complainedTag: Int, deliveryTag: Int,
            configList: List<BaseInfoConfigEntity>?) {
        // Tags are not sent to the callback, and the remark and label are stored as null.
        setWayBillDetail(customerName, newUserTag, complainedTag, deliveryTag, configList, false, null, null)
    }

    fun setRecipientPhone(phoneNum: String?, phoneOrigin: Int, inputChannel: Int, phoneSource: Int, editable: Boolean,
            wayBillType: Int, phoneTagType: Int, virtualFlag: Int, autoFocus: Boolean, virtualMobile: String?) {
        // Null becomes "", so an absent phone is ignored by setPhoneNumberText. The number is
        // never marked secret here.
        setPhoneNumInfo(phoneNum ?: "", phoneOrigin, inputChannel, phoneSource, editable, wayBillType, phoneTagType,
                virtualFlag, autoFocus, virtualMobile ?: "", false)
    }

    /** The recipient's platform (1 Cainiao, 2 Pinduoduo, 3 Douyin), kept with the row. */
    fun setTaobaoType(type: Int) {
        billInfo.taobaoType = type
    }

    /** The pick-up code fields again, after the station's mode changed. */
    fun refreshTakeCode() {
        // Only shows fields for the new type and never hides the old ones. updateDeliveryType
        // hides and resets them as well.
        deliveryType = BusinessTypeUtils.getDeliveryType()
        updatePickUpViews()
    }
}
