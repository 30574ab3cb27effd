/*
 * A routed activity that hosts the outbound screen in a container layout, choosing the PDA
 * fragment or the standard fragment based on the device. The isSign flag is read from the launch
 * intent as either a string extra or the boolean extra written by start. Activity results are
 * passed on to the top fragment.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/outBound")
public class OutboundActivity extends ZtoBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    public static void start(Context context, boolean isSignStart) {
        // Stores isSign as a boolean extra, which createRootFragment reads only when no string
        // extra of that name is present.
        Intent intent2 = new Intent(context, OutboundActivity.class);
        intent2.putExtra("isSign", isSignStart);
        context.startActivity(intent2);
    }

    @Override
    public SupportFragment createRootFragment() {
        // A non-empty string value wins. Otherwise the boolean extra is read, and defaults to true
        // when absent.
        String isSignProperty = getIntent().getStringExtra("isSign");
        boolean isSign = true;
        if (TextUtils.isEmpty(isSignProperty)) {
            isSign = getIntent().getBooleanExtra("isSign", isSign);
        } else {
            try {
                // parseBoolean gives true only for "true" in any letter case, so "yes" or "1" give
                // false.
                isSign = Boolean.parseBoolean(isSignProperty);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (DeviceUtil.isPda()) {
            return PdaOutboundFragment.newInstance2(isSign);
        } else {
            return OutboundFragment.newInstance(isSign);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DialogUtils.setStatusBarColor(this,0xff888888,180);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only when there is a top fragment, and only that fragment receives
        // them.
        Fragment fragment = getTopFragment();
        if (fragment == null) {
            return;
        }

        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
