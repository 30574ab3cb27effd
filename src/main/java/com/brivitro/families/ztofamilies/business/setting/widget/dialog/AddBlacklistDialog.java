/*
 * A dialog that collects a name and a phone number for a blacklist entry, checks them, and hands
 * them to a BlacklistAddListener. initData(Bundle) binds the dialog's root view and sets as its
 * model a DialogBinder wrapping this dialog, which is the path by which view clicks reach
 * onViewClick. Only input that passes every check reaches the listener, and the dialog then
 * closes.
 */
package com.brivitro.families.ztofamilies.business.setting.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BlacklistAdd;
import com.brivitro.families.ztofamilies.BlacklistAddListener;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class AddBlacklistDialog extends BaseDialog implements OnViewClickListener {

    public BlacklistAdd binding;
    public BlacklistAddListener listener;

    /**
     * The config is stored as a Parcelable argument under "dialog_key", so it is restored along
     * with the fragment's arguments.
     */
    public static AddBlacklistDialog newInstance(DialogConfig config) {
        AddBlacklistDialog dialog = new AddBlacklistDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        initView();
    }

    public void setListener(BlacklistAddListener listener) {
        this.listener = listener;
    }

    public void onBindView(View contentLayout, Object outData) {

    }

    public final void initData() {

    }

    public final void initView() {
        // rootView must already be inflated when this runs; initData(Bundle) calls this method
        // after the empty initData().
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<>(this));
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
              case R.id.btn_intercept_right:
                  String name = binding.nameEdit.getText().toString();
                  String phone = binding.phoneEdit.getText().toString();
                  // Checks run in a fixed order, and the first failure shows its toast and keeps
                  // the dialog open: empty name, empty phone, invalid name, and then a number that
                  // passes neither isMobile nor isTelephone.
                  if (StringUtils.isEmpty(name)) {
                      ToastUtils.show("请输入姓名");
                  } else if (StringUtils.isEmpty(phone)) {
                      ToastUtils.show("请输入电话");
                  } else if (!PhoneValidator.isValidName(name)) {
                      ToastUtils.showRes(R.string.settings_blacklist_name_error);
                  } else if (!PhoneValidator.isMobile(phone) && !PhoneValidator.isTelephone(phone)) {
                      ToastUtils.showRes(R.string.settings_blacklist_number_error);
                  } else {
                      // Without a listener a valid entry is dropped, but the dialog still closes.
                      if (null != listener) {
                          listener.onAdd(name, phone);
                      }
                      dismiss();
                  }
                  break;
  
              case R.id.btn_intercept_left:
              case R.id.iv_intercept_exit:
                  dismiss();
                  break;
                default:
        }
    }
}
