/*
 * Hands its base class the path string "/#/homePage" through getWebUrl. newInstance builds it with
 * no arguments, and initView adds nothing beyond the superclass.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;

public class StoreFragment extends BaseDJFragment {

    public static StoreFragment newInstance() {
          StoreFragment fragment = new StoreFragment();
        return fragment;
    }
    @Override
    public void initView(Bundle state) {
        super.initView(state);

    }
    @Override
    public String getWebUrl(){
        return "/#/homePage";
    }

}
