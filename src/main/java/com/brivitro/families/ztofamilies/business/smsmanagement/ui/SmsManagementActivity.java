/*
 * Hosts the SMS management screens. The activity is registered at a router path, and the name of
 * its root fragment comes from the launching intent. createRootFragment injects fragName through
 * ServiceLocator, then asks FragmentRouter for the matching fragment.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/smsManage")
public class SmsManagementActivity extends ZtoBaseActivity {

    @Autowired
    public String fragName;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SmsManagementActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zto_base;
    }

    @Override
    public SupportFragment createRootFragment() {
        // Injection must come before createFragment, otherwise fragName is still null.
        ServiceLocator.getInstance().inject(this);
        FragmentRouter router = new FragmentRouter();
        return router.createFragment(fragName);
    }

    @Override
    public void initData(Bundle bundle) {
        showDialog();
    }
}
