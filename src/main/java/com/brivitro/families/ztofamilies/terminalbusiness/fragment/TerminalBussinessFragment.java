/*
 * Supplies the fragment_custom_list layout to BaseContentFragment and adds no behaviour of its
 * own. initView is empty, newInstance takes no arguments, and onDestroy only forwards to the
 * superclass.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.BaseContentFragment;
import com.brivitro.families.ztofamilies.R;

public class TerminalBussinessFragment extends BaseContentFragment {

    public static TerminalBussinessFragment newInstance() {
        return new TerminalBussinessFragment();
    }

    @Override
    public void initView(Bundle state) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_custom_list;
    }



    @Override public void onDestroy() {
        super.onDestroy();
    }
}
