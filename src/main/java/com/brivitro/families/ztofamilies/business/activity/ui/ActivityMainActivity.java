/*
 * Hosts one of several fragments, chosen by the fragName extra, and is registered under the router
 * path on the class. Its fields are filled by injection at the start of createRootFragment. The
 * fragment name then picks the root fragment that ActivityFragmentFactory builds.
 */
package com.brivitro.families.ztofamilies.business.activity.ui;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.business.login.view.ModifyPhoneFragment;
import com.brivitro.marketdomin.entity.result.activity.SmsActivityInfoResult;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/activemain/activity")
public class ActivityMainActivity extends ZtoBaseActivity {
    @Autowired
    public String fragName;
    @Autowired
    public SmsActivityInfoResult bean;
    @Autowired
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base activity has shown the root fragment by now.
    }

    /**
     * Injection runs first because fragName, bean and phone are read right after it. A null or
     * unrecognized name yields no root fragment. The red-packet page also matches the plain
     * "MyRedPacketsFragment" name. The modify-phone page receives phone in its arguments under
     * "phone", which is null if the extra was absent.
     */
    @Override
    public SupportFragment createRootFragment() {
        ServiceLocator.getInstance().inject(this);
        if (fragName == null) {
            return null;
        }
        if (ActivityMainFragment.TAG.equals(fragName)) {
            return new ActivityFragmentFactory().createMainFragment(bean);
        } else if (MyRedPacketsFragment.TAG.equals(fragName)
                || "MyRedPacketsFragment".equals(fragName)) {
            return new ActivityFragmentFactory().createByPath("/activity/my_red_packets/fragment");
        } else if (ModifyPhoneFragment.TAG.equals(fragName)) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            return new ActivityFragmentFactory().createWithArgs("/activity/modify/fragment", bundle);
        } else {
            return null;
        }

    }


}
