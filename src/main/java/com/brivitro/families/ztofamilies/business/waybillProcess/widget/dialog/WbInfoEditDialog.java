/*
 * Edits one row of a batch inbound list in a bottom-sheet dialog. The host calls setData with the
 * row's entity, the company and tag options and the row index, and initData then binds the views,
 * fills the company spinner and copies the entity into the inputs. Phone entry, company changes
 * and secret-waybill clicks go back through OnEditListener, and the host can push customer or
 * recipient data in through fillFromCustomer and setRecipient. Submitting validates the inputs,
 * writes them and the selected tags into the same entity, and passes it with its index to
 * onEditRequest. restoreOriginal puts back the values captured by setData.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.CheckableTagAdapter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.InboundRepository;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseBottomSheetDialog;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.inbound.InboundWayBillInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class WbInfoEditDialog extends BaseBottomSheetDialog {

    @BindView(R.id.wb_edit_phone)
    EditText mEditTextPhone;
    @BindView(R.id.wb_edit_take_code)
    EditText mEditTextTakeCode;
    @BindView(R.id.wb_edit_receiver_name)
    EditText mEdtReceiverName;
    @BindView(R.id.wb_edit_bill_code)
    TextView mTextBillCode;
    @BindView(R.id.wb_edit_verify)
    TextView mTextViewVerify;
    @BindView(R.id.wb_edit_company)
    Spinner mSpinnerCompany;
    @BindView(R.id.wb_edit_tags)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.wb_edit_tag_label)
    TextView mTextViewTagLabel;
    @BindView(R.id.wb_edit_tag_annotation)
    TextView mTextViewTagAnnotation;
    @BindView(R.id.closePeriodImage)
    SimpleDraweeView mIvCompanyLog;
    @BindView(R.id.wb_edit_customer_hint)
    TextView mTvFromCustomerHint;

    /**
     * Created lazily by initTagLayout the first time the tag area is shown, so it stays null until
     * then.
     */
    private CheckableTagAdapter<BaseInfoConfigEntity> userTagAdapter;

    /**
     * Stays -1 until setData runs, and submit does nothing while it is -1.
     */
    private int inboundIndex = -1;

    // While set, the next spinner selection event is ignored
    private boolean suppressSelectEvent = true;

    /** The batch inbound page hears the dialog under these names (its rows' editor). */
    public interface OnEditListener {
        /**
         * Gets the edited entity, its row index, whether the phone differs from the entity's
         * previous mobile, and whether any tag was clicked while the dialog was open.
         */
        void onEditRequest(BatchInboundEntity entity, int index, boolean isModifyMobile, boolean isModifyTags);

        /**
         * Called from the spinner listener when the user picks a company: it gets the displayed
         * bill code without spaces and the new company's code.
         */
        void onBillCodeConfirm(String billCode, String companyCode);

        /**
         * Called with the trimmed phone text when the keyboard's Done action or the Enter key is
         * used in the phone field.
         */
        void onBillCodeInput(String mobileString);

        /** Asked to let the phone of a secret waybill be edited. */
        default void onPhoneEditableChanged(int type) {
        }
    }

    /**
     * Passed to StringUtils.checkLadingCode to judge the take code.
     */
    private int expressType;
    /**
     * Spinner positions index straight into this list, because initCompanySpinner adds it in
     * order; the logo lookups depend on that.
     */
    private List<BaseInfoConfigEntity> companies;
    private OnEditListener callback;
    private BatchInboundEntity inboundEntity;
    private List<BaseInfoConfigEntity> userTagOptions;
    private CompanyAdapter companyAdapter;
    /**
     * These three hold the entity's values as they were when setData ran, for restoreOriginal.
     */
    private String originalMobile;
    private String originalTakeCode;
    private String originalReceiverName;

    /**
     * Only the config goes into the arguments, under "dialog_key"; setData must still run before
     * the dialog is shown, because initData reads the fields it sets.
     */
    public static WbInfoEditDialog newInstance(DialogConfig config) {
        WbInfoEditDialog dialog = new WbInfoEditDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The entity must not be null, since its getters are called right away; a null callback makes
     * requireNonNull throw a NullPointerException with its message.
     */
    public void setData(int expressType, OnEditListener callback,
                        List<BaseInfoConfigEntity> companies,
                        List<BaseInfoConfigEntity> userTags,
                        BatchInboundEntity inboundEntity,
                        int inboundIndex) {
        if(callback == null) Objects.requireNonNull(callback, "callbak can not be null");
        this.callback = callback;
        this.expressType = expressType;
        this.companies = companies;
        this.inboundEntity = inboundEntity;
        this.userTagOptions = userTags;
        originalTakeCode = inboundEntity.getTakeCode();
        originalReceiverName = inboundEntity.getReceiveMan();
        originalMobile = inboundEntity.getReceiveManMobile();
        this.inboundIndex = inboundIndex;
    }

    /**
     * Checks every option whose name equals the name of one of the entity's tags. For example,
     * options [A, B, C] and entity tags [C, A] give positions {2, 0}. Options that share a name
     * are all checked. A null tag list returns early and leaves the current checks as they are.
     * userTagAdapter must already exist.
     */
    public void refreshUserTags(){

        List<BaseInfoConfigEntity> inboundUserTags = inboundEntity.getUserTags();
        if (inboundUserTags == null){
            return;
        }
        Set<Integer> checkTagPositions = new HashSet<>();
        for (int j=0; j<inboundUserTags.size(); j++){
            int count = userTagOptions.size();
            for (int i=0; i < count; i++){
                if (inboundUserTags.get(j).getName().equals(userTagOptions.get(i).getName())){
                    checkTagPositions.add(i);
                }
            }
        }
        userTagAdapter.setCheckedPositions(checkTagPositions);
    }

    /**
     * Copies the entity into the inputs: company, formatted bill code, phone with its source hint,
     * take code and name. It then applies the secret-waybill rules and adds the flag-derived tags.
     */
    private void bindView(){
        if (inboundEntity == null){
            return;
        }

        if (companies != null){
            // Each entry whose code matches moves the selection and loads its logo, so if several
            // match, the last one wins; null entries are skipped.
            for (int i = 0; i < companies.size(); i ++){
                BaseInfoConfigEntity entity = companies.get(i);
                if (entity != null){
                    if (entity.getCode().equals(inboundEntity.getExpressComapnyCode())){
                        mSpinnerCompany.setSelection(i);
                        ImageLoader.loadImage(mIvCompanyLog, companies.get(i).getResource());
                    }
                }
            }
        }
        // Only the display is formatted; validation reads the bill code from the entity, and the
        // spinner listener strips spaces from this text.
        String billCodeString = BillCodeFormatter.format(inboundEntity.getBillCode());
        mTextBillCode.setText(billCodeString);
        setPhoneWithSource(inboundEntity.getReceiveManMobile(), inboundEntity.getSelect_flag());
        mEditTextTakeCode.setText(inboundEntity.getTakeCode());
        mEdtReceiverName.setText(inboundEntity.getReceiveMan());

        // A secret waybill's phone can't take focus, and a tap goes to onPhoneClick instead.
        // Unless editing was already granted, the company spinner is disabled too; if it was
        // granted, focus is restored and the click listener stays.
        if (inboundEntity.getIsSecretWaybill() == 1) {
            mEditTextPhone.setFocusable(false);
            mEditTextPhone.setFocusableInTouchMode(false);
            mEditTextPhone.setOnClickListener(this::onPhoneClick);
            if(!inboundEntity.isAlertModifyMobile()){
                mSpinnerCompany.setEnabled(false);
            } else {
                mEditTextPhone.setFocusable(true);
                mEditTextPhone.setFocusableInTouchMode(true);
            }
        }

        // Tags for the entity's delivery and complaint flags are appended to its existing tags.
        inboundEntity.setUserTags(appendSpecialTags(inboundEntity.getUserTags()));
    }

    /**
     * With singleChoose set, only the spinner is touched, and only when autoChoose is also set.
     * Otherwise a null bean clears the phone and name, and a bean fills the name, phone and flags.
     * The entity's tags are then replaced by just the tags derived from the new flags, so those
     * flags must be set before appendSpecialTags runs. Tag visibility still depends on the
     * entity's stored mobile, not on the phone just shown.
     */
    public void fillFromCustomer(InboundWayBillInfoBean bean, boolean autoChoose, boolean singleChoose) {

        if (singleChoose) {
            if (autoChoose) {
                // Set only when the selection below actually moves, so the one selection event it
                // causes is skipped.
                autoFillMode = mSpinnerCompany.getCount() > 0 && mSpinnerCompany.getSelectedItemPosition() != 0;
                // Position 0 is selected without checking that the spinner has items.
                mSpinnerCompany.setSelection(0);
                if (companies != null && !companies.isEmpty()) {
                    ImageLoader.loadImage(mIvCompanyLog, companies.get(0).getResource());
                }
            }
        } else {
            if (bean == null) {
                mEditTextPhone.setText("");
                mEdtReceiverName.setText("");
            } else {
                if(inboundEntity != null && bean != null){
                    mEdtReceiverName.setText(bean.getName());

                    // If the bean's phone is empty, setting it fires the phone watcher, which
                    // clears the name set just above.
                    setPhoneWithSource(bean.getPhone(), bean.getSelect_flag());

                    inboundEntity.setIsComplaint(bean.getComplaint_flag());
                    inboundEntity.setTaobao_type(bean.getTaobao_type());
                    inboundEntity.setIsNewUser(bean.getCustomer_flag());
                    inboundEntity.setIsDelivery(bean.getSend_flag());
                    inboundEntity.setSelect_flag(bean.getSelect_flag());
                    inboundEntity.setUserTags(appendSpecialTags(null));
                    refreshTagsVisibility();
                }
            }
        }
    }

    /** The recipient found for the phone typed: its name, phone and flags, as a customer's fill them. */
    public void setRecipient(RecipientModel model) {
        if (model == null || inboundEntity == null) {
            return;
        }
        mEdtReceiverName.setText(model.getName());
        setPhoneWithSource(model.getPhone(), model.getSelect_flag());
        inboundEntity.setIsComplaint(model.getComplaints());
        inboundEntity.setTaobao_type(model.getPlatform());
        inboundEntity.setIsNewUser(model.getNewUser());
        inboundEntity.setIsDelivery(model.getSend());
        inboundEntity.setSelect_flag(model.getSelect_flag());
        inboundEntity.setUserTags(appendSpecialTags(null));
        refreshTagsVisibility();
    }

    /**
     * For select_flag 1 or 2, and for 10, the phone is shown as a span built by InboundRepository,
     * with a hint line whose text depends on the case. Any other value shows plain text and hides
     * the hint. Setting the text fires the phone watcher, so an empty phone also clears the name
     * and tags.
     */
    private void setPhoneWithSource(String phone, int select_flag) {
        if (select_flag == 1 || select_flag == 2) {
            SpannableString spannableString = InboundRepository.getInstance(getContext()).buildPhoneSpan(phone, select_flag);
            mEditTextPhone.setText(spannableString);
            mTvFromCustomerHint.setText(ResourceUtils.getString(R.string.wb_process_from_customer_manage_list));
            mTvFromCustomerHint.setVisibility(View.VISIBLE);
        } else if (select_flag == 10) {
            SpannableString spannableString = InboundRepository.getInstance(getContext()).buildPhoneSpan(phone, select_flag);
            mEditTextPhone.setText(spannableString);
            mTvFromCustomerHint.setText(ResourceUtils.getString(R.string.wb_process_from_ocr_out));
            mTvFromCustomerHint.setVisibility(View.VISIBLE);
        } else {
            mEditTextPhone.setText(phone);
            mTvFromCustomerHint.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates the same layout for the closed spinner and for its drop-down rows, reuses
     * convertView when it is given, and shows only the company name.
     */
    private class CompanyAdapter extends ArrayAdapter<BaseInfoConfigEntity> {

        private int layoutRes;

        CompanyAdapter(@NonNull Context context, @LayoutRes int resource) {
            super(context, resource);
            this.layoutRes = resource;
        }
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if(convertView == null) {
                convertView = getLayoutInflater().inflate(layoutRes,parent,false);
            }

            TextView textViewCompany = convertView.findViewById(R.id.wb_edit_company_name);
            textViewCompany.setText(getItem(position).getName());

            return convertView;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if(convertView == null) {
                convertView = getLayoutInflater().inflate(layoutRes,parent,false);
            }

            TextView textViewCompany = convertView.findViewById(R.id.wb_edit_company_name);
            textViewCompany.setText(getItem(position).getName());

            return convertView;
        }
    }

    /**
     * Runs the checks in order; the first failure shows a toast and returns false. The checks are:
     * bill code, then the phone's format, then a mismatch between two mobile numbers, then the
     * take code under expressType, then the name (only if one was entered), then the company code.
     */
    public boolean validateInput(String billCode, String companyCode, String receiveManMobile, String predictVerifyMobile, String takeName, String takeCode){
        if (StringUtils.isEmpty(billCode) || !StringUtils.isWayBillCode(billCode)){
            ToastUtils.showWithContext(ResourceUtils.getString(R.string.wb_edit_wrong_bill_code), context);
            return false;
        }
        if (StringUtils.isEmpty(predictVerifyMobile) || !StringUtils.isPhoneValid(predictVerifyMobile)){
            ToastUtils.showWithContext(ResourceUtils.getString(R.string.batch_inbound_please_input_the_right_mobile), context);
            return false;
        }
        // When the typed number and the stored number both pass isMobilePhone and differ, the
        // check fails. So submit only ever sees a changed number when at least one side is not a
        // mobile by that test.
        if (BillCodeValidator.isMobilePhone(predictVerifyMobile)){
            if (!StringUtils.isEmpty(predictVerifyMobile) && !StringUtils.isEmpty(receiveManMobile) && BillCodeValidator.isMobilePhone(receiveManMobile) && !predictVerifyMobile.equals(receiveManMobile)){
                ToastUtils.showWithContext(ResourceUtils.getString(R.string.wb_process_phone_num_change_warning), context);
                return false;
            }
        }
        if (StringUtils.isEmpty(takeCode) || !StringUtils.checkLadingCode(takeCode, expressType)){
            ToastUtils.showWithContext(ResourceUtils.getString(R.string.batch_inbound_lading_code_does_not_conform_to_the_rules), context);
            return false;
        }
        if (!StringUtils.isEmpty(takeName) && !BillCodeValidator.isValidName(takeName)){
            ToastUtils.showWithContext(ResourceUtils.getString(R.string.wb_edit_wrong_name), context);
            return false;
        }
        if (StringUtils.isBlank(companyCode)){
            ToastUtils.showWithContext(ResourceUtils.getString(R.string.wb_edit_choose_company), context);
            return false;
        }
        return true;
    }

    /**
     * The dialog window is set to full screen width, centred, with a transparent background. The
     * spinner adapter must exist before bindView selects positions in it. The tag refresh comes
     * after bindView has appended the flag tags. The phone watcher is added last, so bindView's
     * own setText calls don't trigger it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, rootView);

        Window dialogWindow = requireDialog().getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = 1 * ScreenUtils.getScreenWidth(getContext());
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        initCompanySpinner();
        bindView();
        refreshTagsVisibility();
        mTextViewTagAnnotation.setText(ResourceUtils.getFormattedString(R.string.wb_edit_tag_annotation, "本次"));

        // The take code is shown through MaskTransformation, while getText still returns the real
        // characters that submit reads.
        mEditTextTakeCode.setTransformationMethod(new MaskTransformation());
        mEditTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted, so any deletion, even a single
                // backspace, clears the name and tags and hides the hint, not only emptying the
                // field.
                if (count == 0) {
                    mEdtReceiverName.setText("");
                    inboundEntity.setUserTags(null);
                    refreshTagsVisibility();
                    mTvFromCustomerHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditTextPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditTextPhone.setOnEditorActionListener((tv, actionId, event) -> onPhoneEditorAction(tv, actionId, event));
    }

    /**
     * ButterKnife calls this before each change to the phone or take code, so any edit hides the
     * verification text.
     */
    @OnTextChanged({R.id.wb_edit_phone, R.id.wb_edit_take_code})
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mTextViewVerify.setVisibility(View.INVISIBLE);
    }

    private void focusPhoneInput() {
        KeyboardUtils.showKeyboard(mEditTextPhone, getContext());
    }


    /**
     * Returns true for Done or Enter, so the event is consumed after the phone text goes to
     * onBillCodeInput; other actions return false and are left to the default handling.
     */
    private boolean onPhoneEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (callback != null) {
                callback.onBillCodeInput(mEditTextPhone.getText().toString().trim());
            }
            return true;
        }
        return false;
    }

    /**
     * Set by any tag click; nothing here sets it back to false, and it reaches onEditRequest as
     * isModifyTags.
     */
    private boolean tagClicked;

    /**
     * 当用户点击用户标签则视为修改信息
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        tagClicked = true;
        return true;
    }


    /**
     * Grants phone editing for a secret waybill. Setting the alert flag stops onPhoneClick from
     * asking the host again, and the keyboard is shown 100 ms later, after the focus request has
     * been handled.
     */
    public void enableEditing() {
        inboundEntity.setAlertModifyMobile(true);
        mSpinnerCompany.setEnabled(true);
        mEditTextPhone.setFocusable(true);
        mEditTextPhone.setFocusableInTouchMode(true);
        mEditTextPhone.requestFocus();
        mEditTextPhone.postDelayed(() -> focusPhoneInput(), 100);
    }

    /**
     * Only wired for secret waybills. When changing the mobile is allowed and not yet granted, it
     * asks the host with type 0; when changing it is not allowed, it shows a hint toast.
     */
    private void onPhoneClick(View view) {
        if(inboundEntity.isEnableModifyMobile()){
            if (!inboundEntity.isAlertModifyMobile()) {
                if (callback != null) {
                    callback.onPhoneEditableChanged(0);
                }
            }
        } else {
            ToastUtils.show(context.getResources().getString(R.string.wb_process_secret_wb_hint));
        }
    }

    /**
     * Maps the layout's selected positions to tag options; the list follows the set's iteration
     * order, not the order of the options.
     */
    public List<BaseInfoConfigEntity> getSelectedTags() {
        List<BaseInfoConfigEntity> tags = new ArrayList<>();
        Set<Integer> selPostitions = mTagFlowLayout.getSelectedList();
        for (int pos : selPostitions) {
            tags.add(userTagOptions.get(pos));
        }
        return tags;
    }

    /**
     * A null company list is replaced with an empty one so that addAll and the later lookups have
     * a list to work on.
     */
    private void initCompanySpinner() {
        companyAdapter = new CompanyAdapter(context, R.layout.wb_edit_company_item);
        companyAdapter.setDropDownViewResource(R.layout.wb_edit_company_item);
        if (companies == null) {
            companies = new ArrayList<>();
        }
        companyAdapter.addAll(companies);
        mSpinnerCompany.setAdapter(companyAdapter);
        mSpinnerCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BaseInfoConfigEntity info = companyAdapter.getItem(position);

                // One suppressed event clears both flags, so the next real selection is reported.
                if(suppressSelectEvent || autoFillMode){
                    suppressSelectEvent = false;
                    autoFillMode = false;
                    return;
                }

                if (companies != null && !companies.isEmpty()) {
                    ImageLoader.loadImage(mIvCompanyLog, companies.get(position).getResource());
                }

                if(callback != null) {
                    // The spaces that the displayed bill code may contain are removed before the
                    // code is reported with the picked company's code.
                    String billCode = mTextBillCode.getText().toString().replaceAll(" ","");
                    callback.onBillCodeConfirm(billCode, info.getCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

    }

    /**
     * Set by fillFromCustomer when its auto-selection actually moves the spinner, so that the one
     * event it causes is skipped.
     */
    private boolean autoFillMode = false;

    /**
     * The tag label, layout and note are shown only when the entity's stored mobile passes
     * StringUtils.isMobile. Showing them creates the tag adapter once and reapplies the checked
     * positions from the entity's tags.
     */
    private void refreshTagsVisibility() {

        if (inboundEntity == null || !StringUtils.isMobile(inboundEntity.getReceiveManMobile())){
            mTextViewTagLabel.setVisibility(View.GONE);
            mTagFlowLayout.setVisibility(View.GONE);
            mTextViewTagAnnotation.setVisibility(View.GONE);
        } else {
            initTagLayout();
            refreshUserTags();
            mTextViewTagLabel.setVisibility(View.VISIBLE);
            mTagFlowLayout.setVisibility(View.VISIBLE);
            mTextViewTagAnnotation.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds a name-only tag to the given list for delivery flag 1 and another for complaint flag 1,
     * changes that list in place and returns it. For example, a null list with delivery 1 and
     * complaint 0 gives a new list with one tag. refreshUserTags matches these tags to options by
     * name. inboundEntity must not be null.
     */
    private List<BaseInfoConfigEntity> appendSpecialTags(List<BaseInfoConfigEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (inboundEntity.getIsDelivery() == 1) {
            BaseInfoConfigEntity entity = new BaseInfoConfigEntity();
            entity.setName("需送货");
            list.add(entity);
        }

        if (inboundEntity.getIsComplaint() == 1) {
            BaseInfoConfigEntity entity = new BaseInfoConfigEntity();
            entity.setName("有投诉");
            list.add(entity);
        }
        return list;
    }

    /**
     * Close and cancel dismiss without writing anything to the entity; only submit writes.
     */
    @OnClick({R.id.wb_edit_close, R.id.wb_edit_submit, R.id.wb_edit_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wb_edit_submit:
                submit();
                break;
            case R.id.wb_edit_close:
            case R.id.wb_edit_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns early once an adapter is set, so the options and the tag-click listener are attached
     * only once.
     */
    private void initTagLayout(){
        if (mTagFlowLayout.getAdapter() != null){
            return;
        }
        userTagAdapter = new CheckableTagAdapter<BaseInfoConfigEntity>(userTagOptions) {
            @Override
            public View createTagView(FlowLayout parent, int position, BaseInfoConfigEntity entity) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.wb_edit_user_tag,
                        null, false);
                tv.setText(entity.getName());
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(userTagAdapter);
        mTagFlowLayout.setOnTagClickListener((View view, int position, FlowLayout parent)-> onTagClick(view, position, parent));
    }

    /**
     * Puts back the mobile, name and take code from setData, and clears the tags to null rather
     * than restoring them; company, flags and mobile channel keep whatever submit wrote.
     */
    public void restoreOriginal() {
        inboundEntity.setReceiveManMobile(originalMobile);
        inboundEntity.setReceiveMan(originalReceiverName);
        inboundEntity.setTakeCode(originalTakeCode);
        inboundEntity.setUserTags(null);
    }

    /** The dialog's confirm, as its own button gives it (a PDA key or an alert's button asks it). */
    public void onEditSubmit() {
        submit();
    }

    /** Back in the take code, whose value another row holds. */
    public void focusTakeCode() {
        mEditTextTakeCode.requestFocus();
        // Selecting all makes the next typed characters replace the take code.
        mEditTextTakeCode.selectAll();
    }

    /**
     * Quietly returns when no entity or no index is set. The inputs are normalised first: spaces
     * come out of the phone; the take code loses its spaces and is upper-cased; the name loses its
     * spaces and zero-width spaces.
     */
    private void submit(){
        if (inboundEntity == null){
            return;
        }
        if (inboundIndex == -1){
            return;
        }

        String predictVerifyMobile = mEditTextPhone.getText().toString().replaceAll(" ","");
        String takeCode = mEditTextTakeCode.getText().toString().replaceAll(" ","").toUpperCase();
        String takeName = mEdtReceiverName.getText().toString().replace("\u200B","").replaceAll(" ","");

        // Read before the entity's mobile is overwritten below, so isModifyMobile compares the new
        // number with the old one.
        String receiveManMobile = inboundEntity.getReceiveManMobile();
        BaseInfoConfigEntity selectedComp = (BaseInfoConfigEntity) mSpinnerCompany.getSelectedItem();
        if (!validateInput(inboundEntity.getBillCode(), selectedComp == null ? null : selectedComp.getCode(), receiveManMobile, predictVerifyMobile, takeName, takeCode)){
            return;
        }
        // The company name, code and logo are written only when a spinner item is selected.
        if (selectedComp != null) {
            inboundEntity.setEcName(selectedComp.getName());
            String companyCode = selectedComp.getCode();
            inboundEntity.setExpressComapnyCode(companyCode);
            inboundEntity.setEcLogoUrl(selectedComp.getResource());
        }

        boolean isModifyMobile = false;
        if (!StringUtils.isEmpty(predictVerifyMobile) && !StringUtils.isEmpty(receiveManMobile)){
            if (!predictVerifyMobile.equals(receiveManMobile)){
                isModifyMobile = true;
            }
        }

        inboundEntity.setReceiveManMobile(predictVerifyMobile);
        String ocrMobile = inboundEntity.getTempOCRMobile();

        // The mobile channel changes only when an OCR mobile exists and was edited
        boolean resetPhoneChannel = false;
        // With no OCR mobile on the entity, the channel is left as it is.
        if (!StringUtils.isEmpty(ocrMobile)){
            if (!predictVerifyMobile.equals(ocrMobile)){
                resetPhoneChannel = true;
            }
        }
        if (resetPhoneChannel){
            inboundEntity.setMobileChannel(14);
        }

        inboundEntity.setReceiveMan(takeName);
        inboundEntity.setTakeCode(takeCode);
        inboundEntity.setFailReson("");

        // Both flags are reset to -1 and become 1 only when a selected tag has the code "send" or
        // "complaint".
        int isDelivery = -1, isComplaint = -1;

        List<BaseInfoConfigEntity> tags = getSelectedTags();

        for(BaseInfoConfigEntity info : tags) {
            if("send".equals(info.getCode())) {
                isDelivery = 1;
            } else if("complaint".equals(info.getCode())) {
                isComplaint = 1;
            }
        }
        inboundEntity.setIsDelivery(isDelivery);
        inboundEntity.setIsComplaint(isComplaint);
        inboundEntity.setUserTags(tags);
        // Without a callback, the entity has already been changed but the dialog stays open.
        if (callback != null){
            callback.onEditRequest(inboundEntity, inboundIndex, isModifyMobile, tagClicked);
            dismiss();
        }
    }

    /**
     * Gives the base dialog the layout that ButterKnife binds the fields above against.
     */
    @Override
    public int getLayoutId() {
        return R.layout.wb_info_edit_dialog;
    }
}
