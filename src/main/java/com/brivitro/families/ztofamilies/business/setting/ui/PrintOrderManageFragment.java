/*
 * Shows a radio group for picking the order print template, checks the button matching the spec
 * stored in PrintTemplateManager, and saves a new spec whenever the user checks another button.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.PrintOrderManage;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager;

/**
 * 打印详单模块 模板设置
 *
 */
public class PrintOrderManageFragment extends ZtoBaseFragment {

    /**
     * Bound from rootView in initData, so it is null before that runs.
     */
    public PrintOrderManage binding;

    @Override
    public int getLayoutId() {
        return R.layout.print_frag_order_print_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dispatchEventSimple(StatusBarStyle.light, R.string.settings_print_order_template_setting, -1,-1);
        binding = DataBindingUtil.bind(rootView);
        // A stored spec matching none of these three cases leaves every button unchecked.
        switch (PrintTemplateManager.getInstance().getOrderSpec()) {
            case "order_spec_third": {
                binding.radioGroup.check(R.id.rb_template_1);
                break;
            }
            case "order_spec_unit_with_logo": {
                binding.radioGroup.check(R.id.rb_template_2);
                break;
            }
            case "order_spec_unit": {
                binding.radioGroup.check(R.id.rb_template_3);
                break;
            }
        }
        // The listener is attached after the initial check, so preselecting the stored spec does
        // not save it again.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Each button id maps back to the spec string used in the switch above; any other id
            // saves nothing.
            if (checkedId == R.id.rb_template_1) {
                PrintTemplateManager.getInstance().saveCurrOrderPrintTemplate("order_spec_third");
            } else if (checkedId == R.id.rb_template_2) {
                PrintTemplateManager.getInstance().saveCurrOrderPrintTemplate("order_spec_unit_with_logo");
            } else if (checkedId == R.id.rb_template_3) {
                PrintTemplateManager.getInstance().saveCurrOrderPrintTemplate("order_spec_unit");
            }
        });
    }
}
