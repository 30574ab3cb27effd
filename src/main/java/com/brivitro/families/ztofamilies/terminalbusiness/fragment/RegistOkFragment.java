/*
 * Shows only a layout. It binds fragment_regist_ok with the base view model and leaves initView
 * and dataBindView empty, so everything it displays comes from that layout.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import com.lannelia.base.ui.fragment.BaseFragment;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.databinding.FragmentRegistOkBinding;
import com.brivitro.families.ztofamilies.R;

public class RegistOkFragment extends BaseFragment<FragmentRegistOkBinding, BaseViewModel> {

    @Override
    public int getViewId() {
        return R.layout.fragment_regist_ok;
    }

    @Override
    public int getVmVariableId() {
        return 0;
    }

    @Override
    public void initView() {


    }

    @Override
    public void dataBindView() {

    }
}
