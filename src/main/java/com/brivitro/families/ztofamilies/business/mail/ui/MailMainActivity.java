/*
 * Hosts one mail fragment chosen from intent extras. createRootFragment injects the extras, then
 * compares fragName with each fragment's TAG. It builds the list fragment, or the detail fragment
 * with fromFlag and id.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.MailDetailLauncher;

import me.yokeyword.fragmentation.SupportFragment;

public class MailMainActivity extends ZtoBaseActivity {


    @Autowired
    public String fragName;

    @Autowired
    public long id;

    @Autowired
    public int fromFlag ;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        showDialog();
    }

    @Override
    public SupportFragment createRootFragment() {
        // Injection must come before the fragName check, because fragName is filled from the
        // intent. A missing or unmatched name yields no root fragment.
        ServiceLocator.getInstance().inject(this);
        if (fragName == null) {
            return null;
        }

        if (MailListFragment.TAG.equals(fragName)) {
            return new MailDetailLauncher().createListFragment();
        } else if (MailDetailFragment.TAG.equals(fragName)) {
            return new MailDetailLauncher().createDetailFragment(fromFlag,id);
        }
        return null;
    }


}
