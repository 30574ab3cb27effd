/*
 * Runs a screen where the user binds a monitor device by entering its serial number and a device
 * name. initData first builds the component and injects into the fragment, then initView wires the
 * data binding, the title and one shared text watcher that gates the save button. A click on save
 * hands both field values to mViewModel.submit, and onBindSuccess and showMessage are this
 * fragment's side of the callback interface. onDestroyView detaches the watcher and releases the
 * view model.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.MonitorBindingCallback;
import com.brivitro.families.ztofamilies.MonitorBindingViewModel;
import com.brivitro.families.ztofamilies.RelationUpdateEvent;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.ViewUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.MonitorFragBindingDeviceBinding;

public class MonitorBindingDeviceFragment extends ZtoBaseFragment implements MonitorBindingCallback<Object>, ViewClickListener<Object> {
    public MonitorFragBindingDeviceBinding mBinding;

    public AppCompatEditText deviceNameEdit;
    public AppCompatEditText serialNoEdit;
    public TextWatcher textWatcher;

    public MonitorBindingViewModel mViewModel;


    /**
     * @return the layout id for inflating the rootView
     */
    @Override
    public int getLayoutId() {
        return R.layout.monitor_frag_binding_device;
    }

    @Override
    public void onDataBound(View view, Object event) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come before initView, because the click and teardown paths use
        // mViewModel, which nothing in this class assigns.
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);


        initView();
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.monitor_add_monitor_device_title, -1, -1);

        // Binds to the already inflated rootView rather than inflating again, so mBinding and
        // rootView share the same views.
        mBinding = DataBindingUtil.bind(rootView);

        // Routes clicks declared in the layout through a ClickHandler back to onViewClick on this
        // fragment.
        mBinding.setViewModel(new ClickHandler<>(this));

        // The serial number is read from the field the binding names etPhoneInput, and the device
        // name from etNameInput.
        serialNoEdit = mBinding.etPhoneInput;
        deviceNameEdit = mBinding.etNameInput;

        mBinding.tvDeviceTip.setText(R.string.monitor_add_monitor_label_device_serial_no);
        mBinding.tvDeviceNameHint.setText(R.string.monitor_add_monitor_label_device_name);

        // One watcher is shared by both fields and checks both on any change. It enables the save
        // button only while both fields are non-empty.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on every change, since s is only the one that changed and
                // the check needs both.
                String serialNo = serialNoEdit.getText().toString();
                String deviceName = deviceNameEdit.getText().toString();

                mBinding.btnSave.setEnabled(!StringUtils.isEmpty(serialNo) && !StringUtils.isEmpty(deviceName));
            }
        };

        // The button state is set only after an edit, so until the first keystroke it keeps
        // whatever the layout gives it.
        serialNoEdit.addTextChangedListener(textWatcher);
        deviceNameEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void showMessage(String msg, String status) {
        ToastUtils.show(msg);
    }

    @Override
    public void onViewClick(View view) {
        // Compares the view id against save_button, so clicks from any other view with this
        // listener are ignored.
        if (R.id.save_button == view.getId()) {
            String serialNo = mBinding.etPhoneInput.getText().toString();
            String deviceName = mBinding.etNameInput.getText().toString();

            // The raw, untrimmed text is passed on, and the fields are not re-checked here, so the
            // empty check relies on the watcher having disabled the button.
            mViewModel.submit(serialNo, deviceName);
        }
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.show("绑定成功！");

        //告诉上一级
        EventBus.getDefault().post(new RelationUpdateEvent());

        // Pops after posting the event, so the screen below receives RelationUpdateEvent and this
        // one closes.
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same watcher instance must be removed from both fields before the field is nulled,
        // or the edit texts keep a reference to it.
        serialNoEdit.removeTextChangedListener(textWatcher);
        deviceNameEdit.removeTextChangedListener(textWatcher);
        textWatcher = null;

        mViewModel.release();
    }
}
