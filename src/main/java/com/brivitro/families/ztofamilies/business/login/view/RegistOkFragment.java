/*
 * Shows the static registration-complete layout with no logic of its own; RegistActivity adds it
 * over the info step when registration finishes.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import com.brivitro.families.ztofamilies.R;
import com.lannelia.base.ui.fragment.BaseFragment;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.databinding.FragmentRegistOkBinding;

public class RegistOkFragment extends BaseFragment<FragmentRegistOkBinding, BaseViewModel> {

    @Override
    public int getViewId() {
        return R.layout.fragment_regist_ok;
    }

    @Override
    public int getVmVariableId() {
        return 40;
    }

    @Override
    public void dataBindView() {

    }

    @Override
    public void initView() {

    }
}
