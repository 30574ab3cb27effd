/*
 * Bottom-sheet dialog that collects a starting lading code and, when its checkbox is ticked,
 * builds a run of further codes from it. setupViews binds the layout and, for the normal rule,
 * leaves only the third input visible. On OK, onViewClick builds and validates the first code,
 * calls generateCodes to append the rest to the shared codes list, and posts a LadingCodeEvent
 * only when the list size matches. The ruleType read in setupViews decides which inputs are read
 * and how BusinessTypeUtils and BillCodeValidator treat each code.
 */
package com.brivitro.families.ztofamilies.business.inbound.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.LadingCodeEvent;
import com.brivitro.families.ztofamilies.LadingCodeRule;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 生产规则
 */
public class LadingCodeRuleFragment extends BaseBottomSheetDialog implements OnViewClickListener {

    public LadingCodeRule binding;
    public EditText inputEdit;
    /**
     * A new list is created on each OK click and filled first by onViewClick, then by
     * generateCodes, which adds to it without creating it, so generateCodes must run after
     * onViewClick has set it.
     */
    public List<String> codes;
    /**
     * Number of extra codes to generate when the checkbox is ticked, taken from the dialog config
     * count in setupViews.
     */
    public int batchCount;
    public int ruleType;
    /**
     * Set by generateCodes to batchCount or 0; onViewClick reads it right after that call to check
     * the list size.
     */
    public int codeCount;

    public static LadingCodeRuleFragment newInstance(DialogConfig style) {
        LadingCodeRuleFragment fragment = new LadingCodeRuleFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("dialog_key", style);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        batchCount = dialogConfig.getCount();
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        // 单号
        inputEdit = binding.editThird;
        inputEdit.setTransformationMethod(new MaskTransformation());
        // 校验
        binding.editSecond.setTransformationMethod(new MaskTransformation());
        // Read once here; focus-loss validation and every later code build use this stored value.
        ruleType = BusinessTypeUtils.getRuleType();
        // Normal rule: the first and second inputs, the dividers and the hint are hidden, so
        // onViewClick reads only inputEdit for this rule.
        if (BusinessTypeUtils.isNormalRule(ruleType)) {
            binding.titleText.setText(R.string.batch_inbound_lading_code_rule_normal);
            binding.dividerBottom.setVisibility(View.GONE);
            binding.subtitleText.setText("提货码");
            binding.editSecond.setVisibility(View.INVISIBLE);
            binding.dividerLeft.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.GONE);
            binding.dividerRight.setVisibility(View.GONE);
            binding.editFirst.setVisibility(View.GONE);
            binding.editThird.setVisibility(View.VISIBLE);
        }
        binding.editSecond.setOnFocusChangeListener((view, hasFocus) -> validateOnFocusLost(view, hasFocus));
    }

    private void validateOnFocusLost(View v, boolean hasFocus) {
        if (!hasFocus) {
            String checkBillCode = binding.editSecond.getText().toString().trim().toUpperCase();
            BillCodeValidator.validateCheckCode(checkBillCode, ruleType);
        }
    }

    @Override
    public void onItemClick(View view, Object obj) {

    }


    /**
     * 根据用户选择的规则生成单号
     */
    public List<String> generateCodes(String checkBillCode, String startBillCode) {
        // Nothing is generated when the box is unticked. For example, with batchCount 3 and the
        // box ticked there are three passes, each incrementing the start code from the previous
        // pass, so even the first generated code uses an incremented start.
        codeCount = binding.checkBox.isChecked() ? batchCount : 0;
        for (int i = 0; i < codeCount; i++) {
            // 根据首单号，依次递增
            startBillCode = BusinessTypeUtils.increment(startBillCode);
            // 拼接单号
            String ladingCode = BusinessTypeUtils.buildLadingCode(checkBillCode, startBillCode, null, null, ruleType);
            // The first invalid code ends generation and returns the list as it stands, which
            // leaves fewer than codeCount + 1 entries for onViewClick to report.
            if (!BillCodeValidator.isValid(ladingCode, ruleType)) {
                return codes;
            }
            codes.add(ladingCode);
        }
        return codes;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_cancelOnly:
                dismiss();
                break;
            case R.id.tv_ok:
                codes = new ArrayList<>();
                String checkBillCode = null;
                String startBillCode = null;
                String ladingCode;
                if (BusinessTypeUtils.isNormalRule(ruleType)) {
                    // Upper-cased but not trimmed, and no check code is used for this rule.
                    startBillCode = inputEdit.getText().toString().toUpperCase();
                    ladingCode = BusinessTypeUtils.buildLadingCode(null, startBillCode, null, null, ruleType);
                } else if (ruleType == 2
                        || ruleType == 1
                        || ruleType == 4
                        || ruleType == 3) {
                    // Rule types 1 to 4 pair the trimmed upper-case check code from the second
                    // input with the trimmed start code from the first.
                    checkBillCode = binding.editSecond.getText().toString().trim().toUpperCase();
                    startBillCode = binding.editFirst.getText().toString().trim();
                    ladingCode = BusinessTypeUtils.buildLadingCode(checkBillCode, startBillCode, null, null, ruleType);
                } else {
                    ladingCode = "";
                }
                if (!BillCodeValidator.isValid(ladingCode, ruleType)) {
                    ToastUtils.show(ResourceUtils.getString(R.string.batch_inbound_lading_code_does_not_conform_to_the_rules), getLifecycleActivity());
                    // Breaking out here keeps the dialog open so the input can be corrected.
                    break;
                }
                codes.add(ladingCode);
                // The first code stays at index 0, ahead of the generated ones; for the normal
                // rule checkBillCode is still null here.
                codes = generateCodes(checkBillCode, startBillCode);
                // Expects the first code plus codeCount generated ones, so 1 when unchecked. On
                // any shortfall nothing is posted and the dialog stays open.
                if (codes.size() != codeCount + 1) {
                    ToastUtils.show(ResourceUtils.getString(R.string.batch_inbound_lading_code_not_enough), getLifecycleActivity());
                    break;
                }
                // Subscribers receive the whole list and whether the box was ticked; the dialog
                // closes only after the event is posted.
                EventBusHelper.getDefault().post(new LadingCodeEvent(codes, binding.checkBox.isChecked()));
                dismiss();
                break;
        }

    }
}
